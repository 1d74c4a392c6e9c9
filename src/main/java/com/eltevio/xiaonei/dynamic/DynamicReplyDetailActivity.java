/*
 * Shows one primary reply, passed in the intent, above a paged list of its sub-replies, and lets
 * the user comment on it, praise it or delete sub-replies. initViews fills the header straight
 * from that reply and wires listeners that call back into this activity's package-level fields and
 * methods. loadData then fetches the first sub-reply page, and the scroll listener fetches more.
 * Every server call carries the session id and uid, runs on IO with results on the main thread,
 * and is bound to the activity lifecycle. The screen slides in from the bottom once attached and
 * slides out downward on finish.
 */
package com.eltevio.xiaonei.dynamic;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.DynamicReplyApi;
import com.eltevio.dgc.entity.api.DynamicSubReplyApi;
import com.eltevio.dgc.main.channel.adapter.ItemList;
import com.eltevio.dgc.main.channel.adapter.MultiTypeAdapter;
import com.eltevio.dgc.util.ImageLoader;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.widget.FlagLinearLayout;
import com.eltevio.dgc.widget.ShapeImageView;
import com.eltevio.xiaonei.widget.content.CommentControlView;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;
import ibuger.util.DensityUtil;
import ibuger.util.TimeUtil;
import ibuger.widget.CommTextView;

public class DynamicReplyDetailActivity extends BaseFragmentActivity implements CommentControlView.OnCommentListener {

    // 主回复
    DynamicReplyApi reply;
    /**
     * Type sent by sendSubReply; 2 is the reply type used for replies to a reply.
     */
    int replyType = 2;

    CommentControlView commentView;

    ShapeImageView avatar;
    FlagLinearLayout tagLayout;
    ImageView praiseIcon;
    CommTextView contentView;
    TextView timeView;
    TextView replyCountView;
    TextView userNameView;

    MultiTypeAdapter adapter;
    ItemList items;

    ImageView outPraiseIcon;

    // 用户已登录情况下做点赞、回复、评论等动作 获取动态的Id
    int dynamicId;

    /**
     * Text that sendSubReply posts; it must be set before that call.
     */
    String pendingText;

    // 当前选中的子回复
    DynamicSubReplyApi selectedSubReply;

    /**
     * Start index of the next sub-reply page; loadSubReplies asks for subPageOffset to
     * subPageOffset + 15.
     */
    int subPageOffset;

    boolean firstLoad = true;

    /**
     * Praise state copied from the reply when the screen opens; both praise icons start from this
     * same value.
     */
    boolean isPraised;

    @Override
    protected void setContentLayout() {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarConfig statusBarConfig = new StatusBarConfig(this);
            statusBarConfig.setStatusBarTintEnabled(true);
            statusBarConfig.setNavigationBarTintEnabled(true);
            statusBarConfig.setTintResource(R.color.white);
        }

        getWindow().setBackgroundDrawable(null); // 去掉窗口背景

        setContentView(R.layout.activity_dynamic_reply_detail);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The entry slide is applied once the window is attached; finish applies the matching exit
        // slide.
        overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so that the exit slide replaces the default
        // transition.
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void initViews() {

        // The reply extra is required: its fields are read right below, so a missing extra fails
        // at reply.isPraise. dynamicId falls back to -1 when absent.
        reply = getIntent().getParcelableExtra("extra_data_primary_reply");
        dynamicId = getIntent().getIntExtra("extra_data_dynamic_id", -1);
        isPraised = reply.isPraise;

        commentView = (CommentControlView) findViewById(R.id.comment_area);

        commentView.setOnCommentListener(this);

        avatar = (ShapeImageView) findViewById(R.id.siv_user_icon);
        tagLayout = (FlagLinearLayout) findViewById(R.id.flowlayout);
        praiseIcon = (ImageView) findViewById(R.id.iv_praise);
        // 点赞
        praiseIcon.setOnClickListener(new ReplyPraiseClickListener(this));
        praiseIcon.setImageResource(reply.isPraise ? R.drawable.had_praise : R.drawable.normal_praise);

        contentView = (CommTextView) findViewById(R.id.tv_reply_content);
        timeView = (TextView) findViewById(R.id.tv_reply_time);
        replyCountView = (TextView) findViewById(R.id.tv_reply_num);
        userNameView = (TextView) findViewById(R.id.tv_user_name);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // The title and the count line both show sub_reply_num as received in the intent.
        tv_title.setText("回复 " + reply.sub_reply_num);

        findViewById(R.id.iv_back).setOnClickListener(new ReplyBackClickListener(this));
        // The avatar is loaded from the reply's tx_id image, cropped to 200x200.
        ImageLoader.loadImage(this, AppConstants.getImageUrl(MainApplication.getAppContext(), R.string.comm_cut_img_url, reply.tx_id, 200, 200, false), avatar);
        userNameView.setText(reply.user_name);
        contentView.setText(reply.content);

        timeView.setText(TimeUtil.formatTime(reply.reply_time_i));
        replyCountView.setText("回复 " + reply.sub_reply_num);

        TextView tv_commend = (TextView) this.findViewById(R.id.tv_commend);
        tv_commend.setOnClickListener(new ReplyCommendClickListener(this));


        items = new ItemList();
        adapter = new MultiTypeAdapter(items);
        // Only sub-reply entries are registered, so items may hold only DynamicSubReplyApi
        // objects.
        SubReplyItemBinder replyItem = new SubReplyItemBinder();
        adapter.register(DynamicSubReplyApi.class, replyItem);

        replyItem.setOnSubReplyActionListener(new SubReplyActionListener(this));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_all_reply);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 15.0F), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new SubReplyScrollListener(this));

        outPraiseIcon = (ImageView) findViewById(R.id.iv_out_praise);
        // The outer praise icon starts in the same state as praiseIcon.
        outPraiseIcon.setImageResource(!reply.isPraise ? R.drawable.normal_praise : R.drawable.had_praise);
        outPraiseIcon.setOnClickListener(new OutPraiseClickListener(this));

    }

    final void sendSubReply() {
        // Posts pendingText under the primary reply with replyType; SendSubReplySubscriber handles
        // the answer.
        ServiceFactory.getPrimaryAltService().addDynamicReply(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId, reply.reply_id, pendingText, replyType)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new SendSubReplySubscriber(this));
    }

    final void loadSubReplies() {
        // Pages are keyed by the primary reply's reply_id, not by dynamicId. With subPageOffset
        // 15, the request asks for 15 to 30.
        ServiceFactory.getPrimaryAltService().getDynamicSubReplys(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), reply.reply_id, 1, subPageOffset, subPageOffset + 15)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new SubReplyListSubscriber(this));
    }

    void deleteSubReply(final DynamicSubReplyApi subReply, int type) {
        // Deletes by the primary reply id and the sub-reply's sub_id under dynamicId; the subReply
        // object is handed to DeleteSubReplySubscriber.
        ServiceFactory.getPrimaryAltService().deleteDynamicReply(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId, reply.reply_id, subReply.sub_id, type)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new DeleteSubReplySubscriber(this, subReply));
    }

    @Override
    protected void loadData() {
        loadSubReplies();
    }

    @Override
    public void onComment(String text, String replyHint, long accountId) {
        if (!needLogin(new Intent())) {
            // Texts over 1000 characters are rejected with a toast and the box stays open; exactly
            // 1000 characters are accepted.
            if (text.length() > 1000) {
                showToast("文字数不能超过1000字!!!");
            } else {
                commentView.setVisibility(View.GONE);
                sendComment(text);
            }
        }
    }

    private void sendComment(String text) {
        // The type is fixed at 2 here rather than read from replyType; both send paths target the
        // primary reply's reply_id.
        ServiceFactory.getPrimaryAltService().addDynamicReply(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId, reply.reply_id, text, 2)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new ReplyCommentSubscriber(this));
    }


}
