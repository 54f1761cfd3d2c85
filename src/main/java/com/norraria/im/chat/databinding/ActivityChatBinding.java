package com.norraria.im.chat.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.norraria.im.chat.R;

public final class ActivityChatBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityChatBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return new ActivityChatBinding((LinearLayout) inflater.inflate(R.layout.activity_chat, null, false));
    }
}
