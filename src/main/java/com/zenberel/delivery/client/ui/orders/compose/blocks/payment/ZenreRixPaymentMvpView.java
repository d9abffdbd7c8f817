package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

/**
 * Calls go through ZenreRixPaymentViewState, so calls made while no view is attached are
 * queued according to each command's strategy.
 */
public interface ZenreRixPaymentMvpView extends MvpView {

    void displayErrorMessage(String message);

    void displayViewModel(ZenreRixPaymentViewModel viewModel);

    void openExternal(String url);

    void navigateTopUp();

    void openAddCardScreen();

    void displaySuccessMessage(String message);

    void showPaymentMethodSelect(List<? extends PaymentType> paymentTypes, PaymentType selectedPaymentType, Integer selectedBankCardId, OrderPaymentProvider orderPaymentProvider);
}
