/*
 * Declares an empty class with no fields, methods or state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

public final class DetailRecipientPointStub {
}
