package ru.mibetec.client.ui.notification_center.details;

import moxy.MvpView;

import ru.mibetec.base.model.order.OrderFormType;

/**
 * Screen contract for notification details. NotificationDetailsViewState implements it, so any new
 * method here also needs a recording override there.
 */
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

    void loadImage(String str);

    void openLink(String str);

    /**
     * The second argument is the promocode to prefill in the order form of the given type.
     */
    void openOrderFormWithPromocode(OrderFormType orderFormType, String str);

    void setBody(String str);

    void setTitle(String str);

    void showCloseButton(CharSequence charSequence);

    void showDiscount(CharSequence charSequence);

    void showError(String str);

    void showExpiration(CharSequence charSequence);

    void showLoading();

    void showMessage(String str);

    void showPromoCode(CharSequence charSequence);

    void showPromocodeButtons(CharSequence charSequence);
}
