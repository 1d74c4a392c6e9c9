/*
 * Builds the community management menu as a fixed, sectioned list and opens a sub-screen when an
 * entry is tapped. initStatusBar tints the bars and inflates the layout. initViews reports
 * RESULT_OK to the caller and fills an ItemList with MenuItem entries numbered 0 to 10 and
 * SectionHeader rows. It hands that list to a MultiTypeAdapter, which picks a view binder by item
 * class. Taps on menu items come back through onMenuItemClick, which dispatches on the item's
 * index.
 */
package com.eltevio.dgc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.main.channel.adapter.ItemList;
import com.eltevio.dgc.main.channel.adapter.MultiTypeAdapter;
import com.eltevio.dgc.util.ThemeUtil;
import com.eltevio.menu.MenuItem;
import com.eltevio.menu.MenuItemViewBinder;
import com.eltevio.menu.SectionHeader;
import com.eltevio.menu.SectionHeaderViewBinder;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;

/**
 * 社群管理
 */
public class CommunityManageActivity extends BaseFragmentActivity{
    private RecyclerView recyclerView;
    @Override
    protected void initStatusBar() {
        // Tinting applies only from API 19. The dark-icon check chooses between the title color
        // and black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarConfig systemBarConfig = new StatusBarConfig(this);
            systemBarConfig.setStatusBarTintEnabled(true);
            systemBarConfig.setNavigationBarTintEnabled(true);
            if (ThemeUtil.applyDarkStatusBarIcons(this, true) || ThemeUtil.applyDarkStatusBarIconsCompat(this, true)) {
                systemBarConfig.setTintResource(R.color.xn_title_bg_color);
            }else{
                systemBarConfig.setTintResource(R.color.black);
            }
        }
        // The layout is inflated here so that the lookups in initViews find their views.
        setContentView(R.layout.activity_community_manage);
    }

    @Override
    protected void initViews() {
        // The result is set as soon as the views are built, so a caller that started this screen
        // for a result gets RESULT_OK however the user leaves.
        setResult(Activity.RESULT_OK);

        findViewById(R.id.iv_back).setOnClickListener(new CommunityManageBackListener(this));

        recyclerView = (RecyclerView)findViewById(R.id.rv_manage_list);
        // Indices run 0 to 10 in display order and skip the headers, which carry no index.
        // onMenuItemClick relies on these numbers, so renumbering an entry changes what a tap on
        // it opens.
        ItemList items = new ItemList();
        items.add(new MenuItem("社群资料", "社群介绍、LOGO、名称修改", 0));
        items.add(new MenuItem("账户管理", "短信账户、服务购买记录", 1));
        items.add(new MenuItem("社群帐号", "帐号管理、帐号安全、实名认证", 2));
        items.add(new SectionHeader("运营管理"));
        items.add(new MenuItem("论坛频道", "频道开通、频道分成设置", 3));
        items.add(new MenuItem("社群成员", "加V认证、会员管理", 4));
        items.add(new MenuItem("分成设置", "交易分成设置", 5));
        items.add(new MenuItem("财富管理", "用户财富、运营收入、提现等", 6));
        items.add(new SectionHeader("服务购买"));
        items.add(new MenuItem("开通营销宝", "开通可生成独立的社群APP", 7));
        items.add(new MenuItem("上架服务", "上架APPstore等应用市场", 8));
        items.add(new SectionHeader("社群APP"));
        items.add(new MenuItem("升级APP", "开通营销宝，即可升级独立社群APP", 9));
        items.add(new MenuItem("APP设置", "分享KEY、个性域名等设置", 10));

        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Each row class needs a registered binder. The MenuItem binder receives onMenuItemClick
        // as its click callback.
        adapter.register(MenuItem.class, new MenuItemViewBinder(this::onMenuItemClick));
        adapter.register(SectionHeader.class, new SectionHeaderViewBinder());

        // The layout is vertical and not reversed, so rows appear in the order they were added.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /** Opens the screen of the entry its index names; only 社群成员 (4) has one in this app. */
    private void onMenuItemClick(MenuItem item) {
        if (item.index == 4) {
            startActivity(new Intent(this, CommunityMemManageActivity.class));
        }
    }

    /**
     * There is nothing to load because the menu is fixed in initViews.
     */
    @Override
    protected void loadData() {

    }
}
