/*
 * Checks the invite code screen against the stub. With a user id set, two screens opened one after
 * the other must show the same six-character code, send the uid, close the loading dialog, copy
 * the code to the clipboard and confirm with a toast. Without a user id, the refusal's message is
 * toasted and the code field stays empty.
 */
package com.eltevio.dgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.ClipboardManager;
import android.content.Context;

import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.testsupport.StubTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ibuger.netcraftresidence.R;

public class CommunityInviteCodeActivityTest extends StubTestCase {

    @Test
    public void showsTheCommunitysKeptCodeAndCopiesIt() {
        AppConfig.getInstance().setUid("u1");
        CommunityInviteCodeActivity first = Robolectric.setupActivity(CommunityInviteCodeActivity.class);
        // The loading dialog is already up right after setup, before the code arrives.
        assertSame(first.loadingDialog, ShadowDialog.getLatestDialog());
        waitFor(() -> first.inviteCodeText.getText().length() == 6);
        CommunityInviteCodeActivity second = Robolectric.setupActivity(CommunityInviteCodeActivity.class);
        waitFor(() -> second.inviteCodeText.getText().length() == 6);

        // Equal codes from two separate loads show that the stub keeps one code for the community
        // rather than making one per request.
        assertEquals(first.inviteCodeText.getText().toString(), second.inviteCodeText.getText().toString());
        assertEquals("u1", stub.last("souldownload/get_invite_code").param("uid"));
        assertFalse(first.loadingDialog.isShowing());
        first.findViewById(R.id.btn_copy_command).performClick();
        ClipboardManager clipboard = (ClipboardManager) first.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first.inviteCodeText.getText().toString(), clipboard.getText().toString());
        assertEquals("复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalShowsItsMessageAndClosesDialog() {
        CommunityInviteCodeActivity activity = Robolectric.setupActivity(CommunityInviteCodeActivity.class);

        // No setUid here, so the request is refused; the dialog also closes on this path.
        waitFor(() -> !activity.loadingDialog.isShowing());

        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.inviteCodeText.getText().toString());
    }
}
