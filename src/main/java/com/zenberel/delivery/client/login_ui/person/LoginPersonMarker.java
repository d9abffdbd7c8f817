/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.zenberel.delivery.client.login_ui.person;

public interface LoginPersonMarker {
}
