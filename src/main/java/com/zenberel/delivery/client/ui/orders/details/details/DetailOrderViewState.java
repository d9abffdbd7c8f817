/*
 * Sits between a presenter and the order-details screens by implementing the same view interface,
 * so each call becomes a command object that is recorded in the inherited viewCommands queue and
 * then forwarded to every attached view. Every method takes the same steps in the same order. It
 * builds the command from the call's arguments, lets viewCommands.beforeApply record it under the
 * command's own strategy, and returns early if no view is attached. Otherwise it calls the same
 * method with the same arguments on each attached view, then lets viewCommands.afterApply adjust
 * the queue. Because recording happens before the attachment check, calls made while no screen is
 * attached are kept, and Moxy can replay the recorded commands onto a view when one attaches. The
 * only shared state is the views collection and the viewCommands queue, both inherited from
 * MvpViewState.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.Iterator;
import java.util.List;

import app.dialog.AlertMessage;
import moxy.viewstate.MvpViewState;
import ru.mibetec.base.utils.LabeledText;

/**
 * Extends Moxy's MvpViewState, which supplies the views collection of attached DetailOrderView
 * instances, the viewCommands queue and hasNotView(); the class declares no fields of its own.
 * Each method added to DetailOrderView needs a matching override here and its own command type, or
 * the class stops compiling against the interface.
 */
public final class DetailOrderViewState extends MvpViewState<DetailOrderView> implements DetailOrderView {

    /**
     * Takes no argument and shows the pattern that every method below repeats step for step, so
     * the notes on its lines apply to all of them.
     */
    @Override
    public void hideCourierName() {

        // The command is built even when no view is attached, because recording it is what lets a
        // view that attaches later catch up on this change.
        DetailOrderView$$State$HideCourierNameCommand __cmd = new DetailOrderView$$State$HideCourierNameCommand(this);
        // beforeApply passes the command to the strategy it carries, which decides how it enters
        // the queue. This must run before the hasNotView check, or calls made while detached would
        // be lost.
        viewCommands.beforeApply(__cmd);
        // With no attached views the method returns before afterApply, so no view method runs now
        // and the queue stays exactly as beforeApply left it.
        if (hasNotView()) { return; }

        // The raw Iterator yields Object, which is why each element is cast below. With two
        // attached views, for example, the loop calls hideCourierName twice, once on each view.
        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            // If this call throws, the loop stops, later views are not reached, and the afterApply
            // below is skipped for this call.
            __view.hideCourierName();
        }

        // Runs once per call, after all attached views have been updated, and lets the command's
        // strategy adjust the queue now that the command has been applied.
        viewCommands.afterApply(__cmd);
    }

    /**
     * The same List object is passed to the command and to each attached view, so a view that
     * modifies the list changes what the views after it receive.
     */
    @Override
    public void showDownloadDocumentsDialog(List imageUrls) {

        DetailOrderView$$State$ShowDownloadDocumentsDialogCommand __cmd = new DetailOrderView$$State$ShowDownloadDocumentsDialogCommand(this, imageUrls);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showDownloadDocumentsDialog(imageUrls);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * nameAndAddress is forwarded untouched, with no null or empty check here, so whatever the
     * presenter passes is what each view and the recorded command get.
     */
    @Override
    public void setCourierAvatar(String nameAndAddress) {

        DetailOrderView$$State$SetCourierAvatarCommand __cmd = new DetailOrderView$$State$SetCourierAvatarCommand(this, nameAndAddress);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setCourierAvatar(nameAndAddress);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * This is a separate command from setCourierAvatar and showCourierAvatarPlaceholder. Which of
     * these states a newly attached view ends with depends on how their strategies treat the
     * queue.
     */
    @Override
    public void hideCourierAvatar() {

        DetailOrderView$$State$HideCourierAvatarCommand __cmd = new DetailOrderView$$State$HideCourierAvatarCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCourierAvatar();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Both arguments are Strings passed as name then avatar, to the command and to each view
     * alike. Swapping them in either place would compile and silently cross the values.
     */
    @Override
    public void setCourierLabel(String name, String avatar) {

        DetailOrderView$$State$SetCourierLabelCommand __cmd = new DetailOrderView$$State$SetCourierLabelCommand(this, name, avatar);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setCourierLabel(name, avatar);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * With no argument to carry, every call builds an equivalent command, and each call is still
     * forwarded to the attached views rather than skipped as a repeat.
     */
    @Override
    public void showCourierAvatarPlaceholder() {

        DetailOrderView$$State$ShowCourierAvatarPlaceholderCommand __cmd = new DetailOrderView$$State$ShowCourierAvatarPlaceholderCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCourierAvatarPlaceholder();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * This is the valueless counterpart of setEstimatedTime. It is recorded as its own command, so
     * it does not reuse a LabeledText from an earlier call.
     */
    @Override
    public void setNoEstimatedTime() {

        DetailOrderView$$State$SetNoEstimatedTimeCommand __cmd = new DetailOrderView$$State$SetNoEstimatedTimeCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setNoEstimatedTime();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * position is an int copied by value into the command, so it cannot change after the call. No
     * range check happens here, so a value such as -1 reaches every view as is.
     */
    @Override
    public void setActivePoint(int position) {

        DetailOrderView$$State$SetActivePointCommand __cmd = new DetailOrderView$$State$SetActivePointCommand(this, position);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setActivePoint(position);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * sourceAddress goes to every view unchanged. hideCurrentAddress is the separate call that
     * removes it, and each of the two is recorded independently.
     */
    @Override
    public void setCurrentAddress(String sourceAddress) {

        DetailOrderView$$State$SetCurrentAddressCommand __cmd = new DetailOrderView$$State$SetCurrentAddressCommand(this, sourceAddress);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setCurrentAddress(sourceAddress);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * This is the hide counterpart of showCourierBadges. It carries no list, so hiding does not
     * depend on which badges were shown before.
     */
    @Override
    public void hideCourierBadges() {

        DetailOrderView$$State$HideCourierBadgesCommand __cmd = new DetailOrderView$$State$HideCourierBadgesCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCourierBadges();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Hides what setOrderNumber fills in. Calling this while no view is attached still records it,
     * so a view that attaches later can be brought to the hidden state.
     */
    @Override
    public void hideOrderNumber() {

        DetailOrderView$$State$HideOrderNumberCommand __cmd = new DetailOrderView$$State$HideOrderNumberCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideOrderNumber();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * This is the hide counterpart of setCourierLabel and takes no argument, so it does not need
     * to know the name or avatar that were set.
     */
    @Override
    public void hideCourierLabel() {

        DetailOrderView$$State$HideCourierLabelCommand __cmd = new DetailOrderView$$State$HideCourierLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCourierLabel();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Whether a newly attached view sees this message again depends on whether the command's
     * strategy keeps it in the queue after afterApply.
     */
    @Override
    public void showFailureMessage(String message) {

        DetailOrderView$$State$ShowFailureMessageCommand __cmd = new DetailOrderView$$State$ShowFailureMessageCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showFailureMessage(message);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Takes no argument. Pair it with hideWhatsAppButton when toggling, because both calls are
     * recorded separately and the later call does not erase the earlier one here.
     */
    @Override
    public void showWhatsappButton() {

        DetailOrderView$$State$ShowWhatsappButtonCommand __cmd = new DetailOrderView$$State$ShowWhatsappButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showWhatsappButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * nameAndStatus passes through as one String, so any joining of name and status must happen
     * before this call.
     */
    @Override
    public void setCourierName(String nameAndStatus) {

        DetailOrderView$$State$SetCourierNameCommand __cmd = new DetailOrderView$$State$SetCourierNameCommand(this, nameAndStatus);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setCourierName(nameAndStatus);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * formattedDeliveryDate is forwarded as already formatted, with no date parsing or formatting
     * in this class.
     */
    @Override
    public void showTipButton(String formattedDeliveryDate) {

        DetailOrderView$$State$ShowTipButtonCommand __cmd = new DetailOrderView$$State$ShowTipButtonCommand(this, formattedDeliveryDate);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showTipButton(formattedDeliveryDate);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Hides what showTipsPopup opened. Because both are commands, a popup shown while detached and
     * hidden before attachment depends on the queue strategy for its final state.
     */
    @Override
    public void hideTipsPopup() {

        DetailOrderView$$State$HideTipsPopupCommand __cmd = new DetailOrderView$$State$HideTipsPopupCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideTipsPopup();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * This is the hide counterpart of showCourierNotAssignedLabel and needs no date argument.
     */
    @Override
    public void hideCourierNotAssignedLabel() {

        DetailOrderView$$State$HideCourierNotAssignedLabelCommand __cmd = new DetailOrderView$$State$HideCourierNotAssignedLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCourierNotAssignedLabel();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The single String parameter is passed on under the name courierName, with no formatting or
     * conversion happening here.
     */
    @Override
    public void setOrderPrice(String courierName) {

        DetailOrderView$$State$SetOrderPriceCommand __cmd = new DetailOrderView$$State$SetOrderPriceCommand(this, courierName);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setOrderPrice(courierName);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Takes no argument. It is recorded and forwarded like every other call, so hiding also
     * reaches views that attach afterwards through replay.
     */
    @Override
    public void hideWhatsAppButton() {

        DetailOrderView$$State$HideWhatsAppButtonCommand __cmd = new DetailOrderView$$State$HideWhatsAppButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideWhatsAppButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * address is forwarded as is. This class does not check it against other address calls such as
     * setCurrentAddress.
     */
    @Override
    public void setCourierWillBeAssignedAtMessage(String address) {

        DetailOrderView$$State$SetCourierWillBeAssignedAtMessageCommand __cmd = new DetailOrderView$$State$SetCourierWillBeAssignedAtMessageCommand(this, address);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setCourierWillBeAssignedAtMessage(address);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The parameter named address is what each view receives for setOrderNumber, and it is
     * forwarded without change.
     */
    @Override
    public void setOrderNumber(String address) {

        DetailOrderView$$State$SetOrderNumberCommand __cmd = new DetailOrderView$$State$SetOrderNumberCommand(this, address);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setOrderNumber(address);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Like showDownloadDocumentsDialog, this hands one List reference to the command and to every
     * view. An empty list is forwarded as is rather than treated as a hide.
     */
    @Override
    public void showCourierBadges(List documents) {

        DetailOrderView$$State$ShowCourierBadgesCommand __cmd = new DetailOrderView$$State$ShowCourierBadgesCommand(this, documents);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCourierBadges(documents);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of showCourierInfoSection. Each call is recorded and forwarded even if the
     * section is already hidden.
     */
    @Override
    public void hideCourierInfoSection() {

        DetailOrderView$$State$HideCourierInfoSectionCommand __cmd = new DetailOrderView$$State$HideCourierInfoSectionCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCourierInfoSection();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The title is forwarded as the first argument and the items list as the second.
     */
    @Override
    public void showOrderInfo(String title, List items) {

        // The command constructor takes items before title, which is the reverse of this method's
        // parameter order, so any change to either signature must keep this mapping.
        DetailOrderView$$State$ShowOrderInfoCommand __cmd = new DetailOrderView$$State$ShowOrderInfoCommand(this, items, title);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showOrderInfo(title, items);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * largeIconUrl is passed through without validation, so an empty or null value is the view's
     * concern.
     */
    @Override
    public void appendRepeatButton(String largeIconUrl) {

        DetailOrderView$$State$AppendRepeatButtonCommand __cmd = new DetailOrderView$$State$AppendRepeatButtonCommand(this, largeIconUrl);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.appendRepeatButton(largeIconUrl);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Hide counterpart of showWillAssignLabel, with no argument.
     */
    @Override
    public void hideWillAssignLabel() {

        DetailOrderView$$State$HideWillAssignLabelCommand __cmd = new DetailOrderView$$State$HideWillAssignLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideWillAssignLabel();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * This is one of several message calls (failure, neutral, success, alert), each recorded as
     * its own command type.
     */
    @Override
    public void showNeutralMessage(String message) {

        DetailOrderView$$State$ShowNeutralMessageCommand __cmd = new DetailOrderView$$State$ShowNeutralMessageCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showNeutralMessage(message);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * message is forwarded as is. hideTipAndRateLabel removes the label through a separate
     * command.
     */
    @Override
    public void showTipAndRateLabel(String message) {

        DetailOrderView$$State$ShowTipAndRateLabelCommand __cmd = new DetailOrderView$$State$ShowTipAndRateLabelCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showTipAndRateLabel(message);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of showTipButton. The delivery date passed there is not needed to hide it.
     */
    @Override
    public void hideTipButton() {

        DetailOrderView$$State$HideTipButtonCommand __cmd = new DetailOrderView$$State$HideTipButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideTipButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Hides the label set by showPreassignedCouriersLabel. It is separate from
     * hidePreassignedCouriers, which handles the courier list itself.
     */
    @Override
    public void hidePreassignedCouriersLabel() {

        DetailOrderView$$State$HidePreassignedCouriersLabelCommand __cmd = new DetailOrderView$$State$HidePreassignedCouriersLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hidePreassignedCouriersLabel();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The view receives message then courierUrls.
     */
    @Override
    public void showPreassignedCouriers(String message, List courierUrls) {

        // The command takes courierUrls before message, the reverse of the view call, and the
        // mapping must stay consistent if either order changes.
        DetailOrderView$$State$ShowPreassignedCouriersCommand __cmd = new DetailOrderView$$State$ShowPreassignedCouriersCommand(this, courierUrls, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPreassignedCouriers(message, courierUrls);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of setOrderPrice, and it carries no value.
     */
    @Override
    public void hideOrderPrice() {

        DetailOrderView$$State$HideOrderPriceCommand __cmd = new DetailOrderView$$State$HideOrderPriceCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideOrderPrice();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The message String reaches every attached view. Pair it with hideTipsPopup to close the
     * popup.
     */
    @Override
    public void showTipsPopup(String message) {

        DetailOrderView$$State$ShowTipsPopupCommand __cmd = new DetailOrderView$$State$ShowTipsPopupCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showTipsPopup(message);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of showCallButton. Both are recorded, so their relative order in the queue
     * matters on replay.
     */
    @Override
    public void hideCallButton() {

        DetailOrderView$$State$HideCallButtonCommand __cmd = new DetailOrderView$$State$HideCallButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCallButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Ends what showDocumentLoadingProgress began. If only the show command is kept in the queue,
     * a re-attached view may show progress again, depending on strategy.
     */
    @Override
    public void hideDocumentLoadingProgress() {

        DetailOrderView$$State$HideDocumentLoadingProgressCommand __cmd = new DetailOrderView$$State$HideDocumentLoadingProgressCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideDocumentLoadingProgress();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Each attached view receives the phone String and is asked to open the dialer. With several
     * views attached, each one gets the call.
     */
    @Override
    public void openDial(String phone) {

        DetailOrderView$$State$OpenDialCommand __cmd = new DetailOrderView$$State$OpenDialCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.openDial(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Valueless counterpart of setActivePoint, recorded as its own command so it does not depend
     * on a previous position.
     */
    @Override
    public void setNoActivePoint() {

        DetailOrderView$$State$SetNoActivePointCommand __cmd = new DetailOrderView$$State$SetNoActivePointCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setNoActivePoint();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The view receives currentStep, an int, then orderStatus, a String.
     */
    @Override
    public void setOrderStatus(int currentStep, String orderStatus) {

        // The command stores orderStatus before currentStep, the reverse of the method's order.
        // Keep this mapping if either signature changes.
        DetailOrderView$$State$SetOrderStatusCommand __cmd = new DetailOrderView$$State$SetOrderStatusCommand(this, orderStatus, currentStep);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setOrderStatus(currentStep, orderStatus);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The orderStatus String is forwarded without change. The method appends rather than sets, so
     * what repeated calls do depends on the view.
     */
    @Override
    public void appendEditButton(String orderStatus) {

        DetailOrderView$$State$AppendEditButtonCommand __cmd = new DetailOrderView$$State$AppendEditButtonCommand(this, orderStatus);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.appendEditButton(orderStatus);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Takes no argument. Like appendEditButton, each call reaches every attached view again.
     */
    @Override
    public void appendAdditionalActionsButton() {

        DetailOrderView$$State$AppendAdditionalActionsButtonCommand __cmd = new DetailOrderView$$State$AppendAdditionalActionsButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.appendAdditionalActionsButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * text becomes the button's argument in both the command and each view call, with no check for
     * empty strings.
     */
    @Override
    public void showDownloadDocumentsButton(String text) {

        DetailOrderView$$State$ShowDownloadDocumentsButtonCommand __cmd = new DetailOrderView$$State$ShowDownloadDocumentsButtonCommand(this, text);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showDownloadDocumentsButton(text);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of appendRepeatButton. It needs no icon URL to hide the button.
     */
    @Override
    public void hideRepeatButton() {

        DetailOrderView$$State$HideRepeatButtonCommand __cmd = new DetailOrderView$$State$HideRepeatButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideRepeatButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The LabeledText object is passed by reference to the command and to each view, so later
     * changes to it are visible wherever it is still held.
     */
    @Override
    public void setEstimatedTime(LabeledText estimatedTime) {

        DetailOrderView$$State$SetEstimatedTimeCommand __cmd = new DetailOrderView$$State$SetEstimatedTimeCommand(this, estimatedTime);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setEstimatedTime(estimatedTime);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of showOrderInfo. It is separate from collapseOrderInfo, which keeps the section
     * but folds it.
     */
    @Override
    public void hideOrderInfo() {

        DetailOrderView$$State$HideOrderInfoCommand __cmd = new DetailOrderView$$State$HideOrderInfoCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideOrderInfo();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Hides what showWillAssignDateTime displayed, with no time argument required.
     */
    @Override
    public void hideWillAssignDateTime() {

        DetailOrderView$$State$HideWillAssignDateTimeCommand __cmd = new DetailOrderView$$State$HideWillAssignDateTimeCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideWillAssignDateTime();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Hides the courier list from showPreassignedCouriers. Its label is hidden separately by
     * hidePreassignedCouriersLabel.
     */
    @Override
    public void hidePreassignedCouriers() {

        DetailOrderView$$State$HidePreassignedCouriersCommand __cmd = new DetailOrderView$$State$HidePreassignedCouriersCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hidePreassignedCouriers();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Paired with expandOrderInfo, and both are recorded independently with no toggle state kept
     * in this class.
     */
    @Override
    public void collapseOrderInfo() {

        DetailOrderView$$State$CollapseOrderInfoCommand __cmd = new DetailOrderView$$State$CollapseOrderInfoCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.collapseOrderInfo();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of setCourierPhone. It does not affect the call or WhatsApp buttons, which have
     * their own hide commands.
     */
    @Override
    public void hideCourierPhone() {

        DetailOrderView$$State$HideCourierPhoneCommand __cmd = new DetailOrderView$$State$HideCourierPhoneCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCourierPhone();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of showLookingForCourierMessage. It needs none of that method's three arguments.
     */
    @Override
    public void hideLookingForCourierMessage() {

        DetailOrderView$$State$HideLookingForCourierMessageCommand __cmd = new DetailOrderView$$State$HideLookingForCourierMessageCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideLookingForCourierMessage();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The tags list reference goes unchanged to the command and to each view. An empty list is
     * forwarded rather than treated as hideAddressSection.
     */
    @Override
    public void refreshAddressSection(List tags) {

        DetailOrderView$$State$RefreshAddressSectionCommand __cmd = new DetailOrderView$$State$RefreshAddressSectionCommand(this, tags);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.refreshAddressSection(tags);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Shows the button hidden by hideCallButton, and is recorded so that a later attachment can
     * restore it.
     */
    @Override
    public void showCallButton() {

        DetailOrderView$$State$ShowCallButtonCommand __cmd = new DetailOrderView$$State$ShowCallButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCallButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The String named phone is what each view receives for showWillAssignLabel.
     */
    @Override
    public void showWillAssignLabel(String phone) {

        DetailOrderView$$State$ShowWillAssignLabelCommand __cmd = new DetailOrderView$$State$ShowWillAssignLabelCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showWillAssignLabel(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of setCurrentAddress, with no argument.
     */
    @Override
    public void hideCurrentAddress() {

        DetailOrderView$$State$HideCurrentAddressCommand __cmd = new DetailOrderView$$State$HideCurrentAddressCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideCurrentAddress();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * phone is forwarded as is, with no formatting here. openDial and openWhatsApp take their
     * phone values separately.
     */
    @Override
    public void setCourierPhone(String phone) {

        DetailOrderView$$State$SetCourierPhoneCommand __cmd = new DetailOrderView$$State$SetCourierPhoneCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setCourierPhone(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The String named vehicle is what showRateButton receives on each view, unchanged.
     */
    @Override
    public void showRateButton(String vehicle) {

        DetailOrderView$$State$ShowRateButtonCommand __cmd = new DetailOrderView$$State$ShowRateButtonCommand(this, vehicle);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showRateButton(vehicle);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * taskNameListExcerpt is forwarded as one String to every attached view.
     */
    @Override
    public void showShareTrackingLinkButton(String taskNameListExcerpt) {

        DetailOrderView$$State$ShowShareTrackingLinkButtonCommand __cmd = new DetailOrderView$$State$ShowShareTrackingLinkButtonCommand(this, taskNameListExcerpt);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showShareTrackingLinkButton(taskNameListExcerpt);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of appendEditButton, and it carries no status value.
     */
    @Override
    public void hideEditButton() {

        DetailOrderView$$State$HideEditButtonCommand __cmd = new DetailOrderView$$State$HideEditButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideEditButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Shows the section that hideCourierInfoSection hides. Both calls are recorded, so their order
     * in the queue decides the replayed state.
     */
    @Override
    public void showCourierInfoSection() {

        DetailOrderView$$State$ShowCourierInfoSectionCommand __cmd = new DetailOrderView$$State$ShowCourierInfoSectionCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCourierInfoSection();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of appendAdditionalActionsButton, with no argument.
     */
    @Override
    public void hideAdditionalActionsButton() {

        DetailOrderView$$State$HideAdditionalActionsButtonCommand __cmd = new DetailOrderView$$State$HideAdditionalActionsButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideAdditionalActionsButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of showDownloadDocumentsButton. It does not close a dialog opened by
     * showDownloadDocumentsDialog.
     */
    @Override
    public void hideDownloadDocumentsButton() {

        DetailOrderView$$State$HideDownloadDocumentsButtonCommand __cmd = new DetailOrderView$$State$HideDownloadDocumentsButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideDownloadDocumentsButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Hides the label from showTipAndRateLabel and needs no message.
     */
    @Override
    public void hideTipAndRateLabel() {

        DetailOrderView$$State$HideTipAndRateLabelCommand __cmd = new DetailOrderView$$State$HideTipAndRateLabelCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideTipAndRateLabel();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * estimatedDeliveryDate is passed as an already prepared String, with no date handling in this
     * class.
     */
    @Override
    public void showCourierNotAssignedLabel(String estimatedDeliveryDate) {

        DetailOrderView$$State$ShowCourierNotAssignedLabelCommand __cmd = new DetailOrderView$$State$ShowCourierNotAssignedLabelCommand(this, estimatedDeliveryDate);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showCourierNotAssignedLabel(estimatedDeliveryDate);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * This is the only method with three arguments. allAddresses, logPrefix and selector go to the
     * command and to each view in the same order.
     */
    @Override
    public void showLookingForCourierMessage(String allAddresses, String logPrefix, PaymentIncreaseSelector selector) {

        // The selector object reference is shared by the command and all views, so it should not
        // be mutated after this call if it is expected to be replayed unchanged.
        DetailOrderView$$State$ShowLookingForCourierMessageCommand __cmd = new DetailOrderView$$State$ShowLookingForCourierMessageCommand(this, allAddresses, logPrefix, selector);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showLookingForCourierMessage(allAddresses, logPrefix, selector);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The AlertMessage object is handed by reference to every view, so a view that changes it
     * affects views later in the loop.
     */
    @Override
    public void showAlertMessage(AlertMessage message) {

        DetailOrderView$$State$ShowAlertMessageCommand __cmd = new DetailOrderView$$State$ShowAlertMessageCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showAlertMessage(message);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * This is the expanding counterpart of collapseOrderInfo and takes no argument.
     */
    @Override
    public void expandOrderInfo() {

        DetailOrderView$$State$ExpandOrderInfoCommand __cmd = new DetailOrderView$$State$ExpandOrderInfoCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.expandOrderInfo();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Each attached view gets the phone String, so with two views attached the request to open
     * WhatsApp is made twice.
     */
    @Override
    public void openWhatsApp(String phone) {

        DetailOrderView$$State$OpenWhatsAppCommand __cmd = new DetailOrderView$$State$OpenWhatsAppCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.openWhatsApp(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Starts the indicator that hideDocumentLoadingProgress stops. It is recorded even while no
     * view is attached.
     */
    @Override
    public void showDocumentLoadingProgress() {

        DetailOrderView$$State$ShowDocumentLoadingProgressCommand __cmd = new DetailOrderView$$State$ShowDocumentLoadingProgressCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showDocumentLoadingProgress();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The value named routeTitle is forwarded to setPaymentStatus on each view unchanged.
     */
    @Override
    public void setPaymentStatus(String routeTitle) {

        DetailOrderView$$State$SetPaymentStatusCommand __cmd = new DetailOrderView$$State$SetPaymentStatusCommand(this, routeTitle);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setPaymentStatus(routeTitle);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * text reaches each attached view. Whether a re-attached view sees it again depends on the
     * command's strategy.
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
     * timeString is forwarded as already formatted. hideWillAssignDateTime removes it.
     */
    @Override
    public void showWillAssignDateTime(String timeString) {

        DetailOrderView$$State$ShowWillAssignDateTimeCommand __cmd = new DetailOrderView$$State$ShowWillAssignDateTimeCommand(this, timeString);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showWillAssignDateTime(timeString);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * title is forwarded unchanged. Its hide counterpart is hidePreassignedCouriersLabel.
     */
    @Override
    public void showPreassignedCouriersLabel(String title) {

        DetailOrderView$$State$ShowPreassignedCouriersLabelCommand __cmd = new DetailOrderView$$State$ShowPreassignedCouriersLabelCommand(this, title);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showPreassignedCouriersLabel(title);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Takes no argument. Each attached view is asked to measure, and because the call is recorded,
     * it can also reach a view that attaches later.
     */
    @Override
    public void measureTopSectionHeight() {

        DetailOrderView$$State$MeasureTopSectionHeightCommand __cmd = new DetailOrderView$$State$MeasureTopSectionHeightCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.measureTopSectionHeight();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The value named cargoDescription is what each view receives for showVehicleNumber.
     */
    @Override
    public void showVehicleNumber(String cargoDescription) {

        DetailOrderView$$State$ShowVehicleNumberCommand __cmd = new DetailOrderView$$State$ShowVehicleNumberCommand(this, cargoDescription);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.showVehicleNumber(cargoDescription);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Removes the section that refreshAddressSection fills. It is separate from
     * hideCurrentAddress, which targets only the current address.
     */
    @Override
    public void hideAddressSection() {

        DetailOrderView$$State$HideAddressSectionCommand __cmd = new DetailOrderView$$State$HideAddressSectionCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideAddressSection();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of showRateButton, and it needs no argument.
     */
    @Override
    public void hideRateButton() {

        DetailOrderView$$State$HideRateButtonCommand __cmd = new DetailOrderView$$State$HideRateButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideRateButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * Counterpart of showShareTrackingLinkButton, and it carries no text.
     */
    @Override
    public void hideShareTrackingLinkButton() {

        DetailOrderView$$State$HideShareTrackingLinkButtonCommand __cmd = new DetailOrderView$$State$HideShareTrackingLinkButtonCommand(this);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.hideShareTrackingLinkButton();
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * The boolean named phone is passed as is: true or false reaches every view and the command
     * unchanged.
     */
    @Override
    public void setDeafMuteIconVisible(boolean phone) {

        DetailOrderView$$State$SetDeafMuteIconVisibleCommand __cmd = new DetailOrderView$$State$SetDeafMuteIconVisibleCommand(this, phone);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setDeafMuteIconVisible(phone);
        }

        viewCommands.afterApply(__cmd);
    }

    /**
     * message is forwarded to setReturnInProgress on each attached view, and the call is recorded
     * like every other method so it can reach a view that attaches later.
     */
    @Override
    public void setReturnInProgress(String message) {

        DetailOrderView$$State$SetReturnInProgressCommand __cmd = new DetailOrderView$$State$SetReturnInProgressCommand(this, message);
        viewCommands.beforeApply(__cmd);
        if (hasNotView()) { return; }

        for (Iterator iterator = views.iterator(); iterator.hasNext();) {

            DetailOrderView __view = (DetailOrderView) iterator.next();
            __view.setReturnInProgress(message);
        }

        viewCommands.afterApply(__cmd);
    }
}
