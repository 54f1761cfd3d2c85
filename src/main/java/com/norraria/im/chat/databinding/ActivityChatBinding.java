/*
 * Binding that holds only the root of activity_chat, inflated without a parent; its static
 * inflate(LayoutInflater) is the method BaseActivity calls by reflection.
 */
package com.norraria.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.norraria.im.chat.R;

public final class ActivityChatBinding implements ViewBinding {
    private final View rootView;

    private ActivityChatBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return new ActivityChatBinding(inflater.inflate(R.layout.activity_chat, null, false));
    }
}
