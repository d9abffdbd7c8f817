package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

/**
 * Declares no members, so implementing it requires no methods.
 */
public interface CourierInstructionsListener {
}
