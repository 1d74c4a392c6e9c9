/*
 * Tests the screen for one primary reply of dynamic 1 and its sub-replies. Before each test, the
 * first reply of dynamic 1 is fetched through BbsApi as uid 1001 and passed in the intent with the
 * dynamic id. open then waits for firstLoad to become false. The comment and text helpers come
 * from DynamicDetailInfoActivityTest, so comments are sent and view trees are flattened the same
 * way there and here.
 */
package com.eltevio.xiaonei.dynamic;

import static com.eltevio.xiaonei.dynamic.DynamicDetailInfoActivityTest.comment;
import static com.eltevio.xiaonei.dynamic.DynamicDetailInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.eltevio.api.BbsApi;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.entity.api.DynamicReplyApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.testsupport.StubTestCase;

import ibuger.netcraftresidence.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class DynamicReplyDetailActivityTest extends StubTestCase {
    BbsApi api;
    DynamicReplyApi reply;

    @Before
    public void login() {
        AppConfig.getInstance().setSessionId("sid");
        AppConfig.getInstance().setUid("1001");
        api = ServiceFactory.getPrimaryAltService();
        reply = api.getDynamicReplys("sid", "1001", 1, 1, 0, 15).toBlocking().first().list.get(0);
    }

    DynamicReplyDetailActivity open() {
        DynamicReplyDetailActivity a = Robolectric.buildActivity(DynamicReplyDetailActivity.class, new Intent()
                .putExtra("extra_data_primary_reply", reply).putExtra("extra_data_dynamic_id", 1)).setup().get();
        waitFor(() -> !a.firstLoad);
        return a;
    }

    static RecyclerView list(DynamicReplyDetailActivity a) {
        return (RecyclerView) a.findViewById(R.id.rv_all_reply);
    }

    @Test
    public void showsPrimaryReplyAndPagedSubReplies() {
        // 15 sub-replies from 1002, numbered 2 to 16, are added to the one the reply already has.
        // That makes 16, one more than the page size of 15.
        for (int i = 2; i <= 16; i++) {
            api.addDynamicReply("sid", "1002", 1, reply.reply_id, "子回复" + i, 2).toBlocking().first();
        }
        DynamicReplyDetailActivity a = open();
        assertTrue(text(a.getWindow().getDecorView()).contains("第一条评论"));
        // The first page shows 15 rows; the scroll below requests the 16th.
        assertEquals(15, list(a).getChildCount());
        list(a).scrollBy(0, 100);
        waitFor(() -> list(a).getChildCount() == 16);
        assertTrue(text(list(a)).contains("子回复16") && a.replyCountView.getText().toString().equals("回复 16"));
        a.finish();
        assertEquals(R.anim.slide_out_to_bottom, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void commentLengthRules() {
        DynamicReplyDetailActivity a = open();
        a.findViewById(R.id.tv_commend).performClick();
        // 1001 characters is one over the limit and is refused with a toast before any request is
        // sent, while exactly 1000 is sent whole.
        char[] tooLong = new char[1001];
        Arrays.fill(tooLong, '长');
        comment(a, new String(tooLong));
        assertEquals("文字数不能超过1000字!!!", ShadowToast.getTextOfLatestToast());
        assertNull(stub.last("dynamic/add_dynamic_reply"));

        comment(a, new String(tooLong, 0, 1000));
        // Two rows: the existing sub-reply and the new one, which goes out with op 2, the value
        // used for replies to a reply.
        waitFor(() -> list(a).getChildCount() == 2);
        assertEquals("2", stub.last("dynamic/add_dynamic_reply").param("op"));
        assertEquals(1000, stub.last("dynamic/add_dynamic_reply").param("content").length());
    }

    @Test
    public void praiseIconsToggleTogether() {
        DynamicReplyDetailActivity a = open();
        // The screen has two praise icons sharing one isPraised state; clicking either one flips
        // it, and both icons show the result.
        a.outPraiseIcon.performClick();
        waitFor(() -> a.isPraised);
        assertEquals(R.drawable.had_praise, shadowOf(a.praiseIcon.getDrawable()).getCreatedFromResId());
        a.praiseIcon.performClick();
        waitFor(() -> !a.isPraised);
        assertEquals(R.drawable.normal_praise, shadowOf(a.outPraiseIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void longPressDeletesSubReply() {
        DynamicReplyDetailActivity a = open();
        // Long-pressing the single sub-reply deletes it with no confirm step, and the server then
        // lists none.
        list(a).getChildAt(0).performLongClick();
        waitFor(() -> list(a).getChildCount() == 0);
        assertEquals(0, api.getDynamicSubReplys("sid", "1001", reply.reply_id, 1, 0, 15).toBlocking().first().size);
    }
}
