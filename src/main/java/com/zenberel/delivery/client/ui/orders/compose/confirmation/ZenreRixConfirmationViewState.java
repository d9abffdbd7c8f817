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
        ZenreRixConfirmationView$$State$DisplaySubmitOrderButtonTitleCommand command = new ZenreRixConfirmationView$$State$DisplaySubmitOrderButtonTitleCommand(this, str);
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
        ZenreRixConfirmationView$$State$DisplayErrorMessageCommand command = new ZenreRixConfirmationView$$State$DisplayErrorMessageCommand(this, str);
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
        ZenreRixConfirmationView$$State$HideSubmitOrderProgressCommand command = new ZenreRixConfirmationView$$State$HideSubmitOrderProgressCommand(this);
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
        ZenreRixConfirmationView$$State$OpenOrderDetailsCommand command = new ZenreRixConfirmationView$$State$OpenOrderDetailsCommand(this, orderDetails, z);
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
        ZenreRixConfirmationView$$State$OpenPdfCommand command = new ZenreRixConfirmationView$$State$OpenPdfCommand(this, str);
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
        ZenreRixConfirmationView$$State$DisplaySubmitOrderProgressCommand command = new ZenreRixConfirmationView$$State$DisplaySubmitOrderProgressCommand(this);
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
        ZenreRixConfirmationView$$State$HideCalculationLoadingProgressCommand command = new ZenreRixConfirmationView$$State$HideCalculationLoadingProgressCommand(this);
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
        ZenreRixConfirmationView$$State$CloseZenreRixScreenCommand command = new ZenreRixConfirmationView$$State$CloseZenreRixScreenCommand(this);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.closeZenreRixScreen();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openExternalUrl(String str) {
        ZenreRixConfirmationView$$State$OpenExternalUrlCommand command = new ZenreRixConfirmationView$$State$OpenExternalUrlCommand(this, str);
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
        ZenreRixConfirmationView$$State$ShowPdfViewersCommand command = new ZenreRixConfirmationView$$State$ShowPdfViewersCommand(this, str, str2, str3);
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
        ZenreRixConfirmationView$$State$DisplayAgreementTextCommand command = new ZenreRixConfirmationView$$State$DisplayAgreementTextCommand(this, charSequence);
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
        ZenreRixConfirmationView$$State$DisplayCalculationLoadingProgressCommand command = new ZenreRixConfirmationView$$State$DisplayCalculationLoadingProgressCommand(this);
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
        ZenreRixConfirmationView$$State$OpenPaymentSystemFlowCommand command = new ZenreRixConfirmationView$$State$OpenPaymentSystemFlowCommand(this, j, paymentData);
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
        ZenreRixConfirmationView$$State$ReturnToZenreRixAndStartCardSelectionCommand command = new ZenreRixConfirmationView$$State$ReturnToZenreRixAndStartCardSelectionCommand(this);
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
        ZenreRixConfirmationView$$State$HideAgreementTextCommand command = new ZenreRixConfirmationView$$State$HideAgreementTextCommand(this);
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
        ZenreRixConfirmationView$$State$OpenOtpScreenCommand command = new ZenreRixConfirmationView$$State$OpenOtpScreenCommand(this, str, z);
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
        ZenreRixConfirmationView$$State$DisplaySubmitOrderErrorCommand command = new ZenreRixConfirmationView$$State$DisplaySubmitOrderErrorCommand(this, str);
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
        ZenreRixConfirmationView$$State$OpenSurveyCommand command = new ZenreRixConfirmationView$$State$OpenSurveyCommand(this, survey, orderDetails);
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
        ZenreRixConfirmationView$$State$DisplayOrderCommand command = new ZenreRixConfirmationView$$State$DisplayOrderCommand(this, list);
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
        ZenreRixConfirmationView$$State$DisplaySuccessMessageCommand command = new ZenreRixConfirmationView$$State$DisplaySuccessMessageCommand(this, str);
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
        ZenreRixConfirmationView$$State$DisplayPriceCommand command = new ZenreRixConfirmationView$$State$DisplayPriceCommand(this, str);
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
        ZenreRixConfirmationView$$State$ShowAlertMessageCommand command = new ZenreRixConfirmationView$$State$ShowAlertMessageCommand(this, alertMessage);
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
        ZenreRixConfirmationView$$State$OpenUpdateCvvDialogCommand command = new ZenreRixConfirmationView$$State$OpenUpdateCvvDialogCommand(this, i, str);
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
        ZenreRixConfirmationView$$State$ReturnToZenreRixCommand command = new ZenreRixConfirmationView$$State$ReturnToZenreRixCommand(this, z);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.returnToZenreRix(z);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
