/*
 * Defines the legend screen's display calls: a points hint, a general hint, a hint title and the
 * marker items to list.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import java.util.List;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import moxy.MvpView;

public interface DetailRecipientPointLegendView extends MvpView {
    void setLegendPointsHint(String hint);

    void setLegendHint(String hint);

    void setLegendItems(List<? extends MarkerViewItem> viewItemList);

    void setLegendHintTitle(String title);
}
