/*
 * Declares a view contract with one call that shows a title and message.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

import moxy.MvpView;

public interface ZenreRixFixedInsuranceMvpView extends MvpView {
    void displayText(String title, String message);
}
