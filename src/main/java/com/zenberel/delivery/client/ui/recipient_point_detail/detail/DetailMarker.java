/*
 * An empty marker interface: implementing it adds no members and no behavior.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

public interface DetailMarker {
}
