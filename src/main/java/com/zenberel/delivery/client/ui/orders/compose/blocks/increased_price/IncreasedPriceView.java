/*
 * Contract for a view that displays a list of price-increase options.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price;

import java.util.List;

import moxy.MvpView;

public interface IncreasedPriceView extends MvpView {
    void setIncreaseOptions(List<IncreaseOption> options);
}
