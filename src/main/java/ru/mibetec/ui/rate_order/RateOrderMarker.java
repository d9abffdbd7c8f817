/*
 * Empty marker interface with no members in the rate order package.
 */
package ru.mibetec.ui.rate_order;

public interface RateOrderMarker {
}
