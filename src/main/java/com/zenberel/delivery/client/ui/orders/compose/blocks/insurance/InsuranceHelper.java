/*
 * Final class declaring no fields or methods of its own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

public final class InsuranceHelper {
}
