// Part of the stand-in backend (see StandInServer): update notifications, inquiry chat, chat refresh.
package co.ixnotor.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The caller's update notifications, newest first, ten to a page; the chat of an inquiry (read,
 * write, mark read). A socket.io server on its own loopback port sends "RefreshChatWO" with the
 * inquiry's id to every connected app after each message written.
 */
public final class ChatApi {
    private static SocketIOServer socket;

    private ChatApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        startSocket();
        server.route("GET", "api/v1/notification-list-tenant", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : store.where("notifications", "user_id", Json.str(req.user, "user_id"))) {
                JsonObject row = element.getAsJsonObject();
                JsonObject inquiry = store.find("inquiries", "request_id", Json.str(row, "request_id"));
                if (inquiry != null) {
                    JsonObject out = row.deepCopy();
                    out.addProperty("request_type_id", Json.str(inquiry, "request_type_id"));
                    out.addProperty("wo_number", Json.str(inquiry, "wo_number"));
                    out.addProperty("diff_hour", age(Json.str(row, "created_at")));
                    rows.add(out);
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> Json.str(row, "created_at")).reversed());
            return Json.ok("", Json.page(rows, req.get("page"), req.get("per_page"), 10));
        });
        server.route("GET", "api/v1/cms/chatwo/getresponse/{request_id}", req -> {
            if (store.find("inquiries", "request_id", req.get("request_id")) == null) {
                return Json.fail("Inquiry not found");
            }
            JsonArray data = new JsonArray();
            for (JsonElement chat : store.where("chats", "request_id", req.get("request_id"))) {
                JsonObject out = Json.pick(chat.getAsJsonObject(), "description", "created_at", "created_by");
                JsonObject author = new JsonObject();
                JsonObject writer = store.find("users", "user_id", Json.str(out, "created_by"));
                author.addProperty("full_name", InquiryRules.fullName(writer));
                out.add("user", author);
                data.add(out);
            }
            return Json.ok("", data);
        });
        server.route("POST", "api/v1/cms/chatwo/writeresponse/{request_id}", req -> {
            JsonObject inquiry = store.find("inquiries", "request_id", req.get("request_id"));
            if (inquiry == null) {
                return Json.fail("Inquiry not found");
            }
            String status = Json.str(inquiry, "status");
            if (status.equals("completed") || status.equals("cancelled")) {
                return Json.fail("The inquiry is " + status + ".");
            }
            if (req.get("notes").trim().isEmpty()) {
                return Json.fail("Please type your reply.");
            }
            JsonObject chat = new JsonObject();
            chat.addProperty("chat_id", String.valueOf(store.nextId("chats", "chat_id")));
            chat.addProperty("request_id", req.get("request_id"));
            chat.addProperty("description", req.get("notes"));
            chat.addProperty("created_at", InquiryRules.now());
            chat.addProperty("created_by", Json.str(req.user, "user_id"));
            chat.add("read_by", new JsonArray());
            chat.getAsJsonArray("read_by").add(Json.str(req.user, "user_id"));
            store.list("chats").add(chat);
            emit("RefreshChatWO", "request_id", req.get("request_id"));
            return Json.ok("Message sent");
        });
        server.route("POST", "api/v2/helper/updatechatbulkfortenant", req -> {
            if (store.find("inquiries", "request_id", req.get("request_id")) == null) {
                return Json.fail("Inquiry not found");
            }
            JsonPrimitive reader = new JsonPrimitive(Json.str(req.user, "user_id"));
            for (JsonElement chat : store.where("chats", "request_id", req.get("request_id"))) {
                JsonArray readBy = chat.getAsJsonObject().getAsJsonArray("read_by");
                if (!readBy.contains(reader)) {
                    readBy.add(reader);
                }
            }
            JsonObject out = Json.ok("");
            out.addProperty("messages", "Messages read");
            return out;
        });
    }

    /** Sends an event to every connected app, its payload the JSON text {"key":"value"}. */
    public static void emit(String event, String key, String value) {
        JsonObject payload = new JsonObject();
        payload.addProperty(key, value);
        socket.getBroadcastOperations().sendEvent(event, payload.toString());
    }

    /** The base URL of the socket.io server, ending with "/". */
    public static String socketUrl() {
        return "http://127.0.0.1:" + socket.getConfiguration().getPort() + "/";
    }

    /** Starts a fresh socket.io server; the previous stand-in's one stops in the background. */
    private static void startSocket() {
        if (socket != null) {
            new Thread(socket::stop).start();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            config.setPort(free.getLocalPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        socket = new SocketIOServer(config);
        socket.start();
    }

    /** How long ago a "yyyy-MM-dd HH:mm:ss" time was, as the app shows it. */
    private static String age(String time) {
        long minutes = Duration.between(LocalDateTime.parse(time, InquiryRules.TIME), LocalDateTime.now()).toMinutes();
        long count = minutes < 60 ? minutes : minutes < 1440 ? minutes / 60 : minutes / 1440;
        return count + (minutes < 60 ? " minute" : minutes < 1440 ? " hour" : " day") + (count == 1 ? "" : "s") + " ago";
    }
}
