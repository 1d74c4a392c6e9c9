/*
 * Checks what tapping publish on the community dynamic screen does after the server's permission
 * check for user 1003. When publishing is allowed, the screen starts the publish screen for a
 * result, and that screen posts the text and finishes with RESULT_OK. When it is refused, the
 * screen shows either the real-name verification dialog or the daily-limit bar.
 */
package com.eltevio.xiaonei.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.eltevio.dgc.activity.PublishDynamicActivity2;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.testsupport.StubTestCase;

import ibuger.netcraftresidence.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.DynamicActions;

public class CommunityDynamicActivityTest extends StubTestCase {

    @Before
    public void login() {
        // Each test runs as uid 1003 with session sid; DynamicActions.setUser in the second test
        // changes that user's standing on the stub server.
        AppConfig.getInstance().setSessionId("sid");
        AppConfig.getInstance().setUid("1003");
    }

    CommunityDynamicActivity publish() {
        CommunityDynamicActivity a = Robolectric.buildActivity(CommunityDynamicActivity.class).setup().get();
        a.findViewById(R.id.tv_publish).performClick();
        return a;
    }

    @Test
    public void allowedCheckOpensPublishScreenWhichPosts() {
        CommunityDynamicActivity a = publish();
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        // 45 is the request code the list screen uses to start the publish screen, so a change
        // there must be matched here.
        assertEquals(45, next.requestCode);
        assertEquals(PublishDynamicActivity2.class.getName(), next.intent.getComponent().getClassName());

        // The publish screen is built from the captured intent, so any extras the list screen put
        // there reach it as they would in the app.
        PublishDynamicActivity2 p = Robolectric.buildActivity(PublishDynamicActivity2.class, next.intent).setup().get();
        ((EditText) p.findViewById(R.id.et_content)).setText("我的新动态");
        p.findViewById(R.id.tv_publish).performClick();
        waitFor(p::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertEquals("我的新动态", stub.last("dynamic/add_dynamic").param("text"));
    }

    @Test
    public void refusedCheckShowsVerifyDialogOrUpperLimit() {
        // With false as the second argument, the check asks for real-name verification first. With
        // true and 0, it reports the daily limit instead and starts no publish screen.
        DynamicActions.of(stub).setUser("1003", false, 10);
        CommunityDynamicActivity a = publish();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请先完成实名认证再发布动态", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, a.topAuthenticationView.getVisibility());

        DynamicActions.of(stub).setUser("1003", true, 0);
        CommunityDynamicActivity b = publish();
        waitFor(() -> b.topAuthenticationView.getVisibility() == View.VISIBLE);
        assertEquals("今日发布动态已达上限", b.topAuthenticationText.getText().toString());
        assertTrue(shadowOf(b).getNextStartedActivityForResult() == null);
    }
}
