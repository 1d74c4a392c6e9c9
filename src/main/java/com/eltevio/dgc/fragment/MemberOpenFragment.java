/*
 * Shows the community's membership price and period, and opens the pay page with that price.
 * onCreateView starts loadVipConfig, which fetches the VIP config for the current app kind. When a
 * valid offer arrives, the callback stores the price and renders it. The two static helpers are
 * also used by MemberDetailFragment, so a change to either one affects both pages.
 */
package com.eltevio.dgc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.api.ApiError;
import com.eltevio.api.ErrorHandlingSubscriber;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.eltevio.dgc.activity.VipPayPageActivity;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.VipConfigApi;
import com.eltevio.dgc.util.AppSessions;

import ibuger.netcraftresidence.R;
import rx.functions.Action1;

/**
 * 开通会员：the community's membership offer and the button that goes to paying.
 */
public class MemberOpenFragment extends Fragment {
    /**
     * Stays -1 until an offer arrives. A tap before then, or after a failed load, sends -1 as the
     * "data" extra.
     */
    private int price = -1;

    public static MemberOpenFragment newInstance() {
        return new MemberOpenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_open, container, false);
        final TextView priceView = (TextView) view.findViewById(R.id.tv_vip_price);
        // Reads price when tapped, not when the listener is set, so it passes whatever the last
        // offer stored.
        view.findViewById(R.id.tv_open_vip).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), VipPayPageActivity.class).putExtra("data", price)));
        final BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        // Sets the price before rendering, so a later tap sends the same value shown, for example
        // 30 with period 1 shows "30元/" followed by the first period name.
        loadVipConfig(activity, priceView, info -> {
            price = info.getMoney();
            priceView.setText(price + "元/" + periodName(activity, info.getVip_times()));
        });
        return view;
    }

    /** Loads the community's VIP offer; without one its message goes to messageView. */
    static void loadVipConfig(final BaseFragmentActivity activity, final TextView messageView, final Action1<VipConfigApi.InfoBean> onOffer) {
        // Requests the VIP config for the current app kind and binds the subscription to the
        // activity's lifecycle, so it does not outlive the page.
        ServiceFactory.getPrimaryService().getVipConfig(AppSessions.AppConfig.getInstance().getAppKind())
                .compose(SchedulerTransformers.getIoMainTransformer())
                .compose(activity.bindToLifecycle())
                .subscribe(new ErrorHandlingSubscriber<VipConfigApi>() {
                    @Override
                    public void onNext(VipConfigApi config) {
                        // An offer is used only when ret is true and info is present; otherwise no
                        // callback runs.
                        if (config.isRet() && config.getInfo() != null) {
                            onOffer.call(config.getInfo());
                        } else {
                            // A failed or empty reply shows the server's message in place of the
                            // price, so the view given here must be safe to overwrite.
                            messageView.setText(config.getMsg());
                        }
                    }

                    @Override
                    protected void onError(ApiError apiError) {
                        // Transport or API errors go to a toast on the activity; the views keep
                        // their current text.
                        activity.showToast(apiError.getErrorMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /** The period's name for vip_times: 1 year, 2 month, 3 week, 4 day, 5 hour. */
    static String periodName(Context context, int vipTimes) {
        // Reads the names from a resource array, so the number of valid codes equals the array's
        // length.
        String[] names = context.getResources().getStringArray(R.array.vip_times_names);
        // Maps codes from 1 to index 0. For example, 2 gives names[1], while 0, a negative value
        // or any value past the array's length gives an empty string rather than an exception.
        return vipTimes >= 1 && vipTimes <= names.length ? names[vipTimes - 1] : "";
    }
}
