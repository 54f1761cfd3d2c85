/*
 * Binds one chat message row and routes its taps to the owning ChatActivity. bind resets every
 * view's state and listener on each call, because RecyclerView reuses holders. It takes the chat
 * name, avatar, friend-disabled flag and apply listener from the adapter.
 */
package com.norraria.im.chat.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norraria.im.chat.R;
import com.norraria.im.chat.activity.ChatActivity;
import com.norraria.im.chat.adapter.MessageAdapter;
import com.norraria.imsdk.netty.model.MsgBean;

public class BaseMessageHolder extends RecyclerView.ViewHolder {
    private final MessageAdapter adapter;

    public interface OnApplyFriendListener {
        void onApplyFriend();
    }

    public BaseMessageHolder(View itemView, MessageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    public void bind(MsgBean msg) {
        ChatActivity<?> chat = adapter.chat;
        boolean peer = !msg.isMeSend();
        View avatar = itemView.findViewById(R.id.iv_avatar);
        TextView name = itemView.findViewById(R.id.tv_name);
        TextView content = itemView.findViewById(R.id.tv_content);
        View apply = itemView.findViewById(R.id.tv_apply);
        avatar.setContentDescription(peer ? adapter.chatAvatar : null);
        // In a single chat, peer messages show the chat's name; otherwise the row shows the sender
        // name carried by the message.
        name.setText(peer && chat.isSingleChat() ? adapter.chatName : msg.fromName);
        // Half transparent only for peer names while friendDisabled is set.
        name.setAlpha(peer && adapter.friendDisabled ? 0.5f : 1f);
        // burnState 1 shows a placeholder instead of the content.
        content.setText(msg.burnState == 1 ? chat.getString(R.string.chat_burn_msg) : msg.content);
        apply.setVisibility(msg.type == 2 ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> chat.onMessageClick(msg));
        avatar.setOnClickListener(v -> chat.onAvatarClick(msg));
        name.setOnClickListener(v -> chat.onMessageUserClick(msg));
        content.setOnClickListener(v -> {
            if (msg.burnState == 1) {
                // getAdapterPosition is read at tap time, so it matches the row even after list
                // changes; onMessageViewClick runs for every tap.
                chat.openBurnMessage(msg, getAdapterPosition());
            }
            chat.onMessageViewClick(v, msg);
        });
        apply.setOnClickListener(v -> adapter.applyFriendListener.onApplyFriend());
    }
}
