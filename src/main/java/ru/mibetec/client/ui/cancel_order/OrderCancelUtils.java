/*
 * Declares an empty final class with no fields or methods.
 */
package ru.mibetec.client.ui.cancel_order;

public final class OrderCancelUtils {
}
