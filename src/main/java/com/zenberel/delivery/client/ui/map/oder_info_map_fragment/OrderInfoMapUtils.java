/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

public final class OrderInfoMapUtils {
}
