package io.jaldafen.android.lib.models;

/** Who wrote a chat message or last answered a conversation: an operator, a bot or the default admin. */
public class Admin {
    private String id;
    private String name;
    private String avatar;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
