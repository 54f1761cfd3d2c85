/*
 * Request body for the FriendDetailApi path: Gson writes userUid and friendUserUid as JSON keys,
 * and each setter chains.
 */
package com.norraria.imsdk.contact.api;

public final class FriendDetailApi {
    private String userUid;
    private String friendUserUid;

    public FriendDetailApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public FriendDetailApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }
}
