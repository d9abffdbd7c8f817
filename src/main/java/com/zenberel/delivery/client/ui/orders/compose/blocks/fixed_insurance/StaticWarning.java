/*
 * An empty final class with no fields, methods or behavior.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

public final class StaticWarning {
}
