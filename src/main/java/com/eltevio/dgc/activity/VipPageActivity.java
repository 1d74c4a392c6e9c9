/*
 * Hosts the membership center and chooses between an open-membership fragment and a details
 * fragment using the stored pay status. It also listens on EventBus for arrival events. On each
 * one it queries the payment status of the arrival order id kept in the app config, and hands the
 * result to VipStatusTransformer and VipStatusSubscriber. It registers in onStart and unregisters
 * in onDestroy.
 */
package com.eltevio.dgc.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.event.ArrivalEvent;
import com.eltevio.api.ServiceFactory;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.dgc.util.AppSessions;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.dgc.fragment.MemberOpenFragment;
import com.eltevio.dgc.fragment.MemberDetailFragment;
import com.waychel.tools.utils.StatusBarConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ibuger.netcraftresidence.R;

/**
 * 会员中心页面
 * */
public class VipPageActivity extends BaseFragmentActivity {
    private TextView titleView;

    LoadingDialog loadingDialog;

    @Override
    protected void initLayout() {
        // Only the layout is set here. Status-bar setup and view lookups happen in initView.
        setContentView(R.layout.activity_vip_page);
    }
private StatusBarConfig statusBarConfig;
    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarConfig = new StatusBarConfig(this);
            statusBarConfig.setStatusBarTintEnabled(true);
            statusBarConfig.setNavigationBarTintEnabled(true);
            if (ThemeUtil.setStatusBarDarkMode(this, true) || ThemeUtil.setStatusBarDarkModeCompat(this, true)) {
                statusBarConfig.setTintResource(R.color.xn_title_bg_color);
            } else {
                statusBarConfig.setTintResource(R.color.black);
            }
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.tv_title);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {
        showPage(AppSessions.AppConfig.getInstance().getPayStatus());

    }

    /**
     * 判断显示页面
     * @param payStatus 支付状况
     * */
    void showPage(int payStatus) {
        // 0 shows the open page and turns the title bar white. Any other value shows the details
        // page and leaves the title bar color unchanged. replace swaps out whatever fragment is in
        // fl_container, so calling this again switches pages.
        if(payStatus == 0) {
            titleView.setText("开通会员");
            findViewById(R.id.rl_title_bar).setBackgroundColor(Color.WHITE);
            //尚未开通会员，显示开通页面
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, MemberOpenFragment.newInstance()).commit();
        }else {
            titleView.setText("会员详情");
            //已经开通会员显示详情页面
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, MemberDetailFragment.newInstance()).commit();
        }
    }


    /**
     * 请求会员信息
     * */
    private void requestVipInfo(String order_id){
       // Sends the order id with a fixed "not" argument. The lifecycle binding is composed before
       // the scheduler transformer, and the custom transformer last.
       ServiceFactory.getPrimaryService().getVipPayStatus(order_id,"not")
                .compose(bindToLifecycle())
               .compose(SchedulerTransformers.getIoMainDelayErrorTransformer())
               .compose(new VipStatusTransformer(this))
                .subscribe(new VipStatusSubscriber(this));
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
        // Unregisters before calling super, while onStart registers after super.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN mode delivers the event on the main thread. The order id comes from the app config, not
     * from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArrivalEvent arrivalEvent) {
        requestVipInfo(AppSessions.AppConfig.getInstance().getArrivalOrderId());
    }
}
