package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.utils.Item;

/**
 * ZenreRixWeightViewState implements this, so each new method needs an override there.
 */
public interface ZenreRixWeightMvpView extends MvpView {
    void displayWeightSelection(final String title, final List<Item> items);

    void displayViewModel(final ZenreRixWeightViewModel viewModel);
}
