/*
 * Implements DetailOrderView on top of Moxy's MvpViewState, so the presenter can call it whether
 * or not a screen is attached. Every method follows one sequence: build a command holding the
 * call's arguments, pass it to viewCommands.beforeApply, return early if hasNotView reports no
 * attached view, otherwise call the same method with the same arguments on each view in
 * this.views, then call viewCommands.afterApply. Because recording comes before the view check,
 * calls made while detached stay in the command queue, and MvpViewState replays queued commands to
 * a view when it attaches, as each command's strategy allows.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import java.io.File;
import java.util.List;

import moxy.viewstate.MvpViewState;

import appconfig2.NpsSurvey;
import ru.mibetec.base.ui.base.FragmentViewProvider;
import ru.mibetec.model.order.local.OrderDetails;

public final class DetailOrderViewState extends MvpViewState<DetailOrderView> implements DetailOrderView {
    @Override
    public void openEditOrderScreen(OrderDetails orderDetails) {
        // The command captures orderDetails so that the call can be replayed to a view that was
        // not attached when it was made.
        DetailOrderFlowView$$State$OpenEditOrderScreenCommand detailOrderFlowViewState$OpenEditOrderScreenCommand = new DetailOrderFlowView$$State$OpenEditOrderScreenCommand(this, orderDetails);
        // Recording comes first and happens even with no view attached; moving it below the view
        // check would drop every call made while the screen is detached.
        this.viewCommands.beforeApply(detailOrderFlowViewState$OpenEditOrderScreenCommand);
        // hasNotView is true when no view is attached; returning here leaves the queued command as
        // beforeApply left it, because afterApply is not reached on this path.
        if (hasNotView()) {
            return;
        }
        // Each attached view is called in turn with the same orderDetails; if one of them throws,
        // the later views and afterApply are skipped.
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.openEditOrderScreen(orderDetails);
        }
        // afterApply lets the command's strategy act once the views have run, so it only happens
        // after at least one view was called.
        this.viewCommands.afterApply(detailOrderFlowViewState$OpenEditOrderScreenCommand);
    }

    /**
     * Same record, check and forward sequence as openEditOrderScreen, carrying the OrderDetails
     * for the repeat screen instead.
     */
    @Override
    public void openRepeatOrderScreen(OrderDetails orderDetails) {
        DetailOrderFlowView$$State$OpenRepeatOrderScreenCommand detailOrderFlowViewState$OpenRepeatOrderScreenCommand = new DetailOrderFlowView$$State$OpenRepeatOrderScreenCommand(this, orderDetails);
        this.viewCommands.beforeApply(detailOrderFlowViewState$OpenRepeatOrderScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.openRepeatOrderScreen(orderDetails);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$OpenRepeatOrderScreenCommand);
    }

    /**
     * Takes no argument, so its command carries only the owning state; closeQuaroTec is the
     * separate command that undoes it.
     */
    @Override
    public void showQuaroTec() {
        DetailOrderFlowView$$State$ShowQuaroTecCommand detailOrderFlowViewState$ShowQuaroTecCommand = new DetailOrderFlowView$$State$ShowQuaroTecCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowQuaroTecCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showQuaroTec();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowQuaroTecCommand);
    }

    /**
     * Declared with a raw List, which still overrides the interface's List of kotlin.Pair because
     * both erase to List; no element is checked here, and each view receives the very list object
     * passed in rather than a copy.
     */
    @Override
    public void openAddressesScreen(List list) {
        DetailOrderFlowView$$State$OpenAddressesScreenCommand detailOrderFlowViewState$OpenAddressesScreenCommand = new DetailOrderFlowView$$State$OpenAddressesScreenCommand(this, list);
        this.viewCommands.beforeApply(detailOrderFlowViewState$OpenAddressesScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.openAddressesScreen(list);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$OpenAddressesScreenCommand);
    }

    /**
     * Argument-free command; with no view attached the call is only recorded, and a view attaching
     * later receives it from the queue if its strategy keeps it.
     */
    @Override
    public void showRateScreen() {
        DetailOrderFlowView$$State$ShowRateScreenCommand detailOrderFlowViewState$ShowRateScreenCommand = new DetailOrderFlowView$$State$ShowRateScreenCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowRateScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showRateScreen();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowRateScreenCommand);
    }

    @Override
    public void showNpsSurvey(NpsSurvey npsSurvey, long j) {
        // npsSurvey and j are stored in the command together, so a replay gives a late view the
        // same pair the presenter sent.
        DetailOrderFlowView$$State$ShowNpsSurveyCommand detailOrderFlowViewState$ShowNpsSurveyCommand = new DetailOrderFlowView$$State$ShowNpsSurveyCommand(this, npsSurvey, j);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowNpsSurveyCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showNpsSurvey(npsSurvey, j);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowNpsSurveyCommand);
    }

    /**
     * message is forwarded unchanged; null or empty text is left to each view.
     */
    @Override
    public void showNeutralMessage(String message) {
        DetailOrderFlowView$$State$ShowNeutralMessageCommand detailOrderFlowViewState$ShowNeutralMessageCommand = new DetailOrderFlowView$$State$ShowNeutralMessageCommand(this, message);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowNeutralMessageCommand);
        if (hasNotView()) {
            return;
        }
        // A view attached at call time gets the message directly; one attaching later can only get
        // it through the queued command.
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showNeutralMessage(message);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowNeutralMessageCommand);
    }

    @Override
    public void closeAlvoVik() {
        // Recorded even when no view is attached, so a view attaching later can still be told to
        // close; whether it is replayed is up to the command's strategy.
        DetailOrderFlowView$$State$CloseAlvoVikCommand detailOrderFlowViewState$CloseAlvoVikCommand = new DetailOrderFlowView$$State$CloseAlvoVikCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$CloseAlvoVikCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.closeAlvoVik();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$CloseAlvoVikCommand);
    }

    /**
     * The argument order is kept, with message first and action second, in both the command and the
     * direct call.
     */
    @Override
    public void showCloudTipsErrorMessage(String message, String action) {
        DetailOrderFlowView$$State$ShowCloudTipsErrorMessageCommand detailOrderFlowViewState$ShowCloudTipsErrorMessageCommand = new DetailOrderFlowView$$State$ShowCloudTipsErrorMessageCommand(this, message, action);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowCloudTipsErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        // Both strings reach each view unchecked; null or empty values are left to the view to
        // handle.
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showCloudTipsErrorMessage(message, action);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowCloudTipsErrorMessageCommand);
    }

    /**
     * link is captured once, and each attached view receives that same value.
     */
    @Override
    public void shareTrackingLink(String link) {
        DetailOrderFlowView$$State$ShareTrackingLinkCommand detailOrderFlowViewState$ShareTrackingLinkCommand = new DetailOrderFlowView$$State$ShareTrackingLinkCommand(this, link);
        // Queued before the view check, so a link shared while detached is not lost at this step.
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShareTrackingLinkCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.shareTrackingLink(link);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShareTrackingLinkCommand);
    }

    /**
     * Worked case: called before any view attaches, the command is queued and the method returns
     * at the view check; on attach, the queue decides whether that view then shows loading.
     */
    @Override
    public void showLoading() {
        DetailOrderFlowView$$State$ShowLoadingCommand detailOrderFlowViewState$ShowLoadingCommand = new DetailOrderFlowView$$State$ShowLoadingCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showLoading();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowLoadingCommand);
    }

    /**
     * Unlike closeWhiteLabelSignature, this command carries the OrderDetails, which each view
     * receives exactly as passed.
     */
    @Override
    public void showWhiteLabelSignature(OrderDetails orderDetails) {
        DetailOrderFlowView$$State$ShowWhiteLabelSignatureCommand detailOrderFlowViewState$ShowWhiteLabelSignatureCommand = new DetailOrderFlowView$$State$ShowWhiteLabelSignatureCommand(this, orderDetails);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowWhiteLabelSignatureCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showWhiteLabelSignature(orderDetails);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowWhiteLabelSignatureCommand);
    }

    /**
     * Kept as a command separate from showLoading; nothing here merges the two, so what a late
     * view ends up showing rests on how the queue holds the pair.
     */
    @Override
    public void hideLoading() {
        DetailOrderFlowView$$State$HideLoadingCommand detailOrderFlowViewState$HideLoadingCommand = new DetailOrderFlowView$$State$HideLoadingCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$HideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.hideLoading();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$HideLoadingCommand);
    }

    /**
     * Closes what showQuaroTec opened. Pairing is the caller's job; this class only queues and
     * forwards.
     */
    @Override
    public void closeQuaroTec() {
        DetailOrderFlowView$$State$CloseQuaroTecCommand detailOrderFlowViewState$CloseQuaroTecCommand = new DetailOrderFlowView$$State$CloseQuaroTecCommand(this);
        // Recorded before the view check like the opening call, so an open and a close made while
        // detached are both queued.
        this.viewCommands.beforeApply(detailOrderFlowViewState$CloseQuaroTecCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.closeQuaroTec();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$CloseQuaroTecCommand);
    }

    @Override
    public void showMaintenance(FragmentViewProvider fragmentViewProvider) {
        // The FragmentViewProvider is passed to the command and then handed to every attached view
        // as the same object.
        DetailOrderFlowView$$State$ShowMaintenaceCommand detailOrderFlowViewState$ShowMaintenaceCommand = new DetailOrderFlowView$$State$ShowMaintenaceCommand(this, fragmentViewProvider);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowMaintenaceCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showMaintenance(fragmentViewProvider);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowMaintenaceCommand);
    }

    /**
     * imageUrl reaches each view unchanged; this class neither inspects nor validates it.
     */
    @Override
    public void openImage(String imageUrl) {
        DetailOrderFlowView$$State$OpenImageCommand detailOrderFlowViewState$OpenImageCommand = new DetailOrderFlowView$$State$OpenImageCommand(this, imageUrl);
        // Queued before any view sees it, so an image requested while detached can still reach a
        // view that attaches later.
        this.viewCommands.beforeApply(detailOrderFlowViewState$OpenImageCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.openImage(imageUrl);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$OpenImageCommand);
    }

    @Override
    public void openPdfDocument(File file) {
        // The File is forwarded as given; this class does not check that it exists or can be read
        // before the views receive it.
        DetailOrderFlowView$$State$OpenPdfDocumentCommand detailOrderFlowViewState$OpenPdfDocumentCommand = new DetailOrderFlowView$$State$OpenPdfDocumentCommand(this, file);
        this.viewCommands.beforeApply(detailOrderFlowViewState$OpenPdfDocumentCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.openPdfDocument(file);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$OpenPdfDocumentCommand);
    }

    /**
     * Counterpart of showOrderCancel, which takes a FragmentViewProvider; hiding needs none and
     * records an argument-free command.
     */
    @Override
    public void hideOrderCancel() {
        DetailOrderFlowView$$State$HideOrderCancelCommand detailOrderFlowViewState$HideOrderCancelCommand = new DetailOrderFlowView$$State$HideOrderCancelCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$HideOrderCancelCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.hideOrderCancel();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$HideOrderCancelCommand);
    }

    /**
     * Counterpart of closeAlvoVik; it has its own command, so replay order between the
     * two matters.
     */
    @Override
    public void showAlvoVik() {
        DetailOrderFlowView$$State$ShowAlvoVikCommand detailOrderFlowViewState$ShowAlvoVikCommand = new DetailOrderFlowView$$State$ShowAlvoVikCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowAlvoVikCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showAlvoVik();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowAlvoVikCommand);
    }

    /**
     * Closing takes no OrderDetails, so its command holds nothing beyond the owning state.
     */
    @Override
    public void closeWhiteLabelSignature() {
        DetailOrderFlowView$$State$CloseWhiteLabelSignatureCommand detailOrderFlowViewState$CloseWhiteLabelSignatureCommand = new DetailOrderFlowView$$State$CloseWhiteLabelSignatureCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$CloseWhiteLabelSignatureCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.closeWhiteLabelSignature();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$CloseWhiteLabelSignatureCommand);
    }

    /**
     * message goes into the command before the view check, so an error raised while no view is
     * attached is not lost at this step.
     */
    @Override
    public void showErrorMessage(String message) {
        DetailOrderFlowView$$State$ShowErrorMessageCommand detailOrderFlowViewState$ShowErrorMessageCommand = new DetailOrderFlowView$$State$ShowErrorMessageCommand(this, message);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showErrorMessage(message);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowErrorMessageCommand);
    }

    /**
     * Follows the same order as showErrorMessage; swapping beforeApply and the view check would
     * drop success messages sent while no view is attached.
     */
    @Override
    public void showSuccessMessage(String message) {
        DetailOrderFlowView$$State$ShowSuccessMessageCommand detailOrderFlowViewState$ShowSuccessMessageCommand = new DetailOrderFlowView$$State$ShowSuccessMessageCommand(this, message);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowSuccessMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showSuccessMessage(message);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowSuccessMessageCommand);
    }

    /**
     * Raw List as in openAddressesScreen; element types are not checked here, so a wrong element
     * shows up only when a view reads it.
     */
    @Override
    public void showAdditionalActionsDialog(List list) {
        DetailOrderFlowView$$State$ShowAdditionalActionsDialogCommand detailOrderFlowViewState$ShowAdditionalActionsDialogCommand = new DetailOrderFlowView$$State$ShowAdditionalActionsDialogCommand(this, list);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowAdditionalActionsDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showAdditionalActionsDialog(list);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowAdditionalActionsDialogCommand);
    }

    /**
     * Takes no input; recording the request means a view attaching after the call can still get
     * the dialog if the command's strategy keeps it.
     */
    @Override
    public void showNotificationPermissionDialog() {
        DetailOrderFlowView$$State$ShowNotificationPermissionDialogCommand detailOrderFlowViewState$ShowNotificationPermissionDialogCommand = new DetailOrderFlowView$$State$ShowNotificationPermissionDialogCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowNotificationPermissionDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showNotificationPermissionDialog();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowNotificationPermissionDialogCommand);
    }

    /**
     * Argument-free counterpart of showMaintenance; with two views attached, both receive
     * hideMaintenance before afterApply runs once.
     */
    @Override
    public void hideMaintenance() {
        DetailOrderFlowView$$State$HideMaintenanceCommand detailOrderFlowViewState$HideMaintenanceCommand = new DetailOrderFlowView$$State$HideMaintenanceCommand(this);
        this.viewCommands.beforeApply(detailOrderFlowViewState$HideMaintenanceCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.hideMaintenance();
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$HideMaintenanceCommand);
    }

    /**
     * Same shape as showMaintenance: one FragmentViewProvider captured in the command, then passed
     * to each attached view, with afterApply running once after the last view.
     */
    @Override
    public void showOrderCancel(FragmentViewProvider fragmentViewProvider) {
        DetailOrderFlowView$$State$ShowOrderCancelCommand detailOrderFlowViewState$ShowOrderCancelCommand = new DetailOrderFlowView$$State$ShowOrderCancelCommand(this, fragmentViewProvider);
        this.viewCommands.beforeApply(detailOrderFlowViewState$ShowOrderCancelCommand);
        if (hasNotView()) {
            return;
        }
        for (DetailOrderView detailOrderView : this.views) {
            detailOrderView.showOrderCancel(fragmentViewProvider);
        }
        this.viewCommands.afterApply(detailOrderFlowViewState$ShowOrderCancelCommand);
    }
}
