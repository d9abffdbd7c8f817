/*
 * Holds one loader-count button's state: label, selection and enablement.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders

data class LoaderCountOption(
    val enabled: Boolean = true,
    val selected: Boolean,
    val text: String
)
