/*
 * Keeps a shared record of which user ids are online and tells listeners of each change. setOnline
 * updates the set first and then calls every listener with the state, the user id and
 * UserSession's signed-in id, so isOnline already agrees inside a callback.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnlineStatusManager {
    private static final OnlineStatusManager INSTANCE = new OnlineStatusManager();
    private final Set<String> online = new HashSet<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners during a notification; forEach
     * walks the list as it was when the notification began.
     */
    private final List<OnlineStatusListener> listeners = new CopyOnWriteArrayList<>();

    public static OnlineStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isOnline(String userId) {
        return online.contains(userId);
    }

    public void addListener(OnlineStatusListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnlineStatusListener listener) {
        listeners.remove(listener);
    }

    public void setOnline(String userId, boolean isOnline) {
        if (isOnline) {
            online.add(userId);
        } else {
            online.remove(userId);
        }
        // Listeners are called even when nothing changed: setOnline("u2", true) twice notifies
        // twice.
        listeners.forEach(listener -> listener.onOnlineStatusChanged(isOnline, userId, UserSession.getUserId()));
    }
}
