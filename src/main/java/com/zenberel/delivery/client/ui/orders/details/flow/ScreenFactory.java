package com.zenberel.delivery.client.ui.orders.details.flow;

/**
 * Declares no members, so implementing it requires nothing.
 */
public interface ScreenFactory {
}
