/*
 * Declares the calls a presenter makes on the payment-methods profile view: opening the add-card
 * and top-up screens, edit and view mode labels, the edit field's visibility, the title and the
 * list items.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.List;

import search.AddressSearchResult;
import moxy.MvpView;

public interface PaymentMethodsProfileView extends MvpView {
    public void displayAddBankCardScreen();
    public void hideEditTextView();
    public void openBalanceTopUp();
    public void setEditMode(String editModeText);
    public void setItems(List<?> items);
    public void setTitle(String title);
    public void setViewMode(String viewModeText);
    public void showEditTextView();
}
