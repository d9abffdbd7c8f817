/*
 * Declares no members, so it serves only as a type for classes to mark themselves with.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

public interface FlowMarker {
}
