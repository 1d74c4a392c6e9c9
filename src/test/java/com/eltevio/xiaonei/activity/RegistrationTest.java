/*
 * Tests RegisterActivity2 and RegisterAdminActivity against the stub server. getCode types a phone
 * number, asks for a code, waits until the button shows a countdown such as 59s, and types the
 * code that AccountActions gives for that phone. registerUser fills in the rest and presses
 * register without waiting, so each test waits for finishing or for a toast itself. Login results
 * are checked through the application's broadcasts, whose last intent carries SUCCESS or CANCEL.
 */
package com.eltevio.xiaonei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.util.LoginResultNotifier;
import com.eltevio.testsupport.StubTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ibuger.netcraftresidence.R;
import stubserver.AccountActions;

public class RegistrationTest extends StubTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The toast is not reset here, so a toast with the same text left from an earlier step
     * satisfies the wait at once.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for a code on the screen and types it in once the button counts down. */
    private static void getCode(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_get_auth_code);
        TextView button = activity.findViewById(R.id.tv_get_auth_code);
        // The countdown label shows the SMS request was answered and the button is waiting out its
        // delay.
        waitFor(() -> button.getText().toString().matches("\\d+s"));
        // The phone is trimmed so a number passed with a trailing space looks up the same code as
        // the bare one.
        type(activity, R.id.et_auth_code, AccountActions.smsCode(phone.trim()));
    }

    private static RegisterActivity2 registerUser(String phone, String name) {
        RegisterActivity2 activity = Robolectric.setupActivity(RegisterActivity2.class);
        getCode(activity, phone);
        type(activity, R.id.et_nick_name, name);
        type(activity, R.id.et_pwd, "secret12");
        click(activity, R.id.tv_register);
        return activity;
    }

    @Test
    public void inviteCodeCountryListAndPasswordEye() {
        AppConfig config = AppConfig.getInstance();
        // The invited marker is stored under the key getAppKind returns, with the inviter's uid
        // under invited_uid; the screen copies that uid into the invite code field.
        config.putString(config.getAppKind(), "invited");
        config.putString("invited_uid", "u77");
        RegisterActivity2 activity = Robolectric.setupActivity(RegisterActivity2.class);
        assertEquals("u77", ((EditText) activity.findViewById(R.id.et_invite_code)).getText().toString());
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Position 1 of the country list selects 852; with no selection the code stays 86.
        spinner.setSelection(1);
        waitFor(() -> "852".equals(activity.countryCode));
        EditText pwd = activity.findViewById(R.id.et_pwd);

        // Each eye click toggles the password between visible and hidden text and changes the icon
        // to match.
        click(activity, R.id.iv_eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        assertEquals(R.drawable.register_psw_show, shadowOf(((ImageView) activity.findViewById(R.id.iv_eye)).getDrawable()).getCreatedFromResId());
        click(activity, R.id.iv_eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }

    @Test
    public void getCodeSendsSmsAndCountsDown() {
        RegisterActivity2 activity = Robolectric.setupActivity(RegisterActivity2.class);
        getCode(activity, "13800000001");
        assertFalse(activity.findViewById(R.id.tv_get_auth_code).isEnabled());
        assertTrue(AccountActions.smsCode("13800000001").matches("\\d{6}"));
        assertEquals("86", activity.countryCode);
    }

    @Test
    public void registerStoresLoginAndCloses() {
        // The trailing space in the phone number is dropped before it is stored, as the user_phone
        // check shows.
        RegisterActivity2 activity = registerUser("13800000002 ", "小明");
        waitFor(activity::isFinishing);

        AppConfig config = AppConfig.getInstance();
        assertEquals("小明", config.getLoginName());
        assertEquals("13800000002", config.getString("user_phone"));
        assertTrue(config.getUid() != null && config.getSessionId() != null);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("SUCCESS", sent.get(sent.size() - 1).getStringExtra(LoginResultNotifier.EXTRA_RESULT));
    }

    @Test
    public void serverRefusesWrongCodeAndRegisteredPhone() {
        RegisterActivity2 activity = Robolectric.setupActivity(RegisterActivity2.class);
        getCode(activity, "13800000003");
        // The right code is replaced with x after it arrives, so the server refuses it and the
        // screen stays open.
        type(activity, R.id.et_auth_code, "x");
        type(activity, R.id.et_nick_name, "小红");
        type(activity, R.id.et_pwd, "secret12");
        click(activity, R.id.tv_register);
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());

        // Once the number registers through a fresh screen, a second registration with the same
        // number is refused.
        waitFor(registerUser("13800000003", "小红")::isFinishing);
        RegisterActivity2 again = registerUser("13800000003", "小刚");
        waitForToast("该手机号已注册");
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerValidatesInOrder() {
        RegisterActivity2 activity = Robolectric.setupActivity(RegisterActivity2.class);
        // Each row holds phone, code, nick name, password and the expected toast; each fills just
        // enough to pass the earlier checks. The spaces in 138 pass, a nick name of a padded
        // single letter fails, and passwords of five characters or containing a space fail.
        String[][] steps = {
                {"", "", "", "", activity.getString(R.string.oc_register_phone_error_toast)},
                {" 138 ", "", "", "", "验证码不能为空"},
                {"138", "1234", " a ", "", activity.getString(R.string.oc_register_nick_name_error_toast)},
                {"138", "1234", "小明", "12345", activity.getString(R.string.oc_register_password_error_toast)},
                {"138", "1234", "小明", "has space", activity.getString(R.string.oc_register_password_error_toast)},
        };
        for (String[] step : steps) {
            type(activity, R.id.et_phone, step[0]);
            type(activity, R.id.et_auth_code, step[1]);
            type(activity, R.id.et_nick_name, step[2]);
            type(activity, R.id.et_pwd, step[3]);
            click(activity, R.id.tv_register);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // No registration request reached the server for any of these rows.
        assertNull(stub.last("c/regist_auto_new"));
    }

    @Test
    public void backReportsCancel() {
        RegisterActivity2 activity = Robolectric.setupActivity(RegisterActivity2.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("CANCEL", sent.get(sent.size() - 1).getStringExtra(LoginResultNotifier.EXTRA_RESULT));
    }

    @Test
    public void adminNameCheckAndRegisterEndsInErrorPath() {
        // Registering this name first makes the admin screen's name check report it as taken.
        waitFor(registerUser("13800000004", "老王")::isFinishing);
        RegisterAdminActivity activity = Robolectric.setupActivity(RegisterAdminActivity.class);
        type(activity, R.id.et_nick_name, "老王");
        // Typing the name alone sets off the check; no click is needed.
        waitForToast("该用户名已经被使用了");
        assertFalse(activity.nameAvailable);

        type(activity, R.id.et_nick_name, "管理员");
        waitFor(() -> activity.nameAvailable);
        getCode(activity, "13900000001");
        type(activity, R.id.et_pwd, "secret12");
        type(activity, R.id.et_qq, "12345");
        click(activity, R.id.tv_register);
        // The registration host is https with a pinned certificate, so it cannot be served here.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取数据失败"));
        // The loading dialog is dismissed after the failed request, and no next screen is started.
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adminRegisterRefusesUncheckedNameAndMissingFields() {
        RegisterAdminActivity activity = Robolectric.setupActivity(RegisterAdminActivity.class);
        // The wait for the icon lets the screen finish loading before the first click.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_user_icon)).getDrawable() != null);
        click(activity, R.id.tv_register);
        // An empty name was never checked, so it is refused with the same message as a taken one.
        assertEquals("该用户名已经被使用了", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_nick_name, "管理员");
        waitFor(() -> activity.nameAvailable);
        click(activity, R.id.tv_register);
        // With an available name but no phone, code or password, the screen asks for the missing
        // fields and shows no loading dialog.
        assertEquals("请填入必要信息！！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());

        // The close button finishes the screen.
        click(activity, R.id.iv_close);
        assertTrue(activity.isFinishing());
    }
}
