/*
 * Declares the form type block's view calls: focus a position, show a one-address message, render
 * a view model, and present the selected and available form types.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.model.order.OrderFormType;

public interface ZenreRixFormTypeMvpView extends MvpView {
    void focusPosition(int position);

    void showOneDeliveryAddressMessage();

    void displayViewModel(ZenreRixFormTypeViewModel viewModel);

    void showSyveVia(OrderFormType selectedFormType, List<? extends OrderFormType> availableFormTypes, boolean showSelectButton);
}
