/*
 * Gson fills the public fields from the server's user JSON. @SerializedName maps the snake_case
 * keys, and the other fields match by name. A missing key leaves the booleans false and the
 * references null.
 */
package io.jaldafen.android.lib.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The chat user the SDK is signed in as. */
public class User {
    public String id;
    public String token;
    @SerializedName("has_conversations")
    public boolean hasConversations;
    @SerializedName("is_banned")
    public boolean banned;
    @SerializedName("conversations_unread")
    public List<Object> conversationsUnread;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public boolean isBanned() {
        return banned;
    }

    public List<Object> getConversationsUnread() {
        return conversationsUnread;
    }
}
