/*
 * View contract with a single text setter whose last value is replayed to any reattached view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ZenreRixAddAddressView extends MvpView {
   @StateStrategyType(AddToEndSingleStrategy.class)
   void setText(String text);
}
