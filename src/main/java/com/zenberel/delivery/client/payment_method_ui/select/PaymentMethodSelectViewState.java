/*
 * Moxy view state for the payment method selection view: each call becomes a command that is
 * queued and forwarded to every attached view, so a view attached later can be restored from the
 * queue. Each method builds its command, passes it to beforeApply, returns early when no view is
 * attached, calls each view, then calls afterApply. Five of the six commands use
 * AddToEndSingleStrategy, which keeps only the latest of each kind; collapse uses
 * OneExecutionStateStrategy, so it is dropped after it has run once.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public final class PaymentMethodSelectViewState extends MvpViewState<PaymentMethodSelectView> implements PaymentMethodSelectView {
    @Override
    public final void setTitle(String text) {
        PaymentMethodSelectView$$State$SetTitleCommand paymentMethodSelectView$$State$SetTitleCommand = new PaymentMethodSelectView$$State$SetTitleCommand(this, text);
        viewCommands.beforeApply(paymentMethodSelectView$$State$SetTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodSelectView paymentMethodSelectView : views) {
            paymentMethodSelectView.setTitle(text);
        }
        viewCommands.afterApply(paymentMethodSelectView$$State$SetTitleCommand);
    }

    @Override
    public final void exit() {
        PaymentMethodSelectView$$State$ExitCommand paymentMethodSelectView$$State$ExitCommand = new PaymentMethodSelectView$$State$ExitCommand(this);
        viewCommands.beforeApply(paymentMethodSelectView$$State$ExitCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodSelectView paymentMethodSelectView : views) {
            paymentMethodSelectView.exit();
        }
        viewCommands.afterApply(paymentMethodSelectView$$State$ExitCommand);
    }

    @Override
    public final void setButtonText(String text) {
        PaymentMethodSelectView$$State$SetButtonTextCommand paymentMethodSelectView$$State$SetButtonTextCommand = new PaymentMethodSelectView$$State$SetButtonTextCommand(this, text);
        viewCommands.beforeApply(paymentMethodSelectView$$State$SetButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodSelectView paymentMethodSelectView : views) {
            paymentMethodSelectView.setButtonText(text);
        }
        viewCommands.afterApply(paymentMethodSelectView$$State$SetButtonTextCommand);
    }

    @Override
    public final void setConfirmButtonEnabled(boolean enabled) {
        PaymentMethodSelectView$$State$SetConfirmButtonEnabledCommand paymentMethodSelectView$$State$SetConfirmButtonEnabledCommand = new PaymentMethodSelectView$$State$SetConfirmButtonEnabledCommand(this, enabled);
        viewCommands.beforeApply(paymentMethodSelectView$$State$SetConfirmButtonEnabledCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodSelectView paymentMethodSelectView : views) {
            paymentMethodSelectView.setConfirmButtonEnabled(enabled);
        }
        viewCommands.afterApply(paymentMethodSelectView$$State$SetConfirmButtonEnabledCommand);
    }

    @Override
    public final void showPaymentMethods(ArrayList arrayList, PaymentType paymentType, Integer num, OrderPaymentProvider orderPaymentProvider) {
        PaymentMethodSelectView$$State$ShowPaymentMethodsCommand paymentMethodSelectView$$State$ShowPaymentMethodsCommand = new PaymentMethodSelectView$$State$ShowPaymentMethodsCommand(this, arrayList, paymentType, num, orderPaymentProvider);
        viewCommands.beforeApply(paymentMethodSelectView$$State$ShowPaymentMethodsCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodSelectView paymentMethodSelectView : views) {
            paymentMethodSelectView.showPaymentMethods(arrayList, paymentType, num, orderPaymentProvider);
        }
        viewCommands.afterApply(paymentMethodSelectView$$State$ShowPaymentMethodsCommand);
    }

    @Override
    public final void collapse() {
        PaymentMethodSelectView$$State$CollapseCommand paymentMethodSelectView$$State$CollapseCommand = new PaymentMethodSelectView$$State$CollapseCommand(this);
        viewCommands.beforeApply(paymentMethodSelectView$$State$CollapseCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodSelectView paymentMethodSelectView : views) {
            paymentMethodSelectView.collapse();
        }
        viewCommands.afterApply(paymentMethodSelectView$$State$CollapseCommand);
    }
}
