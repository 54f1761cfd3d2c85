/*
 * Lists a group's members and, on a tap, either makes that member an admin or transfers the group
 * to them, as chosen by the operateType extra. The member list arrives through the
 * GroupMemberListCallback onSuccess. The operation's outcome arrives through the OperationCallback
 * methods, and one onFail serves both interfaces.
 */
package com.norraria.imsdk.contact.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.ComponentActivity;

import com.norraria.imsdk.netty.model.GroupMember;

import java.util.Collections;
import java.util.List;

import unnamed.GroupMemberListCallback;
import unnamed.ImClient;
import unnamed.OperationCallback;
import unnamed.ToastHelper;

public class GroupContactActivity extends ComponentActivity implements GroupMemberListCallback, OperationCallback {
    public ListView list;
    private List<GroupMember> members;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        String chatId = getIntent().getStringExtra("mChatId");
        ImClient.getInstance().getGroupMembers(chatId, this);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // 2 adds an admin; any other value, including a missing extra, transfers ownership.
            if (getIntent().getIntExtra("operateType", 0) == 2) {
                ImClient.getInstance().setGroupAdmins(chatId, Collections.singletonList(members.get(position).getUid()), true, this);
            } else {
                ImClient.getInstance().transferGroup(chatId, members.get(position).getUid(), this);
            }
        });
    }

    @Override
    public void onSuccess(List<GroupMember> members) {
        this.members = members;
        // Rows are labelled by GroupMember.toString, which returns the nickname. Until this runs
        // the list is empty, so no tap can reach members.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, members));
    }

    @Override
    public void onSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(int code, String msg) {
        ToastHelper.showText(msg);
    }
}
