/*
 * Stands between the presenter and its views. Each PaymentMethodsProfileView call becomes a
 * command object, is registered with the command queue, and is then forwarded to every attached
 * view. Calls made while no view is attached are still registered, so the command's strategy
 * decides whether a view that attaches later receives them. Every method follows the same order:
 * build the command, beforeApply, return early when no view is attached, call each view, then
 * afterApply.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.Iterator;
import java.util.List;

import search.AddressSearchResult;
import moxy.viewstate.MvpViewState;

public final class PaymentMethodsProfileViewState
extends MvpViewState<PaymentMethodsProfileView>
implements PaymentMethodsProfileView {
    @Override
    public final void displayAddBankCardScreen() {
        // The command holds the same call in replayable form for views that attach later.
        PaymentMethodsProfileView$$State$DisplayAddBankCardScreenCommand paymentMethodsProfileView$$State$DisplayAddBankCardScreenCommand = new PaymentMethodsProfileView$$State$DisplayAddBankCardScreenCommand(this);
        // beforeApply comes before the view check, so the command is recorded even with no view
        // attached. Moving it below the early return would lose calls made while the screen is
        // detached.
        this.viewCommands.beforeApply(paymentMethodsProfileView$$State$DisplayAddBankCardScreenCommand);
        // With no view attached, the method returns here and afterApply is not called, so a
        // one-execution command stays queued until a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view is called directly in the set's iteration order; this delivery does
        // not go through the command object.
        Iterator<PaymentMethodsProfileView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().displayAddBankCardScreen();
        }
        // Runs only after all views were called. For this one-execution command, the strategy
        // drops it from the queue here, so it is not replayed.
        this.viewCommands.afterApply(paymentMethodsProfileView$$State$DisplayAddBankCardScreenCommand);
    }

    @Override
    public final void hideEditTextView() {
        // Same sequence as above. The add-to-end-single strategy keeps only this newest hide
        // command for views that attach later.
        PaymentMethodsProfileView$$State$HideEditTextViewCommand paymentMethodsProfileView$$State$HideEditTextViewCommand = new PaymentMethodsProfileView$$State$HideEditTextViewCommand(this);
        this.viewCommands.beforeApply(paymentMethodsProfileView$$State$HideEditTextViewCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<PaymentMethodsProfileView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideEditTextView();
        }
        this.viewCommands.afterApply(paymentMethodsProfileView$$State$HideEditTextViewCommand);
    }

    @Override
    public final void openBalanceTopUp() {
        // Same sequence as displayAddBankCardScreen. The one-execution command reaches current
        // views now, or else the next view to attach, and is then dropped.
        PaymentMethodsProfileView$$State$OpenBalanceTopUpCommand paymentMethodsProfileView$$State$OpenBalanceTopUpCommand = new PaymentMethodsProfileView$$State$OpenBalanceTopUpCommand(this);
        this.viewCommands.beforeApply(paymentMethodsProfileView$$State$OpenBalanceTopUpCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<PaymentMethodsProfileView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().openBalanceTopUp();
        }
        this.viewCommands.afterApply(paymentMethodsProfileView$$State$OpenBalanceTopUpCommand);
    }

    @Override
    public final void setEditMode(String editModeText) {
        // The command keeps editModeText, so a view attaching later is given the same text the
        // current views get.
        PaymentMethodsProfileView$$State$SetEditModeCommand paymentMethodsProfileView$$State$SetEditModeCommand = new PaymentMethodsProfileView$$State$SetEditModeCommand(this, editModeText);
        this.viewCommands.beforeApply(paymentMethodsProfileView$$State$SetEditModeCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<PaymentMethodsProfileView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setEditMode(editModeText);
        }
        this.viewCommands.afterApply(paymentMethodsProfileView$$State$SetEditModeCommand);
    }

    @Override
    public final void setItems(List<?> items) {
        // The same list reference goes into the command and to each view, with no copy made here.
        PaymentMethodsProfileView$$State$SetItemsCommand paymentMethodsProfileView$$State$SetItemsCommand = new PaymentMethodsProfileView$$State$SetItemsCommand(this, items);
        this.viewCommands.beforeApply(paymentMethodsProfileView$$State$SetItemsCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<PaymentMethodsProfileView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setItems(items);
        }
        this.viewCommands.afterApply(paymentMethodsProfileView$$State$SetItemsCommand);
    }

    @Override
    public final void setTitle(String title) {
        // The command keeps the title for replay; a later setTitle call replaces it in the queue.
        PaymentMethodsProfileView$$State$SetTitleCommand paymentMethodsProfileView$$State$SetTitleCommand = new PaymentMethodsProfileView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(paymentMethodsProfileView$$State$SetTitleCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<PaymentMethodsProfileView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setTitle(title);
        }
        this.viewCommands.afterApply(paymentMethodsProfileView$$State$SetTitleCommand);
    }

    @Override
    public final void setViewMode(String viewModeText) {
        // The command keeps viewModeText, so a reattached view gets the same view-mode label.
        PaymentMethodsProfileView$$State$SetViewModeCommand paymentMethodsProfileView$$State$SetViewModeCommand = new PaymentMethodsProfileView$$State$SetViewModeCommand(this, viewModeText);
        this.viewCommands.beforeApply(paymentMethodsProfileView$$State$SetViewModeCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<PaymentMethodsProfileView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setViewMode(viewModeText);
        }
        this.viewCommands.afterApply(paymentMethodsProfileView$$State$SetViewModeCommand);
    }

    @Override
    public final void showEditTextView() {
        // Same sequence as hideEditTextView. The newest show command is kept for views that attach
        // later.
        PaymentMethodsProfileView$$State$ShowEditTextViewCommand paymentMethodsProfileView$$State$ShowEditTextViewCommand = new PaymentMethodsProfileView$$State$ShowEditTextViewCommand(this);
        this.viewCommands.beforeApply(paymentMethodsProfileView$$State$ShowEditTextViewCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<PaymentMethodsProfileView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showEditTextView();
        }
        this.viewCommands.afterApply(paymentMethodsProfileView$$State$ShowEditTextViewCommand);
    }
}
