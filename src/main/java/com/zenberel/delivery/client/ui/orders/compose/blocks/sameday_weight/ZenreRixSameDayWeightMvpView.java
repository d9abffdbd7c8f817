/*
 * Declares the two calls a presenter makes on this block's view: show a titled list of items for
 * selection, or show a whole view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import java.util.List;

import moxy.MvpView;
import ru.mibetec.base.utils.Item;

public interface ZenreRixSameDayWeightMvpView extends MvpView {
  void displayWeightSelection(String title, List<Item> items);

  void displayViewModel(ZenreRixSameDayWeightViewModel viewModel);
}
