/*
 * Gives the legend screen the recipient point held by whatever object hosts it.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import app.delivery.model.RecipientPoint;

public interface DetailRecipientPointLegendHost {
    RecipientPoint getRecipientPoint();
}
