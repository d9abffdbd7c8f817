/*
 * Sits between the presenter and the attached e-mail views. Each method wraps its call in a
 * command, records it through viewCommands, delivers it to every attached view, and then lets the
 * command's strategy update the stored queue. When no view is attached, the method returns after
 * recording, and the queued commands reach the view once it attaches. The three fab commands share
 * one tag, so only the latest button state is kept.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.viewstate.MvpViewState;

public final class TopUpEmailViewState extends MvpViewState<TopUpEmailView> implements TopUpEmailView {
    /**
     * @see TopUpEmailView#setTitle(String text)
     */
    @Override
    public final void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(this, text);
        // Recording comes before the view check, so a call made while no view is attached is still
        // queued for later replay.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; afterApply is then skipped as well.
        if (hasNotView()) return;

        for (TopUpEmailView view : views) {
            view.setTitle(text);
        }

        // afterApply runs only after delivery; under the add-to-end strategies used here, the
        // command stays queued afterwards.
        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpEmailView#setFabLoading()
     */
    @Override
    public final void setFabLoading() {
        SetFabLoadingCommand command = new SetFabLoadingCommand(this);
        // Loading, inactive and active share the "fab" tag, so recording this command drops
        // whichever fab state was queued before it.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpEmailView view : views) {
            view.setFabLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpEmailView#showInputError(String errorText)
     */
    @Override
    public final void showInputError(String errorText) {
        ShowInputErrorCommand command = new ShowInputErrorCommand(this, errorText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpEmailView view : views) {
            view.showInputError(errorText);
        }

        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpEmailView#setSubTitle(String text)
     */
    @Override
    public final void setSubTitle(String text) {
        SetSubTitleCommand command = new SetSubTitleCommand(this, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpEmailView view : views) {
            view.setSubTitle(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpEmailView#setFabInactive()
     */
    @Override
    public final void setFabInactive() {
        SetFabInactiveCommand command = new SetFabInactiveCommand(this);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpEmailView view : views) {
            view.setFabInactive();
        }

        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpEmailView#clearInputError()
     */
    @Override
    public final void clearInputError() {
        ClearInputErrorCommand command = new ClearInputErrorCommand(this);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpEmailView view : views) {
            view.clearInputError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpEmailView#setFabActive()
     */
    @Override
    public final void setFabActive() {
        SetFabActiveCommand command = new SetFabActiveCommand(this);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpEmailView view : views) {
            view.setFabActive();
        }

        viewCommands.afterApply(command);
    }
}
