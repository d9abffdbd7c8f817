package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.annotations.SerializedName;

/** What the user did with a bot message: the answer chosen and whether it is still being sent. */
public class MessageMetaData {
    @SerializedName("answer_action_id")
    public String answerActionId;
    @SerializedName("answer_body")
    public String answerBody;
    private boolean loading;
    private boolean replied;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isReplied() {
        return replied;
    }

    public void setReplied(boolean replied) {
        this.replied = replied;
    }
}
