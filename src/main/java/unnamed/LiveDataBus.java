/*
 * Keeps one process-wide map of named MutableLiveData channels. with(key) creates a channel on
 * first use and returns that same one for the key afterwards; it is synchronized because HashMap
 * is not.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public final class LiveDataBus {
    private static final LiveDataBus BUS = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return BUS;
    }

    public synchronized MutableLiveData<Object> with(String key) {
        return channels.computeIfAbsent(key, k -> new MutableLiveData<>());
    }
}
