/*
 * Group member record parsed from server JSON.
 */
package com.norraria.imsdk.netty.model;

/** role: 0 member, 1 admin, 2 owner. */
public class GroupMember {
    private String userUid;
    private String nickName;
    private int role;

    public String getUid() {
        return userUid;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRole() {
        return role;
    }

    @Override
    public String toString() {
        // ArrayAdapter rows show this value, so a member is listed by nickname.
        return nickName;
    }
}
