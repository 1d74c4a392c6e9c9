/*
 * Pays the membership fee given in the "data" intent extra, using the method chosen in the payment
 * chooser view: wallet, WeChat order or a pay-on-arrival code. App-order and Alipay paths are also
 * present. Each path creates an order through the pay service and passes the response to its own
 * subscriber. Success can arrive three ways: an Alipay result, an activity result with request
 * code 10, or a FinishActivityEvent. Each sets vip status 1 in the app config, posts a
 * LoginStatusEvent and closes the screen.
 */
package com.eltevio.dgc.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.event.FinishActivityEvent;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.pay.PayMethodWithWalletChoiceView;
import com.eltevio.dgc.pay.alipay.PayResult;
import com.eltevio.api.ServiceFactory;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.dgc.util.AppSessions;
import com.eltevio.dgc.util.ThemeUtil;
import com.waychel.tools.utils.Logger;
import com.waychel.tools.utils.StatusBarConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ibuger.netcraftresidence.R;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipPayPageActivity extends BaseFragmentActivity implements View.OnClickListener {
    private PayMethodWithWalletChoiceView payMethodView;
    private TextView priceView;
    /**
     * -1 means the "data" extra was missing. payByWallet and payByWeChat refuse to create an order
     * in that case.
     */
    private int price;
    private double orderAmount = 0.0;
    String wxPayOrderUrl = "http://203.0.113.10:8099/pay/wx/create_pay_order.do";
    @Override
    protected void initLayout() {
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
        setContentView(R.layout.activity_vip_pay_page);
    }

    @Override
    protected void initView() {
        findViewById(R.id.arrival_pay_ll).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        priceView = (TextView) findViewById(R.id.tv_orderPay);
        price = getIntent().getIntExtra("data", -1);
        // Example: data 99 shows "99元". A missing extra shows the fixed 9999 text while price
        // stays -1.
        if (price != -1) {
            priceView.setText(price + "元");
        } else {
            priceView.setText("9999元");
        }
        payMethodView = (PayMethodWithWalletChoiceView)findViewById(R.id.pmcv_pay_method_view);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only arrival_pay_ll and iv_back use this listener, so the else branch is the back
        // button. Pay method codes other than 1 to 3 do nothing.
        if (v.getId() == R.id.arrival_pay_ll)
            switch (payMethodView.getCurPayMethod()) {
                //钱包
                case 1:
                    payByWallet();
                    break;
                //微信
                case 2:
                    if ("ibuger.netcraftresidence".equals("ibuger.open")) {
                        payByApp();
                    } else {
                        payByWeChat();
                    }
                    break;
                //货到付款
                case 3:
                    payOnArrival();
                    break;
        } else {
            finish();
        }
    }
    /**
     * Sends the same fields as payByWeChat plus "APP". The response goes to AppPayOrderSubscriber.
     */
    private void payByApp() {
        ServiceFactory.getPayService().createAppPayOrder(AppSessions.AppConfig.getInstance().getSessionId(),
                AppSessions.AppConfig.getInstance().getPayStatus(),
                "1",
                "2",
                "" + price,
                "APP")
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .compose(bindToLifecycle())
                .subscribe(new AppPayOrderSubscriber(this));
    }

    /**
     * 货到付款*/
    private void payOnArrival(){
        // Sends only the session, the pay status and "1", with no price. The response passes
        // through ArrivalCodeMapper before the scheduler transformer and the lifecycle binding.
        ServiceFactory.getPayService().createArrivalCode(AppSessions.AppConfig.getInstance().getSessionId(), AppSessions.AppConfig.getInstance().getPayStatus(), "1")
                .map(new ArrivalCodeMapper(this))
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ArrivalCodeSubscriber(this));

    }
    /**
     * 微信支付
     * */
    private void payByWeChat() {
        if(price == -1){
            showToast(getApplicationContext(), "价格信息异常！！！");
            return;
        }
        // Differs from payByWallet only in its fourth argument, "2" instead of "1", and in the
        // subscriber that handles the response.
        ServiceFactory.getPayService().createPayOrder(AppSessions.AppConfig.getInstance().getSessionId(),
                AppSessions.AppConfig.getInstance().getPayStatus(),
                "1",
                "2",
                "" + price)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .compose(bindToLifecycle())
                .subscribe(new WeChatPayOrderSubscriber(this));
    }


    /**
     * 钱包
     * */
    private void payByWallet() {
        if(price == -1){
            showToast(getApplicationContext(), "价格信息异常！！！");
            return;
        }
        ServiceFactory.getPayService().createPayOrder(AppSessions.AppConfig.getInstance().getSessionId(),
                AppSessions.AppConfig.getInstance().getPayStatus(),
                "1",
                "1",
                "" + price)
                .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
                .compose(bindToLifecycle())
                .subscribe(new WalletPaySubscriber(this));
    }

    /**
     * An empty payInfo shows a failure toast. Otherwise AlipayOnSubscribe runs on the io
     * scheduler, and its result or error is delivered to the two actions on the main thread.
     */
    void startAlipay(final String payInfo) {

        if (TextUtils.isEmpty(payInfo)) {
            Toast.makeText(getApplicationContext(), "获取支付宝信息失败", Toast.LENGTH_SHORT).show();
        }else {
            Observable.create(new AlipayOnSubscribe(this, payInfo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlipayResultAction(this), new AlipayErrorAction(this));

        }
    }

    /**
     * Parses the raw result with PayResult and compares its status with 9000. Example: "9000"
     * marks vip status 1, posts the login event and finishes. Any other code only shows the
     * failure toast and keeps the screen open.
     */
    final void handlePayResult(String result) {
        Logger.info("VipPayPageActivity -> dealResult: ------------- raw result : " + result);
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功
        if (Integer.parseInt(resultStatus) == 9000) {
            showToast(getApplicationContext(), "支付成功!");
            AppSessions.AppConfig.getInstance().setVipStatus(1);
            EventBus.getDefault().post(new LoginStatusEvent("login_event"));
            finish();
        } else {
            showToast(getApplicationContext(), "支付失败!!! ");
        }
        Logger.debug("resultStatus:" + resultStatus);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 微信支付请求返回
        if(requestCode == 10){
            Logger.info("VipPayPageActivity -> onActivityResult: ------------- WeChatPayService.REQ_WECHAT_PAY");
            // 支付成功
            if(resultCode == 1 ){
                Logger.info("VipPayPageActivity -> onActivityResult: ------------- PayWeChatConfirmationActivity.REQ_PAY_SUCCESS");
                AppSessions.AppConfig.getInstance().setVipStatus(1);
                EventBus.getDefault().post(new LoginStatusEvent("login_event"));
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent event){
        // Only the FINISH_VIP_PAYPAGE value triggers the success steps; finish events aimed at
        // other pages are ignored.
        if(event.curNeedFinishPage == FinishActivityEvent.FINISH_VIP_PAYPAGE) {
            AppSessions.AppConfig.getInstance().setVipStatus(1);
            EventBus.getDefault().post(new LoginStatusEvent("login_event"));
            finish();
        }
    }
}
