package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.annotations.SerializedName;

/** A file attached to a chat message: an image, a voice record or any other file. */
public class Attachment {
    public String id;
    public String type;
    public String url;
    public String filename;
    public long size;
    @SerializedName("mime_type")
    public String mimeType;
    public String created;
}
