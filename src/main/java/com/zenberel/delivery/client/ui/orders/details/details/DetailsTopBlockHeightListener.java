/*
 * Callback that receives the measured height of the details top block as an int.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

public interface DetailsTopBlockHeightListener {

    void onDetailsTopBlockHeightMeasured(int i);
}
