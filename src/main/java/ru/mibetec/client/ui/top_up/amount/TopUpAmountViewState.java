/*
 * Moxy view state for the amount screen. Each TopUpAmountView method wraps its call in the
 * matching command and hands it to viewCommands, so the command's strategy updates the replay
 * queue. It then calls the same method on every attached view. Calls made while no view is
 * attached are therefore kept and replayed on attach. Tagged commands (fab, keyboard, inputError)
 * keep only the newest of their tag, per-class commands keep the newest of their class, and exit
 * is dropped once it has been applied.
 */
package ru.mibetec.client.ui.top_up.amount;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

/**
 * Gets views and viewCommands from MvpViewState, and every method keeps the same order:
 * beforeApply, the attached-view check, forwarding to the views, then afterApply.
 */
public final class TopUpAmountViewState extends MvpViewState<TopUpAmountView> implements TopUpAmountView {
    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void clearInputError() {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$ClearInputErrorCommand = new TopUpAmountView$$State$ClearInputErrorCommand(this);
        // beforeApply runs first so the queue is updated even with no view; here it removes any
        // queued ShowInputErrorCommand, which has the same inputError tag.
        this.viewCommands.beforeApply(topUpAmountView$$State$ClearInputErrorCommand);
        // Returning here skips afterApply, so the command stays queued and is replayed when a view
        // attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().clearInputError();
        }
        // Reached only after every attached view has received the call.
        this.viewCommands.afterApply(topUpAmountView$$State$ClearInputErrorCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void exit() {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$ExitCommand = new TopUpAmountView$$State$ExitCommand(this);
        // Under OneExecutionStateStrategy, beforeApply queues exit and the afterApply below
        // removes it, so exit stays in the queue only while no view is attached.
        this.viewCommands.beforeApply(topUpAmountView$$State$ExitCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            // With several views attached, each of them receives exit.
            it.next().exit();
        }
        this.viewCommands.afterApply(topUpAmountView$$State$ExitCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void hideKeyboard() {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$HideKeyboardCommand = new TopUpAmountView$$State$HideKeyboardCommand(this);
        // Replaces any queued ShowKeyboardCommand, since both share the keyboard tag.
        this.viewCommands.beforeApply(topUpAmountView$$State$HideKeyboardCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().hideKeyboard();
        }
        this.viewCommands.afterApply(topUpAmountView$$State$HideKeyboardCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void setFabActive() {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$SetFabActiveCommand = new TopUpAmountView$$State$SetFabActiveCommand(this);
        // Replaces whichever fab command is queued; for example, setFabLoading() then
        // setFabActive() with no view leaves only the active command to replay.
        this.viewCommands.beforeApply(topUpAmountView$$State$SetFabActiveCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setFabActive();
        }
        this.viewCommands.afterApply(topUpAmountView$$State$SetFabActiveCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void setFabInactive() {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$SetFabInactiveCommand = new TopUpAmountView$$State$SetFabInactiveCommand(this);
        // The shared fab tag means an inactive call overrides a queued active or loading state.
        this.viewCommands.beforeApply(topUpAmountView$$State$SetFabInactiveCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setFabInactive();
        }
        this.viewCommands.afterApply(topUpAmountView$$State$SetFabInactiveCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void setFabLoading() {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$SetFabLoadingCommand = new TopUpAmountView$$State$SetFabLoadingCommand(this);
        // Also tagged fab, so a later setFabActive() or setFabInactive() replaces this loading
        // state in the queue.
        this.viewCommands.beforeApply(topUpAmountView$$State$SetFabLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setFabLoading();
        }
        this.viewCommands.afterApply(topUpAmountView$$State$SetFabLoadingCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void setSubtitle(String text) {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$SetSubtitleCommand = new TopUpAmountView$$State$SetSubtitleCommand(this, text);
        // The same text goes into the command for replay and to the live views, so both show the
        // same subtitle.
        this.viewCommands.beforeApply(topUpAmountView$$State$SetSubtitleCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setSubtitle(text);
        }
        this.viewCommands.afterApply(topUpAmountView$$State$SetSubtitleCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void setTitle(String text) {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$SetTitleCommand = new TopUpAmountView$$State$SetTitleCommand(this, text);
        // Only the newest SetTitleCommand is kept; for example, setTitle("A") then setTitle("B")
        // replays just "B".
        this.viewCommands.beforeApply(topUpAmountView$$State$SetTitleCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setTitle(text);
        }
        this.viewCommands.afterApply(topUpAmountView$$State$SetTitleCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void setUserInput(String text) {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$SetUserInputCommand = new TopUpAmountView$$State$SetUserInputCommand(this, text);
        // Keeps only the newest input text, so a reattached view is restored to the last value
        // passed here.
        this.viewCommands.beforeApply(topUpAmountView$$State$SetUserInputCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setUserInput(text);
        }
        this.viewCommands.afterApply(topUpAmountView$$State$SetUserInputCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void showErrorMessage(String text) {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$ShowErrorMessageCommand = new TopUpAmountView$$State$ShowErrorMessageCommand(this, text);
        // The newest message stays queued after it has been applied, so it is shown again on
        // reattach until a later showErrorMessage replaces it.
        this.viewCommands.beforeApply(topUpAmountView$$State$ShowErrorMessageCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showErrorMessage(text);
        }
        this.viewCommands.afterApply(topUpAmountView$$State$ShowErrorMessageCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void showInputError(String errorText) {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$ShowInputErrorCommand = new TopUpAmountView$$State$ShowInputErrorCommand(this, errorText);
        // Shares the inputError tag with clearInputError, so show and clear override each other
        // and the last call decides the replayed state.
        this.viewCommands.beforeApply(topUpAmountView$$State$ShowInputErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showInputError(errorText);
        }
        this.viewCommands.afterApply(topUpAmountView$$State$ShowInputErrorCommand);
    }

    @Override // ru.mibetec.client.ui.top_up.amount.TopUpAmountView
    public final void showKeyboard() {
        ViewCommand<TopUpAmountView> topUpAmountView$$State$ShowKeyboardCommand = new TopUpAmountView$$State$ShowKeyboardCommand(this);
        // Replaces a queued HideKeyboardCommand through the shared keyboard tag.
        this.viewCommands.beforeApply(topUpAmountView$$State$ShowKeyboardCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<TopUpAmountView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showKeyboard();
        }
        this.viewCommands.afterApply(topUpAmountView$$State$ShowKeyboardCommand);
    }
}
