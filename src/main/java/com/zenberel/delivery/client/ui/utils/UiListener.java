/*
 * Empty interface declaring no methods, usable only as a marker type.
 */
package com.zenberel.delivery.client.ui.utils;

public interface UiListener {

}
