/*
 * Turns each call on the buyout summary view into a queued command and passes it to the attached
 * views. Every method builds its command, hands it to viewCommands.beforeApply, returns when no
 * view is attached, calls the same method on each attached view, and then calls afterApply. All
 * nine command classes used here choose AddToEndSingleStrategy in their constructors. So the queue
 * holds at most one command per method, in the order of each method's latest call, and a view that
 * attaches later sees only the newest value of each field.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class ZenreRixBuyoutSummaryViewState extends MvpViewState<ZenreRixBuyoutSummaryView> implements ZenreRixBuyoutSummaryView {

    @Override
    public final void displayTakingAmount(CharSequence takingAmount) {
        // If displayTakingAmount is called with 5 and then with 7 while detached, the second
        // beforeApply replaces the first command. An attaching view then gets only 7.
        ZenreRixBuyoutSummaryView$$State$DisplayTakingAmountCommand zenreRixBuyoutSummaryView$$State$DisplayTakingAmountCommand = new ZenreRixBuyoutSummaryView$$State$DisplayTakingAmountCommand(this, takingAmount);
        // Queuing happens before the attachment check, so values pushed while no view is attached
        // are not lost.
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$DisplayTakingAmountCommand);
        // When no view is attached, afterApply is skipped and the command waits in the queue until
        // a view attaches.
        if (hasNotView()) {
            return;
        }
        // The loop walks views through a raw Iterator, so each element comes back as Object.
        Iterator it = views.iterator();
        while (it.hasNext()) {
            // The cast back to the view interface matches the type that MvpViewState keeps in
            // views.
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.displayTakingAmount(takingAmount);
        }
        // afterApply runs only after delivery to at least one view, letting the strategy act once
        // the views have the value.
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$DisplayTakingAmountCommand);
    }

    @Override
    public final void displayBackPaymentInfoError(CharSequence error) {
        // The error and displayBackPaymentInfo use different tags, so both can stay queued. On
        // replay they are applied in the order of their latest calls.
        ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoErrorCommand zenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoErrorCommand = new ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoErrorCommand(this, error);
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.displayBackPaymentInfoError(error);
        }
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoErrorCommand);
    }

    @Override
    public final void setDetailsHint(String text) {
        // Calling setTakingLabel, then displayTakingAmount, then setTakingLabel again leaves the
        // queue ordered displayTakingAmount, then setTakingLabel, because the newer label command
        // is moved to the end.
        ZenreRixBuyoutSummaryView$$State$SetDetailsHintCommand zenreRixBuyoutSummaryView$$State$SetDetailsHintCommand = new ZenreRixBuyoutSummaryView$$State$SetDetailsHintCommand(this, text);
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$SetDetailsHintCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.setDetailsHint(text);
        }
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$SetDetailsHintCommand);
    }

    @Override
    public final void setTakingLabel(String text) {
        ZenreRixBuyoutSummaryView$$State$SetTakingLabelCommand zenreRixBuyoutSummaryView$$State$SetTakingLabelCommand = new ZenreRixBuyoutSummaryView$$State$SetTakingLabelCommand(this, text);
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$SetTakingLabelCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.setTakingLabel(text);
        }
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$SetTakingLabelCommand);
    }

    @Override
    public final void displayBuyoutAmount(CharSequence buyoutAmount) {
        // The buyout amount is delivered as the CharSequence the caller passed, and the same
        // object is stored in the command for replay.
        ZenreRixBuyoutSummaryView$$State$DisplayBuyoutAmountCommand zenreRixBuyoutSummaryView$$State$DisplayBuyoutAmountCommand = new ZenreRixBuyoutSummaryView$$State$DisplayBuyoutAmountCommand(this, buyoutAmount);
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$DisplayBuyoutAmountCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.displayBuyoutAmount(buyoutAmount);
        }
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$DisplayBuyoutAmountCommand);
    }

    @Override
    public final void displayBackPaymentInfo(CharSequence backPaymentInfo) {
        // A later displayBackPaymentInfo call replaces this command but leaves any queued
        // back-payment error in place.
        ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoCommand zenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoCommand = new ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoCommand(this, backPaymentInfo);
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.displayBackPaymentInfo(backPaymentInfo);
        }
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoCommand);
    }

    @Override
    public final void setBuyoutLabel(String text) {
        ZenreRixBuyoutSummaryView$$State$SetBuyoutLabelCommand zenreRixBuyoutSummaryView$$State$SetBuyoutLabelCommand = new ZenreRixBuyoutSummaryView$$State$SetBuyoutLabelCommand(this, text);
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$SetBuyoutLabelCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.setBuyoutLabel(text);
        }
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$SetBuyoutLabelCommand);
    }

    @Override
    public final void setBackpaymentLabel(String text) {
        ZenreRixBuyoutSummaryView$$State$SetBackpaymentLabelCommand zenreRixBuyoutSummaryView$$State$SetBackpaymentLabelCommand = new ZenreRixBuyoutSummaryView$$State$SetBackpaymentLabelCommand(this, text);
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$SetBackpaymentLabelCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.setBackpaymentLabel(text);
        }
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$SetBackpaymentLabelCommand);
    }

    @Override
    public final void displayBackPaymentAmount(CharSequence backPaymentAmount) {
        // The back-payment amount follows the same path. A view attaching after several calls
        // receives one displayBackPaymentAmount with the last value.
        ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentAmountCommand zenreRixBuyoutSummaryView$$State$DisplayBackPaymentAmountCommand = new ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentAmountCommand(this, backPaymentAmount);
        viewCommands.beforeApply(zenreRixBuyoutSummaryView$$State$DisplayBackPaymentAmountCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ZenreRixBuyoutSummaryView zenreRixBuyoutSummaryView = (ZenreRixBuyoutSummaryView) it.next();
            zenreRixBuyoutSummaryView.displayBackPaymentAmount(backPaymentAmount);
        }
        viewCommands.afterApply(zenreRixBuyoutSummaryView$$State$DisplayBackPaymentAmountCommand);
    }
}
