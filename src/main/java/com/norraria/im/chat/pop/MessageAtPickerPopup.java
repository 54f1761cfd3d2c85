/*
 * Dialog listing the users who can be mentioned after typing @, with one tappable row per user
 * whose nickname contains the keyword. A tap closes the dialog and reports the chosen user.
 */
package com.norraria.im.chat.pop;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class MessageAtPickerPopup extends Dialog {

    public static class AtUser {
        public final String nickName;

        public AtUser(String uid, String avatar, String nickName, String roleName, String roleNameEn, String headWearUrl) {
            this.nickName = nickName;
        }
    }

    public interface OnAtUserSelectListener {
        void onAtUserSelected(AtUser user);
    }

    public MessageAtPickerPopup(Context context, List<AtUser> users, String keyword, OnAtUserSelectListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (AtUser user : users) {
            // Case-sensitive substring test. An empty keyword keeps every user with a nickname,
            // and users with none are skipped.
            if (user.nickName != null && user.nickName.contains(keyword)) {
                TextView row = new TextView(context);
                row.setText(user.nickName);
                row.setPadding(48, 32, 48, 32);
                row.setOnClickListener(v -> {
                    dismiss();
                    listener.onAtUserSelected(user);
                });
                list.addView(row);
            }
        }
        setContentView(list);
    }
}
