package ru.mibetec.client.ui.cancel_order;

/**
 * Reports the outcome of the cancel screen: declined, failed or succeeded.
 */
public interface OrderCancelCallback {
    void orderCancelDeclineClick();

    void orderCancelFailed();

    void orderCancelSuccess();
}
