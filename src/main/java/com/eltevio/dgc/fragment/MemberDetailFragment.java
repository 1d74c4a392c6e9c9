/*
 * Fills a read-only membership page. The status text is set synchronously from the app config's
 * VIP status, where 1 shows as opened and any other value as not opened. Price and period come
 * later, through the request shared with MemberOpenFragment.
 */
package com.eltevio.dgc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.AppSessions;

import ibuger.netcraftresidence.R;

/**
 * 会员详情：the member's status, and the community's price and period from its VIP config.
 */
public class MemberDetailFragment extends Fragment {

    public static MemberDetailFragment newInstance() {
        return new MemberDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_detail, container, false);
        ((TextView) view.findViewById(R.id.tv_vip_status)).setText(AppSessions.AppConfig.getInstance().getVipStatus() == 1 ? "已开通" : "未开通");
        final TextView priceView = (TextView) view.findViewById(R.id.tv_vip_price);
        final TextView periodView = (TextView) view.findViewById(R.id.tv_vip_period);
        // If the reply lacks an offer, the server's message is written into priceView, and
        // periodView keeps its layout text. The host activity must be a BaseFragmentActivity or
        // this cast throws.
        MemberOpenFragment.loadVipConfig((BaseFragmentActivity) getActivity(), priceView, info -> {
            // The money value is concatenated with the yuan sign, so 30 shows as "30元".
            priceView.setText(info.getMoney() + "元");
            // Uses getActivity() when the reply arrives. The lifecycle binding inside
            // loadVipConfig is meant to keep this from running after the activity is gone.
            periodView.setText(MemberOpenFragment.periodName(getActivity(), info.getVip_times()));
        });
        return view;
    }
}
