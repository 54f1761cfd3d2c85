/*
 * User record that Gson fills by field name from server JSON; getUid and getUserUid both return
 * userUid.
 */
package com.norraria.imsdk.contact.model;

public class ContactEntity {
    private String userUid;
    private String userName;
    private String nickName;
    private String avatar;
    private String roleName;
    private String roleNameEn;
    private String headWearUrl;
    private int status;
    private long canMsgTime;

    public String getUserUid() {
        return userUid;
    }

    public String getUid() {
        return userUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickNameOrUserName() {
        // Falls back to userName only when nickName is null; an empty nickname is returned as is.
        return nickName == null ? userName : nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleNameEn() {
        return roleNameEn;
    }

    public String getHeadWearUrl() {
        return headWearUrl;
    }

    public boolean isStatusDisabled() {
        // Only status 1 counts as disabled.
        return status == 1;
    }

    public long getCanMsgTime() {
        return canMsgTime;
    }
}
