/*
 * Binding for activity_group_set_manager that keeps the root view, the admin list, the
 * change-admin and change-owner layouts and the admin RecyclerView. BaseActivity creates it
 * through the static inflate(LayoutInflater).
 */
package com.norraria.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norraria.im.chat.R;

public final class ActivityGroupSetManagerBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout groupAdminList;
    public final View groupChangeAdminLayout;
    public final View groupChangeMasterLayout;
    public final RecyclerView adminRv;

    /**
     * Each view is found once by id here; an id missing from the layout leaves that field null.
     */
    private ActivityGroupSetManagerBinding(View rootView) {
        this.rootView = rootView;
        groupAdminList = rootView.findViewById(R.id.group_admin_list);
        groupChangeAdminLayout = rootView.findViewById(R.id.group_change_admin_layout);
        groupChangeMasterLayout = rootView.findViewById(R.id.group_change_master_layout);
        adminRv = rootView.findViewById(R.id.admin_rv);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityGroupSetManagerBinding inflate(LayoutInflater inflater) {
        return new ActivityGroupSetManagerBinding(inflater.inflate(R.layout.activity_group_set_manager, null, false));
    }
}
