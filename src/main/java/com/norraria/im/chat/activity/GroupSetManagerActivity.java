/*
 * Shows the group's admin list and lets the user transfer ownership or change admins. initView
 * reads chatId and groupRole from the launch intent and builds adminAdapter. onEvent binds the
 * clicks and calls loadMembers, which fetches the group members through ImClient and hands them to
 * the adapter through updateAdminList. Returning with RESULT_OK from the admin picker, request
 * code 104, reloads the members. Removing an admin from a row calls setAdminRole, which reloads
 * the members when the server call fails.
 */
package com.norraria.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norraria.base.activity.BaseActivity;
import com.norraria.im.chat.R;
import com.norraria.im.chat.adapter.AdminAdapter;
import com.norraria.im.chat.databinding.ActivityGroupSetManagerBinding;
import com.norraria.imsdk.netty.model.GroupMember;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIntents;
import unnamed.GroupMemberListCallback;
import unnamed.ImClient;
import unnamed.OperationCallback;
import unnamed.ToastHelper;

public class GroupSetManagerActivity extends BaseActivity<ActivityGroupSetManagerBinding> {
    /**
     * Read from the "chatId" extra in initView and passed to every ImClient call and to both
     * picker intents.
     */
    public String chatId;
    /**
     * Defaults to 0 when the extra is missing; only the value 2 reveals the ownership-transfer
     * row.
     */
    public int groupRole;
    /**
     * Starts as an empty list, so updateAdminList can check its size before the first load
     * returns.
     */
    public List<GroupMember> members = new ArrayList<>();

    /**
     * Created in initView; loadMembers, updateAdminList and updateAdminVisibility all dereference
     * it, so they must not run before initView.
     */
    public AdminAdapter adminAdapter;

    public final void loadMembers() {
        ImClient.getInstance().getGroupMembers(chatId, new GroupMemberListCallback() {
            @Override
            public void onSuccess(List<GroupMember> mbs) {
                // The callback's list replaces the field outright. On failure the message is shown
                // and the previous list stays.
                members = mbs;
                updateAdminList();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastHelper.showText(msg);
            }
        });
    }

    /**
     * An empty member list is not pushed to the adapter, which keeps whatever rows it already
     * held. Visibility is then decided from the adapter's data, not from members.
     */
    public final void updateAdminList() {
        if (members.size() > 0) {
            adminAdapter.setList(members);
        }
        updateAdminVisibility();
    }

    /**
     * When the adapter has rows, the list is shown and the change-admin row takes the top-rounded
     * background. When it has none, the list is removed from layout and the row takes the fully
     * rounded background.
     */
    public final void updateAdminVisibility() {
        if (adminAdapter.getData().size() > 0) {
            mBinding.groupAdminList.setVisibility(View.VISIBLE);
            mBinding.groupChangeAdminLayout.setBackgroundResource(R.drawable.selector_top_round_corner_12_white);
        } else {
            mBinding.groupAdminList.setVisibility(View.GONE);
            mBinding.groupChangeAdminLayout.setBackgroundResource(R.drawable.selector_round_corner_12_white);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 104 is the one onChangeAdminClick launches with, so only a confirmed admin pick
            // triggers a reload.
            if (requestCode == 104) {
                //选择的管理员
                loadMembers();
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 转让群组
     */
    private void onChangeMasterClick(View view) {
        // Opens the group contact screen with operateType 1. It is started without a result, so
        // the admin list is not reloaded when it returns.
        Intent intent = ActivityIntents.create("com.norraria.imsdk.contact.activity.GroupContactActivity");
        intent.putExtra("mChatId", chatId);
        intent.putExtra("operateType", 1);
        startActivity(intent);
    }

    private void onChangeAdminClick(View view) {
        // Same screen with operateType 2. It is started for result 104 so that onActivityResult
        // refetches the members afterwards.
        Intent intent = ActivityIntents.create("com.norraria.imsdk.contact.activity.GroupContactActivity");
        intent.putExtra("mChatId", chatId);
        intent.putExtra("operateType", 2);
        startActivityForResult(intent, 104);
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, this::onBackClick);
        click(mBinding.groupChangeMasterLayout, this::onChangeMasterClick);
        click(mBinding.groupChangeAdminLayout, this::onChangeAdminClick);

        loadMembers();
    }

    /**
     * The role is stored under "groupRole", the key initView reads.
     */
    public static void open(Context context, String chatId, int role) {
        Intent it = new Intent(context, GroupSetManagerActivity.class);
        it.putExtra("chatId", chatId);
        it.putExtra("groupRole", role);
        context.startActivity(it);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.group_manager_set_manager));

        chatId = getIntent().getStringExtra("chatId");
        groupRole = getIntent().getIntExtra("groupRole", 0);

        // Only role 2 shows the transfer row. For example, the default 0 or a role of 1 hides it.
        if (groupRole == 2) {
            mBinding.groupChangeMasterLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.groupChangeMasterLayout.setVisibility(View.GONE);
        }

        mBinding.adminRv.setLayoutManager(new LinearLayoutManager(this));
        adminAdapter = new AdminAdapter(this, R.layout.item_admin, new AdminAdapter.OnRemoveAdminListener() {
            @Override
            public void onRemoveAdmin(String remoteUid) {
                // Visibility is recomputed from the adapter's current data right away. It does not
                // wait for setAdminRole, which reloads the members on failure.
                updateAdminVisibility();
                setAdminRole(remoteUid);
            }
        });

        mBinding.adminRv.setAdapter(adminAdapter);
    }

    public final void setAdminRole(String userId) {
        // setGroupAdmins takes a list, so the single uid is wrapped in a one-element list.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(userId);
        ImClient.getInstance().setGroupAdmins(chatId, ids, false, new OperationCallback() {
            @Override
            public void onSuccess() {

            }

            // Success refreshes nothing. On failure the message is shown and loadMembers refetches
            // the members, so the adapter is rebuilt from server data.
            @Override
            public void onFail(int code, String msg) {
                ToastHelper.showText(msg);
                loadMembers();
            }
        });
    }
}
