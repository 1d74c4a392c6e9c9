/*
 * Shows community members in a ListView, each row with the member's name and avatar. The adapter
 * keeps the list it was given and changes it in place through setData, which appends a page of
 * results or replaces them and then refreshes the view.
 */
package com.eltevio.dgc.main.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.util.ImageLoader;
import com.eltevio.dgc.widget.ShapeImageView;

import java.util.List;

import ibuger.netcraftresidence.R;

/**
 * A list of community members: avatar and name.
 */
public class MemberListAdapter extends BaseAdapter {
    /**
     * The caller's list itself, not a copy: setData clears and fills it, so the caller sees those
     * changes too.
     */
    private final List<MemberTab.UserListBean> members;
    private final Context context;

    public MemberListAdapter(List<MemberTab.UserListBean> members, Context context) {
        this.members = members;
        this.context = context;
    }

    /** Shows the given members, in place of the ones shown when replace is set, else after them. */
    public void setData(List<MemberTab.UserListBean> data, boolean replace) {
        if (replace) {
            // Clearing before adding makes replace show only the new data; if data is empty, the
            // list ends up empty.
            members.clear();
        }
        // Appending without checking means a member sent twice shows twice. A null data list
        // throws here.
        members.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when items are replaced or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; a reused row has both views overwritten
        // below, so no old data remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_member, parent, false);
        }
        MemberTab.UserListBean member = members.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(member.getUser_name());
        // Builds the avatar URL by putting the member's tx_id into the comm_cut_img_url string
        // resource, then loads it into the row's ShapeImageView.
        ImageLoader.displayImage(context, AppConstants.formatString(context, R.string.comm_cut_img_url, member.getTx_id()),
                (ShapeImageView) convertView.findViewById(R.id.iv_avatar));
        return convertView;
    }
}
