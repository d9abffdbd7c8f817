package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.Iterator;
import java.util.List;

import app.dialog.AlertMessage;
import moxy.viewstate.MvpViewState;
import ru.mibetec.base.utils.LabeledText;

/**
 * Moxy view state for DetailOrderView. Each call is wrapped in a command object and handed to
 * viewCommands before any view sees it. A view that attaches later, or reattaches after being
 * recreated, can then have the recorded commands replayed. Views attached at call time get the
 * call right away. Every method below follows the same steps, and the order of those steps matters
 * as explained in showProgress.
 */
public final class DetailOrderViewState extends MvpViewState<DetailOrderView> implements DetailOrderView {

    /**
     * Template for every method in this class: build the command, record it, return early if no
     * view is attached, deliver the call to each attached view, then let the command queue finish.
     * A call without arguments still produces a command, so it is recorded like any other.
     */
    @Override
    public void showProgress() {

        // The command is built before the view check so that it exists even when no view is
        // attached. It receives this state and, in the other methods, the call's arguments.
        DetailOrderView$$State$HideCourierNameCommand __cmd = new DetailOrderView$$State$HideCourierNameCommand(this);
        // Recording must come before the hasNotView check. If the check were moved above this
        // line, every call made while the screen has no view would be dropped and nothing would be
        // replayed on attach.
        viewCommands.beforeApply(__cmd);
        // With no view attached, both delivery and afterApply are skipped. The call then survives
        // only in what beforeApply kept.
        if (hasNotView()) { return; }

        // Several views can be attached at once. Each gets the same call with the same arguments,
        // in the order the views collection iterates.
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            // The raw Iterator yields Object, so the cast is needed. The class's type parameter
            // types the views collection by DetailOrderView.
            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showProgress();
        }

        // Reached only after every attached view has handled the call. If a view throws, the loop
        // stops at that view and this line never runs for the call.
        viewCommands.afterApply(__cmd);
    }

    /**
     * The list is passed on as received, with no check for null or empty, to both the command and
     * each view.
     */
    @Override
    public void showPhotos(List imageUrls) {

        DetailOrderView$$State$ShowDownloadDocumentsDialogCommand __cmd = new DetailOrderView$$State$ShowDownloadDocumentsDialogCommand(this, imageUrls);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPhotos(imageUrls);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The single string goes unchanged into the command and to every attached view.
     */
    @Override
    public void showAddress(String nameAndAddress) {

        DetailOrderView$$State$SetCourierAvatarCommand __cmd = new DetailOrderView$$State$SetCourierAvatarCommand(this, nameAndAddress);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showAddress(nameAndAddress);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * No arguments, so a replay only repeats the call itself.
     */
    @Override
    public void hideProgress() {

        DetailOrderView$$State$HideCourierAvatarCommand __cmd = new DetailOrderView$$State$HideCourierAvatarCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideProgress();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Both strings keep their order, name then avatar, in the command and in the view call.
     */
    @Override
    public void showPhoneDialog(String name, String avatar) {

        DetailOrderView$$State$SetCourierLabelCommand __cmd = new DetailOrderView$$State$SetCourierLabelCommand(this, name, avatar);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPhoneDialog(name, avatar);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showRepeatDialog() {

        DetailOrderView$$State$ShowCourierAvatarPlaceholderCommand __cmd = new DetailOrderView$$State$ShowCourierAvatarPlaceholderCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showRepeatDialog();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideRepeatButton() {

        DetailOrderView$$State$SetNoEstimatedTimeCommand __cmd = new DetailOrderView$$State$SetNoEstimatedTimeCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideRepeatButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The int is forwarded as given, with no range check, so zero and negative values reach the
     * view unchanged.
     */
    @Override
    public void showTipsAmount(int position) {

        DetailOrderView$$State$SetActivePointCommand __cmd = new DetailOrderView$$State$SetActivePointCommand(this, position);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showTipsAmount(position);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The string is stored and forwarded unchanged. A null here reaches every attached view as
     * null.
     */
    @Override
    public void showOrderId(String sourceAddress) {

        DetailOrderView$$State$SetCurrentAddressCommand __cmd = new DetailOrderView$$State$SetCurrentAddressCommand(this, sourceAddress);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showOrderId(sourceAddress);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideTips() {

        DetailOrderView$$State$HideCourierBadgesCommand __cmd = new DetailOrderView$$State$HideCourierBadgesCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideTips();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Without arguments the recorded command carries only the reference to this state.
     */
    @Override
    public void showCancelDialog() {

        DetailOrderView$$State$HideOrderNumberCommand __cmd = new DetailOrderView$$State$HideOrderNumberCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCancelDialog();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showCompleteDialog() {

        DetailOrderView$$State$HideCourierLabelCommand __cmd = new DetailOrderView$$State$HideCourierLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCompleteDialog();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The message is stored as received. An empty string is recorded and delivered like any other.
     */
    @Override
    public void showStatus(String message) {

        DetailOrderView$$State$ShowFailureMessageCommand __cmd = new DetailOrderView$$State$ShowFailureMessageCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showStatus(message);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideStatus() {

        DetailOrderView$$State$ShowWhatsappButtonCommand __cmd = new DetailOrderView$$State$ShowWhatsappButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideStatus();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Same pass-through pattern: one string, unchanged, to the command and to each view.
     */
    @Override
    public void showPrice(String nameAndStatus) {

        DetailOrderView$$State$SetCourierNameCommand __cmd = new DetailOrderView$$State$SetCourierNameCommand(this, nameAndStatus);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPrice(nameAndStatus);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The formatted date string is not parsed here; whatever text the caller built is what views
     * receive.
     */
    @Override
    public void showDeliveryDate(String formattedDeliveryDate) {

        DetailOrderView$$State$ShowTipButtonCommand __cmd = new DetailOrderView$$State$ShowTipButtonCommand(this, formattedDeliveryDate);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showDeliveryDate(formattedDeliveryDate);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideEditButton() {

        DetailOrderView$$State$HideTipsPopupCommand __cmd = new DetailOrderView$$State$HideTipsPopupCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideEditButton();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showEditButton() {

        DetailOrderView$$State$HideCourierNotAssignedLabelCommand __cmd = new DetailOrderView$$State$HideCourierNotAssignedLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showEditButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The courier name is forwarded unchanged to the command and each view.
     */
    @Override
    public void showCourierName(String courierName) {

        DetailOrderView$$State$SetOrderPriceCommand __cmd = new DetailOrderView$$State$SetOrderPriceCommand(this, courierName);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCourierName(courierName);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showPaymentDialog() {

        DetailOrderView$$State$HideWhatsAppButtonCommand __cmd = new DetailOrderView$$State$HideWhatsAppButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPaymentDialog();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The address string is forwarded unchanged, with no check for null or empty.
     */
    @Override
    public void showPickupAddress(String address) {

        DetailOrderView$$State$SetCourierWillBeAssignedAtMessageCommand __cmd = new DetailOrderView$$State$SetCourierWillBeAssignedAtMessageCommand(this, address);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPickupAddress(address);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Same pass-through as showPickupAddress, with its own command type.
     */
    @Override
    public void showDropoffAddress(String address) {

        DetailOrderView$$State$SetOrderNumberCommand __cmd = new DetailOrderView$$State$SetOrderNumberCommand(this, address);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showDropoffAddress(address);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The documents list is handed over as received. Nothing here sorts, filters or copies it.
     */
    @Override
    public void showDocuments(List documents) {

        DetailOrderView$$State$ShowCourierBadgesCommand __cmd = new DetailOrderView$$State$ShowCourierBadgesCommand(this, documents);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showDocuments(documents);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideDocuments() {

        DetailOrderView$$State$HideCourierInfoSectionCommand __cmd = new DetailOrderView$$State$HideCourierInfoSectionCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideDocuments();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The command constructor takes items before title, the reverse of this method's order. Keep
     * that order when changing either signature, since both parameters are not typed alike and a
     * swap would not compile without casts.
     */
    @Override
    public void showCopyDialog(String title, List items) {

        DetailOrderView$$State$ShowOrderInfoCommand __cmd = new DetailOrderView$$State$ShowOrderInfoCommand(this, items, title);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCopyDialog(title, items);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The URL string is forwarded as is. Nothing here checks its format.
     */
    @Override
    public void showTrackingLink(String largeIconUrl) {

        DetailOrderView$$State$AppendRepeatButtonCommand __cmd = new DetailOrderView$$State$AppendRepeatButtonCommand(this, largeIconUrl);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showTrackingLink(largeIconUrl);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideDialog() {

        DetailOrderView$$State$HideWillAssignLabelCommand __cmd = new DetailOrderView$$State$HideWillAssignLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideDialog();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The message is forwarded unchanged; null and empty strings are not filtered.
     */
    @Override
    public void showComment(String message) {

        DetailOrderView$$State$ShowNeutralMessageCommand __cmd = new DetailOrderView$$State$ShowNeutralMessageCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showComment(message);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Same single-string pass-through, recorded before delivery.
     */
    @Override
    public void showCallPhone(String message) {

        DetailOrderView$$State$ShowTipAndRateLabelCommand __cmd = new DetailOrderView$$State$ShowTipAndRateLabelCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCallPhone(message);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showRateScreen() {

        DetailOrderView$$State$HideTipButtonCommand __cmd = new DetailOrderView$$State$HideTipButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showRateScreen();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideRateScreen() {

        DetailOrderView$$State$HidePreassignedCouriersLabelCommand __cmd = new DetailOrderView$$State$HidePreassignedCouriersLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideRateScreen();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Here too the command takes the list first and the message second, the opposite of the view
     * call. Keep the pairing consistent when editing.
     */
    @Override
    public void showMessageDialog(String message, List courierUrls) {

        DetailOrderView$$State$ShowPreassignedCouriersCommand __cmd = new DetailOrderView$$State$ShowPreassignedCouriersCommand(this, courierUrls, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showMessageDialog(message, courierUrls);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showSpeedUpButton() {

        DetailOrderView$$State$HideOrderPriceCommand __cmd = new DetailOrderView$$State$HideOrderPriceCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showSpeedUpButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The message string goes unchanged to the command and to each view.
     */
    @Override
    public void showDeliveryFee(String message) {

        DetailOrderView$$State$ShowTipsPopupCommand __cmd = new DetailOrderView$$State$ShowTipsPopupCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showDeliveryFee(message);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideSpeedUpButton() {

        DetailOrderView$$State$HideCallButtonCommand __cmd = new DetailOrderView$$State$HideCallButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideSpeedUpButton();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showTipsPopup() {

        DetailOrderView$$State$HideDocumentLoadingProgressCommand __cmd = new DetailOrderView$$State$HideDocumentLoadingProgressCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showTipsPopup();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The string is forwarded as given. No formatting or validation happens in this layer.
     */
    @Override
    public void showOrderDate(String phone) {

        DetailOrderView$$State$OpenDialCommand __cmd = new DetailOrderView$$State$OpenDialCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showOrderDate(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideOrderDate() {

        DetailOrderView$$State$SetNoActivePointCommand __cmd = new DetailOrderView$$State$SetNoActivePointCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideOrderDate();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The command receives orderStatus before currentStep, the reverse of the view call, while the
     * view gets currentStep first. The int is not range-checked.
     */
    @Override
    public void showProgressMessage(int currentStep, String orderStatus) {

        DetailOrderView$$State$SetOrderStatusCommand __cmd = new DetailOrderView$$State$SetOrderStatusCommand(this, orderStatus, currentStep);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showProgressMessage(currentStep, orderStatus);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The status string is forwarded unchanged to the command and to every view.
     */
    @Override
    public void showOrderTitle(String orderStatus) {

        DetailOrderView$$State$AppendEditButtonCommand __cmd = new DetailOrderView$$State$AppendEditButtonCommand(this, orderStatus);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showOrderTitle(orderStatus);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideTipsPopup() {

        DetailOrderView$$State$AppendAdditionalActionsButtonCommand __cmd = new DetailOrderView$$State$AppendAdditionalActionsButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideTipsPopup();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The text is forwarded unchanged to the command and to every view.
     */
    @Override
    public void showPayerName(String text) {

        DetailOrderView$$State$ShowDownloadDocumentsButtonCommand __cmd = new DetailOrderView$$State$ShowDownloadDocumentsButtonCommand(this, text);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPayerName(text);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideCourierAvatar() {

        DetailOrderView$$State$HideRepeatButtonCommand __cmd = new DetailOrderView$$State$HideRepeatButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCourierAvatar();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The LabeledText object is passed on as received, so the command and every view hold the same
     * instance the caller passed.
     */
    @Override
    public void setTopBlockMeasureListener(LabeledText estimatedTime) {

        DetailOrderView$$State$SetEstimatedTimeCommand __cmd = new DetailOrderView$$State$SetEstimatedTimeCommand(this, estimatedTime);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setTopBlockMeasureListener(estimatedTime);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showPaymentStatus() {

        DetailOrderView$$State$HideOrderInfoCommand __cmd = new DetailOrderView$$State$HideOrderInfoCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPaymentStatus();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hidePaymentStatus() {

        DetailOrderView$$State$HideWillAssignDateTimeCommand __cmd = new DetailOrderView$$State$HideWillAssignDateTimeCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hidePaymentStatus();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showExpandButton() {

        DetailOrderView$$State$HidePreassignedCouriersCommand __cmd = new DetailOrderView$$State$HidePreassignedCouriersCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showExpandButton();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideExpandButton() {

        DetailOrderView$$State$CollapseOrderInfoCommand __cmd = new DetailOrderView$$State$CollapseOrderInfoCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideExpandButton();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showCollapsed() {

        DetailOrderView$$State$HideCourierPhoneCommand __cmd = new DetailOrderView$$State$HideCourierPhoneCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCollapsed();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showRepeatButton() {

        DetailOrderView$$State$HideLookingForCourierMessageCommand __cmd = new DetailOrderView$$State$HideLookingForCourierMessageCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showRepeatButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The tags list is forwarded as received, with no check for null or empty.
     */
    @Override
    public void showTags(List tags) {

        DetailOrderView$$State$RefreshAddressSectionCommand __cmd = new DetailOrderView$$State$RefreshAddressSectionCommand(this, tags);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showTags(tags);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideRouteMap() {

        DetailOrderView$$State$ShowCallButtonCommand __cmd = new DetailOrderView$$State$ShowCallButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideRouteMap();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The phone string is not normalised here; views get exactly what the caller passed.
     */
    @Override
    public void showWhatsApp(String phone) {

        DetailOrderView$$State$ShowWillAssignLabelCommand __cmd = new DetailOrderView$$State$ShowWillAssignLabelCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showWhatsApp(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideWhatsApp() {

        DetailOrderView$$State$HideCurrentAddressCommand __cmd = new DetailOrderView$$State$HideCurrentAddressCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideWhatsApp();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Same single-string pass-through as the other setters.
     */
    @Override
    public void showOrderNumber(String phone) {

        DetailOrderView$$State$SetCourierPhoneCommand __cmd = new DetailOrderView$$State$SetCourierPhoneCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showOrderNumber(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The vehicle string reaches the command and the views unchanged.
     */
    @Override
    public void showVehicle(String vehicle) {

        DetailOrderView$$State$ShowRateButtonCommand __cmd = new DetailOrderView$$State$ShowRateButtonCommand(this, vehicle);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showVehicle(vehicle);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The excerpt string is forwarded unchanged.
     */
    @Override
    public void showNote(String taskNameListExcerpt) {

        DetailOrderView$$State$ShowShareTrackingLinkButtonCommand __cmd = new DetailOrderView$$State$ShowShareTrackingLinkButtonCommand(this, taskNameListExcerpt);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showNote(taskNameListExcerpt);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideNote() {

        DetailOrderView$$State$HideEditButtonCommand __cmd = new DetailOrderView$$State$HideEditButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideNote();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showAvatar() {

        DetailOrderView$$State$ShowCourierInfoSectionCommand __cmd = new DetailOrderView$$State$ShowCourierInfoSectionCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showAvatar();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideAvatar() {

        DetailOrderView$$State$HideAdditionalActionsButtonCommand __cmd = new DetailOrderView$$State$HideAdditionalActionsButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideAvatar();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showExpandedState() {

        DetailOrderView$$State$HideDownloadDocumentsButtonCommand __cmd = new DetailOrderView$$State$HideDownloadDocumentsButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showExpandedState();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideExpandedState() {

        DetailOrderView$$State$HideTipAndRateLabelCommand __cmd = new DetailOrderView$$State$HideTipAndRateLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideExpandedState();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The date string is forwarded as already formatted by the caller.
     */
    @Override
    public void showPlace(String estimatedDeliveryDate) {

        DetailOrderView$$State$ShowCourierNotAssignedLabelCommand __cmd = new DetailOrderView$$State$ShowCourierNotAssignedLabelCommand(this, estimatedDeliveryDate);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPlace(estimatedDeliveryDate);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Three arguments, kept in the same order for the command and the view.
     * PaymentIncreaseSelector is not imported, so it resolves from this package.
     */
    @Override
    public void showAddressSelection(String allAddresses, String logPrefix, PaymentIncreaseSelector selector) {

        DetailOrderView$$State$ShowLookingForCourierMessageCommand __cmd = new DetailOrderView$$State$ShowLookingForCourierMessageCommand(this, allAddresses, logPrefix, selector);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showAddressSelection(allAddresses, logPrefix, selector);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The AlertMessage instance is handed on as received.
     */
    @Override
    public void showPriceBreakdown(AlertMessage message) {

        DetailOrderView$$State$ShowAlertMessageCommand __cmd = new DetailOrderView$$State$ShowAlertMessageCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPriceBreakdown(message);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideAddressSelection() {

        DetailOrderView$$State$ExpandOrderInfoCommand __cmd = new DetailOrderView$$State$ExpandOrderInfoCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideAddressSelection();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The phone string is forwarded unchanged to the command and to each view.
     */
    @Override
    public void showTipsMessage(String phone) {

        DetailOrderView$$State$OpenWhatsAppCommand __cmd = new DetailOrderView$$State$OpenWhatsAppCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showTipsMessage(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideTipsMessage() {

        DetailOrderView$$State$ShowDocumentLoadingProgressCommand __cmd = new DetailOrderView$$State$ShowDocumentLoadingProgressCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideTipsMessage();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The route title is forwarded unchanged.
     */
    @Override
    public void showRouteTitle(String routeTitle) {

        DetailOrderView$$State$SetPaymentStatusCommand __cmd = new DetailOrderView$$State$SetPaymentStatusCommand(this, routeTitle);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showRouteTitle(routeTitle);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The text is recorded and delivered as received, with no null check.
     */
    @Override
    public void showSuccessMessage(String text) {

        DetailOrderView$$State$ShowSuccessMessageCommand __cmd = new DetailOrderView$$State$ShowSuccessMessageCommand(this, text);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showSuccessMessage(text);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The time string is not parsed here, only forwarded.
     */
    @Override
    public void showSubtitle(String timeString) {

        DetailOrderView$$State$ShowWillAssignDateTimeCommand __cmd = new DetailOrderView$$State$ShowWillAssignDateTimeCommand(this, timeString);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showSubtitle(timeString);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The title string is forwarded unchanged to the command and to each view.
     */
    @Override
    public void showFootnote(String title) {

        DetailOrderView$$State$ShowPreassignedCouriersLabelCommand __cmd = new DetailOrderView$$State$ShowPreassignedCouriersLabelCommand(this, title);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showFootnote(title);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideFootnote() {

        DetailOrderView$$State$MeasureTopSectionHeightCommand __cmd = new DetailOrderView$$State$MeasureTopSectionHeightCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideFootnote();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The description is forwarded unchanged; empty text is delivered like any other.
     */
    @Override
    public void showCargoDescription(String cargoDescription) {

        DetailOrderView$$State$ShowVehicleNumberCommand __cmd = new DetailOrderView$$State$ShowVehicleNumberCommand(this, cargoDescription);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCargoDescription(cargoDescription);
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideCargoDescription() {

        DetailOrderView$$State$HideAddressSectionCommand __cmd = new DetailOrderView$$State$HideAddressSectionCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCargoDescription();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void showDocumentsButton() {

        DetailOrderView$$State$HideRateButtonCommand __cmd = new DetailOrderView$$State$HideRateButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showDocumentsButton();
        }

        viewCommands.afterApply(__cmd);
    }

    @Override
    public void hideDocumentsButton() {

        DetailOrderView$$State$HideShareTrackingLinkButtonCommand __cmd = new DetailOrderView$$State$HideShareTrackingLinkButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideDocumentsButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The boolean is stored in the command and forwarded as given, so both true and false calls
     * are recorded.
     */
    @Override
    public void setTipsVisible(boolean phone) {

        DetailOrderView$$State$SetDeafMuteIconVisibleCommand __cmd = new DetailOrderView$$State$SetDeafMuteIconVisibleCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setTipsVisible(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Same single-string pass-through. The message is forwarded unchanged to the command and each
     * view.
     */
    @Override
    public void showHint(String message) {

        DetailOrderView$$State$SetReturnInProgressCommand __cmd = new DetailOrderView$$State$SetReturnInProgressCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showHint(message);
        }

        viewCommands.afterApply(__cmd);
    }
}
