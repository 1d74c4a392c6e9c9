/*
 * Registers an administrator account and checks name availability on every nickname edit. Each
 * edit clears nameAvailable and, for a trimmed non-empty name, sends checkUserName, whose reply
 * goes to CheckUserNameSubscriber with this activity. register proceeds only while nameAvailable
 * is true and all five fields are filled. It hashes the password, derives an email from the QQ
 * number and posts the form through registerAdmin. Both requests use the IO/main transformer and
 * bindToLifecycle, and AdminRegisterSubscriber receives the plain password.
 */
package com.eltevio.xiaonei.activity;

import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.ImageLoader;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;
import ibuger.util.PasswordHasher;

public class RegisterAdminActivity extends BaseFragmentActivity{


    EditText passwordInput;
    /**
     * Created once in initViews and shown by register; it has to exist before the first register
     * tap.
     */
    LoadingDialog loadingDialog;

    private EditText nickNameInput, qqInput, authCodeInput;
    EditText phoneInput;
    /**
     * Reset to false before every nickname change; nothing in this class sets it to true itself.
     */
    boolean nameAvailable;
    /**
     * Starts at "86" until the spinner's initial selection replaces it from the second token of
     * the first entry.
     */
    String countryCode = "86";

    private StatusBarConfig statusBarConfig;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_register_admin);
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

    /**
     * Used only to pick the eye icon; the masked state comes from the field's input type.
     */
    boolean passwordVisible ;// 密码是否可见, 初始为false

    /**
     * 切换密码输入框的明文/密文显示
     * @param editText
     */
    private void togglePasswordVisibility(EditText editText) {
        // The caret is saved because changing the input type resets the selection. Any input type
        // other than the exact masked combination becomes masked.
        int cursorPosition = editText.getSelectionStart();
        if (editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        editText.setSelection(cursorPosition);
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(this);

        final ImageView iv_eye = (ImageView) findViewById(R.id.iv_eye);

        // Closing is handed to AdminCloseClickListener, which receives this activity.
        findViewById(R.id.iv_close).setOnClickListener(new AdminCloseClickListener(this));


        iv_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(passwordInput);
                passwordVisible = !passwordVisible;
                iv_eye.setImageResource(passwordVisible ? R.drawable.register_psw_show : R.drawable.register_psw_hide);
            }
        });


        ImageLoader.loadImage(this, R.drawable.opencom_logo, (ImageView) findViewById(R.id.iv_user_icon));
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
        spinner.setSelection(0);

        //获得验证码
        btnAuthCode.setOnClickListener(new AdminAuthCodeClickListener(this, btnAuthCode));

        nickNameInput = (EditText) findViewById(R.id.et_nick_name);
        // Every keystroke sends a new availability request. Clearing the field sends none and
        // leaves nameAvailable false, so register refuses until a name is typed and checked.
        nickNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                nameAvailable = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = nickNameInput.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    checkUserName(name);
                }
            }
        });

        phoneInput = (EditText) findViewById(R.id.et_phone);
        authCodeInput = (EditText) findViewById(R.id.et_auth_code);
        passwordInput = (EditText) findViewById(R.id.et_pwd);
        qqInput = (EditText) findViewById(R.id.et_qq);

        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });

        findViewById(R.id.tv_loginIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    final void checkUserName(String name){
        // Bound to the lifecycle so replies arriving after the screen is gone are not delivered;
        // the transformer postpones errors until queued items are delivered.
        ServiceFactory.getPrimaryService()
                .checkUserName("http://api.community-service.example/ibuger_service/c/check_user_name.jsp", name, "opencom")
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .compose(bindToLifecycle())
                .subscribe(new CheckUserNameSubscriber(this));
    }

    /**
     *
     * @param str  str
     * @return  清除字符串中除数字和括号外的所有字符
     */
    public String keepDigits(String str){
        // The class [^(0-9)] keeps digits and parentheses, e.g. "+86 (10)-1" becomes "86(10)1".
        return str.replaceAll("[^(0-9)]", "");
    }

    final void register(){

        // The flag is false while a check is still pending or the name is empty, so this message
        // also appears in those cases.
        if(!nameAvailable){
            showMessage("该用户名已经被使用了");
        }else{
            // Trimmed, as for the availability check.
            final String userName = nickNameInput.getText().toString().trim();
            String phone = phoneInput.getText().toString();
            String authCode = authCodeInput.getText().toString();
            String pwd = passwordInput.getText().toString();
            String qq = qqInput.getText().toString();

            // All five fields are required, but only the user name is trimmed, so a
            // whitespace-only phone, code, password or QQ passes.
            if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(qq)){
                loadingDialog.showLoading("正在注册中...");
                String hashedPwd = PasswordHasher.hash(pwd);
                ServiceFactory.getPrimaryService().registerAdmin("https://m.community-service.example/ajax/reg.php", phone, hashedPwd, hashedPwd, userName ,qq, qq+"@qq.com", authCode, countryCode)
                        .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                        .compose(bindToLifecycle())
                        .subscribe(new AdminRegisterSubscriber(this, pwd));
            }else{
                showMessage("请填入必要信息！！");
            }
        }
    }

    @Override
    protected void initData() {

    }

}
