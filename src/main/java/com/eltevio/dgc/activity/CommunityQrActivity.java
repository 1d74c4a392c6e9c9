/*
 * Makes no network request: initView reads the parcelable handed over by the caller and fills the
 * title and image from it. The back button closes the screen.
 */
package com.eltevio.dgc.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.util.ImageLoader;

import ibuger.netcraftresidence.R;

/**
 * 社区二维码: the community's name and QR image, from the "community_info" extra.
 */
public class CommunityQrActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_community_qr);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new CommunityInviteBackListener(this));
        CommunityPageApi community = (CommunityPageApi) getIntent().getParcelableExtra("community_info");
        // Without the extra, the views keep their layout defaults and no image is loaded.
        if (community != null) {
            ((TextView) findViewById(R.id.tv_community_name)).setText(community.getApp_name());
            ImageLoader.displayImage(this, community.getQrcode_url(), (ImageView) findViewById(R.id.iv_qr_code));
        }
    }
}
