package com.eltevio.dgc.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.util.AppSessions;

import ibuger.netcraftresidence.R;

/**
 * 会员详情：the member's status, price and period as stored in AppConfig.
 */
public class MemberDetailFragment extends Fragment {

    public static MemberDetailFragment newInstance() {
        return new MemberDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_detail, container, false);
        AppSessions.AppConfig config = AppSessions.AppConfig.getInstance();
        ((TextView) view.findViewById(R.id.tv_vip_status)).setText(config.getVipStatus() == 1 ? "已开通" : "未开通");
        String price = config.getMemPrice();
        ((TextView) view.findViewById(R.id.tv_vip_price)).setText(TextUtils.isEmpty(price) ? "" : price + "元");
        ((TextView) view.findViewById(R.id.tv_vip_period)).setText(MemberOpenFragment.periodName(getActivity(), config.getVipTimes()));
        return view;
    }
}
