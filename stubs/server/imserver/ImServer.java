/*
 * Stand-in for the IM backend, which is not available here: state in memory, loaded from stubs/data.json. A call is
 * a POST of JSON answered with {data}. GET /events?uid=U keeps U online while it is open and sends "+uid"/"-uid".
 */
package imserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ImServer {
    public static class Db {
        public Map<String, JsonObject> users;
        public Set<String> friends;
        public Set<String> applies;
        public Map<String, Map<String, Integer>> groups;
        public Map<String, List<JsonObject>> messages;
        public Map<String, JsonObject> readStates;
    }

    public final Db db;
    private final Gson gson = new Gson();
    private final Map<String, BlockingQueue<String>> streams = new HashMap<>();
    private final HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);

    public ImServer(String dataFile) throws IOException {
        db = gson.fromJson(new FileReader(dataFile), Db.class);
        http.createContext("/", this::handle);
        http.createContext("/events", this::stream);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Object data = call(ex.getRequestURI().getPath().substring(1), gson.fromJson(new InputStreamReader(ex.getRequestBody()), JsonObject.class));
        byte[] body = gson.toJson(Map.of("data", data)).getBytes();
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String text(JsonObject in, String key, String otherwise) {
        return in.has(key) ? in.get(key).getAsString() : otherwise;
    }

    private synchronized Object call(String path, JsonObject in) {
        String me = text(in, "userUid", text(in, "fromRealUid", ""));
        String other = text(in, "chatId", text(in, "toUid", text(in, "friendUserUid", "")));
        String chat = me.compareTo(other) < 0 ? me + "_" + other : other + "_" + me;
        Map<String, Integer> group = db.groups.get(other);
        switch (path) {
            case "FriendDetailApi":
                return db.users.get(other).deepCopy();
            case "SendApplyApi":
                return !db.friends.contains(me + "|" + other) && db.applies.add(me + "|" + other);
            case "groupMembers": {
                List<JsonObject> members = new ArrayList<>();
                group.forEach((uid, role) -> {
                    JsonObject member = db.users.get(uid).deepCopy();
                    member.addProperty("role", role);
                    members.add(member);
                });
                return members;
            }
            case "setGroupAdmins":
                in.getAsJsonArray("uids").forEach(uid -> group.computeIfPresent(uid.getAsString(),
                    (k, role) -> role == 2 ? 2 : in.get("admin").getAsBoolean() ? 1 : 0));
                return true;
            case "transferGroup":
                // The owner (2) becomes a member (0).
                group.replaceAll((k, role) -> role % 2);
                group.put(in.get("uid").getAsString(), 2);
                return true;
            case "messages":
                return db.messages.getOrDefault(chat, new ArrayList<>());
            case "sendMessage":
                List<JsonObject> messages = db.messages.computeIfAbsent(chat, k -> new ArrayList<>());
                in.addProperty("fp", "m" + System.nanoTime());
                in.add("fromName", db.users.get(me).get("nickName"));
                messages.add(in);
                if (!db.friends.contains(me + "|" + other)) {
                    messages.add(gson.fromJson("{type:2,fromRealUid:'',content:'You are not friends yet.',fp:t" + System.nanoTime() + "}", JsonObject.class));
                }
                return in;
            case "clearMessages":
                return db.messages.remove(chat) != null;
            case "readState":
                db.readStates.put(chat + "/" + me, in);
                return true;
            default:
                throw new IllegalArgumentException(path);
        }
    }

    private void stream(HttpExchange ex) throws IOException {
        String uid = ex.getRequestURI().getQuery().substring("uid=".length());
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        ex.sendResponseHeaders(200, 0);
        synchronized (this) {
            streams.keySet().forEach(other -> queue.add("+" + other));
            publish("+" + uid);
            streams.put(uid, queue);
        }
        try {
            while (true) {
                // An empty line each half second finds a client that has gone.
                String event = queue.poll(500, TimeUnit.MILLISECONDS);
                ex.getResponseBody().write(((event == null ? "" : event) + "\n").getBytes());
                ex.getResponseBody().flush();
            }
        } catch (IOException | InterruptedException e) {
            synchronized (this) {
                if (streams.remove(uid, queue)) {
                    publish("-" + uid);
                }
            }
        }
        ex.close();
    }

    private void publish(String event) {
        streams.values().forEach(queue -> queue.add(event));
    }
}
