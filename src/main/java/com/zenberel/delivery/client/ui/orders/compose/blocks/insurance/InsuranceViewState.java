/*
 * Relays every InsuranceView call from a presenter to the attached views while keeping a replay
 * queue. Each method builds a command holding its argument and passes it to beforeApply. If no
 * view is attached it returns early; otherwise it calls the matching method on each view and then
 * afterApply. Every command uses AddToEndSingleStrategy, so the queue keeps only the newest call
 * of each of the seven methods, and a view attached later sees the latest text, amount, warning
 * and error.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.MvpViewState;

public final class InsuranceViewState extends MvpViewState implements InsuranceView {

    @Override
    public final void setInsuranceConditionsText(String text) {
        // The command is built and queued before the view check, so the conditions text is kept
        // even when no view is attached yet.
        ZenreRixInsuranceView$$State$SetInsuranceConditionsTextCommand command = new ZenreRixInsuranceView$$State$SetInsuranceConditionsTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        // Attached views get the text directly here; the queue is not replayed to views that are
        // already attached.
        for(Object view: this.views) {
            ((InsuranceView) view).setInsuranceConditionsText(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void displayZeroInsuranceWarning(String warning) {
        ZenreRixInsuranceView$$State$DisplayZeroInsuranceWarningCommand command = new ZenreRixInsuranceView$$State$DisplayZeroInsuranceWarningCommand(this, warning);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((InsuranceView) view).displayZeroInsuranceWarning(warning);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void displayInsuranceAmount(String amount) {
        ZenreRixInsuranceView$$State$DisplayInsuranceAmountCommand command = new ZenreRixInsuranceView$$State$DisplayInsuranceAmountCommand(this, amount);
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so only views present at the call see the amount
        // directly; others get it on replay.
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((InsuranceView) view).displayInsuranceAmount(amount);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setInsuranceHint(String text) {
        ZenreRixInsuranceView$$State$SetInsuranceHintCommand command = new ZenreRixInsuranceView$$State$SetInsuranceHintCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((InsuranceView) view).setInsuranceHint(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideBottomPadding() {
        // Hide and show are separate command classes, so the strategy never lets one replace the
        // other. Both can sit in the queue, and they replay in the order they were last issued.
        ZenreRixInsuranceView$$State$HideBottomPaddingCommand command = new ZenreRixInsuranceView$$State$HideBottomPaddingCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((InsuranceView) view).hideBottomPadding();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showBottomPadding() {
        ZenreRixInsuranceView$$State$ShowBottomPaddingCommand command = new ZenreRixInsuranceView$$State$ShowBottomPaddingCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((InsuranceView) view).showBottomPadding();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void displayInsuranceError(String error) {
        ZenreRixInsuranceView$$State$DisplayInsuranceErrorCommand command = new ZenreRixInsuranceView$$State$DisplayInsuranceErrorCommand(this, error);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((InsuranceView) view).displayInsuranceError(error);
        }

        this.viewCommands.afterApply(command);
    }
}
