package com.eltevio.dgc.channel.groupchat;

import android.view.View;
import android.widget.Toast;

import com.eltevio.dgc.entity.api.GroupUsersInfo;

/**
 * A tap on a group member's row. The app has no member page to open, so it names the member.
 */
class GroupMemberClickListener implements View.OnClickListener {
    /**
     * The member is fixed when the listener is made; its name is read again at each tap.
     */
    private final GroupMemberAdapter adapter;
    private final GroupUsersInfo user;

    GroupMemberClickListener(GroupMemberAdapter adapter, GroupUsersInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, user.getUser_name(), Toast.LENGTH_SHORT).show();
    }
}
