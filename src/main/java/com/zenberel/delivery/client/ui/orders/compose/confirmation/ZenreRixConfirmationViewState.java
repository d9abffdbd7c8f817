/*
 * Stands between the presenter and its attached screens by turning every view method into a
 * command routed through Moxy's viewCommands. Each method takes the same steps: beforeApply
 * records the command, and only if at least one view is attached is the call forwarded to every
 * view in views and afterApply run. With no view attached, the recorded command is what
 * MvpViewState replays once a view attaches. The strategy of each command class decides what is
 * kept or dropped at each step.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.List;

import moxy.viewstate.MvpViewState;

import ad.PaymentData;

import app.dialog.AlertMessage;

import ru.mibetec.model.order.local.OrderDetails;
import ru.mibetec.model.survey.local.Survey;

public final class ZenreRixConfirmationViewState extends MvpViewState<ZenreRixConfirmationView> implements ZenreRixConfirmationView {
    @Override
    public void displaySubmitOrderButtonTitle(String title) {
        // The title is handed to the command here, so a later replay can pass the same value to a
        // newly attached view.
        DisplaySubmitOrderButtonTitleCommand command = new DisplaySubmitOrderButtonTitleCommand(this, title);
        // Recording comes before the view check, so the call is registered even with no view
        // attached; moving it inside the if would lose calls made while the screen is away.
        this.viewCommands.beforeApply(command);
        // hasNotView() is true when views is empty, and then both the loop and afterApply are
        // skipped.
        if (!hasNotView()) {
            // With several views attached, each receives the same call; with one view attached,
            // the loop runs once.
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displaySubmitOrderButtonTitle(title);
            }
            // afterApply runs only after delivery, which lets the command's strategy adjust the
            // stored queue now that a view has seen the call.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The message goes unchanged to the command and to every attached view. Nothing here checks
     * for null, so a null message is forwarded as null.
     */
    @Override
    public void displayErrorMessage(String message) {
        DisplayErrorMessageCommand command = new DisplayErrorMessageCommand(this, message);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displayErrorMessage(message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no argument, so the command holds only this view state. It is recorded and delivered
     * in the same way as displaySubmitOrderProgress.
     */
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

    /**
     * The order and the flag go into the command in parameter order, and each attached view
     * receives both unchanged.
     */
    @Override
    public void openOrderDetails(OrderDetails orderDetails, boolean isValueNotificationAllowed) {
        OpenOrderDetailsCommand command = new OpenOrderDetailsCommand(this, orderDetails, isValueNotificationAllowed);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openOrderDetails(orderDetails, isValueNotificationAllowed);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The URL string is forwarded untouched. No parsing or validation happens in this layer, so
     * the view gets exactly what the presenter passed.
     */
    @Override
    public void openPdf(String url) {
        OpenPdfCommand command = new OpenPdfCommand(this, url);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openPdf(url);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Counterpart of hideSubmitOrderProgress. The two are separate commands, so showing and hiding
     * are each recorded on their own in viewCommands.
     */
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

    /**
     * Recorded like the other commands that take no argument. Whether it replaces an earlier
     * displayCalculationLoadingProgress in the queue is left to its command's strategy.
     */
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

    /**
     * Closing is also sent as a command, so a close requested while no view is attached stays in
     * viewCommands as beforeApply left it.
     */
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

    /**
     * Takes no argument. Each attached view receives it, so two attached views would each be asked
     * to open balance top-up.
     */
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

    /**
     * The URL is handed to the command and to each view. As with openPdf, it is not checked here.
     */
    @Override
    public void openExternalUrl(String url) {
        OpenExternalUrlCommand command = new OpenExternalUrlCommand(this, url);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openExternalUrl(url);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * All three dialog strings travel in one command in parameter order, so a replay keeps the
     * message and both button texts together.
     */
    @Override
    public void showPdfViewers(String pdfViewersDialogMessage, String pdfViewersDialogOkButtonText, String pdfViewersDialogCancelButtonText) {
        ShowPdfViewersCommand command = new ShowPdfViewersCommand(this, pdfViewersDialogMessage, pdfViewersDialogOkButtonText, pdfViewersDialogCancelButtonText);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.showPdfViewers(pdfViewersDialogMessage, pdfViewersDialogOkButtonText, pdfViewersDialogCancelButtonText);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Takes a CharSequence rather than a String. The same object reaches the command and each view
     * without being converted.
     */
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

    /**
     * Paired with hideCalculationLoadingProgress. Both pass through viewCommands, so the order in
     * which the two are called is the order the queue sees.
     */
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

    /**
     * The long and the payment data go into the command together and are forwarded unchanged. The
     * long is a primitive and is copied by value.
     */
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

    /**
     * Takes no argument and follows the same record-then-deliver steps as returnToZenreRix, but
     * carries no flag.
     */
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

    /**
     * Counterpart of displayAgreementText. It is its own command, so both calls can be present in
     * viewCommands.
     */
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

    /**
     * The phone number and the add-card flag are kept together in one command, so each view gets
     * both in a single call.
     */
    @Override
    public void openOtpScreen(String phoneNumber, boolean shouldAddCard) {
        OpenOtpScreenCommand command = new OpenOtpScreenCommand(this, phoneNumber, shouldAddCard);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openOtpScreen(phoneNumber, shouldAddCard);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Separate from displayErrorMessage; each has its own command class, so the two messages are
     * recorded independently.
     */
    @Override
    public void displaySubmitOrderError(String message) {
        DisplaySubmitOrderErrorCommand command = new DisplaySubmitOrderErrorCommand(this, message);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displaySubmitOrderError(message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openSurvey(OrderDetails orderDetails, Survey survey) {
        // The command constructor takes the survey before the order details, the reverse of this
        // method's parameters, while the views receive orderDetails first.
        OpenSurveyCommand command = new OpenSurveyCommand(this, survey, orderDetails);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openSurvey(orderDetails, survey);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Uses a raw List where the interface declares List<? extends ViewItem>. The list object goes
     * to the command and the views as is, with no element checks.
     */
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

    /**
     * Like displayErrorMessage, the text is forwarded unchanged, and a null message reaches every
     * view as null.
     */
    @Override
    public void displaySuccessMessage(String message) {
        DisplaySuccessMessageCommand command = new DisplaySuccessMessageCommand(this, message);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displaySuccessMessage(message);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The price arrives already formatted as a String, so this layer does no number handling.
     */
    @Override
    public void displayPrice(String price) {
        DisplayPriceCommand command = new DisplayPriceCommand(this, price);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.displayPrice(price);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The command and every view share the same AlertMessage object; nothing here copies it.
     */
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

    /**
     * Both arguments go into the command. The int is copied by value, while the title reference is
     * shared.
     */
    @Override
    public void openUpdateCvvDialog(int index, String title) {
        OpenUpdateCvvDialogCommand command = new OpenUpdateCvvDialogCommand(this, index, title);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.openUpdateCvvDialog(index, title);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The flag is stored with the command and passed to each view unchanged; true and false take
     * the same path here.
     */
    @Override
    public void returnToZenreRix(boolean shouldHandleParameterError) {
        ReturnToZenreRixCommand command = new ReturnToZenreRixCommand(this, shouldHandleParameterError);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ZenreRixConfirmationView zenreRixConfirmationView : this.views) {
                zenreRixConfirmationView.returnToZenreRix(shouldHandleParameterError);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
