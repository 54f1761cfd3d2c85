/*
 * Receives the group member list, or a failure code and message.
 */
package unnamed;

import com.norraria.imsdk.netty.model.GroupMember;

import java.util.List;

public interface GroupMemberListCallback {
    void onSuccess(List<GroupMember> members);

    void onFail(int code, String msg);
}
