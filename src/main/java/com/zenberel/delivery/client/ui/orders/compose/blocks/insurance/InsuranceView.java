/*
 * Contract for the insurance block: it sets the conditions text, hint and amount, shows a
 * zero-insurance warning or an error, and toggles bottom padding.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.MvpView;

public interface InsuranceView extends MvpView {
    void setInsuranceConditionsText(String text);
    void displayZeroInsuranceWarning(String warning);
    void displayInsuranceAmount(String amount);
    void setInsuranceHint(String hint);
    void hideBottomPadding();
    void showBottomPadding();
    void displayInsuranceError(String error);
}
