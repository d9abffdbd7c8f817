/*
 * Declares an empty interface with no members, so it can serve only as a type.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

public interface AddressesMarker {}
