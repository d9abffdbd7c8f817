/*
 * Flow event carrying a single int index, fixed at construction and never changed afterwards.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

public final class DetailOrderFlowIndexedEvent extends DetailOrderFlowEvent {
    public final int index;

    public DetailOrderFlowIndexedEvent(int index) {
        super();
        this.index = index;
    }
}
