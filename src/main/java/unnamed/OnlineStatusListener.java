/*
 * Receives a presence change; OnlineStatusManager passes the signed-in user's id as friendId.
 */
package unnamed;

public interface OnlineStatusListener {
    void onOnlineStatusChanged(boolean isOnline, String remoteUserId, String friendId);
}
