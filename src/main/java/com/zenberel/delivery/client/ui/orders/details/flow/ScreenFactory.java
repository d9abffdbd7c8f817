/*
 * Each method returns a Named value: three build it from an order id, one from a DetailOrderError,
 * one from a URL string, and the legend one from nothing.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import app.nav.Named;
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderError;

/**
 * The inner screens that DetailOrderFlowPresenter swaps on its router.
 */
public interface ScreenFactory {
    Named OrderTechnicalScreenFactory(long orderId);

    Named NoteListFactory(long orderId);

    Named RestoreOrderErrorFragmentFactory(DetailOrderError error);

    Named PaymentInstructionScreen(String url);

    Named NotePaymentFragmentFactory(long orderId);

    Named DetailOrderLegendFragmentFactory();
}
