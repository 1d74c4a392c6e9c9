/*
 * Presents the community sharing menu, where each row opens another screen. The community record
 * received as "community_info" is passed on only to the QR code screen. The invite-record entry is
 * hidden when the session has no invite code. Back closes the screen.
 */
package com.eltevio.dgc.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.util.AppSessions;
import com.eltevio.dgc.util.ThemeUtil;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;

/**
 * 社区分享界面
 * */
public class ShareCommunityActivity extends BaseFragmentActivity {
    @Override
    protected void initLayout() {
        // The tint is applied only on KitKat and later: the title-bar color if either dark-mode
        // helper succeeds, otherwise black.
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
        setContentView(R.layout.activity_share_community);
    }

    @Override
    protected void initView() {
        // Read once and captured by the QR click listener. If the extra is absent, the QR screen
        // receives null.
        final CommunityPageApi community = (CommunityPageApi) getIntent().getParcelableExtra("community_info");
        TextView tv_invate_recoder = (TextView) findViewById(R.id.tv_invate_recoder);
        // GONE also removes the entry from the layout, so its listener, which is still attached
        // below, cannot be tapped while the code is empty.
        if (TextUtils.isEmpty(AppSessions.AppConfig.getInstance().getInviteCode())) {
            tv_invate_recoder.setVisibility(View.GONE);
        }
        tv_invate_recoder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareCommunityActivity.this, ShareRecordActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Forwards the same community parcelable under the same key it was received with.
        findViewById(R.id.rl_community_qr) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareCommunityActivity.this, CommunityQrActivity.class);
                intent.putExtra("community_info", community);
                startActivity(intent);
            }
        });

        findViewById(R.id.rl_command).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareCommunityActivity.this, CommandActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.rl_invite_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareCommunityActivity.this, InviteCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
