package com.zenberel.delivery.client.rearrange_address_ui;

import java.util.List;

import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItem;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** Only the latest list is kept for views attached later. */
public class RearrangeAddressView$$State$SetItemsCommand extends ViewCommand<RearrangeAddressView> {
    public RearrangeAddressView$$State$SetItemsCommand(RearrangeAddressViewState viewState, List<RearrangeAddressItem> items) {
        super("setItems", AddToEndSingleStrategy.class);
        this.items = items;
    }

    @Override
    public void apply(RearrangeAddressView view) {
        view.setItems(this.items);
    }

    public final List<RearrangeAddressItem> items;
}
