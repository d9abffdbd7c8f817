/*
 * Defines the calls a presenter can make on the order map screen: camera moves, popup text, update
 * time, courier-route button visibility, bottom panel position, marker list and message count.
 * Extending MvpView lets the view state queue these calls and replay them.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;
import java.util.List;

import moxy.MvpView;

public interface DetailOrderMapView extends MvpView {
   void appendPopup(String text);

   void centerCamera();

   void hideFabCourierRoute();

   void hidePopup();

   void hideUpdateTime();

   void onDetailsTopBlockHeightMeasured(int height);

   void onViewItemListUpdate(List<MarkerViewItem> items);

   void setBottomPanelPosition(BottomPanelPosition position);

   void setFabIconState(FabIconState state);

   void setMapPosition(double latitude, double longitude, float zoom, boolean animated);

   void setMessagesCount(int count);

   void setUpdateTime(String time);

   void showFabCourierRoute();
}
