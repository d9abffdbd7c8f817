/*
 * Each constant pairs a row kind with an int layout id taken from Layouts, stored once in the
 * constructor and read back through getLayout.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import resources.Layouts;

/**
 * Типы layout'ов, которые используются в экране детальной информации о заказе.
 */
public enum ViewType {

    ORDER_DESCRIPTION(Layouts.orderDescription),
    DOCS(Layouts.docs),
    EMPTY(Layouts.empty),
    MAP(Layouts.map),
    ORDER_STATUS(Layouts.orderStatus),
    ADDRESS(Layouts.address),
    TRACKING_URL(Layouts.trackingUrl);

    private final int layout;

    ViewType(int layout) {
        this.layout = layout;
    }

    /**
     * Gives the same id on every call for a given constant, since the field is final.
     */
    public int getLayout() {
        return layout;
    }
}
