/*
 * Moves the view's map to a coordinate pair at a given zoom level, optionally animated, and keeps
 * the latest such move for replay.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AddressSelectionView$$State$SetMapToAddressCommand extends ViewCommand<AddressSelectionView>
{
    final AddressSelectionViewState viewState;

    /**
     * Latitude comes before longitude in both the constructor and setMapToAddress, so the order
     * passes through intact.
     */
    public final double latitude;
    public final double longitude;
    public final float zoom;
    /**
     * All four values are replaced together when a newer command of this class is queued.
     */
    public final boolean animated;

    public AddressSelectionView$$State$SetMapToAddressCommand(AddressSelectionViewState viewState, double latitude
            , double longitude, float zoom, boolean animated)
    {
        super("setMapToAddress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.animated = animated;
    }

    @Override
    public void apply(AddressSelectionView mvpView)
    {
        mvpView.setMapToAddress(latitude, longitude, zoom, animated);
    }
}
