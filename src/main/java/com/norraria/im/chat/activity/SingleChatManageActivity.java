/*
 * Manage screen for a one-to-one chat: a plain list whose first row shows the chat name and whose
 * second row clears the chat's history on the server. createIntent builds the launching intent,
 * and onCreate reads its extras.
 */
package com.norraria.im.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.ComponentActivity;

import com.norraria.im.chat.R;

import java.util.Arrays;

import unnamed.HttpHelper;
import unnamed.UserSession;

public class SingleChatManageActivity extends ComponentActivity {
    public ListView list;

    public static Intent createIntent(Context context, String chatId, String chatName, String chatAvatar, boolean friendDisabled) {
        // The intent carries the chatId and chatName extras read below.
        return new Intent(context, SingleChatManageActivity.class).putExtra("chatId", chatId).putExtra("chatName", chatName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
            Arrays.asList(getIntent().getStringExtra("chatName"), getString(R.string.chat_clear_history))));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Only row 1 acts. On success the result is RESULT_OK and the screen closes; the
            // callback is skipped if this screen is already destroyed.
            if (position == 1) {
                HttpHelper.post(this, "clearMessages", HttpHelper.body("userUid", UserSession.getUserId(),
                    "chatId", getIntent().getStringExtra("chatId")), () -> {
                        setResult(RESULT_OK);
                        finish();
                    });
            }
        });
    }
}
