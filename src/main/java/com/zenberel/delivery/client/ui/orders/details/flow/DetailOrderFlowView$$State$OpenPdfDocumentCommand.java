/*
 * Hands the stored File to openPdfDocument on the attached view exactly once. Because the command
 * leaves the queue after running, a recreated view does not reopen the same document.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import java.io.File;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$OpenPdfDocumentCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final File file;

    public DetailOrderFlowView$$State$OpenPdfDocumentCommand(DetailOrderViewState viewState, File file) {
        super("openPdfDocument", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.file = file;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.openPdfDocument(this.file);
    }
}
