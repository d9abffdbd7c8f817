package io.jaldafen.android.lib.network.responses.tickets;

import io.jaldafen.android.lib.network.responses.base.Meta;
import io.jaldafen.android.lib.network.responses.base.NetworkResponse;

/** One ticket as the chat server answers for it. */
public class TicketResponse extends NetworkResponse {
    public TicketData data;

    public TicketResponse() {
    }

    public TicketResponse(Meta meta, TicketData data) {
        this.meta = meta;
        this.data = data;
    }
}
