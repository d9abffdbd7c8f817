package io.jaldafen.android.lib.models;

import io.jaldafen.android.lib.network.responses.base.NetworkResponse;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import java.util.ArrayList;

/** A page of the user's conversations; meta carries the cursor of the next page. */
public class UserConversations extends NetworkResponse {
    public ArrayList<DataConversation> conversations = new ArrayList<>();
}
