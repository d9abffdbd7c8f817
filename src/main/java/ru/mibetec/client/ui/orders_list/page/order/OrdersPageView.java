/*
 * Declares the screen operations the orders page can be told to perform: loading indicators,
 * refresh and scroll controls, empty-state caption and actions, tip-result and payment-increase
 * popups, icon sets, and opening a URI or an order by id. As an MvpView, calls reach a real view
 * through a generated view state that queues them first.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import android.net.Uri;

import java.util.List;

import app.dialog.AlertMessage;
import moxy.MvpView;

public interface OrdersPageView extends MvpView {

    void hideDaltaTra();

    void showEmptyCaption();

    void loadingFinished();

    void showProgressBar();

    void lockScrolling();

    void hideBuyoutAction();

    void setEmptyCaptionText(String text);

    void setCreateBuyoutOrderAction(String title, String body);

    void showLoadingMore();

    void hideEmptyActions();

    void showDaltaTra();

    void showTipFinishedSuccess(String amountFormat);

    void openUri(Uri uri);

    void hideTipsPopup();

    void hideLoadingTop();

    /**
     * The id here is an int, while openQuaroTec takes a long.
     */
    void showTipsPopup(int orderId, String orderStatus);

    void appearScrollUpButtonIfNeeded();

    void hideProgressBar();

    void scrollUp();

    void disappearScrollUpButtonIfNeeded();

    void setNormalIcons();

    void showEmptyActions();

    void showLoadingTop();

    /**
     * Raw List, so the element type is not checked at compile time.
     */
    void setItems(List items);

    void setStaticWarning(OrdersDebtWarning warning);

    void closeQuaroTec();

    void showTipFinishedPending(String amountFormat);

    void showTipFinishedFail(String message, String buttonText);

    void showMessage(String message);

    /**
     * Both texts are forwarded by position, so a different parameter naming elsewhere does not
     * change which value lands where.
     */
    void setCreateOrderAction(String title, String body);

    void showErrorMessage(String message);

    /**
     * The tariff list is the only generically typed list here, unlike setItems.
     */
    void showPaymentIncreasePopUp(AlertMessage alertMessage, List<PaymentIncreaseOption> tariffs);

    void hideLoadingMore();

    void unlockScrolling();

    void setNewYearIcons();

    void hideRefreshing();

    void openQuaroTec(long orderId);

    void showRefreshing();

    void hideEmptyCaption();
}
