/*
 * Tests GroupMemberAdapter inside a plain activity's ListView. user makes a GroupUsersInfo whose
 * join time lies secondsAgo before now, in epoch seconds, and whose pm decides its group: 0 and -2
 * are managers, -1 members. row lays the list out so its children exist, and text returns null for
 * a hidden view, so a null expectation means that row shows no header. The counts given by
 * setManagerCount and setMemberCount, not the list sizes, appear in the headers, and the
 * format_type setting picks the header format.
 */
package com.eltevio.dgc.channel.groupchat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.entity.api.GroupUsersInfo;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.widget.FlagLinearLayout;
import com.eltevio.testsupport.StubTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ibuger.netcraftresidence.R;

public class GroupMemberAdapterTest extends StubTestCase {
    private ListView listView;
    private GroupMemberAdapter adapter;

    @Before
    public void showList() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        listView = new ListView(activity);
        activity.setContentView(listView);
        adapter = new GroupMemberAdapter(activity);
        listView.setAdapter(adapter);
    }

    private static GroupUsersInfo user(String name, int pm, long secondsAgo) {
        GroupUsersInfo user = new GroupUsersInfo();
        user.user_name = name;
        user.pm = pm;
        // Example: secondsAgo 7200 puts the join time two hours back, which the row shows as 2小时前.
        user.jia_time_i = (int) (System.currentTimeMillis() / 1000 - secondsAgo);
        return user;
    }

    /**
     * A ListView makes no child views until measured and laid out; the 4000-pixel height fits all
     * rows at once, so child index matches adapter position.
     */
    private View row(int position) {
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 4000);
        return listView.getChildAt(position);
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static int flags(View row) {
        return ((FlagLinearLayout) row.findViewById(R.id.fl_tag)).getChildCount();
    }

    @Test
    public void listsManagersThenMembersWithHeadersAndTimes() {
        adapter.setManagerCount(2);
        adapter.setMemberCount(2);
        // replaceUsers sets the start of the list and appendUsers adds after it; here the managers
        // come first and the members follow.
        adapter.replaceUsers(Arrays.asList(user("甲", 0, 10), user("乙", -2, 2 * 3600)));
        adapter.appendUsers(Arrays.asList(user("丙", -1, 5 * 60), user("丁", -1, 3 * 86400)));

        assertEquals(4, listView.getCount());
        // Ten seconds ago counts as online, 300 seconds as 5分钟前 and 259200 as 3天前; only the first
        // row of each group carries a header.
        String[][] expected = {{"管理员(2)", "甲", "在线"}, {null, "乙", "2小时前"}, {"普通成员(2)", "丙", "5分钟前"}, {null, "丁", "3天前"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(row(i), R.id.tv_item_name));
            assertEquals(expected[i][1], text(row(i), R.id.tv_nick));
            assertEquals(expected[i][2], text(row(i), R.id.tv_online));
        }
        // Clicking a row shows a toast with that user's name.
        row(2).performClick();
        assertEquals("丙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerAndFlagRules() {
        // A list that starts with a member heads it with the members' count, in the set format type.
        AppConfig.getInstance().putInt("format_type", 1);
        adapter.setMemberCount(5);
        adapter.replaceUsers(Arrays.asList(user("丙", -1, 0), user("丁", -1, 0)));
        // The header shows the member count 5 set above, not the two users in the list.
        assertEquals("普通成员（5人）", text(row(0), R.id.tv_item_name));
        assertEquals(null, text(row(1), R.id.tv_item_name));
        assertEquals(0, flags(row(0)));

        // Managers, pm 0 and -2, carry the flag; a row reused for a member loses it and its header.
        AppConfig.getInstance().putInt("format_type", 0);
        adapter.setManagerCount(1);
        adapter.replaceUsers(Arrays.asList(user("甲", -2, 0), user("丙", -1, 0)));
        // getView is called directly with no convertView, so each call inflates a fresh row.
        View managerRow = adapter.getView(0, null, listView);
        assertEquals("管理员(1)", text(managerRow, R.id.tv_item_name));
        assertEquals(1, flags(managerRow));
        adapter.replaceUsers(Arrays.asList(user("乙", 0, 0), user("丙", -1, 0), user("丁", -1, 0)));
        assertEquals(1, flags(adapter.getView(0, null, listView)));
        // Passing the manager row as convertView checks that a reused row drops the header and
        // flag it had before.
        View reused = adapter.getView(2, managerRow, listView);
        assertEquals(null, text(reused, R.id.tv_item_name));
        assertEquals(0, flags(reused));
        // Position 1 is the first member, so it gets a header, still with the member count 5 set
        // earlier.
        assertEquals("普通成员(5)", text(adapter.getView(1, reused, listView), R.id.tv_item_name));

        // A null list leaves appendUsers' three rows unchanged, while replaceUsers with null
        // empties the adapter.
        adapter.appendUsers(null);
        assertEquals(3, adapter.getCount());
        adapter.replaceUsers(null);
        assertEquals(0, adapter.getCount());
    }
}
