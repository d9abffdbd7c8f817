package io.jaldafen.android.lib.models;

import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import java.util.ArrayList;

/** A page of the user's conversations; meta carries the cursor of the next page. */
public class UserConversations extends NetworkResponse {
    @SerializedName("data")
    public ArrayList<DataConversation> conversations = new ArrayList<>();
}
