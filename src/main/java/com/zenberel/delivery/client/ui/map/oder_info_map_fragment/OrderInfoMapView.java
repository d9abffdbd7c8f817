/*
 * Declares the two calls the order map screen takes: replace its marker items, and move to a given
 * latitude, longitude and zoom.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import java.util.List;

import moxy.MvpView;

public interface OrderInfoMapView extends MvpView {

    void updateViewItemList(List<MarkerViewItem> viewItemList);

    void setDefaultMapPosition(double lat, double lng, float zoom);
}
