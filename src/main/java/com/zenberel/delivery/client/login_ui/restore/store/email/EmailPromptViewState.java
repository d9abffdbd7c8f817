/*
 * Moxy view state for the e-mail prompt: the presenter calls these methods, and each one builds
 * the matching command, hands it to the command queue, then forwards the call to every attached
 * view. The command is queued before the attachment check, so calls made while no view is attached
 * are applied when a view attaches. Each command's strategy prunes the queue: one command per
 * class for texts, one per tag for loading and submit state.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.MvpViewState;

public final class EmailPromptViewState extends MvpViewState<EmailPromptView> implements EmailPromptView {
    @Override
    public final void setTitle(String title) {
        EmailPromptViewSetTitleCommand command = new EmailPromptViewSetTitleCommand(this, title);
        // beforeApply lets the command's strategy add it to the queue and evict older commands of
        // the same class or tag.
        viewCommands.beforeApply(command);
        // With no view attached the call stops after queuing; the queued command reaches a view
        // when it attaches.
        if (hasNotView()) return;
        for (EmailPromptView view : views) {
            view.setTitle(title);
        }
        // Tells the strategy the command was delivered to the live views.
        viewCommands.afterApply(command);
    }

    @Override
    public final void setEmailHint(String text) {
        EmailPromptViewSetEmailHintCommand command = new EmailPromptViewSetEmailHintCommand(this, text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (EmailPromptView view : views) {
            view.setEmailHint(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading() {
        EmailPromptViewShowLoadingCommand command = new EmailPromptViewShowLoadingCommand(this);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (EmailPromptView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setSubtitle(String text) {
        EmailPromptViewSetSubtitleCommand command = new EmailPromptViewSetSubtitleCommand(this, text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (EmailPromptView view : views) {
            view.setSubtitle(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideLoading() {
        EmailPromptViewHideLoadingCommand command = new EmailPromptViewHideLoadingCommand(this);
        // Under the shared "loading" tag this replaces a queued show command, so a view attaching
        // after loading ended receives hide, not show.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (EmailPromptView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setSubmitActive() {
        EmailPromptViewSetSubmitActiveCommand command = new EmailPromptViewSetSubmitActiveCommand(this);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (EmailPromptView view : views) {
            view.setSubmitActive();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setSubmitInactive() {
        EmailPromptViewSetSubmitInactiveCommand command = new EmailPromptViewSetSubmitInactiveCommand(this);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (EmailPromptView view : views) {
            view.setSubmitInactive();
        }
        viewCommands.afterApply(command);
    }
}
