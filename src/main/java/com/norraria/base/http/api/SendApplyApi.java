/*
 * Request body whose fields Gson writes as the JSON keys userUid and friendUserUid; each setter
 * returns this, so calls chain.
 */
package com.norraria.base.http.api;

public final class SendApplyApi {
    private String userUid;
    private String friendUserUid;

    public SendApplyApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public SendApplyApi setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
        return this;
    }
}
