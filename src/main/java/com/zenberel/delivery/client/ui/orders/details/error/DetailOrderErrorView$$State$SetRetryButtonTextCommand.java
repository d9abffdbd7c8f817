/*
 * Records one setRetryButtonText call so the view state can queue and replay it, applying the
 * stored label through the view's setter.
 */
package com.zenberel.delivery.client.ui.orders.details.error;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public  class DetailOrderErrorView$$State$SetRetryButtonTextCommand extends ViewCommand<DetailOrderErrorMvpView> {
    final DetailOrderErrorViewState viewState;
    public final String text;


    public DetailOrderErrorView$$State$SetRetryButtonTextCommand(DetailOrderErrorViewState viewState, String text) {
        // Under AddToEndSingleStrategy a newer label replaces the queued one.
        super( "setRetryButtonText", AddToEndSingleStrategy.class );
        this.viewState = viewState;
        this.text = text;
    }


    @Override
    public void apply( DetailOrderErrorMvpView fragment ) {
        fragment.setRetryButtonText( text );
    }

}
