/*
 * Registers an ordinary user account from a phone number, nickname, password, SMS code and
 * optional invite code. The spinner keeps countryCode in step with the chosen entry, and the code
 * button hands off to RegisterAuthCodeClickListener with this activity. A register tap runs
 * validateInput first and only then register. register hashes the password and packs every field,
 * plus device and app values from the base class, into a RegisterJniApi. That object becomes Gson
 * JSON, is encoded by SMSCodeJni into one key, and is posted on the IO scheduler, with
 * RegisterResultSubscriber handling the reply on the main thread.
 */
package com.eltevio.xiaonei.activity;

import android.content.Intent;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.RegisterJniApi;
import com.eltevio.dgc.util.ImageLoader;
import com.eltevio.dgc.util.LoginResultNotifier;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.util.validate.InputValidator;
import com.eltevio.dgc.widget.ShapeImageView;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.jni.SMSCodeJni;
import com.eltevio.api.ServiceFactory;
import com.waychel.tools.utils.Logger;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;
import ibuger.util.PasswordHasher;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity2 extends BaseFragmentActivity {

    EditText phoneInput;

    EditText nickNameInput;

    EditText passwordInput;

    private EditText authCodeInput;

    /**
     * Starts at "86" and is overwritten by the spinner listener with the second space-separated
     * token of the selected entry.
     */
    String countryCode = "86";
    private EditText inviteCodeInput;

    private StatusBarConfig statusBarConfig;

    /**
     * Flipped after each toggle and used only to choose the eye icon; whether the field is masked
     * is decided from its input type in togglePasswordVisibility.
     */
    boolean passwordVisible ;// 密码是否可见, 初始为false

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_register_2);
        // Status bar tinting is applied only on KitKat and above. Because of the ||, the Flyme
        // call runs only when the MIUI call returns false; either success picks the title colour,
        // otherwise black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarConfig = new StatusBarConfig(this);
            statusBarConfig.setStatusBarTintEnabled(true);
            statusBarConfig.setNavigationBarTintEnabled(true);
            boolean isLight = ThemeUtil.setMiuiStatusBarDarkMode(this, true) || ThemeUtil.setFlymeStatusBarDarkMode(this, true);
            if(isLight){
                statusBarConfig.setStatusBarTintResource(R.color.xn_title_bg_color);
            }else{
                statusBarConfig.setStatusBarTintResource(R.color.black);
            }
        }
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ImageView iv_eye = (ImageView) findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(passwordInput);
                passwordVisible = !passwordVisible;
                iv_eye.setImageResource(passwordVisible ? R.drawable.register_psw_show : R.drawable.register_psw_hide);
            }
        });
        ShapeImageView icon = (ShapeImageView) findViewById(R.id.iv_user_icon);

        // An empty configured icon falls back to the launcher icon; otherwise a 200 by 200
        // cut-image URL is built for it.
        String appIcon = AppConfig.getInstance().getString("app_icon");
        if(TextUtils.isEmpty(appIcon)){
            icon.setImageResource(R.drawable.ic_launcher);
        }else{
            ImageLoader.loadImage(this, AppConstants.buildCutImageUrl(this, R.string.comm_cut_img_url, appIcon, 200,200,false), icon);
        }
        phoneInput = (EditText) findViewById(R.id.et_phone);
        phoneInput.requestFocus();
        nickNameInput = (EditText) findViewById(R.id.et_nick_name);
        passwordInput = (EditText) findViewById(R.id.et_pwd);
        authCodeInput = (EditText) findViewById(R.id.et_auth_code);
        inviteCodeInput = (EditText) findViewById(R.id.et_invite_code);

        // The invite field is prefilled from "invited_uid" only when the config holds a non-empty
        // value under the key equal to the app kind.
        if(!TextUtils.isEmpty(AppConfig.getInstance().getString(AppConfig.getInstance().getAppKind()))){
            inviteCodeInput.setText(AppConfig.getInstance().getString("invited_uid"));
        }
        final Button btnAuthCode = (Button) findViewById(R.id.tv_get_auth_code);

        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        final String[] cities = getResources().getStringArray(R.array.cities_data);
        // Spinner适配器
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, cities);
        // Spinner选项选中响应事件
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //选中响应事件
                countryCode = cities[position].split(" ")[1];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 绑定Spinner适配器
        adapter.setDropDownViewResource(R.layout.my_drop_down_item);
        spinner.setAdapter(adapter);
        // Selecting index 0 makes the listener set countryCode from the first entry once the
        // spinner is laid out.
        spinner.setSelection(0);

        //获得验证码
        btnAuthCode.setOnClickListener(new RegisterAuthCodeClickListener(this, btnAuthCode));

        //注册
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    onRegisterClick();
                }
            }
        });

        //登录
        findViewById(R.id.tv_loginIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 切换密码输入框的明文/密文显示
     * @param editText
     */
    private void togglePasswordVisibility(EditText editText) {
        // setInputType resets the selection, so the caret is saved here and restored at the end.
        // Any input type other than the exact masked-text combination becomes masked, so a field
        // declared with another type is hidden on the first tap.
        int cursorPosition = editText.getSelectionStart();
        if (editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        editText.setSelection(cursorPosition);
    }

    @Override
    protected void initData() {

    }

    public String keepDigits(String str){
        // The class [^(0-9)] also keeps parentheses, e.g. "(010) 555-12" becomes "(010)55512".
        return str.replaceAll("[^(0-9)]", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with request code 98 that returns RESULT_OK closes this screen as well.
        if(requestCode==98&&resultCode==RESULT_OK){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports "CANCEL" through LoginResultNotifier so whoever awaits a login result learns
        // that registration was abandoned.
        LoginResultNotifier.sendResult(this, "CANCEL");
        finish();
    }

    /**
     * Checks run in this order, and the first failure shows its toast and returns false. Only
     * phone and nickname are trimmed; the phone and the code are checked just for being non-empty,
     * and their format is not checked.
     */
    boolean validateInput(){
        String tel = phoneInput.getText().toString();
        String nickName = nickNameInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        String code = authCodeInput.getText().toString();
        if(tel!=null){
            tel = tel.trim();
        }
        if(nickName!=null){
            nickName = nickName.trim();
        }

        if (TextUtils.isEmpty(tel)) {
            showToast(getString(R.string.oc_register_phone_error_toast));
        } else if(TextUtils.isEmpty(code)){
            showToast("验证码不能为空");
        } else if (!InputValidator.isValidNickName(nickName)) {
            showToast(getString(R.string.oc_register_nick_name_error_toast));
        } else if (!InputValidator.isValidPassword(pwd)) {
            showToast(getString(R.string.oc_register_password_error_toast));
        } else {
            return true;
        }
        return false;
    }

    final void onRegisterClick(){
        register();
    }

    private void register(){
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.showLoading(getResources().getString(R.string.oc_register_ing));

        Logger.debug("ibg_ver:"+ibgVer);
        String pwd = passwordInput.getText().toString();
        // Only the hash leaves the device; the phone, nickname and code are sent untrimmed.
        pwd = PasswordHasher.hash(pwd);
        AppConfig appConfig = AppConfig.getInstance();
        // The 17th argument is null. The value read under the app-kind key is the same one that
        // gates the invite prefill, and the current-user int defaults to 0.
        RegisterJniApi registerJni = new RegisterJniApi(phoneInput.getText().toString(), pwd,nickNameInput.getText().toString(),
                AppConfig.getInstance().getAppKind(), deviceId, deviceModel, osVersion, appVersion, clientId,
                "" + ibgVer, networkType, longitude, latitude, channel, authCodeInput.getText().toString(), countryCode, null,
                appConfig.getString(appConfig.getAppKind()), appConfig.getInt(appConfig.getCurrentUserKey(), 0),inviteCodeInput.getText().toString());
        String gsonStr = new Gson().toJson(registerJni);
        // The encoded key is the whole payload of registerAuto; the JSON itself is not sent.
        String key = new SMSCodeJni().getRequestParams(this, gsonStr);
        Logger.info("key:" + key);
        // The network call runs on the IO scheduler and delivers on the main thread, so the
        // subscriber, which gets the loading dialog, can touch views.
        ServiceFactory.getPrimaryService().registerAuto(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterResultSubscriber(this, loadingDialog, appConfig));
    }
}
