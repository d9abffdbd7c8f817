/*
 * View command that sets up the courier button on the map for a given vehicle tag.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.model.vehicle_type.local.VehicleTag;

public class DetailRecipientPointMapView$$State$MakeFabCourierCommand extends ViewCommand<RecipientPointMapView> {
    public final VehicleTag vehicleTag;

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$MakeFabCourierCommand(RecipientPointMapViewState viewState, VehicleTag vehicleTag) {
        // AddToEndSingleStrategy drops an earlier queued command of this type, so a view that
        // attaches later builds the button for the latest tag only.
        super("makeFabCourier", AddToEndSingleStrategy.class);
        this.viewState = viewState; this.vehicleTag = vehicleTag; 
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.makeFabCourier(vehicleTag);
    }
}
