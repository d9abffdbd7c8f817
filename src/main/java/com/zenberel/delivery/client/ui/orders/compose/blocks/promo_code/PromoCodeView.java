/*
 * Moxy view contract for the promo-code block: shows code and error text, sets button state and
 * hint, and opens sign-up.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import moxy.MvpView;

public interface PromoCodeView extends MvpView {
    void displayPromoCode(CharSequence promo);

    void displayPromoCodeError(CharSequence promoError);

    void openSignUp(String phone, String customTitle, String customSubtitle);

    void setPromoCodeButtonState(PromoCodeButtonState promoCodeButtonState);

    void setPromocodeHint(String text);
}
