/*
 * Declares a class for the recipient point map with no members.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

public final class DetailRecipientPointMapHelper {
}
