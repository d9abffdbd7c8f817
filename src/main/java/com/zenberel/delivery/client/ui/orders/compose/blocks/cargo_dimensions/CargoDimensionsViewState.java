/*
 * Sits between a presenter and any attached cargo-dimensions views. Each call is wrapped in a
 * command and recorded in the shared command queue, then forwarded to every view attached at that
 * moment. The queue holds the latest hint, value and error, so a view that attaches later can be
 * brought up to date by replaying them. All three methods keep the same order: record, return if
 * no view is attached, otherwise deliver and then tell the queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class CargoDimensionsViewState extends MvpViewState<CargoDimensionsView> implements CargoDimensionsView {
    @Override
    public final void setCargoDimensionsHint(String text) {
        ZenreRixCargoDimensionsView$$State$SetCargoDimensionsHintCommand command = new ZenreRixCargoDimensionsView$$State$SetCargoDimensionsHintCommand(this, text);
        // Recording comes before the view check so the value is kept even while no view is
        // attached; the command's strategy decides what stays in the queue.
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped and the command waits in the queue until a
        // view attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CargoDimensionsView view = (CargoDimensionsView)iterator.next();
            view.setCargoDimensionsHint(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override public final void displayCargoDimensions(CharSequence cargoDimensions) {
        ZenreRixCargoDimensionsView$$State$DisplayCargoDimensionsCommand command = new ZenreRixCargoDimensionsView$$State$DisplayCargoDimensionsCommand(this, cargoDimensions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CargoDimensionsView view = (CargoDimensionsView)iterator.next();
            view.displayCargoDimensions(cargoDimensions);
        }

        this.viewCommands.afterApply(command);
    }

    @Override public final void displayCargoDimensionsError(CharSequence error) {
        ZenreRixCargoDimensionsView$$State$DisplayCargoDimensionsErrorCommand command = new ZenreRixCargoDimensionsView$$State$DisplayCargoDimensionsErrorCommand(this, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CargoDimensionsView view = (CargoDimensionsView)iterator.next();
            view.displayCargoDimensionsError(error);
        }

        this.viewCommands.afterApply(command);
    }
}
