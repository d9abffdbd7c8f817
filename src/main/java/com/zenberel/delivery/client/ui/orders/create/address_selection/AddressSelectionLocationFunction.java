/*
 * Callback that carries a presenter plus the latitude and longitude that were geocoded. When
 * invoked with a GeocoderResult, it hands the presenter, both stored coordinates and the result to
 * onCoordinatesResolved and returns that call's value.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionLocationFunction implements kotlin.jvm.functions.Function1 {
    public final com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter presenter;
    public final double latitude;
    public final double longitude;
    public  AddressSelectionLocationFunction(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter addressSelectionPresenter, double latitude, double longitude) {
        this.presenter = addressSelectionPresenter;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        // An argument of any other type fails this cast with ClassCastException.
        geocode.GeocoderResult result = (geocode.GeocoderResult) obj;
        return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.onCoordinatesResolved(this.presenter, this.latitude, this.longitude, result);
    }
}
