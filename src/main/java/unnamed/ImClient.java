/*
 * Client for group operations and the online-status stream. Group calls go through HttpHelper with
 * no lifecycle owner and report to small callback interfaces. connect opens a long-running events
 * request for the current user and feeds each status line to OnlineStatusManager on the main
 * thread, replacing any earlier stream.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.norraria.base.http.HttpData;
import com.norraria.imsdk.contact.model.ContactEntity;
import com.norraria.imsdk.netty.model.GroupMember;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okio.BufferedSource;

public class ImClient {
    private static final ImClient INSTANCE = new ImClient();
    private Call events;

    public static ImClient getInstance() {
        return INSTANCE;
    }

    public ContactEntity getCurrentUser() {
        return UserSession.getUser();
    }

    public void getGroupMembers(String chatId, GroupMemberListCallback callback) {
        HttpHelper.post(null, "groupMembers", HttpHelper.body("chatId", chatId),
            new HttpCallbackWrapper<HttpData<List<GroupMember>>>(result -> callback.onSuccess(result.getData())) {
            });
    }

    public void setGroupAdmins(String chatId, List<String> userIds, boolean admin, OperationCallback callback) {
        // Body keys are chatId, uids (a JSON array) and admin.
        post("setGroupAdmins", HttpHelper.body("chatId", chatId, "uids", userIds, "admin", admin), callback);
    }

    public void transferGroup(String chatId, String userId, OperationCallback callback) {
        post("transferGroup", HttpHelper.body("chatId", chatId, "uid", userId), callback);
    }

    private static void post(String path, Object body, OperationCallback callback) {
        HttpHelper.post(null, path, body, new HttpCallbackWrapper<HttpData<Object>>(result -> callback.onSuccess()) {
            @Override
            public void onFail(Exception e) {
                // Any failure reaches the callback with code 0 and the exception message.
                callback.onFail(0, e.getMessage());
            }
        });
    }

    public void connect() {
        if (events != null) {
            // Cancelling makes the old stream's blocking read throw, which ends its thread.
            events.cancel();
        }
        events = HttpHelper.CLIENT.newCall(new Request.Builder()
            .url(AppConfig.getInstance().getBaseUrl() + "events?uid=" + UserSession.getUserId()).build());
        // Local copy, so the thread keeps its own call after a later connect replaces events.
        Call call = events;
        new Thread(() -> {
            try {
                BufferedSource source = call.execute().body().source();
                // "+uid": online, "-uid": offline, empty lines keep the stream alive.
                for (String line; (line = source.readUtf8Line()) != null; ) {
                    // line changes on each pass, so the lambda needs an effectively final copy.
                    String event = line;
                    if (!event.isEmpty()) {
                        // For example, +u42 marks u42 online; any other first character marks it
                        // offline.
                        new Handler(Looper.getMainLooper()).post(() ->
                            OnlineStatusManager.getInstance().setOnline(event.substring(1), event.startsWith("+")));
                    }
                }
            } catch (IOException e) {
                // Signed out, or the server has gone.
            }
        }).start();
    }
}
