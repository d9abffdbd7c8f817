/*
 * Gson fills each field from the JSON key named in its SerializedName, or from the field's own
 * name where none is given, and the getters and setters then read and change those values.
 * MessageData supplies both the message and partLast fields, and Admin the two sender fields.
 * sourceJsonData is the one field Gson never touches; it holds a Gson JsonObject, unlike
 * MessageData's org.json copy, and only setSourceJsonData fills it.
 */
package io.jaldafen.android.lib.network.responses.conversation;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

/** One chat conversation as the chat server sends it; sourceJsonData keeps its raw JSON for the local store. */
public class DataConversation {
    /**
     * id, type and created have no SerializedName, so Gson matches them to JSON keys of the same
     * name.
     */
    private String id;
    private String type;
    private String created;
    @SerializedName("random_id")
    private String randomId;
    @SerializedName("last_update")
    private String lastUpdate;
    private MessageData message;
    @SerializedName("part_last")
    private MessageData partLast;
    @SerializedName("parts_count")
    private Integer partsCount;
    @SerializedName("unread_parts_count")
    private int unreadPartsCount;
    @SerializedName("recipient_type")
    private String recipientType;
    /**
     * This field has a getter but no setter, so only Gson sets it from is_ticket; an answer
     * without that key leaves it false.
     */
    @SerializedName("is_ticket")
    private boolean ticketConversation;
    @SerializedName("last_sender")
    private Admin lastSender;
    @SerializedName("last_admin")
    private Admin lastAdmin;
    /**
     * transient keeps Gson from reading or writing this field, so a parsed conversation has it
     * null until setSourceJsonData is called.
     */
    private transient JsonObject sourceJsonData;
    /**
     * Like ticketConversation, this can only be read after parsing; it is null when the answer has
     * no expiration_time.
     */
    @SerializedName("expiration_time")
    private Long expirationTime;

    public Long getExpirationTime() {
        return expirationTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public MessageData getMessage() {
        return message;
    }

    public void setMessage(MessageData message) {
        this.message = message;
    }

    public MessageData getPartLast() {
        return partLast;
    }

    public void setPartLast(MessageData partLast) {
        this.partLast = partLast;
    }

    public Integer getPartsCount() {
        return partsCount;
    }

    public void setPartsCount(Integer partsCount) {
        this.partsCount = partsCount;
    }

    public int getUnreadPartsCount() {
        return unreadPartsCount;
    }

    public void setUnreadPartsCount(int unreadPartsCount) {
        this.unreadPartsCount = unreadPartsCount;
    }

    public String getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;
    }

    public boolean isTicketConversation() {
        return ticketConversation;
    }

    public Admin getLastSender() {
        return lastSender;
    }

    public void setLastSender(Admin lastSender) {
        this.lastSender = lastSender;
    }

    public Admin getLastAdmin() {
        return lastAdmin;
    }

    public void setLastAdmin(Admin lastAdmin) {
        this.lastAdmin = lastAdmin;
    }

    public JsonObject getSourceJsonData() {
        return sourceJsonData;
    }

    public void setSourceJsonData(JsonObject sourceJsonData) {
        this.sourceJsonData = sourceJsonData;
    }
}
