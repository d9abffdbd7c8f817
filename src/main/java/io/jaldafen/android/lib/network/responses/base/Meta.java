package io.jaldafen.android.lib.network.responses.base;

import com.google.gson.annotations.SerializedName;

/** The meta block of a chat server answer: its status, its error text and the next page's cursor. */
public class Meta {
    public int status;
    public String error;
    @SerializedName("next_after")
    public String nextAfter;
}
