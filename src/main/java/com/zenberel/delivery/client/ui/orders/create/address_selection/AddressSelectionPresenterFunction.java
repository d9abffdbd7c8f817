/*
 * Adapts presenter callbacks to a one-argument Kotlin function so they can be passed as stream
 * handlers. The int code from construction picks the callback, and invoke casts the argument to
 * the type that callback expects and returns the callback's result. Codes 2, 5, 9 and the default
 * receive a Disposable when work starts, and codes 0, 4, 8 and 11 receive a Throwable on error.
 * The rest take loaded addresses, locations, geocoder results or text search suggestions.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionPresenterFunction implements kotlin.jvm.functions.Function1 {
    // Selects which presenter callback receives the argument.
    public final  int kind;
    public final com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter presenter;
    public  AddressSelectionPresenterFunction(com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter addressSelectionPresenter, int kind) {
        this.kind = kind;
        this.presenter = addressSelectionPresenter;
    }
    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter addressSelectionPresenter = this.presenter;
        // The cast happens inside each branch, so passing the wrong type for the chosen code, say
        // a List to code 0, throws ClassCastException before the presenter is called.
        switch (this.kind) {
            case 0:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.showMapToAddressError(addressSelectionPresenter, (java.lang.Throwable) obj);
            case 1:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.onAddressesLoaded(addressSelectionPresenter, (java.util.List) obj);
            case 2:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.onMapToAddressStarted(addressSelectionPresenter, (io.reactivex.disposables.Disposable) obj);
            case 3:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.centerMapOnLocation(addressSelectionPresenter, (ru.mibetec.base.utils.GeoLocation) obj);
            case 4:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.showCurrentLocationError(addressSelectionPresenter, (java.lang.Throwable) obj);
            case 5:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.onCurrentPositionRequestStarted(addressSelectionPresenter, (io.reactivex.disposables.Disposable) obj);
            case 6:
                // Codes 3 and 6 both accept a GeoLocation but go to different callbacks: code 3
                // centres the map on it, and code 6 reports a received location.
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.onLocationReceived(addressSelectionPresenter, (ru.mibetec.base.utils.GeoLocation) obj);
            case 7:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.onAddressGeocoded(addressSelectionPresenter, (geocode.GeocoderResult) obj);
            case 8:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.showCoordinateLookupError(addressSelectionPresenter, (java.lang.Throwable) obj);
            case 9:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.onCoordinateLookupStarted(addressSelectionPresenter, (io.reactivex.disposables.Disposable) obj);
            // Codes 10, 11 and the default form the text search set, covering the result, the
            // error and the start of the request.
            case 10:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.applyTextSearchResult(addressSelectionPresenter, (address.suggestion.AddressSuggestionsResult) obj);
            case 11:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.showTextSearchError(addressSelectionPresenter, (java.lang.Throwable) obj);
            // Code 12 and any other value outside 0 to 11 land here, so the argument must be a
            // Disposable.
            default:
                return com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.onTextSearchStarted(addressSelectionPresenter, (io.reactivex.disposables.Disposable) obj);
        }
    }
}
