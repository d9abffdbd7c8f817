/*
 * Carries the address list of a showRearrangeAddress call so the view state can queue it and
 * deliver it. As a one-execution command, it is applied once and is not replayed when a view
 * reattaches.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRearrangeAddressView$$State$ShowRearrangeAddressCommand extends ViewCommand<ZenreRixRearrangeAddressView> {
    public ZenreRixRearrangeAddressView$$State$ShowRearrangeAddressCommand(ZenreRixRearrangeAddressViewState viewState, List addresses) {
        super("showRearrangeAddress", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.addresses = addresses;
    }

    final ZenreRixRearrangeAddressViewState viewState;

    /**
     * Holds the raw List passed to the constructor without any check. apply passes it on as a list
     * of Address, so elements of another type fail only where the view reads them.
     */
    public final List<RearrangeAddressView.Parameters.Address> addresses;

    @Override
    public void apply(ZenreRixRearrangeAddressView mvpView) {
        mvpView.showRearrangeAddress(addresses);
    }
}
