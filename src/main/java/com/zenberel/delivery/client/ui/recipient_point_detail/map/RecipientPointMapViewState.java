/*
 * Stands between the presenter and any attached RecipientPointMapView instances in the Moxy
 * view-state pattern. Every one of the eleven methods wraps its arguments in a command object and
 * hands it to viewCommands.beforeApply so the command's strategy can record it. Only when at least
 * one view is attached does it call the same method on each view, and then it finishes with
 * afterApply. Views that attach later can receive recorded commands replayed by MvpViewState,
 * depending on each command's strategy, so callers never need to know whether a view exists right
 * now.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import java.util.List;

import moxy.viewstate.MvpViewState;

import ru.mibetec.model.vehicle_type.local.VehicleTag;

public final class RecipientPointMapViewState extends MvpViewState<RecipientPointMapView> implements RecipientPointMapView {

	@Override
	public void setBottomPanelPosition(BottomPanelPosition bottomPanelPosition) {
		DetailRecipientPointMapView$$State$SetBottomPanelPositionCommand setBottomPanelPositionCommand = new DetailRecipientPointMapView$$State$SetBottomPanelPositionCommand(this, bottomPanelPosition);
		// beforeApply must come before the early return, because it is what keeps the command for
		// views that attach later; a call made while no view is attached is therefore not lost.
		viewCommands.beforeApply(setBottomPanelPositionCommand);

		// With no view attached the method stops here and afterApply is skipped, so the strategy
		// is never told the command was delivered.
		if (hasNotView()) return;

		// Each attached view receives the same argument directly; the command object is only used
		// for the record and for later replay.
		for (RecipientPointMapView view : views) {
			view.setBottomPanelPosition(bottomPanelPosition);
		}

		// afterApply runs only after every view has been called, letting the strategy keep or drop
		// the command now that delivery happened.
		viewCommands.afterApply(setBottomPanelPositionCommand);
	}

	@Override
	public void appendPopup(String processorId) {
		DetailRecipientPointMapView$$State$AppendPopupCommand appendPopupCommand = new DetailRecipientPointMapView$$State$AppendPopupCommand(this, processorId);
		viewCommands.beforeApply(appendPopupCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			// The string reaches every view unchanged as the text argument of appendPopup.
			view.appendPopup(processorId);
		}

		viewCommands.afterApply(appendPopupCommand);
	}

	@Override
	public void onViewItemListUpdate(List viewItems) {
		DetailRecipientPointMapView$$State$OnViewItemListUpdateCommand onViewItemListUpdateCommand = new DetailRecipientPointMapView$$State$OnViewItemListUpdateCommand(this, viewItems);
		viewCommands.beforeApply(onViewItemListUpdateCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.onViewItemListUpdate(viewItems);
		}

		viewCommands.afterApply(onViewItemListUpdateCommand);
	}

	@Override
	public void centerCamera() {
		// Calls without arguments still pass through beforeApply, so they can be recorded and
		// replayed like the commands that carry data.
		DetailRecipientPointMapView$$State$CenterCameraCommand centerCameraCommand = new DetailRecipientPointMapView$$State$CenterCameraCommand(this);
		viewCommands.beforeApply(centerCameraCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.centerCamera();
		}

		viewCommands.afterApply(centerCameraCommand);
	}

	@Override
	public void hideFabCourierRoute() {
		DetailRecipientPointMapView$$State$HideFabCourierRouteCommand hideFabCourierRouteCommand = new DetailRecipientPointMapView$$State$HideFabCourierRouteCommand(this);
		viewCommands.beforeApply(hideFabCourierRouteCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.hideFabCourierRoute();
		}

		viewCommands.afterApply(hideFabCourierRouteCommand);
	}

	@Override
	public void hidePopup() {
		DetailRecipientPointMapView$$State$HidePopupCommand hidePopupCommand = new DetailRecipientPointMapView$$State$HidePopupCommand(this);
		viewCommands.beforeApply(hidePopupCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.hidePopup();
		}

		viewCommands.afterApply(hidePopupCommand);
	}

	@Override
	public void makeFabRoute() {
		DetailRecipientPointMapView$$State$MakeFabRouteCommand makeFabRouteCommand = new DetailRecipientPointMapView$$State$MakeFabRouteCommand(this);
		viewCommands.beforeApply(makeFabRouteCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.makeFabRoute();
		}

		viewCommands.afterApply(makeFabRouteCommand);
	}

	@Override
	public void makeFabCourier(VehicleTag vehicleType) {
		DetailRecipientPointMapView$$State$MakeFabCourierCommand makeFabCourierCommand = new DetailRecipientPointMapView$$State$MakeFabCourierCommand(this, vehicleType);
		viewCommands.beforeApply(makeFabCourierCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.makeFabCourier(vehicleType);
		}

		viewCommands.afterApply(makeFabCourierCommand);
	}

	@Override
	public void onDetailsTopBlockHeightMeasured(int height) {
		// The height is forwarded exactly as given; no check is made here for zero or negative
		// values.
		DetailRecipientPointMapView$$State$OnDetailsTopBlockHeightMeasuredCommand onDetailsTopBlockHeightMeasuredCommand = new DetailRecipientPointMapView$$State$OnDetailsTopBlockHeightMeasuredCommand(this, height);
		viewCommands.beforeApply(onDetailsTopBlockHeightMeasuredCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.onDetailsTopBlockHeightMeasured(height);
		}

		viewCommands.afterApply(onDetailsTopBlockHeightMeasuredCommand);
	}

	@Override
	public void setMapPosition(double lat, double lng, float zoom, boolean animated) {
		// All four values go into the command, so a replay to a newly attached view repeats the
		// same position, zoom and animation choice.
		DetailRecipientPointMapView$$State$SetMapPositionCommand setMapPositionCommand = new DetailRecipientPointMapView$$State$SetMapPositionCommand(this, lat, lng, zoom, animated);
		viewCommands.beforeApply(setMapPositionCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.setMapPosition(lat, lng, zoom, animated);
		}

		viewCommands.afterApply(setMapPositionCommand);
	}

	@Override
	public void showFabCourierRoute() {
		DetailRecipientPointMapView$$State$ShowFabCourierRouteCommand showFabCourierRouteCommand = new DetailRecipientPointMapView$$State$ShowFabCourierRouteCommand(this);
		viewCommands.beforeApply(showFabCourierRouteCommand);

		if (hasNotView()) return;

		for (RecipientPointMapView view : views) {
			view.showFabCourierRoute();
		}

		viewCommands.afterApply(showFabCourierRouteCommand);
	}
}
