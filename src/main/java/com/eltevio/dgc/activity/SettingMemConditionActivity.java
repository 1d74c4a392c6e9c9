/*
 * Lets the owner of a member system set the membership fee and its billing period, then saves both
 * to the server. On start it shows the price and period passed in the launching intent. If either
 * is missing it asks the server for the application status, and for an approved application with a
 * stored price it fills the form from that. The field vipTimes, the highlighted period view and
 * the unit label are kept in step by showVipPrice and by the period click cases. Pressing complete
 * checks the input, sends it, stores it in the app config and returns RESULT_OK to the caller.
 */
package com.eltevio.dgc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.VipApply;
import com.eltevio.dgc.entity.event.EmptyEvent;
import com.eltevio.api.BaseServerResponseHandler;
import com.eltevio.api.ServiceFactory;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.dgc.util.AppSessions;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.widget.AuthPhoneDialog;
import com.eltevio.dgc.widget.PhoneInputListener;
import com.waychel.tools.utils.StatusBarConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ibuger.netcraftresidence.R;

/**
 * 会员设置会员费用界面
 * */
public class SettingMemConditionActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Override
    protected void initLayout() {
        // The tint is applied only on KitKat and later. The title-bar color is used when either
        // dark-mode helper succeeds; otherwise the tint is black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarConfig statusBarConfig = new StatusBarConfig(this);
            statusBarConfig.setStatusBarTintEnabled(true);
            statusBarConfig.setNavigationBarTintEnabled(true);
            if (ThemeUtil.setStatusBarDarkMode(this, true) || ThemeUtil.setStatusBarDarkModeCompat(this, true)) {
                statusBarConfig.setTintResource(R.color.xn_title_bg_color);
            } else {
                statusBarConfig.setTintResource(R.color.black);
            }
        }
        // Must run before initView, whose findViewById lookups need this layout in place.
        setContentView(R.layout.activity_seting_mem_condition);
    }
    /**
     * -1 means no period is chosen yet. The complete button refuses to save until a period click
     * or loaded data replaces it.
     */
    int vipTimes = -1;	//付费周期：1 年，2 月，3 周，4 天，5 小时
    //UI组件

    private EditText priceInput;
    private TextView priceUnitView;
    private TextView hourView;
    private TextView dayView;
    private TextView weekView;
    private TextView monthView;
    private TextView yearView;
    /**
     * The period view that is currently highlighted, or null before the first selection. Each
     * period click clears this view before highlighting the new one, so at most one stays
     * selected.
     */
    private TextView selectedView;
    private LoadingDialog loadingDialog;
    @Override
    protected void initView() {
        onEmptyEvent(new EmptyEvent());

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);

        priceInput = (EditText) findViewById(R.id.et_vip_price);
        priceUnitView = (TextView) findViewById(R.id.tv_price_unit);

        hourView = (TextView) findViewById(R.id.tv_hour);
        dayView = (TextView) findViewById(R.id.tv_day);
        weekView = (TextView) findViewById(R.id.tv_week);
        monthView = (TextView) findViewById(R.id.tv_month);
        yearView = (TextView) findViewById(R.id.tv_year);

        hourView.setOnClickListener(this);
        dayView.setOnClickListener(this);
        weekView.setOnClickListener(this);
        monthView.setOnClickListener(this);
        yearView.setOnClickListener(this);

        // The local vipTimes hides the field of the same name. It reaches the field only through
        // showVipPrice, which copies it when both values are usable.
        String price = getIntent().getStringExtra("mem_price");
        int vipTimes = getIntent().getIntExtra("vip_times", -1);
        // Created before showVipPrice runs, because that method closes the dialog.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在加载中....");
        showVipPrice(price,vipTimes);
    }

    /**
     * With an empty price or a vipTime of -1, this falls back to the server lookup and leaves the
     * form untouched. Otherwise it stores the period, fills the price and highlights the matching
     * view. Example: ("30", 2) sets vipTimes to 2, shows 30 with "/月" and selects monthView. A
     * code outside 1–5 still sets vipTimes and the price but highlights nothing.
     */
    private void showVipPrice(String price, int vipTime) {
        if(TextUtils.isEmpty(price) || vipTime == -1){
            refreshMemberStatus();
        }else {
            vipTimes = vipTime;
            priceInput.setText(price);
            switch (vipTime){
                case 1:
                    selectedView = yearView;
                    priceUnitView.setText("/年");
                    yearView.setSelected(true);
                    break;
                case 2:
                    selectedView = monthView;
                    priceUnitView.setText("/月");
                    monthView.setSelected(true);
                    break;
                case 3:
                    selectedView = weekView;
                    priceUnitView.setText("/周");
                    weekView.setSelected(true);
                    break;
                case 4:
                    selectedView = dayView;
                    priceUnitView.setText("/天");
                    dayView.setSelected(true);
                    break;
                case 5:
                    selectedView = hourView;
                    priceUnitView.setText("/小时");
                    hourView.setSelected(true);
                    break;
            }
            loadingDialog.closeDialog();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete:
                // The empty-price check and the unchosen-period check each show a message and stop
                // before any request is made.
                String price = priceInput.getText().toString();
                if(TextUtils.isEmpty(price)){
                    showToast(this, "价格不能为空！！！");
                    return;
                }
                if(vipTimes == -1){
                    showToast(this, "请选择一种付费类型！！！");
                    return;
                }

                int p;
                try {
                    p = Integer.parseInt(price);
                } catch (NumberFormatException e) {
                    p = 0;  // not a whole number: refused below like one out of range
                }
                // Only whole numbers from 2 to 20000 pass. "2" and "20000" are accepted; "1",
                // "20001" and "9.9" are refused. The entered string, not p, is what the request
                // sends.
                if (p < 2 || p > 20000) {
                    showToast(this, "会员系统定价范围：2元—20000/年！！！");
                    return;
                }
                // Sends the session id, the period code and the price string. bindToLifecycle ties
                // the subscription to this activity's lifecycle.
                ServiceFactory.getPrimaryService().setVipPrice(AppSessions.AppConfig.getInstance().getSessionId(), vipTimes, price)
                        .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                        .compose(bindToLifecycle())
                        .subscribe(new BaseServerResponseHandler<Integer>() {
                            @Override
                            public void onSuccess(Integer ret, String info) {
                                // Writes the values just sent into the app config, so other
                                // screens read the new fee without another request. The empty
                                // intent only carries the RESULT_OK signal back.
                                AppSessions.AppConfig.getInstance().setMemPrice(price);
                                AppSessions.AppConfig.getInstance().setVipTimes(vipTimes);
                                showHint("已保存更改");
                                Intent intent = new Intent();
                                SettingMemConditionActivity.this.setResult(Activity.RESULT_OK,intent);
                                finish();
                            }

                            @Override
                            public void onRelogin() {
                                reLogin();
                            }
                        });
                break;
            // Each period case writes its code into vipTimes, clears the old highlight, sets the
            // unit label and highlights its own view. The five cases differ only in code, label
            // and view.
            case R.id.tv_hour:{
                vipTimes = 5;
                if (selectedView != null) selectedView.setSelected(false);
                priceUnitView.setText("/小时");
                selectedView = hourView;
                hourView.setSelected(true);
            }
                break;
            case R.id.tv_day:{
                vipTimes = 4;
                if (selectedView != null) selectedView.setSelected(false);
                priceUnitView.setText("/天");
                selectedView = dayView;
                dayView.setSelected(true);
            }
                break;
            case R.id.tv_week:{
                vipTimes = 3;
                if (selectedView != null) selectedView.setSelected(false);
                priceUnitView.setText("/周");
                selectedView = weekView;
                weekView.setSelected(true);
            }
                break;
            case R.id.tv_month:{
                vipTimes = 2;
                if (selectedView != null) selectedView.setSelected(false);
                priceUnitView.setText("/月");
                selectedView = monthView;
                monthView.setSelected(true);
            }
                break;
            case R.id.tv_year:{
                vipTimes = 1;
                if (selectedView != null) selectedView.setSelected(false);
                priceUnitView.setText("/年");
                selectedView = yearView;
                yearView.setSelected(true);
            }
                break;
        }
    }

    private void showAuthDialog(final String price) {
        new AuthPhoneDialog()
                .setLayoutId(R.layout.dialog_auth_phone)
                .setPhoneInputListener(new PhoneInputListener() {
                    @Override
                    public void updatePhone(AuthPhoneDialog authPhoneDialog, String phone) {
                        ServiceFactory.getPrimaryService().authVipPhone(AppSessions.AppConfig.getInstance().getSessionId(), phone, price, 1)
                                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                                .compose(bindToLifecycle())
                                .subscribe(new BaseServerResponseHandler() {
                                    @Override
                                    public void onSuccess(Object obj, String info) {
                                        authPhoneDialog.dismiss();
                                        showToast(SettingMemConditionActivity.this, info);
                                    }

                                    @Override
                                    public void onRelogin() {
                                        reLogin();
                                    }
                                });
                    }
                })
                .show(getSupportFragmentManager(), "auth_phone");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard prevents a second registration when onStart runs again after the screen
        // returns to the foreground. Removal happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Has no body. BACKGROUND mode means EventBus delivers posted events to it off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEmptyEvent(EmptyEvent event) {
    }




    /**
     * Looks up the member-system application for this session and acts on its status code. Codes
     * 2, 4 and 5 each show their own message. Code 3 copies the price, vip status 1, pr status and
     * period into the app config and then fills the form. Any other code shows the unknown-error
     * message.
     */
    private void refreshMemberStatus() {
        ServiceFactory.getPrimaryService().getVipApplyStatus(AppSessions.AppConfig.getInstance().getSessionId())
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .compose(bindToLifecycle())
                .subscribe(new BaseServerResponseHandler<VipApply>() {
                    @Override
                    public void onSuccess(VipApply ret, String info) {
                        switch (ret.getStatus()){
                            case 2:
                                showToast(SettingMemConditionActivity.this, "没有权限！！！");
                                break;
                            case 3:
                                AppSessions.AppConfig.getInstance().setMemPrice(ret.getMem_price());
                                AppSessions.AppConfig.getInstance().setVipStatus(1);
                                AppSessions.AppConfig.getInstance().setPrStatus(ret.getPr_status());
                                AppSessions.AppConfig.getInstance().setVipTimes(ret.getVip_times());
                                // Approved with no price or period set yet: the fields stay empty to be filled in.
                                if (!TextUtils.isEmpty(ret.getMem_price()) && ret.getVip_times() != -1) {
                                    showVipPrice(ret.getMem_price(),ret.getVip_times());
                                }
                                break;
                            case 4:
                                showToast(SettingMemConditionActivity.this, "申请已拒绝！！！");
                                break;
                            case 5:
                                showToast(SettingMemConditionActivity.this, "申请已冻结！！！");
                                break;
                            default:
                                showToast(SettingMemConditionActivity.this, "未知错误！！！");
                                break;
                        }
                    }

                    @Override
                    public void onRelogin() {
                        reLogin();
                    }
                });
    }
}
