/*
 * Posts a JSON body to the configured base URL plus a path on a new background thread. It parses
 * the reply with Gson into the callback's type argument and delivers onSucceed or onFail on the
 * main thread. Delivery is dropped if the given lifecycle owner has been destroyed by then.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.norraria.base.http.HttpData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpHelper {
    static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public static <T> void post(LifecycleOwner owner, Object api, HttpCallbackWrapper<T> callback) {
        post(owner, api.getClass().getSimpleName(), api, callback);
    }

    public static <T> void post(LifecycleOwner owner, String path, Object body, HttpCallbackWrapper<T> callback) {
        // The callback must be an anonymous subclass, such as new HttpCallbackWrapper<X>(...) { };
        // otherwise the superclass is not parameterized and this cast throws.
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Call call = CLIENT.newCall(new Request.Builder().url(AppConfig.getInstance().getBaseUrl() + path)
            .post(RequestBody.create(GSON.toJson(body), MediaType.get("application/json"))).build());
        new Thread(() -> {
            // Network, read and parse exceptions all go to onFail.
            try {
                T result = GSON.fromJson(call.execute().body().string(), type);
                deliver(owner, () -> callback.onSucceed(result));
            } catch (Exception e) {
                deliver(owner, () -> callback.onFail(e));
            }
        }).start();
    }

    public static void post(LifecycleOwner owner, String path, Object body, Runnable done) {
        post(owner, path, body, new HttpCallbackWrapper<HttpData<Object>>(result -> done.run()) {
        });
    }

    public static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs are key then value, so body("chatId", "c1", "admin", true) gives {chatId=c1,
            // admin=true}. A repeated key keeps its last value, and an odd count throws.
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static void deliver(LifecycleOwner owner, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked on the main thread just before running; a null owner always gets the event.
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                event.run();
            }
        });
    }
}
