/*
 * Empty abstract base type shared by the order-detail flow's index-carrying event and its
 * data-free singleton events.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

public abstract class DetailOrderFlowEvent {
}
