/*
 * Empty interface with no members, usable as a marker type.
 */
package com.zenberel.delivery.client.ui.utils;

public interface UiCallback {
}
