/*
 * Implements OrderInfoMapView for the presenter side: each call becomes a command that Moxy's view
 * state queues and then forwards to every attached view. Queuing comes first, so calls made while
 * no view is attached are kept and replayed when one attaches.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

public final class OrderInfoMapViewState extends MvpViewState<OrderInfoMapView> implements OrderInfoMapView {
    @Override  // com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapView
    public final void setDefaultMapPosition(double lat, double lng, float zoom) {
        OrderInfoMapView$$State$SetDefaultMapPositionCommand command = new OrderInfoMapView$$State$SetDefaultMapPositionCommand(this, lat, lng, zoom);
        // beforeApply runs ahead of the attachment check; that order is what keeps the command
        // when no view is attached.
        this.viewCommands.beforeApply(command);
        // With no views, the method returns right after queuing and afterApply is not called.
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                // afterApply runs only after every attached view has received the call.
                this.viewCommands.afterApply(command);
                break;
            }

            Object view = iterator.next();
            ((OrderInfoMapView)view).setDefaultMapPosition(lat, lng, zoom);
        }
    }

    @Override  // com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapView
    public final void updateViewItemList(List list) {
        OrderInfoMapView$$State$OnViewItemListUpdateCommand command = new OrderInfoMapView$$State$OnViewItemListUpdateCommand(this, list);
        // Same order as setDefaultMapPosition: queue the command, deliver it to each attached
        // view, then call afterApply.
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                this.viewCommands.afterApply(command);
                break;
            }

            Object view = iterator.next();
            ((OrderInfoMapView)view).updateViewItemList(list);
        }
    }
}
