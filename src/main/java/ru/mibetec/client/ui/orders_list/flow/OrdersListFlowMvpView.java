/*
 * Declares the commands a presenter sends to the orders list flow screen: dialing a number,
 * success and failure messages, and showing or hiding the menu, cancel and maintenance screens,
 * each given as a FragmentViewProvider.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.MvpView;

import ru.mibetec.base.ui.base.FragmentViewProvider;

public interface OrdersListFlowMvpView extends MvpView {
    void callPhone(String phoneNumber);

    void hideOrderMenu();

    void showOrderMenu(FragmentViewProvider FragmentViewProvider);

    void showFailMessage(String message);

    void showMaintenance(FragmentViewProvider fragmentProvider);

    void hideOrderCancel();

    void showSuccessMessage(String message);

    void hideMaintenance();

    void showOrderCancel(FragmentViewProvider fragmentProvider);
}
