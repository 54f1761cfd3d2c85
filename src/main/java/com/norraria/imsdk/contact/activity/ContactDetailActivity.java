/*
 * Fetches a friend's details for the userId extra and saves them in the in-memory contact store
 * under the current user. It then sets a RESULT_OK result carrying the id, avatar, display name
 * and disabled flag. The result is dropped if this activity is destroyed before the reply arrives.
 */
package com.norraria.imsdk.contact.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.norraria.base.http.HttpData;
import com.norraria.imsdk.contact.api.FriendDetailApi;
import com.norraria.imsdk.contact.db.ContactDaoManager;
import com.norraria.imsdk.contact.model.ContactEntity;

import unnamed.HttpCallbackWrapper;
import unnamed.HttpHelper;
import unnamed.UserSession;

public class ContactDetailActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userId");
        // The request path is the API's simple class name, FriendDetailApi.
        HttpHelper.post(this, new FriendDetailApi().setUserUid(UserSession.getUserId()).setFriendUserUid(userId),
            new HttpCallbackWrapper<HttpData<ContactEntity>>(result -> {
                ContactEntity contact = result.getData();
                ContactDaoManager.getInstance().saveFriend(UserSession.getUserId(), contact);
                setResult(RESULT_OK, new Intent().putExtra("userId", userId).putExtra("avatar", contact.getAvatar())
                    .putExtra("nickOrRemark", contact.getNickNameOrUserName()).putExtra("isDisabled", contact.isStatusDisabled()));
            }) {
            });
    }
}
