/*
 * Callback that receives the measured height of the detail screen's top block.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

public interface TopBlockHeightListener {
   void onDetailsTopBlockHeightMeasured(int height);
}
