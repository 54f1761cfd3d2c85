/*
 * Shared chat screen that reads the chat's id, name and avatar from the intent and loads the whole
 * message list with a POST to messages. It shows the list through a MessageAdapter whose data list
 * it refills in place. Sending trims the input, lets the subclass veto it, sends through
 * ChatMessageSender and reloads on success. Burn-after-reading taps arrive from the message
 * holders and change state only when no reload is in flight. Subclasses supply the chat type, read
 * reporting, @ handling and the click reactions.
 */
package com.norraria.im.chat.activity;

import android.text.InputFilter;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norraria.base.activity.BaseActivity;
import com.norraria.base.http.HttpData;
import com.norraria.im.chat.R;
import com.norraria.im.chat.adapter.MessageAdapter;
import com.norraria.im.chat.pop.MessageAtPickerPopup;
import com.norraria.imsdk.contact.model.ContactEntity;
import com.norraria.imsdk.netty.model.MsgBean;

import java.util.List;

import unnamed.AppConfig;
import unnamed.ChatMessageSender;
import unnamed.HttpCallbackWrapper;
import unnamed.HttpHelper;
import unnamed.OnHttpListener;
import unnamed.UserSession;

public abstract class ChatActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements OnHttpListener<HttpData<List<MsgBean>>> {
    public String chatId;
    public String chatName;
    public String chatAvatar;
    public boolean isGroupChat;
    public MessageAdapter messageAdapter;
    public TextView titleView;
    public View tipView;
    public View upFileView;
    public View onlineView;
    public ContactEntity currentUserInfo;
    public String userUid;
    /**
     * Set when openBurnMessage arrives during a reload, with pendingBurnMsg and
     * pendingBurnPosition holding its arguments; updateBurnState clears it.
     */
    public boolean pendingBurn;
    public MsgBean pendingBurnMsg;
    public int pendingBurnPosition;
    private EditText inputView;
    private RecyclerView messageList;
    /**
     * True from reloadMessages until onSucceed refills the list.
     */
    private boolean loading;

    @Override
    public void initView() {
        chatId = getIntent().getStringExtra("chatId");
        chatName = getIntent().getStringExtra("chatName");
        chatAvatar = getIntent().getStringExtra("chatAvatar");
        currentUserInfo = UserSession.getUser();
        userUid = UserSession.getUserId();
        titleView = findViewById(R.id.tv_title);
        tipView = findViewById(R.id.tv_tip);
        upFileView = findViewById(R.id.tv_up_file);
        onlineView = findViewById(R.id.iv_online);
        inputView = findViewById(R.id.et_input);
        messageList = findViewById(R.id.rv_message);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(this);
        messageAdapter.setChatName(chatName);
        messageAdapter.setChatAvatar(chatAvatar);
        messageList.setAdapter(messageAdapter);
        // Runs after inputView is found. A chat with no stored time gets 0, which is in the past,
        // so input starts enabled.
        updateCanMsgTime(AppConfig.getInstance().getCanMsgTime(chatId), 0);
    }

    @Override
    public void onEvent() {
        View manage = findViewById(R.id.tv_right);
        manage.setVisibility(View.VISIBLE);
        click(manage, v -> openChatManage());
        click(mIvLeftBack, v -> finish());
        click(findViewById(R.id.btn_send), v -> sendText());
        ((CompoundButton) findViewById(R.id.sw_burn)).setOnCheckedChangeListener((v, on) -> onBurnAfterReadingChanged(on));
        inputView.setFilters(new InputFilter[]{(typed, start, end, dest, destStart, destEnd) -> {
            // Returning null keeps the typed text. onAtInput fires only when the inserted text is
            // exactly @, so pasting text that contains @ does not trigger it.
            if ("@".contentEquals(typed)) {
                onAtInput();
            }
            return null;
        }});
        String positionMsgFp = getIntent().getStringExtra("positionMsgFp");
        reloadMessages(positionMsgFp == null, positionMsgFp);
    }

    private void sendText() {
        String content = inputView.getText().toString().trim();
        MsgBean msg = new MsgBean(chatId, 0, content);
        // Blank input is never sent, and interceptMessage returning true stops the send. The field
        // clears at once, while the reload waits for the send to succeed.
        if (!content.isEmpty() && !interceptMessage(msg, content)) {
            ChatMessageSender.getInstance().send(msg, () -> reloadMessages(true, null));
            inputView.setText("");
        }
    }

    public void reloadMessages(boolean scrollToEnd, String positionMsgFp) {
        loading = true;
        HttpHelper.post(this, "messages", HttpHelper.body("userUid", userUid, "chatId", chatId, "chatType", getChatType()),
            new HttpCallbackWrapper<HttpData<List<MsgBean>>>(this) {
                @Override
                public void onSucceed(HttpData<List<MsgBean>> result) {
                    // super.onSucceed hands the result to this activity's onSucceed, which refills
                    // the adapter, so the scroll below sees the new list.
                    super.onSucceed(result);
                    int position = scrollToEnd ? messageAdapter.data.size() - 1 : 0;
                    for (int i = 0; i < messageAdapter.data.size(); i++) {
                        // Ends on the last message whose fp matches, or else keeps the start
                        // value. Example: five messages with a match at index 2 give 2; no match
                        // with scrollToEnd gives 4; an empty list gives -1, which is clamped to 0.
                        position = messageAdapter.data.get(i).fp.equals(positionMsgFp) ? i : position;
                    }
                    messageList.scrollToPosition(Math.max(position, 0));
                }
            });
    }

    @Override
    public void onSucceed(HttpData<List<MsgBean>> result) {
        loading = false;
        messageAdapter.data.clear();
        messageAdapter.data.addAll(result.getData());
        messageAdapter.notifyDataSetChanged();
        onLoadFinished(true);
    }

    public void openBurnMessage(MsgBean msg, int position) {
        // During a reload only the request is recorded, and no burn state changes.
        pendingBurn = loading;
        pendingBurnMsg = msg;
        pendingBurnPosition = position;
        if (!loading) {
            // 3 is the read state in MsgBean's burnState codes.
            updateBurnState(msg, position, 3);
        }
    }

    public void updateBurnState(MsgBean msg, int position, int burnState) {
        pendingBurn = false;
        // Every message with the same fp is updated, but only position is redrawn.
        messageAdapter.data.stream().filter(message -> message.fp.equals(msg.fp)).forEach(message -> message.burnState = burnState);
        messageAdapter.notifyItemChanged(position);
    }

    public void insertAtUser(MessageAtPickerPopup.AtUser user) {
        // Inserts the nickname and a space at the cursor, so after a typed @ the field reads, for
        // example, @Ann followed by a space.
        inputView.getText().insert(inputView.getSelectionStart(), user.nickName + " ");
    }

    public void updateCanMsgTime(long canMsgTime, int type) {
        long wait = canMsgTime - System.currentTimeMillis();
        inputView.setEnabled(wait <= 0);
        // Example: a time 60000 ms ahead disables the field, shows the unlock time as the hint and
        // schedules one recheck 60000 ms later, which enables the field and clears the hint.
        inputView.setHint(wait <= 0 ? "" : getString(R.string.chat_can_msg_time, DateFormat.format("MM-dd HH:mm", canMsgTime)));
        if (wait > 0) {
            inputView.postDelayed(() -> updateCanMsgTime(canMsgTime, type), wait);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reportReadState(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportReadState(false);
    }

    public abstract void openChatManage();

    public abstract void onBurnAfterReadingChanged(boolean isBurnAfterReading);

    public abstract boolean isSingleChat();

    public abstract void onAtInput();

    public abstract void onMessageUserClick(MsgBean msgBean);

    public abstract void onMessageClick(MsgBean msgBean);

    public abstract void onAvatarClick(MsgBean msgBean);

    public abstract void onMessageViewClick(View view, MsgBean msgBean);

    public abstract boolean interceptMessage(MsgBean msgBean, String content);

    public abstract void reportReadState(boolean result);

    public abstract void onLoadFinished(boolean complete);

    public abstract int getChatType();
}
