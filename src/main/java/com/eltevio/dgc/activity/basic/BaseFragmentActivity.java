/*
 * Template base for screens: onCreate collects device fields, then calls nine empty hooks in a
 * fixed order, so subclasses override only the ones they use. A BehaviorSubject records each
 * lifecycle callback, and bindToLifecycle and bindUntilEvent cut a request off when a chosen event
 * arrives. The toast helpers, a login check against the stored session id, and reLogin, which
 * clears that session, are shared by subclasses and the response handlers.
 */
package com.eltevio.dgc.activity.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.net.lifecycle.ActivityEvent;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Base of every screen: sets the layout, binds the views and loads the data through its hooks,
 * binds requests to the lifecycle and holds the device fields sent at login and registration.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * The latest event is replayed to new subscribers, so binding until an event that is already
     * the latest one ends the request at once. Binding until DESTROY is unaffected, since nothing
     * is bound after it.
     */
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();

    protected String deviceId;
    protected String clientId;
    protected int ibgVer;
    protected String deviceModel;
    protected String osVersion;
    protected String appVersion;
    protected String networkType;
    protected String longitude;
    protected String latitude;
    protected String channel = "official";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted before the hooks run, so requests bound in loadData already see CREATE as the
        // latest event.
        lifecycle.onNext(ActivityEvent.CREATE);
        // Device fields are set before the hooks, so subclasses can read them in initView or
        // loadData.
        initDeviceInfo();
        initStatusBar();
        initLayout();
        initContentView();
        setContentLayout();
        initView();
        initViews();
        initData();
        loadData();
    }

    private void initDeviceInfo() {
        AppConfig config = AppConfig.getInstance();
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        clientId = config.getString("client_id");
        ibgVer = config.getIbgVersion();
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        try {
            // Any lookup failure leaves appVersion empty rather than null.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            appVersion = "";
        }
        networkType = config.getNetStatus();
        longitude = config.getLongitude();
        latitude = config.getLatitude();
    }

    /** Layout hooks: each screen overrides the one it uses. */
    protected void initStatusBar() {
    }

    protected void initLayout() {
    }

    protected void initContentView() {
    }

    protected void setContentLayout() {
    }

    /** View binding hooks. */
    protected void initView() {
    }

    protected void initViews() {
    }

    /** Loading hooks. */
    protected void initData() {
    }

    protected void loadData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, so bound requests end while
        // the activity is still intact.
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /** Ends a request when the activity is destroyed. */
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public final <T> Observable.Transformer<T, T> bindUntilEvent(final ActivityEvent event) {
        // filter keeps only the matching event, and takeUntil unsubscribes the source at its first
        // emission. Example: bindUntilEvent(STOP) on a request started in onResume ends it at
        // onStop.
        final Observable<ActivityEvent> until = lifecycle.filter(e -> e == event);
        return source -> source.takeUntil(until);
    }

    public Context getContext() {
        return this;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        showToast(this, text);
    }

    public void showMessage(String text) {
        showToast(text);
    }

    public void showHint(String text) {
        showToast(text);
    }

    public void showErrorMessage(String text) {
        showToast(text);
    }

    /**
     * Whether the user has to log in before going on: true when no session is stored.
     */
    public boolean needLogin(Intent intent) {
        // A null or empty session id both count as logged out, via TextUtils.isEmpty.
        if (TextUtils.isEmpty(AppConfig.getInstance().getSessionId())) {
            showToast("请先登录");
            return true;
        }
        return false;
    }

    /** The server asked for a new login: the stored session is dropped. */
    public void reLogin() {
        // Clears the session id and sets the login state to -1, after which needLogin returns
        // true.
        AppConfig.getInstance().setSessionId(null);
        AppConfig.getInstance().setLoginState(-1);
        showToast("登录已失效，请重新登录");
    }
}
