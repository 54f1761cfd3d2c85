/*
 * Lists a group's admins in a RecyclerView using the row layout passed in, and reports removals.
 * setList filters the given members down to admins. Tapping a row's tv_remove drops that row from
 * the list at once and then tells the listener the member's uid.
 */
package com.norraria.im.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norraria.im.chat.R;
import com.norraria.imsdk.netty.model.GroupMember;

import java.util.ArrayList;
import java.util.List;

public class AdminAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutId;
    private final OnRemoveAdminListener listener;
    private final List<GroupMember> data = new ArrayList<>();

    public interface OnRemoveAdminListener {
        void onRemoveAdmin(String remoteUid);
    }

    public AdminAdapter(Context context, int layoutId, OnRemoveAdminListener listener) {
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public void setList(List<GroupMember> members) {
        data.clear();
        // Role 1 is admin per GroupMember. Order is kept, and only the elements are copied, not
        // the caller's list.
        members.stream().filter(member -> member.getRole() == 1).forEach(data::add);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<GroupMember> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupMember member = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(member.getNickName());
        holder.itemView.findViewById(R.id.tv_remove).setOnClickListener(v -> {
            // The uid comes from the member captured at bind time, so it stays correct even though
            // row positions shift after a removal.
            data.remove(member);
            notifyDataSetChanged();
            listener.onRemoveAdmin(member.getUid());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
