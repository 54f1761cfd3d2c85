/*
 * Chat message record, either built locally for sending or parsed from the server.
 */
package com.norraria.imsdk.netty.model;

import unnamed.UserSession;

/** type: 0 text, 1 burn switch, 2 "not friends" tip. burnState: 1 unread burn message, 3 read. */
public class MsgBean {
    public String fp;
    public String fromRealUid;
    public String fromName;
    public String toUid;
    public String content;
    public int type;
    public int burnState;

    /**
     * Outgoing messages get the current user as sender; fp, fromName and burnState stay unset.
     */
    public MsgBean(String toUid, int type, String content) {
        this.fromRealUid = UserSession.getUserId();
        this.toUid = toUid;
        this.type = type;
        this.content = content;
    }

    public boolean isMeSend() {
        // Compares with the current user's id at call time.
        return UserSession.getUserId().equals(fromRealUid);
    }

    public String getFromRealUid() {
        return fromRealUid;
    }
}
