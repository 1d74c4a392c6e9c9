/*
 * Shows one community dynamic with its paged replies in a swipe-refresh list, and lets the user
 * comment, reply to a reply, delete the dynamic and share it. Each server call goes through
 * ServiceFactory with the session id and uid, runs on IO with results on the main thread, and is
 * bound to the activity lifecycle. Each call hands its result to a dedicated subscriber that holds
 * this activity. Those subscribers and the listeners and runnables created in initViews call back
 * into this activity's package-level fields, so the fields act as shared state. selectedReplyId
 * and replyType decide where onComment sends text, detail must be loaded before sharing, and
 * dynamicId must be read before the reply binder is built.
 */
package com.eltevio.xiaonei.dynamic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.dgc.entity.api.CommunityDynamicDetailApi;
import com.eltevio.dgc.entity.api.DynamicReplyApi;
import com.eltevio.dgc.main.channel.adapter.ItemList;
import com.eltevio.dgc.main.channel.adapter.MultiTypeAdapter;
import com.eltevio.dgc.util.ContentUtil;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.util.image.ImageIdUtil;
import com.eltevio.dgc.util.share.ShareCallback;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.xiaonei.widget.content.CommentControlView;
import com.waychel.tools.utils.Logger;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;
import ibuger.util.DensityUtil;
import ibuger.widget.ActionPopupWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener so a pull reloads the detail, and OnCommentListener so the bottom
 * comment box reports written text to onComment.
 */
public class DynamicDetailInfoActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, CommentControlView.OnCommentListener {
    SwipeRefreshLayout refreshLayout;
    LoadingDialog progressDialog;

    /**
     * Renders items, picking a binder by each entry's class as registered in initViews.
     */
    MultiTypeAdapter adapter;

    ItemList items;

    // 帖子ID
    int dynamicId;

    CommentControlView commentView;

    // 当前回复Id
    String replyId;
    // 当前评论类型，默认为 1 = 帖子， 2 = 回复
    int commentType = 1;
    // 当前选中的根回复Id
    String selectedReplyId;

    /**
     * Start index of the next reply page; loadReplies asks for pageOffset to pageOffset + 15.
     */
    int pageOffset;

    // 帖子详情
    CommunityDynamicDetailApi detail;

    /**
     * Reply last tapped in the list, stored by ReplyActionListener together with selectedReplyId.
     */
    DynamicReplyApi selectedReply;

    boolean praised;

    /**
     * Rebuilt by showMoreMenu each time the more button is used.
     */
    ActionPopupWindow popupMenu;

    /**
     * True after a pull-to-refresh, and false once the scroll listener starts a page load.
     */
    boolean isRefreshing;
    HeaderItem headerItem;
    /**
     * Comment type sent with a sub-reply; ReplyActionListener sets it to 2.
     */
    int replyType;

    @Override
    protected void setContentLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarConfig statusBarConfig = new StatusBarConfig(this);
            statusBarConfig.setStatusBarTintEnabled(true);
            statusBarConfig.setNavigationBarTintEnabled(true);
            // The first vendor dark-mode setter is tried, and the second only if the first returns
            // false. When either succeeds the bars take the title color; otherwise they are tinted
            // black.
            if (ThemeUtil.setMiuiStatusBarDarkMode(this, true) || ThemeUtil.setFlymeStatusBarDarkMode(this, true)) {
                statusBarConfig.setTintResource(R.color.xn_title_bg_color);
            } else {
                statusBarConfig.setTintResource(R.color.black);
            }
        }
        setContentView(R.layout.activity_dynamic_detail);
    }

    @Override
    protected void initViews() {

        progressDialog = new LoadingDialog(this);

        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        commentView = (CommentControlView) findViewById(R.id.comment_area);
        commentView.setOnCommentListener(this);

        // Falls back to -1 when the intent carries no id, and loadDynamicDetail then shows an
        // error instead of calling the server.
        dynamicId = getIntent().getIntExtra("extra_data_dynamic_id", -1);


        TextView tv_commend = (TextView) this.findViewById(R.id.tv_commend);
        tv_commend.setOnClickListener(new CommendClickListener(this));

        findViewById(R.id.fl_back).setOnClickListener(new BackClickListener(this));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_dynamic_list);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeColors(MainApplication.themeColor);
        refreshLayout.setOnRefreshListener(this);
        // Posted so the spinner is switched on from the view's message queue rather than during
        // initViews.
        refreshLayout.post(new RefreshRunnable(this));

        items = new ItemList();
        adapter = new MultiTypeAdapter(items);
        // Each entry class is mapped to its binder: the detail, a header, a footer and replies.
        adapter.register(CommunityDynamicDetailApi.class, new DynamicDetailItemBinder());
        adapter.register(HeaderItem.class, new HeaderItemBinder());
        adapter.register(FooterItem.class, new FooterItemBinder());

        // Built after dynamicId is read, because the binder receives the id when it is
        // constructed.
        ReplyItemBinder replyItem = new ReplyItemBinder(dynamicId);
        adapter.register(DynamicReplyApi.class, replyItem);
        replyItem.setOnReplyActionListener(new ReplyActionListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Places 15 dp of spacing between rows, converted to pixels for this device.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 15.0F), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Loads the next reply page when the list is scrolled to its last item; see
        // LoadMoreScrollListener.
        recyclerView.setOnScrollListener(new LoadMoreScrollListener());
        initToolBarItems();
    }

    // 点赞
    ImageView praiseIcon;

    private void initToolBarItems() {
        praiseIcon = (ImageView) findViewById(R.id.iv_praise);
        praiseIcon.setOnClickListener(new PraiseClickListener(this));

        // 分享
        findViewById(R.id.iv_share).setOnClickListener(new ShareClickListener(this));

        // 更多
        findViewById(R.id.fl_more).setOnClickListener(new MoreClickListener(this));
    }

    /**
     * Deletes the reply by its reply_id and author uid under this dynamic, passing type through
     * unchanged; ReplyActionListener uses 1. DeleteReplySubscriber receives the reply object
     * together with the server's answer.
     */
    void deleteReply(final DynamicReplyApi reply, int type) {
        ServiceFactory.getPrimaryAltService().deleteDynamicReply(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId, reply.reply_id, reply.uid, type)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new DeleteReplySubscriber(this, reply));
    }

    /**
     * Sends text as a sub-reply to selectedReplyId; ReplyActionListener sets it together with
     * replyType when a reply is selected.
     */
    final void sendSubReply(String text) {
        ServiceFactory.getPrimaryAltService().addDynamicReply(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId, selectedReplyId, text, replyType)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new SubReplySubscriber(this));
    }

    /**
     * The written text is sent as the comment, with the field replyId as the reply target.
     */
    @Override
    public void onComment(String text, String replyHint, long accountId) {
        // The method does nothing when needLogin returns true. Otherwise it hides the box and
        // posts CommentRefreshRunnable before the request starts. A selected reply turns the text
        // into a sub-reply; without one the text goes to the dynamic as a comment.
        if (!needLogin(new Intent())) {
            commentView.setVisibility(View.GONE);
            refreshLayout.post(new CommentRefreshRunnable(this));
            if (selectedReplyId != null) {
                sendSubReply(text);
            } else {
                sendComment(text);
            }
        }
    }

    private void sendComment(String text) {
        // Uses commentType, 1 by default, so a comment with no selected reply targets the dynamic
        // itself.
        ServiceFactory.getPrimaryAltService().addDynamicReply(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId, replyId, text, commentType)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new CommentSubscriber(this));
    }

    /**
     * 分页获取动态的回复列表
     */
    private void loadReplies() {
        // The fixed 1 and the range pageOffset to pageOffset + 15 form the page request; with
        // pageOffset 0 it asks for 0 to 15.
        ServiceFactory.getPrimaryAltService().getDynamicReplys(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId, 1, pageOffset, pageOffset + 15)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new ReplyListSubscriber(this));
    }

    @Override
    protected void loadData() {
        // Only the detail is requested directly; in this file loadReplies is started by the scroll
        // listener.
        loadDynamicDetail();
    }

    /**
     * 获取帖子详情
     */
    private void loadDynamicDetail() {
        // Guards against the missing intent extra read in initViews.
        if (dynamicId == -1) {
            showErrorMessage("获取社群动态数据失败!!!");
            return;
        }
        ServiceFactory.getPrimaryAltService().getDynamicDetail(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new DynamicDetailSubscriber(this));
    }

    @Override
    public void onRefresh() {
        // Marks the load as a refresh, then posts the spinner and reloads the detail.
        // onActivityResult reuses this after request code 95.
        isRefreshing = true;
        refreshLayout.post(new StartRefreshRunnable(this));
        loadDynamicDetail();
    }

    RelativeLayout titleBar;

    public void showMoreMenu() {
        // A new popup is created on every call, so initShareItems must run after this line because
        // it writes into popupMenu.
        popupMenu = new ActionPopupWindow(this, 1);
        initShareItems();
        String[] shareItemNames = getResources().getStringArray(R.array.oc_dynamic_details_more);
        // LinkedHashMap keeps insertion order, so the menu lists the first two array entries in
        // array order. The array needs at least two entries, and two equal names would collapse
        // into one item.
        Map<String, Integer> items = new LinkedHashMap<>();
        items.put(shareItemNames[0], R.drawable.post_details_del);
        items.put(shareItemNames[1], R.drawable.post_details_re);

        popupMenu.setMenuItems(items);
        // The listener receives the same names array the menu was built from.
        popupMenu.setOnMenuItemClickListener(new MoreMenuClickListener(this, shareItemNames));
        popupMenu.show(titleBar);
    }

    void confirmDelete() {
        // Deletion happens only through DeleteConfirmListener on the positive button; the negative
        // button only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.oc_dynamic_delete_ensure))
                .setMessage(getString(R.string.oc_delete_warning))
                .setPositiveButton(getString(R.string.oc_delete), new DeleteConfirmListener(this))
                .setNegativeButton(getString(R.string.oc_cancel), null)
                .create()
                .show();
    }

    final void deleteDynamic() {
        ServiceFactory.getPrimaryAltService().deleteDynamic(AppConfig.getInstance().getSessionId(), AppConfig.getInstance().getUid(), dynamicId)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer()).compose(bindToLifecycle())
                .subscribe(new DeleteDynamicSubscriber(this));
    }

    final void initShareItems() {
        // Names and icons are parallel arrays walked with one index, so both must keep the same
        // length and order (six entries each).
        String[] shareMediaNames = new String[]{getString(R.string.xn_friend_circle), getString(R.string.xn_wechat_friend),
                getString(R.string.xn_qq_zone), getString(R.string.xn_qq_friend), getString(R.string.xn_wei_bo), getString(R.string.more)};
        Integer[] shareMediaIcons = new Integer[]{R.drawable.share_friend_ship, R.drawable.share_wechat, R.drawable.share_q_zone, R.drawable.share_qq, R.drawable.share_weibo, R.drawable.share_more_info};
        List<ItemEntity> shareItems = new ArrayList<>();
        for (int i = 0; shareMediaNames.length > i; i++) {
            ItemEntity shareItem = new ItemEntity();
            shareItem.setItemName(shareMediaNames[i]);
            shareItem.setDrawableId(shareMediaIcons[i]);
            shareItems.add(shareItem);
        }
        popupMenu.setShareItems(shareItems);
        popupMenu.setOnShareItemClickListener(new ShareItemClickListener(this));
    }

    void fetchShareInfo(String platform, boolean silent, boolean loadImage) {
        // Reads detail.dynamic_id, so the detail must be loaded first. Unlike the other calls,
        // this one passes null for the uid and applies ShareRequestTransformer instead of the
        // lifecycle binding. ShareUrlSubscriber is given the platform and flags.
        ServiceFactory.getPrimaryAltService().sharePost(AppConfig.getInstance().getSessionId(), null, detail.dynamic_id)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .compose(new ShareRequestTransformer(this))
                .subscribe(new ShareUrlSubscriber(this, platform, silent, loadImage));

    }

    public void showShareDialog(String platform, boolean silent, boolean loadImage, String postUrl) {
        Logger.debug("--------------------------------- postUrl: " + postUrl);
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!silent);
        // Without a platform, none is preset on the share.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.disableSSOWhenAuthorize(); // 关闭sso授权

        oks.setTitleUrl(postUrl);
        String text = buildShareText(postUrl);
        oks.setText(text);
        // Each later setImageUrl overwrites the earlier one, which sets the image order. The app
        // logo at 100x100 is the default, the first img_list entry at 500x500 replaces it, and a
        // non-empty first id from img_ids replaces that. img_list must not be null.
        oks.setImageUrl(AppConstants.getImageUrl(this, R.string.comm_cut_img_url, getString(R.string.app_logo_id), 100, 100, false));
        if (detail.img_list.size() > 0) {
            oks.setImageUrl(AppConstants.getSizedImageUrl(this, R.string.comm_cut_img_url, detail.img_list.get(0), 500, 500));
        }

        String fileIds = ImageIdUtil.getFirstImageId(detail.img_ids);
        if (!TextUtils.isEmpty(fileIds)) {
            oks.setImageUrl(AppConstants.getImageUrl(this, R.string.comm_cut_img_url, fileIds, 500, 500, false));
        }

        if (!SinaWeibo.NAME.equals(platform)) {
            oks.setShareType(4);
        }

        oks.setUrl(postUrl);
        oks.setComment(text);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(postUrl);
        oks.setVenueName(getString(R.string.app_name));
        oks.setVenueDescription(getString(R.string.app_desc));
        // Coordinates are optional. An unparsable value throws and is swallowed, leaving both
        // coordinates unset, or only latitude set when just the longitude fails.
        try {
            oks.setLatitude(Float.parseFloat(AppConfig.getInstance().getLatitude()));
            oks.setLongitude(Float.parseFloat(AppConfig.getInstance().getLongitude()));
        } catch (Exception e) {
        }
        oks.setCallback(new ShareCallback(this));
        oks.setShareContentCustomizeCallback(new ShareContentCustomizer(this));
        // For Weibo with images, the first picture is downloaded to a local file first and
        // ShareImageTarget opens the dialog when the download ends. All other cases open the
        // dialog at once.
        if (SinaWeibo.NAME.equals(platform) && detail.img_list.size() > 0) {
            Glide.with(getApplicationContext()).load(AppConstants.getSizedImageUrl(this, R.string.comm_cut_img_url, detail.img_list.get(0), 500, 500))
                    .downloadOnly(new ShareImageTarget(this, oks));
        } else {
            oks.show(this);
        }

    }

    /**
     * The share text is the trimmed content, plus a shared-from line when fewer than 2 characters
     * remain. It is converted to plain text, then cut so that text, a space and the URL fit in 139
     * characters.
     */
    private String buildShareText(String postUrl) {
        String text = "";
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.content))
                text += detail.content;
            text = text.trim();
        }

        // The fallback line is oc_posts_details_share_from formatted with the app name, and is
        // added only when the content is shorter than 2 characters.
        text = ContentUtil.toPlainText(text + (text.length() < 2 ?
                String.format(getString(R.string.oc_posts_details_share_from), getString(R.string.app_name)) : ""));


        // Example: with a 38-character URL the limit is 100, so 120 characters of text are cut to
        // 100, giving 100 + 1 + 38 = 139. A URL longer than 138 characters with non-empty text
        // makes the substring end negative, which throws.
        if (text != null && text.length() > 138 - postUrl.length()) {
            text = text.substring(0, 138 - postUrl.length()) + " " + postUrl;
        } else if (text != null) {
            text += " " + postUrl;
        }

        return text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are acted on: request 95 triggers a full refresh, and every
        // other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 95: {
                    onRefresh();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Triggers a load when the last completely visible position equals itemCount - 1. It remembers
     * itemCount so that a given list size triggers at most once.
     */
    class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;
        private int lastVisiblePosition;
        private int lastItemCount;
        private int itemCount;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // With any other layout manager the listener only logs and never loads more.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                itemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                Logger.debug("--------------------------------- lastPosition:" + lastVisiblePosition + "------- itemCount:" + itemCount + "---------lastItemCoun:t" + lastItemCount);
                // Example: with 16 items and position 15 fully visible, lastItemCount becomes 16
                // and a page is requested. Further scrolling at 16 items does nothing until the
                // adapter's count changes.
                if (lastItemCount != itemCount && lastVisiblePosition == itemCount - 1) {
                    // 避免重复调用
                    lastItemCount = itemCount;
                    Logger.debug("------------------------- here");
                    // Clears the refresh flag so that this load counts as paging, not as a
                    // pull-to-refresh.
                    isRefreshing = false;
                    loadReplies();
                }
            } else {
                Logger.debug("onLoadMoreListener 只支持 LinearlayoutManager");
            }
        }

    }

}
