/*
 * Tests the dynamic detail screen for dynamic 1 against the stub server, running as uid 1001.
 * Replies are seeded and read back through the BbsApi service from ServiceFactory, blocking on
 * each call, while the screen is driven through its views. text flattens a view tree into its
 * texts, each followed by a bar, so assertions can match the order of header, replies and footer.
 * The tests cover paging, pull-to-refresh, comments and replies, praise, deletion by role, opening
 * reply details, the more menu and sharing.
 */
package com.eltevio.xiaonei.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.api.BbsApi;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.entity.api.DynamicReplyApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.testsupport.StubTestCase;

import ibuger.netcraftresidence.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DynamicDetailInfoActivityTest extends StubTestCase {
    BbsApi api;

    @Before
    public void login() {
        AppConfig.getInstance().setSessionId("sid");
        AppConfig.getInstance().setUid("1001");
        api = ServiceFactory.getPrimaryAltService();
    }

    DynamicDetailInfoActivity open(int id) {
        DynamicDetailInfoActivity a = Robolectric.buildActivity(DynamicDetailInfoActivity.class,
                new Intent().putExtra("extra_data_dynamic_id", id)).setup().get();
        waitFor(() -> a.detail != null);
        return a;
    }

    static String text(View view) {
        // Each TextView adds its text and a bar, and children are visited depth-first. The list
        // therefore reads like 欢迎来到社区动态|…全部评论 20|…上拉加载更多|.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rv_dynamic_list);
    }

    static void comment(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_comment)).setText(text);
        a.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void showsDynamicRepliesAndLoadsNextPageOnScroll() {
        // 19 replies from uid 1002 are added to the one the stub already holds, making the 20
        // shown as 全部评论 20.
        for (int i = 1; i <= 19; i++) {
            api.addDynamicReply("sid", "1002", 1, null, "回复" + i, 1).toBlocking().first();
        }
        DynamicDetailInfoActivity a = open(1);
        RecyclerView list = list(a);
        // The rows are one with the dynamic, one with the comment count, a first page of 15
        // replies, and the footer; after the next page, 20 replies sit between them.
        assertEquals(1 + 1 + 15 + 1, list.getChildCount());
        assertTrue(text(list).matches(".*欢迎来到社区动态.*全部评论 20.*上拉加载更多\\|"));

        // The stub RecyclerView reports every scrollBy to its listeners and treats the last item
        // as fully visible, so this scroll alone requests the next page from begin 15.
        list.scrollBy(0, 100);
        waitFor(() -> list.getChildCount() == 1 + 1 + 20 + 1);
        assertEquals("15", stub.last("dynamic/get_dynamic_replys").param("begin"));
        assertTrue(text(list).contains("回复19|") && text(list).contains("没有更多了"));

        // This reply is added after the list has loaded, so only a refresh brings the count to 21.
        api.addDynamicReply("sid", "1002", 1, null, "刷新后可见", 1).toBlocking().first();
        // A down at y 10 and an up at y 600 make a 590-pixel downward drag with no move in
        // between, more than the stub layout's 64dp at any standard density, so the refresh
        // starts.
        a.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 600, 0));
        waitFor(() -> text(list).contains("全部评论 21"));
    }

    @Test
    public void missingIdShowsErrorAndSendsNothing() {
        // No dynamic id extra is given, so the screen must report the failure without sending any
        // request, which the empty request list checks.
        Robolectric.buildActivity(DynamicDetailInfoActivity.class).setup();
        waitFor(() -> true);
        assertEquals("获取社群动态数据失败!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(stub.requests.isEmpty());
    }

    @Test
    public void commentAndSelectedReplyPostWrittenText() {
        DynamicDetailInfoActivity a = open(1);
        a.findViewById(R.id.tv_commend).performClick();
        comment(a, "新的评论");
        waitFor(() -> text(list(a)).contains("新的评论"));
        // A comment on the dynamic itself goes out with op 1.
        assertEquals("1", stub.last("dynamic/add_dynamic_reply").param("op"));

        // Child 2 is the first reply row, after the dynamic and count rows. Clicking it selects
        // that reply, so the next comment is sent as a reply to it.
        list(a).getChildAt(2).performClick();
        comment(a, "回复这条评论");
        // selectedReplyId returning to null shows the selection is cleared once the reply has been
        // sent.
        waitFor(() -> a.selectedReplyId == null && !a.refreshLayout.isRefreshing());
        DynamicReplyApi first = api.getDynamicReplys("sid", "1001", 1, 1, 0, 15).toBlocking().first().list.get(0);
        // The reply just sent counts among the first reply's sub-replies, which must now number 2.
        assertEquals(2, api.getDynamicSubReplys("sid", "1001", first.reply_id, 1, 0, 15).toBlocking().first().size);
        assertEquals("回复这条评论", stub.last("dynamic/add_dynamic_reply").param("content"));
    }

    @Test
    public void praiseTogglesIcon() {
        DynamicDetailInfoActivity a = open(1);
        a.praiseIcon.performClick();
        // Each click flips praised once the server answers; the icon's drawable resource follows,
        // had_praise when praised and normal_praise when not.
        waitFor(() -> a.praised);
        assertEquals(R.drawable.had_praise, shadowOf(a.praiseIcon.getDrawable()).getCreatedFromResId());
        a.praiseIcon.performClick();
        waitFor(() -> !a.praised);
        assertEquals(R.drawable.normal_praise, shadowOf(a.praiseIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deletingReplyNeedsAuthorOrManagerRole() {
        // uid 1001's own reply follows the stub's first reply. With role 1, long-pressing someone
        // else's reply at child 2 is refused at once, with a toast and no delete request.
        // Long-pressing the user's own reply at child 3 deletes it.
        api.addDynamicReply("sid", "1001", 1, null, "我的评论", 1).toBlocking().first();
        AppConfig.getInstance().putInt("user_role", 1);
        DynamicDetailInfoActivity a = open(1);
        list(a).getChildAt(2).performLongClick();
        assertEquals("你没有该权限！", ShadowToast.getTextOfLatestToast());
        assertNull(stub.last("dynamic/del_reply"));
        list(a).getChildAt(3).performLongClick();
        waitFor(() -> !text(list(a)).contains("我的评论"));

        // Roles -2 and 0 may delete others' replies. Each pass long-presses child 2 and waits for
        // items to drop to 3, then adds a reply from 1002 for the next pass to delete.
        for (int role : new int[]{-2, 0}) {
            AppConfig.getInstance().putInt("user_role", role);
            DynamicDetailInfoActivity b = open(1);
            list(b).getChildAt(2).performLongClick();
            waitFor(() -> b.items.size() == 3);
            api.addDynamicReply("sid", "1002", 1, null, "别人的评论", 1).toBlocking().first();
        }
        // Only the reply added after the last pass remains, so both roles deleted what they
        // long-pressed.
        assertEquals(1, api.getDynamicReplys("sid", "1001", 1, 1, 0, 15).toBlocking().first().size);
    }

    @Test
    public void subReplyCountOpensReplyDetail() {
        DynamicDetailInfoActivity a = open(1);
        // The reply-count view on the first reply row opens the reply detail screen, passing the
        // dynamic id and the whole reply as a parcelable.
        list(a).getChildAt(2).findViewById(R.id.tv_reply_num).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicReplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("extra_data_dynamic_id", -1));
        assertEquals("第一条评论", ((DynamicReplyApi) next.getParcelableExtra("extra_data_primary_reply")).content);
    }

    @Test
    public void moreMenuDeletesDynamicAfterConfirm() {
        DynamicDetailInfoActivity a = open(1);
        a.findViewById(R.id.fl_more).performClick();
        // The popup's items sit in the second child of its content view, and the first item is 删除.
        ViewGroup menu = (ViewGroup) ((ViewGroup) a.popupMenu.getContentView()).getChildAt(1);
        assertEquals("删除", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // After the confirmed delete, fetching dynamic 1 returns ret false.
        assertFalse(api.getDynamicDetail("sid", "1001", 1).toBlocking().first().ret);
    }

    @Test
    public void shareFetchesUrlAndOpensShare() {
        DynamicDetailInfoActivity a = open(1);
        a.findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The started intent wraps the send intent in EXTRA_INTENT. Its text ends with the share
        // URL the server returns for dynamic_id 1.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://main.backend.example/share/dynamic?dynamic_id=1"));
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
