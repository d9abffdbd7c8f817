package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.utils.Item;

/**
 * ZenreRixWeightViewState implements this, so each new method needs an override there.
 */
public interface ZenreRixWeightMvpView extends MvpView {
    void displayWeightSelection(final String p0, final List<Item> p1);

    void displayViewModel(final ZenreRixWeightViewModel p0);
}
