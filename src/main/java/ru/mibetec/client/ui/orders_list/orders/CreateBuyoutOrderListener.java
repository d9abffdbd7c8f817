package ru.mibetec.client.ui.orders_list.orders;

/**
 * Listener for create buyout order click
 */
public interface CreateBuyoutOrderListener {
    /**
     * Takes no arguments, so any state needed to start the order must be held by the implementer.
     */
    void createBuyoutOrderClick();
}
