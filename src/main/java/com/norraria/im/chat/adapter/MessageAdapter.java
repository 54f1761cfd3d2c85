/*
 * Adapter for the chat list, with one row type inflated from item_message. Each row is bound by a
 * BaseMessageHolder that reads this adapter's public fields. It holds the owning ChatActivity so
 * holders can call back into it, plus the chat's name and avatar, the friend-disabled flag and the
 * apply-friend listener.
 */
package com.norraria.im.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norraria.im.chat.R;
import com.norraria.im.chat.activity.ChatActivity;
import com.norraria.im.chat.viewholder.BaseMessageHolder;
import com.norraria.imsdk.netty.model.MsgBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<BaseMessageHolder> {
    public final ChatActivity<?> chat;
    /**
     * ChatActivity fills and clears this list directly, then calls the notify methods.
     */
    public final List<MsgBean> data = new ArrayList<>();
    public String chatName;
    public String chatAvatar;
    public boolean friendDisabled;
    /**
     * Called without a null check when a type 2 message's apply button is tapped, so it must be
     * set before then.
     */
    public BaseMessageHolder.OnApplyFriendListener applyFriendListener;

    public MessageAdapter(ChatActivity<?> chat) {
        this.chat = chat;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setChatAvatar(String chatAvatar) {
        this.chatAvatar = chatAvatar;
    }

    public void setFriendDisabled(boolean friendDisabled) {
        this.friendDisabled = friendDisabled;
    }

    public void setOnApplyFriendListener(BaseMessageHolder.OnApplyFriendListener listener) {
        applyFriendListener = listener;
    }

    @Override
    public BaseMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false), this);
    }

    @Override
    public void onBindViewHolder(BaseMessageHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
