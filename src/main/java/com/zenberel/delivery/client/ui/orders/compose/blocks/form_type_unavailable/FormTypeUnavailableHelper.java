package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

/**
 * Has no members and, being final, cannot be subclassed.
 */
public final class FormTypeUnavailableHelper {
}
