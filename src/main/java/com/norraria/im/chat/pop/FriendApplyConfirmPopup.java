/*
 * Dialog asking to confirm a friend request, with a single confirm button as its whole content.
 */
package com.norraria.im.chat.pop;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.norraria.im.chat.R;

public class FriendApplyConfirmPopup extends Dialog {
    private final Button confirm;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public FriendApplyConfirmPopup(Context context) {
        super(context);
        setTitle(R.string.contact_apply_confirm);
        confirm = new Button(context);
        confirm.setText(R.string.common_confirm);
        setContentView(confirm);
    }

    public FriendApplyConfirmPopup setOnConfirmListener(OnConfirmListener listener) {
        // Dismisses before calling the listener; until this method is called, the button does
        // nothing. Returns this, so the call chains before show().
        confirm.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        return this;
    }
}
