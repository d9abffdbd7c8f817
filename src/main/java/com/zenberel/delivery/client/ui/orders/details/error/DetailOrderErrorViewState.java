/*
 * Stands between presenter and attached views: each setter wraps its argument in a command, hands
 * it to the command queue, then forwards the call to every attached view.
 */
package com.zenberel.delivery.client.ui.orders.details.error;

import moxy.viewstate.MvpViewState;

public final  class DetailOrderErrorViewState extends MvpViewState<DetailOrderErrorMvpView> implements DetailOrderErrorMvpView {
    @Override
    public void setRetryButtonText( String text ) {
        DetailOrderErrorView$$State$SetRetryButtonTextCommand command = new DetailOrderErrorView$$State$SetRetryButtonTextCommand( this, text );
        this.viewCommands.beforeApply( command );
        // With no view attached the command stays queued and afterApply is skipped, so a view
        // attaching later receives it on replay.
        if (hasNotView()) {
            return;
        }
        for (DetailOrderErrorMvpView view : this.views) {
            view.setRetryButtonText( text );
        }
        this.viewCommands.afterApply( command );
    }


    @Override
    public void setErrorMessage( String message ) {
        DetailOrderErrorView$$State$SetErrorMessageCommand command = new DetailOrderErrorView$$State$SetErrorMessageCommand( this, message );
        this.viewCommands.beforeApply( command );
        // Same early return as for the retry text.
        if (hasNotView()) {
            return;
        }
        for (DetailOrderErrorMvpView view : this.views) {
            view.setErrorMessage( message );
        }
        this.viewCommands.afterApply( command );
    }

}
