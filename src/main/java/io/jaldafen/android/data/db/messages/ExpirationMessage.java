package io.jaldafen.android.data.db.messages;

/** A chat message whose display has expired, by its id (table `ExpirationMessage`). */
public class ExpirationMessage {
    private String id;

    public ExpirationMessage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
