/*
 * Shows the member-management sub-menu as a fixed list of five titled rows in a ListView. Item
 * holds a row's title and description. ItemAdapter binds each Item's title into a row view,
 * reusing recycled views and caching their text views in a ViewHolder kept as the view's tag.
 * initViews builds the list and passes row clicks to MemManageItemClickListener, which is given
 * this activity.
 */
package com.eltevio.dgc.activity;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.util.ThemeUtil;
import com.waychel.tools.utils.StatusBarConfig;

import ibuger.netcraftresidence.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员管理主页面
 */
public class CommunityMemManageActivity extends BaseFragmentActivity{

    /**
     * A plain row record; every entry built in initViews passes null for desc.
     */
    static class Item{
        public String title;
        public String desc;

        public Item(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }
    }

    static class ItemAdapter extends BaseAdapter{
        private List<Item> items;

        public ItemAdapter(List<Item> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the adapter shows no rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are the positions themselves, so they match an item only while the list keeps
            // its order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A new row view is inflated only when the ListView offers none to recycle. The
            // ViewHolder stored as its tag avoids repeating findViewById on reuse.
            if(convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_community_manage_type_one, parent, false);
                vh = new ViewHolder();
                vh.title = (TextView) convertView.findViewById(R.id.tv_title);
                vh.desc = (TextView) convertView.findViewById(R.id.tv_desc);
                convertView.setTag(vh);
            }else{
                vh = (ViewHolder) convertView.getTag();
            }

            // The title is written on every call, so a recycled row shows the new item's title in
            // place of the old one.
            String title = items.get(position).title;
            vh.title.setText(title);
            return convertView;
        }

        class ViewHolder{
            TextView title;
            TextView desc;
        }
    }

    @Override
    protected void initStatusBar() {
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
        // The layout is inflated here, before initViews looks up the back button and the list.
        setContentView(R.layout.activity_community_mem_manage);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new CommunityMemManageBackListener(this));

        ListView listView = (ListView)findViewById(R.id.lv_manage_items);
        // List order fixes the positions the click listener receives: 0 is 加V审核, 1 is 会员管理, and so
        // on through 4 for 加群审核.
        List<Item> items = new ArrayList<>();
        items.add(new Item("加V审核", null));
        items.add(new Item("会员管理", null));
        items.add(new Item("违规用户", null));
        items.add(new Item("审核私信", null));
        items.add(new Item("加群审核", null));
        listView.setAdapter(new ItemAdapter(items));
        listView.setOnItemClickListener(new MemManageItemClickListener(this));
    }

    /**
     * There is nothing to load because the rows are fixed in initViews.
     */
    @Override
    protected void loadData() {

    }
}
