/*
 * Declares a marker interface with no methods for the recipient point map screen.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

public interface DetailRecipientPointMapScreen {
}
