/*
 * View contract the presenter drives: retry button label and error message text.
 */
package com.zenberel.delivery.client.ui.orders.details.error;

import moxy.MvpView;

public  interface DetailOrderErrorMvpView extends MvpView {

    void setRetryButtonText( String text );


    void setErrorMessage( String message );

}
