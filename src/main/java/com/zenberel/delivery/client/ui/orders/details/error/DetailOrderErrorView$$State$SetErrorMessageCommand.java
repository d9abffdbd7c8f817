/*
 * Records one setErrorMessage call so the view state can queue and replay it, applying the stored
 * message through the view's setter.
 */
package com.zenberel.delivery.client.ui.orders.details.error;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public  class DetailOrderErrorView$$State$SetErrorMessageCommand extends ViewCommand<DetailOrderErrorMvpView> {
    final DetailOrderErrorViewState viewState;
    public final String message;


    public DetailOrderErrorView$$State$SetErrorMessageCommand(DetailOrderErrorViewState viewState, String message) {
        // Under AddToEndSingleStrategy a newer message replaces the queued one.
        super( "setErrorMessage", AddToEndSingleStrategy.class );
        this.viewState = viewState;
        this.message = message;
    }


    @Override
    public void apply( DetailOrderErrorMvpView fragment ) {
        fragment.setErrorMessage( message );
    }

}
