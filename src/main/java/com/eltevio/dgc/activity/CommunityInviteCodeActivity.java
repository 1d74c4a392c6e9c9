/*
 * Shows the current user's community invite code and lets them copy it to the clipboard.
 * initStatusBar tints the system bars and inflates the layout. initViews then looks up the views
 * and wires the back and copy buttons to listener classes that are given this activity. loadData
 * requests the code for the configured community and user and hands the response to
 * InviteCodeResponseObserver.
 */
package com.eltevio.dgc.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.api.SchedulerTransformers;
import com.eltevio.api.ServiceFactory;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;

public class CommunityInviteCodeActivity extends BaseFragmentActivity {

    TextView inviteCodeText;

    LoadingDialog loadingDialog;
    boolean isLoading;

    @Override
    protected void initStatusBar() {
        // Tinting is set up only on API 19 and later; older devices go straight to inflating the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarConfig systemBarConfig = new StatusBarConfig(this);
            systemBarConfig.setStatusBarTintEnabled(true);
            systemBarConfig.setNavigationBarTintEnabled(true);
            // The compat call is tried only when the first call returns false. If either succeeds,
            // the title-bar color is used; otherwise the tint falls back to black.
            if (ThemeUtil.applyDarkStatusBarIcons(this, true) || ThemeUtil.applyDarkStatusBarIconsCompat(this, true)) {
                systemBarConfig.setTintResource(R.color.xn_title_bg_color);
            }else{
                systemBarConfig.setTintResource(R.color.black);
            }
        }
        // The layout is inflated here, so the findViewById calls in initViews depend on this
        // method having run first.
        setContentView(R.layout.activity_community_invite_code);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new CommunityInviteBackListener(this));
        loadingDialog = new LoadingDialog(this);
        inviteCodeText = (TextView) findViewById(R.id.tv_invite_code);

        Button copyBtn = (Button) findViewById(R.id.btn_copy_command);
        copyBtn.setOnClickListener(new CopyInviteCodeListener(this));
    }

    @Override
    protected void loadData() {
        // This relies on initViews having already created loadingDialog. bindToLifecycle ties the
        // subscription to this activity's lifecycle, so the observer is detached once that
        // lifecycle ends.
        loadingDialog.show("正在加载中...");
        ServiceFactory.getPrimaryService().getInviteCode(AppConfig.getInstance().getCommunityId(),
                AppConfig.getInstance().getUserId())
                .compose(SchedulerTransformers.getIoMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(new InviteCodeResponseObserver(this));
    }

    /**
     * 复制邀请码到剪贴板
     */
    public void copyInviteCode(){
        // The text view's text is copied as it stands, so pressing copy before the response
        // arrives copies the layout's initial text.
        ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(inviteCodeText.getText());

        Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();

    }
}
