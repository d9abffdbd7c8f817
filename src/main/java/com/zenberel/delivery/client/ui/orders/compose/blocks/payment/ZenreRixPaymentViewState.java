/*
 * Stands between the presenter and its views. Every interface call becomes a command object, is
 * recorded in viewCommands, and is then forwarded to each attached view. Each method keeps the
 * same order: beforeApply, then the view check, then the call on each view, then afterApply. That
 * order lets the command's strategy decide what is kept for views that attach later and what is
 * dropped once delivered.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import java.util.List;

import moxy.viewstate.MvpViewState;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public final class ZenreRixPaymentViewState extends MvpViewState<ZenreRixPaymentMvpView> implements ZenreRixPaymentMvpView {

    @Override
    public void displayErrorMessage(String message) {
        ZenreRixPaymentView$$State$DisplayErrorMessageCommand displayErrorMessageCommand = new ZenreRixPaymentView$$State$DisplayErrorMessageCommand(message);
        // Recording comes before the view check, so a call made while no view is attached is still
        // stored and can be replayed when a view attaches.
        viewCommands.beforeApply(displayErrorMessageCommand);

        // Returning here skips afterApply, so a one-execution command stays queued until some view
        // has received it.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly with the same argument, not through the
        // command's apply.
        for (ZenreRixPaymentMvpView view : views) {
            view.displayErrorMessage(message);
        }

        // Lets the strategy finish with the delivered command. For this one-execution command,
        // that removes it from the queue.
        viewCommands.afterApply(displayErrorMessageCommand);
    }

    @Override
    public void displayViewModel(ZenreRixPaymentViewModel viewModel) {
        ZenreRixPaymentView$$State$DisplayViewModelCommand displayViewModelCommand = new ZenreRixPaymentView$$State$DisplayViewModelCommand(viewModel);
        // With add-to-end-single, this replaces any earlier displayViewModel command, so only the
        // newest view model is kept for replay. It is not removed after delivery.
        viewCommands.beforeApply(displayViewModelCommand);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixPaymentMvpView view : views) {
            view.displayViewModel(viewModel);
        }

        viewCommands.afterApply(displayViewModelCommand);
    }

    @Override
    public void openExternal(String url) {
        ZenreRixPaymentView$$State$OpenExternalCommand openExternalCommand = new ZenreRixPaymentView$$State$OpenExternalCommand(url);
        viewCommands.beforeApply(openExternalCommand);

        if (hasNotView()) {
            return;
        }

        // When several views are attached, each of them is asked to open the same URL.
        for (ZenreRixPaymentMvpView view : views) {
            view.openExternal(url);
        }

        viewCommands.afterApply(openExternalCommand);
    }

    @Override
    public void navigateTopUp() {
        ZenreRixPaymentView$$State$NavigateTopUpCommand navigateTopUpCommand = new ZenreRixPaymentView$$State$NavigateTopUpCommand();
        viewCommands.beforeApply(navigateTopUpCommand);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixPaymentMvpView view : views) {
            view.navigateTopUp();
        }

        viewCommands.afterApply(navigateTopUpCommand);
    }

    @Override
    public void openAddCardScreen() {
        ZenreRixPaymentView$$State$OpenAddCardScreenCommand openAddCardScreenCommand = new ZenreRixPaymentView$$State$OpenAddCardScreenCommand();
        viewCommands.beforeApply(openAddCardScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixPaymentMvpView view : views) {
            view.openAddCardScreen();
        }

        viewCommands.afterApply(openAddCardScreenCommand);
    }

    @Override
    public void displaySuccessMessage(String message) {
        ZenreRixPaymentView$$State$DisplaySuccessMessageCommand displaySuccessMessageCommand = new ZenreRixPaymentView$$State$DisplaySuccessMessageCommand(message);
        viewCommands.beforeApply(displaySuccessMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixPaymentMvpView view : views) {
            view.displaySuccessMessage(message);
        }

        viewCommands.afterApply(displaySuccessMessageCommand);
    }

    @Override
    public void showPaymentMethodSelect(List<? extends PaymentType> paymentTypes,
                                        PaymentType selectedPaymentType,
                                        Integer selectedBankCardId,
                                        OrderPaymentProvider orderPaymentProvider) {
        ZenreRixPaymentView$$State$ShowPaymentMethodSelectCommand showPaymentMethodSelectCommand = new ZenreRixPaymentView$$State$ShowPaymentMethodSelectCommand(paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider);
        // All four arguments go into the command, so a view that attaches before the command is
        // consumed receives the same selection the presenter passed.
        viewCommands.beforeApply(showPaymentMethodSelectCommand);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixPaymentMvpView view : views) {
            view.showPaymentMethodSelect(paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider);
        }

        viewCommands.afterApply(showPaymentMethodSelectCommand);
    }
}
