/*
 * Drives the community management menu. It checks the list's row count and section headers, a few
 * titles and descriptions at fixed positions, that the forum channel entry starts nothing while
 * the next entry opens member management, and that back finishes the screen with RESULT_OK.
 */
package com.eltevio.dgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eltevio.testsupport.StubTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import ibuger.netcraftresidence.R;

public class CommunityManageActivityTest extends StubTestCase {

    @Test
    public void menuShowsEntriesUnderHeadersOpensMemberManagementAndBackClosesWithOk() {
        CommunityManageActivity activity = Robolectric.setupActivity(CommunityManageActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_manage_list);

        // getChildCount counts attached rows, so 14 assumes every row is laid out in the test
        // window: 3 headers and 11 entries.
        assertEquals(14, list.getChildCount());
        int headers = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_section_title) != null) {
                headers++;
            }
        }
        assertEquals(3, headers);
        // Positions are fixed: row 3 is a header, and rows 0, 4 and 13 are entries.
        assertEquals("社群资料", ((TextView) list.getChildAt(0).findViewById(R.id.tv_menu_title)).getText());
        assertEquals("运营管理", ((TextView) list.getChildAt(3).findViewById(R.id.tv_section_title)).getText());
        assertEquals("论坛频道", ((TextView) list.getChildAt(4).findViewById(R.id.tv_menu_title)).getText());
        assertEquals("分享KEY、个性域名等设置", ((TextView) list.getChildAt(13).findViewById(R.id.tv_menu_desc)).getText());

        // getNextStartedActivity takes the next intent off the queue, so null here means clicking
        // row 4 started no screen.
        list.getChildAt(4).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(5).performClick();
        assertEquals(CommunityMemManageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.iv_back).performClick();

        // Back must both finish the screen and set RESULT_OK for the caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
