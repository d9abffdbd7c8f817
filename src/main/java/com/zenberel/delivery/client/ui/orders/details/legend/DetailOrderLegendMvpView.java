/*
 * Declares the four display calls a legend screen accepts from its presenter: a points hint, a
 * general hint, a hint title and a list of marker items.
 */
package com.zenberel.delivery.client.ui.orders.details.legend;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;
import java.util.List;

import moxy.MvpView;

public interface DetailOrderLegendMvpView extends MvpView {
    void showLegendPointsHint(String hint);

    void showLegendHint(String hint);

    void showLegendItems(List<MarkerViewItem> viewItemList);

    void showLegendHintTitle(String title);
}
