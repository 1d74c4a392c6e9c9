/*
 * Tests the member search screen against the stub server. Members are seeded through
 * MemberActions, the activity is started with Robolectric, and each search types a keyword into
 * the search field and clicks the search text view. The first test checks the names the list
 * shows, the request parameters, and that an empty keyword sends nothing. The second test checks
 * the toast text for a refused request and for a failed one.
 */
package com.eltevio.xiaonei.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.testsupport.StubTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import ibuger.netcraftresidence.R;
import stubserver.MemberActions;
import stubserver.StubServer;

public class SearchMemberActivityTest extends StubTestCase {
    private SearchMemberActivity activity;
    private ListView list;

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        activity.findViewById(R.id.tv_search).performClick();
    }

    /**
     * Builds a fresh row view from the adapter, passing no view to reuse, and reads its name from
     * that view rather than from the list's children.
     */
    private String name(int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    private void open() {
        activity = Robolectric.setupActivity(SearchMemberActivity.class);
        list = activity.findViewById(R.id.xListView);
    }

    @Test
    public void searchListsMembersFoundAndNewSearchReplacesThem() {
        String kind = AppConfig.getInstance().getAppKind();
        MemberActions members = MemberActions.of(stub);
        members.addMember(kind, "1", "张三", "11");
        members.addMember(kind, "2", "李四", "12");
        members.addMember(kind, "3", "张伟", "13");
        // Seeded under another app kind: 张飞 matches 张 but must not be listed, which is why the
        // list waits for a count of 2.
        members.addMember("other_kind", "4", "张飞", "14");
        open();

        search("");
        search("张");
        waitFor(() -> list.getAdapter().getCount() == 2);

        assertEquals("张三", name(0));
        assertEquals("张伟", name(1));
        StubServer.Request request = stub.last("app/app_shequn_search");
        assertEquals(kind, request.param("app_kind"));
        assertEquals("0", request.param("begin"));
        assertEquals("15", request.param("plen"));
        // Exactly one search request after two searches, so the empty keyword never reached the
        // server.
        assertEquals(1, stub.requests.stream().filter(r -> "app/app_shequn_search".equals(r.action)).count());

        search("李");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("李四", name(0));

        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        // Clearing the field empties the list synchronously; no waitFor is used here.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void refusedOrFailedSearchShowsItsMessage() {
        open();
        // Nothing is seeded in this test, and the server's refusal text is expected as the toast.
        search("张");
        waitFor(() -> "社区不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The expected toast starts with the failure prefix and error_500, so the IOException
        // thrown here reaches the app as a 500 status.
        stub.on("app/app_shequn_search", request -> {
            throw new IOException("down");
        });
        search("李");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取数据失败 error_500"));
    }
}
