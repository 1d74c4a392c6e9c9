/*
 * Tests the community share screen's entries by following each one to the screen it starts. The
 * helper puts a community into the intent, clicks an entry and launches the started screen with
 * that same intent, so extras reach it as they would in the app. The invite record entry appears
 * only if an invite code is stored when the share screen is created.
 */
package com.eltevio.dgc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.testsupport.StubTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.InviteActions;

import ibuger.netcraftresidence.R;

public class ShareCommunityActivityTest extends StubTestCase {

    /** Opens the share screen with a community, clicks the entry and opens the screen it starts. */
    private Activity openFromShare(int entry) {
        // Only the name and the QR URL are set; the rest of the community keeps its defaults.
        CommunityPageApi community = new CommunityPageApi();
        community.setApp_name("网工一号");
        community.setQrcode_url("http://img.backend.example/qrcode?text=c1");
        ShareCommunityActivity share = Robolectric.buildActivity(ShareCommunityActivity.class,
                new Intent().putExtra("community_info", community)).setup().get();
        share.findViewById(entry).performClick();
        Intent next = shadowOf(share).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) classOf(next);
        // Reusing the started intent carries community_info and any other extras on to the opened
        // screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of surfacing as a checked exception.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void recordEntryHiddenWithoutInviteCode() {
        ShareCommunityActivity share = Robolectric.setupActivity(ShareCommunityActivity.class);
        // No invite code is stored yet, so the record entry is gone.
        assertEquals(View.GONE, share.findViewById(R.id.tv_invate_recoder).getVisibility());

        AppConfig.getInstance().putString("invite_code", "K7Q2MX");
        // The test reads the entry from a freshly created screen after the code is stored.
        share = Robolectric.setupActivity(ShareCommunityActivity.class);
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_invate_recoder).getVisibility());
    }

    @Test
    public void qrScreenShowsTheCommunityFromTheExtra() {
        Activity qr = openFromShare(R.id.rl_community_qr);

        assertTrue(qr instanceof CommunityQrActivity);
        assertEquals("网工一号", text(qr, R.id.tv_community_name));
        // Loaded once the image host's QR code replaces the placeholder.
        ImageView code = (ImageView) qr.findViewById(R.id.iv_qr_code);
        // The wait ends once the image view holds a drawable not built from the placeholder
        // resource, that is, once the loaded image has replaced it.
        waitFor(() -> code.getDrawable() != null
                && shadowOf(code.getDrawable()).getCreatedFromResId() != R.drawable.avatar_placeholder);
    }

    @Test
    public void commandScreenListsInviteTextsEachCopyable() {
        AppConfig.getInstance().setUid("u1");
        Activity command = openFromShare(R.id.rl_command);
        LinearLayout list = (LinearLayout) command.findViewById(R.id.ll_commands);
        // The stub serves two invite texts; the wait covers the asynchronous load.
        waitFor(() -> list.getChildCount() == 2);

        String second = ((TextView) list.getChildAt(1).findViewById(R.id.tv_command)).getText().toString();
        // The text names the app, not the community name passed in the extra.
        assertTrue(second, second.startsWith("「网工社区」邀请你加入"));
        list.getChildAt(1).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) command.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second, clipboard.getText().toString());
    }

    @Test
    public void inviteCardShowsTheCommunityAndItsCode() {
        AppConfig.getInstance().setUid("u1");
        String kind = AppConfig.getInstance().getCommunityId();
        Activity card = openFromShare(R.id.rl_invite_code);
        waitFor(() -> text(card, R.id.tv_invite_pw).length() > 0);

        // The card shows the app's name rather than the extra's community name.
        assertEquals("网工社区", text(card, R.id.tv_app_name));
        // A second request for the same community and user must return the same code the card
        // shows.
        assertEquals(ServiceFactory.getPrimaryService().getInviteCode(kind, "u1").toBlocking().first().data,
                text(card, R.id.tv_invite_pw));
    }

    @Test
    public void recordScreenListsTheUsersInvited() {
        AppConfig.getInstance().setUid("u1");
        AppConfig.getInstance().putString("invite_code", "K7Q2MX");
        // Two invites are stored, one under u1 and one under u2.
        InviteActions.of(stub).addInvite("u1", "小张");
        InviteActions.of(stub).addInvite("u2", "小赵");
        Activity records = openFromShare(R.id.tv_invate_recoder);
        LinearLayout list = (LinearLayout) records.findViewById(R.id.ll_records);
        waitFor(() -> list.getChildCount() > 0);

        // Only the invite stored under the current uid, u1, is listed.
        assertEquals(1, list.getChildCount());
        assertEquals("小张", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
    }
}
