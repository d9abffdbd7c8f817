/*
 * Gives the flow presenter one view object that wraps each call in a command, queues it under that
 * command's strategy, and forwards it to every attached view. Loading commands stay queued and
 * replay on attach, while image, message and dialog commands are dropped after their first
 * delivery. Each method follows the same order: queue, then deliver only if a view is attached,
 * then run the post-delivery step.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.MvpViewState;

public final class FlowViewState extends MvpViewState<FlowMvpView> implements FlowMvpView {
    @Override
    public void showLoading() {
        final DetailRecipientPointFlowView$$State$ShowLoadingCommand command = new DetailRecipientPointFlowView$$State$ShowLoadingCommand(this);
        // Queuing first means a call made with no view attached is not lost.
        this.viewCommands.beforeApply(command);
        // With no view attached, nothing is delivered and afterApply is skipped, so the command
        // waits in the queue.
        if (!this.hasNotView()) {
            for (final FlowMvpView view : this.views) {
                view.showLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        // Show and hide are different command types, so both can stay queued; they replay in
        // order, so after show then hide a reattached view ends with loading hidden.
        final DetailRecipientPointFlowView$$State$HideLoadingCommand command = new DetailRecipientPointFlowView$$State$HideLoadingCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (final FlowMvpView view : this.views) {
                view.hideLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openImage(final String imageUrl) {
        final DetailRecipientPointFlowView$$State$OpenImageCommand command = new DetailRecipientPointFlowView$$State$OpenImageCommand(this, imageUrl);
        // If a view is attached, afterApply removes this one-execution command after delivery; if
        // not, it runs once at the next attach.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (final FlowMvpView view : this.views) {
                view.openImage(imageUrl);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorMessage(final String message) {
        final DetailRecipientPointFlowView$$State$ShowErrorMessageCommand command = new DetailRecipientPointFlowView$$State$ShowErrorMessageCommand(this, message);
        // Same queue-then-deliver order as the image command, so a message sent with no view shows
        // once on the next attach.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (final FlowMvpView view : this.views) {
                view.showErrorMessage(message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSuccessMessage(final String message) {
        final DetailRecipientPointFlowView$$State$ShowSuccessMessageCommand command = new DetailRecipientPointFlowView$$State$ShowSuccessMessageCommand(this, message);
        // Delivered at most once per call, like the error message.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (final FlowMvpView view : this.views) {
                view.showSuccessMessage(message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showNotificationPermissionDialog() {
        final DetailRecipientPointFlowView$$State$ShowNotificationPermissionDialogCommand command = new DetailRecipientPointFlowView$$State$ShowNotificationPermissionDialogCommand(this);
        // Queued like the other one-execution commands, so the dialog is not shown again after
        // reattaching.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (final FlowMvpView view : this.views) {
                view.showNotificationPermissionDialog();
            }
            this.viewCommands.afterApply(command);
        }
    }
}
