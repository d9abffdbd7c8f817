/*
 * Moxy view state for the account deletion flow: showError and showSuccessMessage each build a
 * one-shot command, register it with the queue, and pass the text to every attached view.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import moxy.viewstate.MvpViewState;

public final class DeleteAccountFlowViewState extends MvpViewState<DeleteAccountFlowView> implements DeleteAccountFlowView {
    
    @Override
    public final void showError(String text)
    {
        DeleteAccountFlowView$$State$ShowErrorCommand command = new DeleteAccountFlowView$$State$ShowErrorCommand(this, text);
        this.viewCommands.beforeApply(command);
        // Without a view the command stays queued, so the text reaches the next view that attaches
        // instead of being lost.
        if(hasNotView()) return;

        for(DeleteAccountFlowView view : this.views)
        {
            view.showError(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showSuccessMessage(String text)
    {
        DeleteAccountFlowView$$State$ShowSuccessMessageCommand command = new DeleteAccountFlowView$$State$ShowSuccessMessageCommand(this, text);
        this.viewCommands.beforeApply(command);
        if(hasNotView()) return;

        for(DeleteAccountFlowView view : this.views)
        {
            view.showSuccessMessage(text);
        }

        this.viewCommands.afterApply(command);
    }
}
