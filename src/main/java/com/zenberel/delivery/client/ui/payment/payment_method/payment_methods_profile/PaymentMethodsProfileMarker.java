package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.List;

import app.click.ClickTarget;
import ru.mibetec.client.model.shared.PaymentMethod;
import ru.mibetec.model.bank_card.local.BankCard;

/**
 * Turns bank cards and payment methods into the profile list's items.
 */
public interface PaymentMethodsProfileMarker {
    List<ClickTarget> getCardItems(List<BankCard> items, boolean showDeleteButton);

    List<ClickTarget> getLegalEntityOptions(List<PaymentMethod> items);
}
