/*
 * Lists what a recipient point map needs from its host: the point to show, a back action and a way
 * to open the legend.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import app.delivery.model.RecipientPoint;

public interface DetailRecipientPointMapListener {
    RecipientPoint getRecipientPoint();

    void onMapBackPressed();

    void openLegend();
}
