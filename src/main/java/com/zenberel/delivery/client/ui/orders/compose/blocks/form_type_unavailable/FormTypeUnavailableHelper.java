package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

/**
 * Has no members; the unavailable-form-type fragment's companion extends it.
 */
public class FormTypeUnavailableHelper {
}
