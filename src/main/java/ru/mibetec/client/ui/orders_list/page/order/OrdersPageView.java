package ru.mibetec.client.ui.orders_list.page.order;

import android.net.Uri;

import java.util.List;

import app.dialog.AlertMessage;
import moxy.MvpView;

/**
 * OrdersPageViewState implements every method here, each through the same three queue steps. A
 * method added here needs a matching override there, since that class is final and not abstract.
 */
public interface OrdersPageView extends MvpView {

    void hideDaltaTra();

    void showEmptyCaption();

    void loadingFinished();

    void showProgressBar();

    void lockScrolling();

    void hideBuyoutAction();

    void setEmptyCaptionText(String str);

    void setCreateBuyoutOrderAction(String title, String body);

    void showLoadingMore();

    void hideEmptyActions();

    void showDaltaTra();

    void showTipFinishedSuccess(String str);

    void openUri(Uri uri);

    void hideTipsPopup();

    void hideLoadingTop();

    /**
     * The id here is an int, while openQuaroTec takes a long.
     */
    void showTipsPopup(int i, String str);

    void appearScrollUpButtonIfNeeded();

    void hideProgressBar();

    void scrollUp();

    void disappearScrollUpButtonIfNeeded();

    void setNormalIcons();

    void showEmptyActions();

    void showLoadingTop();

    void setItems(List list);

    void setStaticWarning(OrdersDebtWarning warning);

    void closeQuaroTec();

    void showTipFinishedPending(String str);

    void showTipFinishedFail(String message, String buttonText);

    void showMessage(String str);

    void setCreateOrderAction(String title, String body);

    void showErrorMessage(String str);

    void showPaymentIncreasePopUp(AlertMessage alertMessage, List<PaymentIncreaseOption> list);

    void hideLoadingMore();

    void unlockScrolling();

    void setNewYearIcons();

    void hideRefreshing();

    void openQuaroTec(long j);

    void showRefreshing();

    void hideEmptyCaption();
}
