/*
 * Carries courier photo URLs and a plus text to DetailOrderView.showPreassignedCouriers.
 * AddToEndSingleStrategy keeps the latest command of this kind queued for views that attach later,
 * and the URL list is stored by reference.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowPreassignedCouriersCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowPreassignedCouriersCommand(DetailOrderViewState viewState, List<String> courierPhotoUrls, String plusText) {
        super("showPreassignedCouriers", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.courierPhotoUrls = courierPhotoUrls;
        this.plusText = plusText;
    }

    final DetailOrderViewState viewState;
    public final List<String> courierPhotoUrls;
    public final String plusText;

    @Override
    public void apply(DetailOrderView object) {
        // The view method receives plusText first and the URL list second, the reverse of the
        // constructor order.
        object.showPreassignedCouriers(plusText, courierPhotoUrls);
    }
}
