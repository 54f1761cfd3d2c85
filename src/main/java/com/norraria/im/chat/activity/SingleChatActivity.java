/*
 * One-to-one chat screen built on ChatActivity. It sets the title, the upload-file button and the
 * online dot. It then loads the peer's contact data, first from the local contact database and
 * then from FriendDetailApi, keeping chatName, chatAvatar and friendDisabled in step with
 * messageAdapter. Two launchers registered in the constructor handle returns from the chat-manage
 * screen, which reloads the messages, and from the contact detail screen, which refreshes the
 * peer's name, avatar and disabled flag. An online-status listener added in onEvent and removed in
 * onDestroy keeps the online dot current.
 */
package com.norraria.im.chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norraria.base.http.HttpData;
import com.norraria.base.http.HttpExceptionHandler;
import com.norraria.base.http.api.SendApplyApi;
import com.norraria.im.chat.R;
import com.norraria.im.chat.databinding.ActivityChatBinding;
import com.norraria.im.chat.pop.FriendApplyConfirmPopup;
import com.norraria.im.chat.pop.MessageAtPickerPopup;
import com.norraria.im.chat.viewholder.BaseMessageHolder;
import com.norraria.imsdk.contact.api.FriendDetailApi;
import com.norraria.imsdk.contact.db.ContactDaoManager;
import com.norraria.imsdk.contact.model.ContactEntity;
import com.norraria.imsdk.netty.model.MsgBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

import unnamed.ActivityIntents;
import unnamed.AppConfig;
import unnamed.ChatMessageSender;
import unnamed.DefaultHttpListener;
import unnamed.HttpCallbackWrapper;
import unnamed.HttpHelper;
import unnamed.ImClient;
import unnamed.ImServiceManager;
import unnamed.LiveDataBus;
import unnamed.MessageUtils;
import unnamed.OnlineStatusListener;
import unnamed.OnlineStatusManager;
import unnamed.PopupFactory;
import unnamed.ToastHelper;
import unnamed.UserSession;

/**
 * 单聊会话
 */
public class SingleChatActivity extends ChatActivity<ActivityChatBinding> {

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity reaches the started state.
     */
    public ActivityResultLauncher<Intent> manageLauncher;
    public ActivityResultLauncher<Intent> contactLauncher;
    /**
     * Set from the local record, the server detail and the contact-detail result. It blocks the
     * burn-after-reading switch and freezes online-dot updates.
     */
    public boolean friendDisabled;

    public static void startWithPosition(Context context, String chatId, String chatName, String chatAvatar,
                                         String positionMsgFp, long positionMsgTime) {
        // A null or empty chatId returns without starting anything; the same guard is in
        // startChat.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatAvatar", chatAvatar);
        // Adds the message-positioning extras on top of the three that startChat also sets.
        intent.putExtra("isComeInWithPosition", true);
        intent.putExtra("positionMsgFp", positionMsgFp);
        intent.putExtra("positionMsgTime", positionMsgTime);
        context.startActivity(intent);
    }

    public static void startChat(Context context, String chatId, String chatName, String chatAvatar) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Intent intent = new Intent(context, SingleChatActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatAvatar", chatAvatar);
        context.startActivity(intent);
    }

    public SingleChatActivity() {
        manageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onLaunchResult);

        contactLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Each guard returns silently. The result is applied only when the returned
                    // userId equals chatId. For example, opening your own detail through
                    // onAvatarClick changes nothing here.
                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }
                    final Intent intent = result.getData();
                    if (intent == null) {
                        return;
                    }
                    final String userId = intent.getStringExtra("userId");
                    if (TextUtils.isEmpty(userId)) {
                        return;
                    }
                    if (!chatId.equals(userId)) {
                        return;
                    }
                    chatAvatar = intent.getStringExtra("avatar");
                    messageAdapter.setChatAvatar(chatAvatar);

                    chatName = intent.getStringExtra("nickOrRemark");
                    messageAdapter.setChatName(chatName);
                    titleView.setText(chatName);


                    friendDisabled = intent.getBooleanExtra("isDisabled", false);
                    messageAdapter.setFriendDisabled(friendDisabled);
                    // A full refresh redraws the existing message rows so they pick up the new
                    // avatar, name and disabled state.
                    messageAdapter.notifyDataSetChanged();
                }
            });
    }

    @Override
    public void initView() {
        // Set before super.initView, so it is already false while the base setup runs.
        isGroupChat = false;

        super.initView();
        titleView.setText(chatName);
        // The upload button is hidden only when the config value is exactly "false"; any other
        // value, including null, shows it.
        if ("false".equals(AppConfig.getInstance().getUpFileEnable())) {
            upFileView.setVisibility(View.GONE);
        } else {
            upFileView.setVisibility(View.VISIBLE);
        }

        // Gives the initial online state; later changes arrive through friendListener.
        boolean online = OnlineStatusManager.getInstance().isOnline(chatId);
        onlineView.setVisibility(online ? View.VISIBLE : View.GONE);

        // Each "updateChatUpFile" event reruns the same config check, and the event's payload is
        // ignored.
        LiveDataBus.get().with("updateChatUpFile").observe(this, this::updateUpFileVisibility);
    }

    @Override
    public void onEvent() {
        super.onEvent();
        messageAdapter.setOnApplyFriendListener(new BaseMessageHolder.OnApplyFriendListener() {
            @Override
            public void onApplyFriend() {
                showApplyConfirm();
            }
        });

        loadFriendInfo();
        OnlineStatusManager.getInstance().addListener(friendListener);
    }

    public final void loadFriendInfo() {
        ContactEntity friend = ContactDaoManager.getInstance().getFriend(currentUserInfo == null ? "" : currentUserInfo.getUserUid(), chatId);
        // The local record applies the name at once. Without a record, friendDisabled becomes
        // false until the server answers.
        if (friend != null) {
            chatName = friend.getNickNameOrUserName();
            messageAdapter.setChatName(chatName);
            titleView.setText(chatName);
        }

        friendDisabled = friend == null ? false : friend.isStatusDisabled();
        messageAdapter.setFriendDisabled(friendDisabled);

        updateFriendView(friend);

        // The server detail then updates the avatar, the disabled flag and canMsgTime; the name is
        // taken only from the local record.
        HttpHelper.post(this, new FriendDetailApi()
                .setFriendUserUid(chatId)
                .setUserUid(userUid),
            new HttpCallbackWrapper<HttpData<ContactEntity>>(new DefaultHttpListener<>()) {

                @Override
                public void onSucceed(HttpData<ContactEntity> result) {
                    if (result.getData() != null) {
                        chatAvatar = result.getData().getAvatar();
                        messageAdapter.setChatAvatar(chatAvatar);
                        messageAdapter.notifyDataSetChanged();

                        friendDisabled = result.getData().isStatusDisabled();
                        messageAdapter.setFriendDisabled(friendDisabled);

                        long canMsgTime = result.getData().getCanMsgTime();
                        // Applied only when non-zero and different from the per-chat cached value.
                        // For example, with 1000 cached and 1500 from the server,
                        // updateCanMsgTime(1500, 0) runs and 1500 is cached. A second 1500 then
                        // does nothing.
                        if (canMsgTime != 0 && AppConfig.getInstance().getCanMsgTime(chatId) != canMsgTime) {
                            updateCanMsgTime(canMsgTime, 0);
                            AppConfig.getInstance().setCanMsgTime(chatId, canMsgTime);
                        }
                        updateFriendView(result.getData());
                    }

                }

                @Override
                public void onFail(Exception e) {
                    HttpExceptionHandler.resolveException(e, false);
                }
            });

    }

    @Override
    public void openChatManage() {
        // Passes the current friendDisabled to the manage screen. An OK result reloads the
        // messages through onLaunchResult.
        manageLauncher.launch(SingleChatManageActivity.createIntent(this, chatId, chatName, chatAvatar, friendDisabled));
    }

    @Override
    public void onBurnAfterReadingChanged(boolean isBurnAfterReading) {
        // For a disabled friend, a toast is shown and no switch message is sent.
        if (friendDisabled) {
            ToastHelper.showText(StringUtils.getString(R.string.member_user_disabled));
            return;
        }
        ChatMessageSender.getInstance().sendBurnAfterReadingSwitch(chatId, chatName, chatAvatar, isBurnAfterReading);
    }

    @Override
    public boolean isSingleChat() {
        return true;
    }

    @Override
    public void onAtInput() {
        showAtPicker();
    }

    @Override
    public void onMessageUserClick(MsgBean msgBean) {
        Pair<String, String> userInfo = MessageUtils.getUserPair(msgBean, true);

        Intent intent = ActivityIntents.create("com.norraria.imsdk.contact.activity.ContactDetailActivity");
        // The second element of the pair from MessageUtils is used as the user id to open.
        intent.putExtra("userId", userInfo.second);
        contactLauncher.launch(intent);
    }

    @Override
    public void onMessageClick(MsgBean msgBean) {

    }

    @Override
    public void onAvatarClick(MsgBean msgBean) {
        String userId = "";
        // Own messages open the current user's detail. Its result is then dropped by
        // contactLauncher, because that id differs from chatId.
        if (msgBean.isMeSend()) {
            userId = UserSession.getUserId();
        } else {
            userId = msgBean.getFromRealUid();
        }
        Intent intent = ActivityIntents.create("com.norraria.imsdk.contact.activity.ContactDetailActivity");
        intent.putExtra("userId", userId);
        contactLauncher.launch(intent);
    }

    @Override
    public void onMessageViewClick(View view, MsgBean msgBean) {

    }

    @Override
    public boolean interceptMessage(MsgBean msgBean, String content) {
        return false;
    }

    @Override
    public void onStart(Call call) {
    }

    @Override
    public void reportReadState(boolean result) {
        ImServiceManager.getInstance().getReadReceiptService().sendReadState(1, result, chatId, "0");
    }

    @Override
    public void onLoadFinished(boolean complete) {
        // A pending burn update waits until a load finishes complete, then runs with the stored
        // message and position.
        if (pendingBurn && complete) {
            updateBurnState(pendingBurnMsg, pendingBurnPosition, 3);
        }
    }

    @Override
    public int getChatType() {
        return 0;
    }

    private void onLaunchResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        reloadMessages(true, null);
    }

    public final void showAtPicker() {
        // The picker always lists two users: the current user first, then the chat peer. The
        // peer's role and head-wear values come from the local friend record, with empty strings
        // when there is none.
        List<MessageAtPickerPopup.AtUser> atUsers = new CopyOnWriteArrayList<>();
        atUsers.add(new MessageAtPickerPopup.AtUser(ImClient.getInstance().getCurrentUser().getUid(), ImClient.getInstance().getCurrentUser().getAvatar(),
            ImClient.getInstance().getCurrentUser().getNickName(),
            ImClient.getInstance().getCurrentUser().getRoleName(), ImClient.getInstance().getCurrentUser().getRoleNameEn(), ImClient.getInstance().getCurrentUser().getHeadWearUrl()));

        ContactEntity userEntity = ContactDaoManager.getInstance().getFriendInfo(ImClient.getInstance().getCurrentUser().getUid(), chatId);
        String roleName = userEntity == null ? "" : userEntity.getRoleName();
        String roleNameEn = userEntity == null ? "" : userEntity.getRoleNameEn();
        String headWearUrl = userEntity == null ? "" : userEntity.getHeadWearUrl();
        atUsers.add(new MessageAtPickerPopup.AtUser(chatId, chatAvatar, chatName, roleName, roleNameEn, headWearUrl));
        // The soft keyboard is closed before the popup opens over the input area.
        KeyboardUtils.hideSoftInput(getWindow());
        new PopupFactory.Builder(this)
            .hasShadowBg(false)
            .asCustom(new MessageAtPickerPopup(this, atUsers, "", new MessageAtPickerPopup.OnAtUserSelectListener() {
                @Override
                public void onAtUserSelected(MessageAtPickerPopup.AtUser user) {
                    insertAtUser(user);
                }
            }))
            .show();
    }

    private void hideTipView() {
        tipView.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public final synchronized void updateFriendView(ContactEntity friend) {
        runOnUiThread(this::hideTipView);
    }

    private void updateUpFileVisibility(Object aBoolean) {
        if ("false".equals(AppConfig.getInstance().getUpFileEnable())) {
            upFileView.setVisibility(View.GONE);
        } else {
            upFileView.setVisibility(View.VISIBLE);
        }
    }

    public final void sendFriendApply() {
        HttpHelper.post(this, new SendApplyApi()
                .setUserUid(UserSession.getUserId())
                .setFriendUserUid(chatId),
            new HttpCallbackWrapper<HttpData<Boolean>>(new DefaultHttpListener<>()) {
                @Override
                public void onSucceed(HttpData<Boolean> data) {
                    // Only a true response counts as sent; a null or false data value shows the
                    // generic failure toast.
                    if (data.getData() != null && data.getData()) {
                        ToastHelper.showRes(R.string.contact_apply_sent);
                    } else {
                        ToastHelper.showText(getString(R.string.common_operate_fail));
                    }
                }
            });
    }

    public final void showApplyConfirm() {
        // Tapping outside does not dismiss the popup; the apply request is sent only from its
        // confirm action.
        new PopupFactory.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(new FriendApplyConfirmPopup(this).setOnConfirmListener(() -> sendFriendApply()))
            .show();
    }


    public final OnlineStatusListener friendListener = new OnlineStatusListener() {
        @Override
        public void onOnlineStatusChanged(boolean isOnline, String remoteUserId, String friendId) {
            // Updates for other users are ignored. While friendDisabled is set, the dot keeps its
            // last state.
            if (chatId.equals(remoteUserId)) {
                if (friendDisabled) {
                    return;
                }
                onlineView.setVisibility(isOnline ? View.VISIBLE : View.GONE);

                // This lookup uses userUid as the owner, while loadFriendInfo uses
                // currentUserInfo.
                ContactEntity contactEntity = ContactDaoManager.getInstance().getFriend(userUid, chatId);
                updateFriendView(contactEntity);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onEvent, so the manager stops calling into this destroyed
        // activity.
        OnlineStatusManager.getInstance().removeListener(friendListener);
    }
}
