/*
 * Searches community members by keyword and shows the matches in a paged list. A search tap resets
 * pageIndex to 0 and runs onSearch, and load-more calls onSearch at the current pageIndex.
 * searchMembers asks the server for 15 entries at offset pageIndex times 15 and runs
 * SearchMemberAction on each reply. The request is bound until the activity is destroyed. The
 * callback then passes non-null replies to showResults, which replaces or appends the shared
 * searchResults list. Typing is watched by SearchTextWatcher.
 */
package com.eltevio.xiaonei.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.main.member.MemberListAdapter;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.net.lifecycle.ActivityEvent;
import com.waychel.tools.utils.StatusBarConfig;
import com.waychel.tools.widget.listview.XListView;

import java.util.ArrayList;
import java.util.List;

import ibuger.netcraftresidence.R;
import ibuger.util.ActivityStackManager;

public class SearchMemberActivity extends BaseFragmentActivity implements View.OnClickListener, XListView.XListViewListener{

    XListView listView;
    private EditText searchInput;
    MemberListAdapter memberAdapter;
    /**
     * Only the initial backing list for the adapter; results are later shown through setData with
     * searchResults.
     */
    private List<MemberTab.UserListBean> members;
    List<MemberTab.UserListBean> searchResults;

    /**
     * Within this class it is only reset to 0, on each search tap.
     */
    int pageIndex;
    @Override
    protected void initContentView() {
        // Registered with ActivityStackManager before the layout is set.
        ActivityStackManager.getInstance().addActivity(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarConfig statusBarConfig = new StatusBarConfig(this);
            statusBarConfig.setStatusBarTintEnabled(true);
            statusBarConfig.setNavigationBarTintEnabled(true);
            boolean isLight = ThemeUtil.setMiuiStatusBarDarkMode(this, true) || ThemeUtil.setFlymeStatusBarDarkMode(this, true);
            if (isLight) {
                statusBarConfig.setStatusBarTintResource(R.color.xn_title_bg_color);
            } else {
                statusBarConfig.setStatusBarTintResource(R.color.black);
            }
        }

        setContentView(R.layout.activity_search_member);

    }

    @Override
    protected void initViews() {
        listView = (XListView) findViewById(R.id.xListView);
        searchInput = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        members = new ArrayList<>();
        searchResults = new ArrayList<>();
        memberAdapter = new MemberListAdapter(members, this);
        listView.setAdapter(memberAdapter);
        // Pull-to-refresh and load-more both start disabled.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected void initData() {

    }

    private void searchMembers(String keywords){
        // Offset is pageIndex times 15 with a page size of 15, e.g. pageIndex 2 asks for entries
        // 30 to 44. SearchMemberAction runs in doOnNext before the subscriber's onNext sees the
        // same reply.
        ServiceFactory.getPrimaryService().searchAppCommunity(AppConfig.getInstance().getAppKind(), keywords, pageIndex * 15, 15)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .doOnNext(new SearchMemberAction(this))
                .subscribe(createSearchCallback());
    }

    private ErrorHandlingSubscriber<MemberSearch> createSearchCallback() {
        return new ErrorHandlingSubscriber<MemberSearch>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(MemberSearch memberSearch) {
                // A null reply is ignored, so the list and its refresh or load indicators stay as
                // they were.
                if (memberSearch != null) {
                    showResults(memberSearch);
                }
            }

            @Override
            protected void onError(ApiError apiError) {
                showToast(apiError.getErrorMessage());
            }
        };
    }

    private void onSearch(){
        String keywords = searchInput.getText().toString();
        // Empty text sends no request; text with only spaces is sent as is.
        if (!TextUtils.isEmpty(keywords)){
            searchMembers(keywords);
        }
    }

    private void showResults(MemberSearch memberSearch){
        // Page 0 replaces the previous results and ends the refresh indicator; any later page
        // appends to them and ends load-more.
        if (pageIndex == 0){
            searchResults.clear();
            listView.stopRefresh();
        }else {
            listView.stopLoadMore();
        }
        searchResults.addAll(memberSearch.getList());
        memberAdapter.setData(searchResults, true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        onSearch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                pageIndex = 0;
                onSearch();
                break;
            default:
                break;
        }
    }
}
