/*
 * Tests the screen that creates a community for an admin, then switches the app to it and logs in.
 * Before each test an admin account is seeded on the stub server. open passes that admin's uid,
 * session id and a password in the intent, and create fills the Chinese name, English name and
 * description and clicks create. Success is judged by the toast, the finishing activity, the
 * create request, AppConfig after the switch, and the SoulInfo row read through a second
 * DaoManager. Failure is judged by the server's message and the activity staying open.
 */
package com.eltevio.xiaonei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.eltevio.db.bean.AppSaveUserInfo;
import com.eltevio.db.bean.SoulInfo;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.entity.api.CreateCommunityApi;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.util.DaoManager;
import com.eltevio.testsupport.StubTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ibuger.netcraftresidence.R;
import stubserver.CommunityActions;
import stubserver.StubServer;

public class SingleCreateCommunityActivityTest extends StubTestCase {

    @Before
    public void addAdmin() {
        // Admin u7 with session sid7, name 老王 and password secret7; open must pass secret7 for the
        // later login to succeed.
        CommunityActions.of(stub).addAdmin("u7", "sid7", "老王", "secret7");
    }

    private SingleCreateCommunityActivity open(String password) {
        Intent intent = new Intent().putExtra("extra_admin_uid", "u7").putExtra("extra_admin_sid", "sid7")
                .putExtra("extra_admin_pwd", password);
        SingleCreateCommunityActivity activity = Robolectric.buildActivity(SingleCreateCommunityActivity.class, intent).setup().get();
        // Runs the work setup posted to the main looper, so the screen is settled before the
        // fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void create(SingleCreateCommunityActivity activity, String chName, String enName) {
        ((EditText) activity.findViewById(R.id.et_ch_name)).setText(chName);
        ((EditText) activity.findViewById(R.id.et_en_name)).setText(enName);
        ((EditText) activity.findViewById(R.id.et_desc)).setText("楼里的事");
        activity.findViewById(R.id.tv_create).performClick();
    }

    /** The next DaoManager: one opened for another application context over the same file. */
    private static DaoManager nextDaoManager() {
        // The wrapper reports itself as its own application context, so DaoManager.getInstance
        // receives a context other than MainApplication. The tests use this to check that rows
        // written through the activity are visible from a second manager.
        return DaoManager.getInstance(new ContextWrapper(MainApplication.getInstance()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });
    }

    @Test
    public void createsCommunitySwitchesAndLogsInWithSavedAccount() {
        SingleCreateCommunityActivity activity = open("secret7");

        create(activity, "阳光小区", "sunny");

        waitFor(activity::isFinishing);
        assertEquals("社区创建成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        // The create call is found by its URL path, not by an action name; findFirst().get() fails
        // the test if it was never sent.
        StubServer.Request created = stub.requests.stream().filter(r -> r.path.endsWith("/create_app.jsp")).findFirst().get();
        assertEquals("sunny", created.param("en_name"));
        assertEquals("sid7", created.param("session_id"));
        AppConfig config = AppConfig.getInstance();
        // The new app kind is the English name with the ibuger_ prefix: sunny gives ibuger_sunny.
        assertEquals("ibuger_sunny", config.getAppKind());
        assertEquals("u7", config.getUid());
        assertEquals("老王", config.getLoginName());
        // The login hands out a new session for the new app.
        assertNotNull(config.getSessionId());
        assertNotEquals("sid7", config.getSessionId());
        // After the switch the login goes to the new app's path.
        assertEquals("/sunny", stub.last("c/login_app_comm2").path);
        SoulInfo soul = nextDaoManager().getSoulInfoDao().load("ibuger_sunny");
        assertEquals("阳光小区", soul.getApp_name());
        // The soul row holds the same secret key AppConfig now has, so both were set by the same
        // switch.
        assertEquals(config.getSecretKey(), soul.getSecret_key());
    }

    @Test
    public void refusalsEndTheChainWithTheServersMessage() {
        SingleCreateCommunityActivity activity = open("secret7");
        // The stub server already knows the English name netcraftresidence and refuses with
        // 该英文名已被使用. The chain stops there, as the missing switch_app request shows.
        create(activity, "网工", "netcraftresidence");
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertEquals("该英文名已被使用", ShadowToast.getTextOfLatestToast());
        assertNull(stub.last("souldownload/switch_app"));
        assertFalse(activity.isFinishing());

        // The login checks the saved account's hashed password against the admin's.
        SingleCreateCommunityActivity wrongPassword = open("secret8");
        create(wrongPassword, "阳光小区", "sunny");
        // Waiting for the login request as well as the hidden dialog makes sure the toast checked
        // next is the login's refusal. It is refused because secret8 does not match the admin's
        // secret7.
        waitFor(() -> stub.last("c/login_app_comm2") != null && !wrongPassword.loadingDialog.isShowing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrongPassword.isFinishing());
    }

    @Test
    public void savedRowsAreReadByTheNextDaoManager() {
        SingleCreateCommunityActivity activity = open("secret7");
        // The test fills createApi itself, with only app_kind set, instead of running a create
        // before calling saveUserInfo.
        activity.createApi = new CreateCommunityApi();
        activity.createApi.app_kind = "ibuger_sunny";
        // The same account u7 is saved twice with different passwords; the assertions below expect
        // one row holding the second password.
        activity.saveUserInfo("ibuger_sunny", "u7", "old");
        activity.saveUserInfo("ibuger_sunny", "u7", "secret7");

        DaoManager next = nextDaoManager();
        // Saving the same account again replaces its row; the password is stored hashed once.
        assertEquals(1, next.getAppSaveUserInfoDao().loadAll().size());
        AppSaveUserInfo saved = activity.getSavedUserInfo();
        assertEquals("u7", saved.getAccount());
        assertEquals(saved.getPassword(), next.getAppSaveUserInfoDao().load("u7").getPassword());
        // The stored password is compared with a fixed 32-character string, so any change to the
        // hashing breaks this assertion.
        assertEquals("fcf9e4e6222238825d3a10b70005d207", saved.getPassword());
    }
}
