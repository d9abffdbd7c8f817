/*
 * Queues and forwards web payment view calls. Each method builds a command, records it, delivers
 * it to every attached view, and then reports the delivery to the command's strategy. Title and
 * URL commands stay queued as the latest values for views that attach later, while the two message
 * commands are dropped after their first delivery.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.viewstate.MvpViewState;

public final class TopUpWebPaymentViewState extends MvpViewState<TopUpWebPaymentView> implements TopUpWebPaymentView {
    /**
     * @see TopUpWebPaymentView#showFailureMessage(String text)
     */
    @Override
    public final void showFailureMessage(String text) {
        ShowFailureMessageCommand command = new ShowFailureMessageCommand(this, text);
        viewCommands.beforeApply(command);

        // With no view attached, a message command stays queued, so a result produced while the
        // screen is detached still appears once when a view returns.
        if (hasNotView()) return;

        for (TopUpWebPaymentView view : views) {
            view.showFailureMessage(text);
        }

        // For ShowFailureMessageCommand, this afterApply is what removes it from the queue;
        // skipping it would replay the message on every reattach.
        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpWebPaymentView#setTitle(String text)
     */
    @Override
    public final void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(this, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpWebPaymentView view : views) {
            view.setTitle(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpWebPaymentView#showSuccessMessage(String text)
     */
    @Override
    public final void showSuccessMessage(String text) {
        ShowSuccessMessageCommand command = new ShowSuccessMessageCommand(this, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpWebPaymentView view : views) {
            view.showSuccessMessage(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * @see TopUpWebPaymentView#loadUrl(String url)
     */
    @Override
    public final void loadUrl(String url) {
        LoadUrlCommand command = new LoadUrlCommand(this, url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TopUpWebPaymentView view : views) {
            view.loadUrl(url);
        }

        viewCommands.afterApply(command);
    }
}
