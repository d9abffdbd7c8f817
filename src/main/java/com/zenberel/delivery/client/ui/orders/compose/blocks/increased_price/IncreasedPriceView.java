package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price;

import java.util.List;

import moxy.MvpView;

public interface IncreasedPriceView extends MvpView {
    /**
     * Takes a raw List; the replay command reads its elements as IncreaseOption without a check.
     */
    void setIncreaseOptions(List options);
}
