/*
 * Declares what a presenter can push to the buyout summary block. That is three amounts plus
 * back-payment info and its error as CharSequence, and three labels plus a details hint as String.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.MvpView;

public interface ZenreRixBuyoutSummaryView extends MvpView {

    void displayBackPaymentAmount(CharSequence backPaymentAmount);

    void displayBackPaymentInfo(CharSequence backPaymentInfo);

    void displayBackPaymentInfoError(CharSequence error);

    void displayBuyoutAmount(CharSequence buyoutAmount);

    void displayTakingAmount(CharSequence takingAmount);

    void setBackpaymentLabel(String text);

    void setBuyoutLabel(String text);

    void setDetailsHint(String text);

    void setTakingLabel(String text);
}
