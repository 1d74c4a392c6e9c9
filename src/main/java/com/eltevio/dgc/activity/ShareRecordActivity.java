/*
 * Loads the invite records for the stored user once on create and inflates one row per invited
 * user, showing name and time, into a vertical list. A refused reply or a failed request shows a
 * toast. A successful reply with no list, or an empty one, reveals the empty view instead. The
 * request is bound to the lifecycle and ends at onDestroy.
 */
package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.InviteRecord;
import com.eltevio.dgc.util.AppSessions.AppConfig;

import ibuger.netcraftresidence.R;

/**
 * 邀请记录: the users the current user invited, newest first as the server sends them.
 */
public class ShareRecordActivity extends BaseFragmentActivity {
    /**
     * Both views are set in initView, which runs before loadData, so the callbacks can use them.
     */
    private LinearLayout recordList;
    private TextView emptyView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_share_record);
    }

    @Override
    protected void initView() {
        recordList = (LinearLayout) findViewById(R.id.ll_records);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.iv_back).setOnClickListener(new CommunityInviteBackListener(this));
    }

    @Override
    protected void loadData() {
        // Passes the fixed arguments 0 and 20 after the user id; the screen makes this single
        // request and adds nothing later.
        ServiceFactory.getInviteService().getInviteList(AppConfig.getInstance().getUserId(), 0, 20)
                .compose(SchedulerTransformers.<InviteRecord>getIoMainTransformer())
                .compose(this.<InviteRecord>bindToLifecycle())
                .subscribe(new ErrorHandlingSubscriber<InviteRecord>() {
                    @Override
                    public void onNext(InviteRecord record) {
                        if (!record.isRet()) {
                            showErrorMessage(record.getMsg());
                            return;
                        }
                        // Null and empty lists are handled alike; emptyView stays hidden whenever
                        // at least one row is added.
                        if (record.list == null || record.list.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        for (InviteRecord.ListBean invited : record.list) {
                            // attachToRoot is false so the row gets the list's layout params,
                            // while the addView below actually attaches it.
                            View item = getLayoutInflater().inflate(R.layout.item_invite_record, recordList, false);
                            ((TextView) item.findViewById(R.id.tv_user_name)).setText(invited.user_name);
                            ((TextView) item.findViewById(R.id.tv_invite_time)).setText(invited.create_time);
                            recordList.addView(item);
                        }
                    }

                    @Override
                    protected void onError(ApiError apiError) {
                        showErrorMessage(apiError.getErrorMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
