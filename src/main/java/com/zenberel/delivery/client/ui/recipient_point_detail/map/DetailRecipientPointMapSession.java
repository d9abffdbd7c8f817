/*
 * Declares a ScreenModule subclass for the recipient point map that adds no members.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

public final class DetailRecipientPointMapSession extends app.ui.dispatch.ScreenModule {
}
