package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.List;

import moxy.viewstate.MvpViewState;

import ad.PaymentData;

import app.dialog.AlertMessage;

import ru.mibetec.model.order.local.OrderDetails;
import ru.mibetec.model.survey.local.Survey;

/**
 * Every view method here follows one pattern. It wraps the call and its arguments in a command,
 * lets viewCommands record it, delivers it to each attached view, and then reports it as applied.
 * Recording happens even with no view attached, so a view that attaches later can receive commands
 * its strategy kept.
 */
public final class ZenreRixConfirmationViewState extends MvpViewState<ZenreRixConfirmationView> implements ZenreRixConfirmationView {
    @Override
    public void displaySubmitOrderButtonTitle(String str) {
        DisplaySubmitOrderButtonTitleCommand command = new DisplaySubmitOrderButtonTitleCommand(this, str);
        // beforeApply has to come before delivery. Moved after the loop, it would lose the command
        // whenever no view is attached.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            // Every attached view gets the call, in the order the views collection iterates.
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displaySubmitOrderButtonTitle(str);
            }
            // afterApply runs only when views were present. With none attached it is skipped, and
            // the recorded command is left to its strategy.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void displayErrorMessage(String str) {
        DisplayErrorMessageCommand command = new DisplayErrorMessageCommand(this, str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displayErrorMessage(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideSubmitOrderProgress() {
        HideSubmitOrderProgressCommand command = new HideSubmitOrderProgressCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.hideSubmitOrderProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openOrderDetails(OrderDetails orderDetails, boolean z) {
        OpenOrderDetailsCommand command = new OpenOrderDetailsCommand(this, orderDetails, z);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openOrderDetails(orderDetails, z);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openPdf(String str) {
        OpenPdfCommand command = new OpenPdfCommand(this, str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openPdf(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void displaySubmitOrderProgress() {
        DisplaySubmitOrderProgressCommand command = new DisplaySubmitOrderProgressCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displaySubmitOrderProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideCalculationLoadingProgress() {
        HideCalculationLoadingProgressCommand command = new HideCalculationLoadingProgressCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.hideCalculationLoadingProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void closeZenreRixScreen() {
        CloseZenreRixScreenCommand command = new CloseZenreRixScreenCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.closeZenreRixScreen();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openBalanceTopUp() {
        OpenBalanceTopUpCommand command = new OpenBalanceTopUpCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openBalanceTopUp();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openExternalUrl(String str) {
        OpenExternalUrlCommand command = new OpenExternalUrlCommand(this, str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openExternalUrl(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPdfViewers(String str, String str2, String str3) {
        ShowPdfViewersCommand command = new ShowPdfViewersCommand(this, str, str2, str3);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.showPdfViewers(str, str2, str3);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void displayAgreementText(CharSequence charSequence) {
        DisplayAgreementTextCommand command = new DisplayAgreementTextCommand(this, charSequence);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displayAgreementText(charSequence);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void displayCalculationLoadingProgress() {
        DisplayCalculationLoadingProgressCommand command = new DisplayCalculationLoadingProgressCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displayCalculationLoadingProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openPaymentSystemFlow(long j, PaymentData paymentData) {
        OpenPaymentSystemFlowCommand command = new OpenPaymentSystemFlowCommand(this, j, paymentData);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openPaymentSystemFlow(j, paymentData);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void returnToZenreRixAndStartCardSelection() {
        ReturnToZenreRixAndStartCardSelectionCommand command = new ReturnToZenreRixAndStartCardSelectionCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.returnToZenreRixAndStartCardSelection();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideAgreementText() {
        HideAgreementTextCommand command = new HideAgreementTextCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.hideAgreementText();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openOtpScreen(String str, boolean z) {
        OpenOtpScreenCommand command = new OpenOtpScreenCommand(this, str, z);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openOtpScreen(str, z);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void displaySubmitOrderError(String str) {
        DisplaySubmitOrderErrorCommand command = new DisplaySubmitOrderErrorCommand(this, str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displaySubmitOrderError(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openSurvey(OrderDetails orderDetails, Survey survey) {
        // The command takes the survey before the order details, the reverse of this method's
        // parameters. Keep that order when editing this line.
        OpenSurveyCommand command = new OpenSurveyCommand(this, survey, orderDetails);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openSurvey(orderDetails, survey);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void displayOrder(List list) {
        DisplayOrderCommand command = new DisplayOrderCommand(this, list);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displayOrder(list);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void displaySuccessMessage(String str) {
        DisplaySuccessMessageCommand command = new DisplaySuccessMessageCommand(this, str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displaySuccessMessage(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void displayPrice(String str) {
        DisplayPriceCommand command = new DisplayPriceCommand(this, str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displayPrice(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showAlertMessage(AlertMessage alertMessage) {
        ShowAlertMessageCommand command = new ShowAlertMessageCommand(this, alertMessage);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.showAlertMessage(alertMessage);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openUpdateCvvDialog(int i, String str) {
        OpenUpdateCvvDialogCommand command = new OpenUpdateCvvDialogCommand(this, i, str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openUpdateCvvDialog(i, str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void returnToZenreRix(boolean z) {
        ReturnToZenreRixCommand command = new ReturnToZenreRixCommand(this, z);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.returnToZenreRix(z);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
