/*
 * Process-wide in-memory store of friend contacts, kept separately for each owner uid.
 */
package com.norraria.imsdk.contact.db;

import com.norraria.imsdk.contact.model.ContactEntity;

import java.util.HashMap;
import java.util.Map;

public class ContactDaoManager {
    private static final ContactDaoManager INSTANCE = new ContactDaoManager();
    private final Map<String, ContactEntity> contacts = new HashMap<>();

    public static ContactDaoManager getInstance() {
        return INSTANCE;
    }

    public ContactEntity getFriend(String ownerUid, String friendUid) {
        // The key is the owner uid, a slash and the friend uid, for example a/b; returns null when
        // nothing was saved. saveFriend replaces any entry with the same key.
        return contacts.get(ownerUid + "/" + friendUid);
    }

    public ContactEntity getFriendInfo(String ownerUid, String friendUid) {
        return getFriend(ownerUid, friendUid);
    }

    public void saveFriend(String ownerUid, ContactEntity friend) {
        contacts.put(ownerUid + "/" + friend.getUserUid(), friend);
    }
}
