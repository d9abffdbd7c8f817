/*
 * Carries a list of DocumentItem values to DetailOrderView.showDownloadDocumentsDialog.
 * OneExecutionStateStrategy removes the command after it has been applied, so the dialog opens
 * once and is not opened again when a view reattaches; the list reference is stored exactly as it
 * was passed in.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.List;

import com.zenberel.delivery.client.ui.orders.details.flow.DocumentItem;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$ShowDownloadDocumentsDialogCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowDownloadDocumentsDialogCommand(DetailOrderViewState viewState, List<? extends DocumentItem> items) {
        super("showDownloadDocumentsDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.items = items;
    }

    final DetailOrderViewState viewState;
    public final List<? extends DocumentItem> items;

    @Override
    public void apply(DetailOrderView object) {
        object.showDownloadDocumentsDialog(items);
    }
}
