/*
 * Declares what a notification-details screen can be told to do as a Moxy MvpView: set title and
 * body, load or hide the image, show or hide the discount, expiration, promocode, its buttons,
 * loading and close button, open a link or an order form with a promocode, and collapse or
 * dismiss. NotificationDetailsViewState records and forwards these calls.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.MvpView;

import ru.mibetec.base.model.order.OrderFormType;

public interface NotificationDetailsView extends MvpView {
    void collapse();

    void dismiss();

    void hideCloseButton();

    void hideDiscount();

    void hideExpiration();

    void hideImage();

    void hideLoading();

    void hidePromoCode();

    void hidePromocodeButtons();

    void loadImage(String link);

    void openLink(String link);

    void openOrderFormWithPromocode(OrderFormType orderFormType, String promocode);

    void setBody(String body);

    void setTitle(String title);

    void showCloseButton(CharSequence charSequence);

    void showDiscount(CharSequence charSequence);

    void showError(String errorMessage);

    void showExpiration(CharSequence charSequence);

    void showLoading();

    void showMessage(String message);

    void showPromoCode(CharSequence charSequence);

    void showPromocodeButtons(CharSequence charSequence);
}
