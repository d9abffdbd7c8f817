/*
 * Declares every command the order-detail screen accepts from its presenter: opening other
 * screens, a PDF file or an image, sharing a link, showing messages and dialogs, and paired calls
 * that show and then hide or close loading, maintenance, order cancel, the white-label signature,
 * QuaroTec and AlvoVik. All methods return void, so no answer flows back to the presenter through
 * this contract. Extending MvpView lets Moxy's MvpViewState implement and wrap it.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import java.io.File;
import java.util.List;

import moxy.MvpView;

import appconfig2.NpsSurvey;
import ru.mibetec.base.ui.base.FragmentViewProvider;
import ru.mibetec.model.order.local.OrderDetails;

/**
 * Screen contract the presenter drives. Calls go through DetailOrderViewState, which records each
 * one before forwarding it.
 */
public interface DetailOrderView extends MvpView {
    void closeQuaroTec();

    void closeAlvoVik();

    void closeWhiteLabelSignature();

    void hideLoading();

    void hideMaintenance();

    void hideOrderCancel();

    /**
     * Takes kotlin.Pair entries of an Integer and a String; nothing in this contract checks or
     * orders them.
     */
    void openAddressesScreen(List<kotlin.Pair<Integer, String>> list);

    void openEditOrderScreen(OrderDetails orderDetails);

    void openImage(String imageUrl);

    void openPdfDocument(File file);

    void openRepeatOrderScreen(OrderDetails orderDetails);

    void shareTrackingLink(String link);

    void showAdditionalActionsDialog(List<? extends AdditionalAction> list);

    void showCloudTipsErrorMessage(String message, String action);

    void showErrorMessage(String message);

    void showLoading();

    void showMaintenance(FragmentViewProvider fragmentViewProvider);

    void showNeutralMessage(String message);

    void showNotificationPermissionDialog();

    void showNpsSurvey(NpsSurvey npsSurvey, long j);

    void showOrderCancel(FragmentViewProvider fragmentViewProvider);

    void showRateScreen();

    void showSuccessMessage(String message);

    void showQuaroTec();

    void showAlvoVik();

    void showWhiteLabelSignature(OrderDetails orderDetails);
}
