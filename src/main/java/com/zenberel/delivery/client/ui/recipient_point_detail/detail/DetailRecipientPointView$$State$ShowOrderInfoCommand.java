/*
 * Shows the order info block, with a header title and an item list, on the detail recipient point
 * view and keeps it for replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import order.info.OrderInfoItem;

public class DetailRecipientPointView$$State$ShowOrderInfoCommand extends ViewCommand<DetailRecipientPointView> {
    public final String headerTitle;
    /**
     * Holds the caller's list reference, not a copy, so later changes to that list appear on
     * replay.
     */
    public final List<OrderInfoItem> items;
    final DetailRecipientPointViewState state;

    /**
     * The arguments come items first and title second, while apply passes the title first.
     */
    public DetailRecipientPointView$$State$ShowOrderInfoCommand(DetailRecipientPointViewState state, List items, String headerTitle) {
        super("showOrderInfo", AddToEndSingleStrategy.class);
        this.state = state;
        this.items = items;
        this.headerTitle = headerTitle;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        // Only the latest show-order-info call is replayed.
        detailRecipientPointView.showOrderInfo(this.headerTitle, this.items);
    }
}
