/*
 * Creates a new community app for an administrator whose uid, sid and password arrive as intent
 * extras. createCommunity collects the form from CreateCommunityFragment and checks the English
 * name. It then chains CheckAppNameResultFunc, SwitchAppFunc, a step that saves the switched app
 * to AppConfig and the SoulInfo table, and AfterSwitchAppFunc, with the outcome going to
 * CreateCommunitySubscriber. Those helpers receive this activity and can call saveUserInfo,
 * getSavedUserInfo, loginWithSavedAccount and clearUserSession. saveAppConfig, saveSoulInfo and
 * getSavedUserInfo read createApi.app_kind, and no code in this class assigns createApi, so it
 * must be set before they run.
 */
package com.eltevio.xiaonei.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.google.gson.Gson;
import com.eltevio.db.bean.AppSaveUserInfo;
import com.eltevio.db.bean.SoulInfo;
import com.eltevio.db.dao.AppSaveUserInfoDao;
import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.CreateCommunityInfoEntity;
import com.eltevio.dgc.entity.api.CreateCommunityApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.LoginJniApi;
import com.eltevio.dgc.entity.api.SwitchAppApi;
import com.eltevio.dgc.util.DaoManager;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.jni.SMSCodeJni;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.xiaonei.fragment.CreateCommunityFragment;
import com.waychel.tools.utils.Logger;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;
import ibuger.util.PasswordHasher;
import rx.Observable;
import rx.functions.Action1;

public class SingleCreateCommunityActivity extends BaseFragmentActivity{

    private CreateCommunityFragment communityFragment;

    /**
     * Read from the intent in initViews; an extra that is absent leaves its field null.
     */
    String adminUid, adminSid, adminPassword;
    LoadingDialog loadingDialog;

    CreateCommunityApi createApi;

    private StatusBarConfig statusBarConfig;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_single_create_community);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarConfig = new StatusBarConfig(this);
            statusBarConfig.setStatusBarTintEnabled(true);
            statusBarConfig.setNavigationBarTintEnabled(true);
            boolean isLight = ThemeUtil.setMiuiStatusBarDarkMode(this, true) || ThemeUtil.setFlymeStatusBarDarkMode(this, true);
            if (isLight) {
                statusBarConfig.setStatusBarTintResource(R.color.xn_title_bg_color);
            } else {
                statusBarConfig.setStatusBarTintResource(R.color.black);
            }
        }
    }

    final void saveUserInfo(String userName, String sn, String pwd){
        // The password is hashed before storage, and insertOrReplace overwrites any existing row
        // with the same key.
        DaoManager.getInstance(MainApplication.getInstance()).getAppSaveUserInfoDao().insertOrReplace(new AppSaveUserInfo(userName, sn, PasswordHasher.hash(pwd)));
    }

    @Override
    protected void initViews() {
        adminUid = getIntent().getStringExtra("extra_admin_uid");
        adminSid = getIntent().getStringExtra("extra_admin_sid");
        adminPassword = getIntent().getStringExtra("extra_admin_pwd");
        loadingDialog = new LoadingDialog(this);
        communityFragment = CreateCommunityFragment.newInstance();
        // commit is asynchronous, so the fragment is ready for collectInfo only by the time the
        // create button is tapped.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, communityFragment).commit();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createCommunity();
            }
        });
    }

    @Override
    protected void initData() {

    }

    final void createCommunity(){
        loadingDialog.showLoading("正在努力创建中...");
        CreateCommunityInfoEntity createInfo = new CreateCommunityInfoEntity();
        // collectInfo fills the given entity and returns it; its en_name is what the name check
        // receives.
        CreateCommunityInfoEntity community = communityFragment.collectInfo(createInfo);

        // Each flatMap starts only after the previous step emits, and the scheduler and lifecycle
        // transformers are applied after all of them, so they cover the whole chain.
        ServiceFactory.getPrimaryService()
                .checkEnName("http://api.community-service.example/ibuger_service/app_template/check_app_enname.jsp?", community.en_name, null)
                .flatMap(new CheckAppNameResultFunc(this, community))
                .flatMap(new SwitchAppFunc(this))
                .doOnNext(new Action1<SwitchAppApi>() {
                    @Override
                    public void call(SwitchAppApi switchAppApi) {
                        // The config is written before the SoulInfo row, and both before
                        // AfterSwitchAppFunc runs, so the next step sees the new app kind, secret
                        // and version.
                        saveAppConfig(switchAppApi);
                        saveSoulInfo(switchAppApi);
                    }
                })
                .flatMap(new AfterSwitchAppFunc(this))
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .compose(bindToLifecycle())
                .subscribe(new CreateCommunitySubscriber(this));
    }

    private void saveAppConfig(SwitchAppApi switchAppApi){
        AppConfig appConfig = AppConfig.getInstance();
        appConfig.putBoolean("need_change",true);
        // The app name is the part after the first underscore, e.g. "abc_town" gives "town";
        // without an underscore, indexOf returns -1, the start index is 0 and the whole kind is
        // kept.
        appConfig.putString("app_name", createApi.app_kind.substring(createApi.app_kind.indexOf("_")+1));
        appConfig.putString("app_kind", createApi.app_kind);
        appConfig.putString("app_secret", switchAppApi.secret_key);
        appConfig.putString("app_icon", switchAppApi.logo);
        appConfig.putString("apply_v_status", "");
        appConfig.setAppVersion(switchAppApi.app_ver);
    }

    private void saveSoulInfo(SwitchAppApi switchAppApi){
        // The secret key fills three consecutive positions, the current time is stored as the
        // timestamp, and the last three fields are null.
        DaoManager.getInstance(MainApplication.getInstance()).getSoulInfoDao().insertOrReplace(new SoulInfo(createApi.app_kind, switchAppApi.v_code, switchAppApi.v_name, switchAppApi.app_apk_ver,
                switchAppApi.app_name, switchAppApi.app_desc, switchAppApi.logo, switchAppApi.language,
                switchAppApi.share_sdk_key, switchAppApi.wap_url, switchAppApi.app_sms_key, switchAppApi.jpush_key, switchAppApi.x5_key, switchAppApi.qq_id, switchAppApi.qq_key,
                switchAppApi.weibo_key, switchAppApi.weibo_secre, switchAppApi.weibo_url, switchAppApi.secret_key, switchAppApi.secret_key, switchAppApi.secret_key,
                switchAppApi.app_open_copyright, switchAppApi.kind_num, switchAppApi.user_num, switchAppApi.is_closed, System.currentTimeMillis(),null,null,null));
    }

    private Observable<LoginAutoApi> requestLogin(String accountSN, String accountPWD, String currentAppKind,
                                                   String uid, String token){
        // Same encoding as registration: the login object becomes Gson JSON, SMSCodeJni turns it
        // into one key, and only that key is posted.
        LoginJniApi loginJni = new LoginJniApi(accountSN, accountPWD, currentAppKind, uid, token);
        String gsonStr = new Gson().toJson(loginJni);
        String key = new SMSCodeJni().getRequestParams(this,gsonStr) ;
        return ServiceFactory.getPrimaryService().loginAppComm(key);
    }
    public Observable<LoginAutoApi> loginWithSavedAccount(AppSaveUserInfo saveUserInfo){
        String userName = saveUserInfo.getAccount();
        // The stored password is already a hash from saveUserInfo, so it is sent as stored without
        // hashing again.
        String userPwd = saveUserInfo.getPassword();
        Logger.info("LoginActivity -> loginComm: -------------");
        // deviceId and clientId fill the uid and token parameters.
        return requestLogin(userName, userPwd, AppConfig.getInstance().getAppKind(), deviceId, clientId);
    }

    final AppSaveUserInfo getSavedUserInfo(){
        // greenDAO's unique returns the single account saved for the new app kind, null if there
        // is none, and throws if several match.
        return DaoManager.getInstance(MainApplication.getInstance()).getAppSaveUserInfoDao().queryBuilder().where(AppSaveUserInfoDao.Properties.App_kind.eq(createApi.app_kind)).build().unique();
    }

    /**
     * 清除用户，登录信息
     */
    final void clearUserSession(){
        // Login state -1 and level 0 mark the session as logged out, and every identity field is
        // nulled.
        AppConfig.getInstance().setLoginState(-1);
        AppConfig.getInstance().setUid(null);
        AppConfig.getInstance().setUserName(null);
        AppConfig.getInstance().setSessionId(null);
        AppConfig.getInstance().setUserToken(null);
        AppConfig.getInstance().setUserPhone(null);
        AppConfig.getInstance().setUserLevel(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the fragment only for request code 97 with result code 79, and only once
        // the fragment exists.
        if(communityFragment!=null&&requestCode==97&&resultCode==79){
            communityFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
