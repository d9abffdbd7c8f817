/*
 * Holds a list position to pass to SelectRegionView.updateListItem when the Moxy queue applies the
 * command.
 */
package com.zenberel.delivery.client.ui.select_region;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SelectRegionView$$State$UpdateListItemCommand extends ViewCommand<SelectRegionView> {
    final SelectRegionViewState viewState;
    public final int position;

    public SelectRegionView$$State$UpdateListItemCommand(SelectRegionViewState viewState, int position) {
        // Only the newest command of this class survives: updating 2 and then 5 while detached
        // leaves just position 5 to replay.
        super("updateListItem", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.position = position;
    }

    @Override
    public void apply(SelectRegionView mvpView) {
        mvpView.updateListItem(this.position);
    }
}
