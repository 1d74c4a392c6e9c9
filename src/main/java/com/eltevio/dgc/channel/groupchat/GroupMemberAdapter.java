/*
 * Backs an AdapterView list of group members from one GroupUsersInfo list that appendUsers or
 * replaceUsers fill, each call ending with notifyDataSetChanged so the list redraws. getView
 * reuses rows through a ViewHolder and shows the name, avatar, join time and a flag strip for pm 0
 * or -2. A section header sits above the first row and above the first non-manager that follows a
 * manager. Header placement compares each row with the one before, so it depends on the list's
 * order. The header text joins a format from AppConfig with a label and the count given to
 * setManagerCount or setMemberCount.
 */
package com.eltevio.dgc.channel.groupchat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.AppConstants;
import com.eltevio.dgc.entity.api.GroupUsersInfo;
import com.eltevio.dgc.util.AppSessions.AppConfig;
import com.eltevio.dgc.util.FormatUtils.StringFormatter;
import com.eltevio.dgc.util.TimeFormatter;
import com.eltevio.dgc.widget.FlagLinearLayout;
import com.eltevio.dgc.widget.ShapeImageView;

import ibuger.netcraftresidence.R;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {
    final Context context;
    private List<GroupUsersInfo> users;
    /**
     * Used only in header text; the setters do not call notifyDataSetChanged, so a new value shows
     * the next time a header row is bound.
     */
    private int managerCount, memberCount;

    @Override
    public Object getItem(int position) {
        // Delegates to getUser, so an index outside 0..getCount()-1 throws
        // IndexOutOfBoundsException from the list.
        return getUser(position);
    }

    public void setManagerCount(int managerCount) {
        this.managerCount = managerCount;
    }

    public void setMemberCount(int ordinaryMemberCount) {
        this.memberCount = ordinaryMemberCount;
    }

    /**
     * Starts with an empty list, so getCount is 0 until users are added.
     */
    public GroupMemberAdapter(Context context) {
        this.context = context;
        users = new ArrayList<>();
    }

    public void appendUsers(List<GroupUsersInfo> users) {
        // A null or empty list adds nothing, but notifyDataSetChanged still runs.
        if (users != null && users.size() > 0) {
            this.users.addAll(users);
        }
        notifyDataSetChanged();
    }

    public void replaceUsers(List<GroupUsersInfo> users) {
        // Clearing before the check means a null or empty argument leaves the adapter empty.
        this.users.clear();
        if (users != null && users.size() > 0) {
            this.users.addAll(users);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    public GroupUsersInfo getUser(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it follows list order rather than a particular user.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing parent with attachToRoot false gives the row its layout params and leaves
            // attaching it to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.commom_group_chat_item, parent, false);
            viewHolder.avatar = (ShapeImageView) convertView.findViewById(R.id.iv_avatar);
            viewHolder.nick = (TextView) convertView.findViewById(R.id.tv_nick);
            viewHolder.online = (TextView) convertView.findViewById(R.id.tv_online);
            viewHolder.itemName = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.tagLayout = (FlagLinearLayout) convertView.findViewById(R.id.fl_tag);

            // The holder is stored as the tag so a recycled view skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GroupUsersInfo user = users.get(position);

        viewHolder.nick.setText(user.getUser_name());

        // Example with pm values 0, -2, -1, -1: row 0 gets the manager header with managerCount.
        // Row 2 gets the ordinary member header because its previous pm is -2. Rows 1 and 3 hide
        // the header.
        if (position == 0) {
            viewHolder.itemName.setVisibility(View.VISIBLE);
            // pm -1 marks an ordinary member, pm 0 and -2 mark managers
            if (users.get(position).getPm() == -1) {
                viewHolder.itemName.setText(String.format(StringFormatter.getFormat(AppConfig.getInstance().getFormatType()), context.getString(R.string.xn_ordinary_member), memberCount));
            } else {
                // Any first-row pm other than -1, including values such as 1 or 3, takes the
                // manager label with managerCount.
                viewHolder.itemName.setText(String.format(StringFormatter.getFormat(AppConfig.getInstance().getFormatType()), context.getString(R.string.xn_manager), managerCount));
            }
        } else {
            int prePm = users.get(position - 1).getPm();
            int pm = users.get(position).getPm();

            // the ordinary member header goes above the first non-manager after the managers
            if ((prePm == -2 || prePm == 0)
                    && pm != 0 && pm != -2) {
                viewHolder.itemName.setVisibility(View.VISIBLE);
                // Formats once, as the first-row branch does.
                viewHolder.itemName.setText(String.format(StringFormatter.getFormat(AppConfig.getInstance().getFormatType()), context.getString(R.string.xn_ordinary_member), memberCount));
            } else {
                // A recycled view may still show a header from an earlier row, so every non-header
                // row sets GONE explicitly.
                viewHolder.itemName.setVisibility(View.GONE);
            }
        }

        // The avatar URL comes from the comm_cut_img_url string resource with tx_id substituted.
        String avatar = AppConstants.formatString(context, R.string.comm_cut_img_url, String.valueOf(user.getTx_id()));
        // Glide shows the placeholder until the image loads, skips the fade animation, and caches
        // both the source and the resized image on disk.
        Glide.with(context)
                .load(avatar)
                .placeholder(R.drawable.avatar_placeholder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.avatar);

        // Uses the same manager pm values as the header logic; other rows clear the strip so a
        // recycled row does not keep old flags.
        if (users.get(position).getPm() == 0 || users.get(position).getPm() == -2) {
            viewHolder.tagLayout.showFlags();
        } else {
            viewHolder.tagLayout.removeAllViews();
        }

        // Join time is multiplied by 1000L to pass milliseconds, and the long literal keeps the
        // product in long arithmetic.
        String time = TimeFormatter.formatRelativeTime(user.getJia_time_i() * 1000L);

        // When the relative time equals the xn_just string, the xn_online string is shown instead.
        if (time.equals(context.getString(R.string.xn_just))) {
            time = context.getString(R.string.xn_online);
        }
        viewHolder.online.setText(time);

        // A new listener is set on each bind so a recycled row points to the user it now shows,
        // not the previous one.
        convertView.setOnClickListener(new GroupMemberClickListener(this, user));

        return convertView;
    }

    /**
     * Caches the five child views that are looked up once per inflated row.
     */
    class ViewHolder {
        ShapeImageView avatar;
        TextView nick;
        TextView itemName;
        TextView online;
        FlagLinearLayout tagLayout;
    }
}
