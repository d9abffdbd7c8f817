/*
 * Declares the calls made on the recipient point map screen: feeding list items, moving the map
 * camera and bottom panel, switching the floating buttons and showing or hiding a popup text, with
 * RecipientPointMapViewState queuing them for views.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.model.vehicle_type.local.VehicleTag;

public interface RecipientPointMapView extends MvpView {
	void onViewItemListUpdate(List recipientPointDetailListItems);
	void setMapPosition(double recipientLat, double recipientLng, float level, boolean animated);
	void setBottomPanelPosition(BottomPanelPosition bottomPanelPosition);
	void showFabCourierRoute();
	void hideFabCourierRoute();
	void makeFabRoute();
	void makeFabCourier(VehicleTag vehicleTag);
	void centerCamera();
	void onDetailsTopBlockHeightMeasured(int height);
	void appendPopup(String text);
	void hidePopup();
}
