/*
 * Stand-in for the support chat's server (the chat SDK's CarrotApi, under /chat/ of the backend stand-in; point the
 * SDK at it with chat.api.url=<backend url>/chat/). It keeps each user's conversations and their messages (parts)
 * while it runs: the user's conversation list pages by id cursor, a conversation's parts page before, after or
 * around a part id, a reply from the user is stored as a new part with its attachments (uploaded files keep only
 * their name and size), and markread clears the unread count. The user (a POST to the conversation list) or an
 * operator (operatorWrites) opens a conversation with a first message. A POST of JSON fields to a conversation
 * sets them on it (its replied flag); a vote is kept on its part, and the user's properties by key. When a routing
 * bot is set (setRoutingBot), the lookup finds it, and the user's answer on one of its branches is stored as a part
 * of the conversation, which the bot opens (type routing_bot, with the answer's random id) when there is none.
 * An operator can also send the user an in-app pop-up (operatorSendsPopUp).
 * Sign-in is a plain stand-in: any non-empty hash or user auth key is accepted for the user id it comes with.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatServer {

    static final int PAGE = 20;

    /** A conversation: its JSON as the SDK reads it and its parts in id order. */
    static class Conversation {
        final String userId;
        final JsonObject json = new JsonObject();
        final List<JsonObject> parts = new ArrayList<>();

        Conversation(String userId) {
            this.userId = userId;
        }
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    /** The user's properties by key, as users/props sets them (the SDK's requests name no user there). */
    public final Map<String, String> userProperties = new HashMap<>();
    private String routingBotId;
    private long nextId = 1;

    /** The routing bot that answers new conversations; null for none. */
    public synchronized void setRoutingBot(String botId) {
        routingBotId = botId;
    }

    /** An operator starts a conversation with the user; it counts as unread until markread. */
    public synchronized String operatorWrites(String userId, String text) {
        Conversation conversation = open(userId);
        addPart(conversation, text, "admin");
        return conversation.json.get("id").getAsString();
    }

    /**
     * An operator sends the user an in-app pop-up: a conversation of type block_popup_small whose part carries the
     * pop-up's body (body_json: its blocks and background_color); unread until markread.
     */
    public synchronized String operatorSendsPopUp(String userId, JsonObject body) {
        Conversation conversation = open(userId);
        conversation.json.addProperty("type", "block_popup_small");
        addPart(conversation, "", "admin").add("body_json", body);
        return conversation.json.get("id").getAsString();
    }

    private Conversation open(String userId) {
        Conversation conversation = new Conversation(userId);
        String id = String.valueOf(nextId++);
        conversation.json.addProperty("id", id);
        conversation.json.addProperty("type", "chat");
        conversation.json.addProperty("recipient_type", "user");
        conversation.json.addProperty("created", String.valueOf(System.currentTimeMillis() / 1000));
        conversations.put(id, conversation);
        return conversation;
    }

    private JsonObject addPart(Conversation conversation, String body, String direction) {
        JsonObject part = new JsonObject();
        String created = String.valueOf(System.currentTimeMillis() / 1000);
        part.addProperty("id", String.valueOf(nextId++));
        part.addProperty("conversation", conversation.json.get("id").getAsString());
        part.addProperty("body", body);
        part.addProperty("created", created);
        part.addProperty("direction", direction);
        part.addProperty("type", "admin".equals(direction) ? "reply_admin" : "reply_user");
        conversation.parts.add(part);
        JsonObject json = conversation.json;
        json.add("part_last", part);
        json.addProperty("parts_count", conversation.parts.size());
        json.addProperty("last_update", created);
        int unread = json.has("unread_parts_count") ? json.get("unread_parts_count").getAsInt() : 0;
        json.addProperty("unread_parts_count", "admin".equals(direction) ? unread + 1 : unread);
        return part;
    }

    /** Stores an uploaded file (only its name and size are kept) and answers with its attachment. */
    private JsonObject upload(String contentType, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        int nameAt = text.indexOf("filename=\"") + "filename=\"".length();
        String filename = text.substring(nameAt, text.indexOf('"', nameAt));
        int dataAt = text.indexOf("\r\n\r\n", nameAt) + 4;
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", String.valueOf(nextId++));
        attachment.addProperty("filename", filename);
        attachment.addProperty("size", text.indexOf("\r\n" + boundary, dataAt) - dataAt);
        attachment.addProperty("url", "/chat/files/" + attachment.get("id").getAsString() + "/" + filename);
        return attachment;
    }

    void serve(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/chat/".length()).split("/");
        Map<String, String> fields = new HashMap<>();
        BackendStandIn.parse(exchange.getRequestURI().getRawQuery(), fields);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.startsWith("multipart/")) BackendStandIn.parse(new String(body, StandardCharsets.UTF_8), fields);
        JsonObject answer = new JsonObject();
        JsonObject meta = new JsonObject();
        answer.add("meta", meta);
        int status = 200;
        synchronized (this) {
            Conversation conversation = path.length > 1 && "conversations".equals(path[0]) ? conversations.get(path[1]) : null;
            if (path.length == 3 && "users".equals(path[0]) && "conversations".equals(path[2])
                    && "POST".equals(exchange.getRequestMethod()) && fields.get("body") != null) {
                Conversation opened = open(path[1]);
                addPart(opened, fields.get("body"), "u2a");
                answer.add("data", opened.json);
            } else if (path.length == 3 && "users".equals(path[0]) && "routing_bot".equals(path[2])) {
                JsonObject data = new JsonObject();
                data.addProperty("found", routingBotId != null);
                if (routingBotId != null) {
                    JsonObject bot = new JsonObject();
                    bot.addProperty("id", routingBotId);
                    data.add("bot", bot);
                }
                answer.add("data", data);
            } else if (path.length == 5 && "bots".equals(path[2]) && path[3].equals(routingBotId) && fields.get("body") != null) {
                Conversation target = conversations.get(fields.getOrDefault("conversation_id", ""));
                if (target == null) {
                    target = open(path[1]);
                    target.json.addProperty("type", "routing_bot");
                    target.json.addProperty("random_id", fields.get("random_id"));
                }
                addPart(target, fields.get("body"), "u2a").addProperty("bot_branch", fields.get("branch_id"));
                answer.add("data", target.json);
            } else if (path.length == 2 && "users".equals(path[0]) && "props".equals(path[1])) {
                for (var operation : JsonParser.parseString(fields.get("operations")).getAsJsonArray()) {
                    JsonObject property = operation.getAsJsonObject();
                    userProperties.put(property.get("key").getAsString(), property.get("value").getAsString());
                }
            } else if (path.length == 3 && "parts".equals(path[0]) && "vote".equals(path[2]) && part(path[1]) != null) {
                part(path[1]).addProperty("vote", Integer.parseInt(fields.get("vote")));
                part(path[1]).addProperty("vote_comment", fields.get("comment"));
            } else if (path.length == 1 && "files".equals(path[0])) {
                answer = upload(contentType, body);
            } else if (path.length == 3 && "users".equals(path[0]) && "conversations".equals(path[2])) {
                JsonArray page = new JsonArray();
                long after = fields.containsKey("after") ? Long.parseLong(fields.get("after")) : 0;
                for (Conversation each : conversations.values()) {
                    long id = each.json.get("id").getAsLong();
                    if (each.userId.equals(path[1]) && id > after && page.size() < PAGE) page.add(each.json);
                }
                if (page.size() == PAGE) meta.addProperty("next_after", page.get(PAGE - 1).getAsJsonObject().get("id").getAsString());
                answer.add("data", page);
            } else if (path.length == 3 && "users".equals(path[0]) && path[2].startsWith("auth")) {
                // Sign-in is not rebuilt: a non-empty hash or user auth key signs the user in as path[1].
                String credential = fields.getOrDefault("hash", fields.get("user_auth_key"));
                if (credential == null || credential.isEmpty()) {
                    status = 401;
                    meta.addProperty("error", "auth_failed");
                } else {
                    JsonObject user = new JsonObject();
                    user.addProperty("id", path[1]);
                    answer.add("data", user);
                }
            } else if (path.length == 4 && "users".equals(path[0]) && "push_token".equals(path[2])) {
                // The device's push unsubscribe is acknowledged; no pushes are sent here.
            } else if (conversation == null) {
                status = 404;
                meta.addProperty("error", "conversation_not_found");
            } else if (path.length == 2 && contentType != null && contentType.startsWith("application/json")) {
                JsonObject set = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : set.keySet()) conversation.json.add(key, set.get(key));
                answer.add("data", conversation.json);
            } else if (path.length == 2) {
                answer.add("data", conversation.json);
            } else if ("parts".equals(path[2])) {
                answer.add("data", page(conversation.parts, fields));
            } else if ("reply".equals(path[2]) && fields.get("body") != null) {
                JsonObject part = addPart(conversation, fields.get("body"), "u2a");
                String attachments = fields.get("attachments");
                if (attachments != null && !attachments.isEmpty()) part.add("attachments", JsonParser.parseString(attachments));
                answer.add("data", part);
            } else if ("markread".equals(path[2])) {
                conversation.json.addProperty("unread_parts_count", 0);
            } else if (!"typing".equals(path[2])) {
                status = 400;
                meta.addProperty("error", "unsupported_request");
            }
        }
        meta.addProperty("status", status);
        byte[] bytes = BackendStandIn.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The part with this id, in any conversation; null when there is none. */
    private JsonObject part(String id) {
        for (Conversation each : conversations.values()) {
            for (JsonObject part : each.parts) if (part.get("id").getAsString().equals(id)) return part;
        }
        return null;
    }

    /** The newest page, or the page before, after or around the given part id. */
    private static JsonArray page(List<JsonObject> parts, Map<String, String> fields) {
        int from = Math.max(0, parts.size() - PAGE), to = parts.size();
        for (int i = 0; i < parts.size(); i++) {
            String id = parts.get(i).get("id").getAsString();
            if (id.equals(fields.get("before"))) {
                from = Math.max(0, i - PAGE);
                to = i;
            } else if (id.equals(fields.get("after"))) {
                from = i + 1;
                to = Math.min(parts.size(), i + 1 + PAGE);
            } else if (id.equals(fields.get("around"))) {
                from = Math.max(0, i - PAGE / 2);
                to = Math.min(parts.size(), from + PAGE);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject part : parts.subList(from, to)) page.add(part);
        return page;
    }
}
