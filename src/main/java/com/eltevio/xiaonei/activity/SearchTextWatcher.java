/*
 * Resets the member search once its keyword field becomes empty: the page index goes back to 0 and
 * the shown results are emptied. The other two callbacks do nothing.
 */
package com.eltevio.xiaonei.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the member search keyword: when it is cleared, the results shown are cleared too.
 */
class SearchTextWatcher implements TextWatcher {
    private final SearchMemberActivity activity;

    SearchTextWatcher(SearchMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            // Set back to 0 so the next search starts at the first page.
            activity.pageIndex = 0;
            activity.searchResults.clear();
            activity.memberAdapter.setData(activity.searchResults, true);
        }
    }
}
