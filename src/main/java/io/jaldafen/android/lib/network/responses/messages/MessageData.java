/*
 * Gson maps each field from the key named in its SerializedName, or from the field's own name
 * where none is given, and convertJsonToMessageData then stores an org.json copy of the same JSON
 * in sourceJsonData. The parsed messages end up in ReplyResponse, in MessagesResponse pages and in
 * DataConversation's message and partLast fields. MessagesResponse.messageIds reads getId from
 * each one, and RepliedTo, Attachment, ActionMessage and MessageMetaData describe the nested
 * parts.
 */
package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.models.Admin;
import java.util.ArrayList;
import org.json.JSONObject;

/** One chat message as the chat server sends it; sourceJsonData keeps its raw JSON for the local store. */
public class MessageData {
    /**
     * The id is kept as a String; messageIds parses it with Long.parseLong and leaves out of its
     * list any message whose id is null or not a number, so "42" yields 42L and "abc" yields
     * nothing.
     */
    private String id;
    private String conversation;
    private String created;
    /**
     * Both sort fields are boxed Long, so a message without sort_created or sort_key keeps null
     * rather than 0.
     */
    @SerializedName("sort_created")
    private Long sortCreated;
    @SerializedName("sort_key")
    private Long sortKey;
    private String body;
    /**
     * This is held as a raw Gson JsonElement, so whatever shape the server sends under body_json
     * stays unparsed next to the plain body string.
     */
    @SerializedName("body_json")
    private JsonElement bodyJson;
    private String type;
    @SerializedName("from")
    private Admin messageFrom;
    /**
     * transient keeps Gson from reading or writing this field. convertJsonToMessageData fills it
     * with a JSONObject built from the JSON's text, which is a separate object from the Gson tree
     * the message was parsed from.
     */
    private transient JSONObject sourceJsonData;
    @SerializedName("random_id")
    private String randomId;
    private String status;
    @SerializedName("replied_to")
    private RepliedTo repliedTo;
    /**
     * attachments and actions start null, not empty, and stay null when the JSON has no such key.
     */
    private ArrayList<Attachment> attachments;
    /**
     * removed is a String here, while RepliedTo keeps its removed flag as a Boolean.
     */
    private String removed;
    private ArrayList<ActionMessage> actions;
    @SerializedName("sent_via")
    private String sentVia;
    /**
     * These primitive booleans default to false when has_kb_link or first is absent; first has no
     * SerializedName, so its JSON key is its own name.
     */
    @SerializedName("has_kb_link")
    private boolean hasKBLink;
    private boolean first;
    private String direction;
    @SerializedName("expiration_time")
    private Long expirationTime;
    @SerializedName("message_meta_data")
    private MessageMetaData messageMetaData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Long getSortCreated() {
        return sortCreated;
    }

    public void setSortCreated(Long sortCreated) {
        this.sortCreated = sortCreated;
    }

    public Long getSortKey() {
        return sortKey;
    }

    public void setSortKey(Long sortKey) {
        this.sortKey = sortKey;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public JsonElement getBodyJson() {
        return bodyJson;
    }

    public void setBodyJson(JsonElement bodyJson) {
        this.bodyJson = bodyJson;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Admin getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(Admin messageFrom) {
        this.messageFrom = messageFrom;
    }

    public JSONObject getSourceJsonData() {
        return sourceJsonData;
    }

    public void setSourceJsonData(JSONObject sourceJsonData) {
        this.sourceJsonData = sourceJsonData;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RepliedTo getRepliedTo() {
        return repliedTo;
    }

    public void setRepliedTo(RepliedTo repliedTo) {
        this.repliedTo = repliedTo;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getRemoved() {
        return removed;
    }

    public void setRemoved(String removed) {
        this.removed = removed;
    }

    public ArrayList<ActionMessage> getActions() {
        return actions;
    }

    public void setActions(ArrayList<ActionMessage> actions) {
        this.actions = actions;
    }

    public String getSentVia() {
        return sentVia;
    }

    public void setSentVia(String sentVia) {
        this.sentVia = sentVia;
    }

    public boolean getHasKBLink() {
        return hasKBLink;
    }

    public void setHasKBLink(boolean hasKBLink) {
        this.hasKBLink = hasKBLink;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public MessageMetaData getMessageMetaData() {
        return messageMetaData;
    }

    public void setMessageMetaData(MessageMetaData messageMetaData) {
        this.messageMetaData = messageMetaData;
    }
}
