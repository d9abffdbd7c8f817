/*
 * Buffers and forwards the four view calls of the bank card explanation screen through Moxy's view
 * state. Each method wraps its arguments in a command and lets that command's strategy update the
 * stored queue in viewCommands through beforeApply. It then calls the same method on every
 * attached view and finishes with afterApply. Moxy replays the stored queue onto a view when it
 * attaches, so calls made while no view is attached still reach the screen later.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class BankCardBindingExplanationViewState extends MvpViewState<BankCardBindingExplanationMvpView> implements BankCardBindingExplanationMvpView {
    @Override
    public final void showButton() {
        BankCardBindingExplanationView$$State$ShowButtonCommand command = new BankCardBindingExplanationView$$State$ShowButtonCommand(this);
        // beforeApply runs before the attached-view check, so the command is queued, or replaces
        // an older one, even when no view is present.
        this.viewCommands.beforeApply(command);
        // Returning early skips both the loop and afterApply; the queued command reaches the view
        // once one attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingExplanationMvpView) it.next()).showButton();
        }
        // For this add-to-end-single command, afterApply leaves the queue as it is, so showButton
        // is replayed to views that attach later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setButtonText(String text) {
        BankCardBindingExplanationView$$State$SetButtonTextCommand command = new BankCardBindingExplanationView$$State$SetButtonTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingExplanationMvpView) it.next()).setButtonText(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setText(String text) {
        BankCardBindingExplanationView$$State$SetTextCommand command = new BankCardBindingExplanationView$$State$SetTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingExplanationMvpView) it.next()).setText(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideKeyboard() {
        BankCardBindingExplanationView$$State$HideKeyboardCommand command = new BankCardBindingExplanationView$$State$HideKeyboardCommand(this);
        this.viewCommands.beforeApply(command);
        // hideKeyboard uses a one-execution strategy. Skipping afterApply here leaves the command
        // queued, so the keyboard is hidden once when a view next attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingExplanationMvpView) it.next()).hideKeyboard();
        }
        // When views were present, afterApply removes the one-execution command, so it is not
        // replayed on a later attach.
        this.viewCommands.afterApply(command);
    }
}
