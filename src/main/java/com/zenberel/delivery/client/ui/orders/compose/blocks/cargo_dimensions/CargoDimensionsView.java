/*
 * Methods a presenter calls to show the cargo-dimensions hint, value and validation error.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import moxy.MvpView;

public interface CargoDimensionsView extends MvpView {
    void setCargoDimensionsHint(String text);

    void displayCargoDimensions(CharSequence cargoDimensions);

    void displayCargoDimensionsError(CharSequence error);
}
