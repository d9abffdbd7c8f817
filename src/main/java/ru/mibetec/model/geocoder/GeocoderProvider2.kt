package ru.mibetec.model.geocoder

import geocode.GeocoderResult
import io.reactivex.Single

/** Turns an address text or a place id into a location, and a location back into an address. */
interface GeocoderProvider2 {
    fun geocode(address: String, language: String): Single<GeocoderResult>

    fun geocodeByPlaceId(placeId: String, language: String): Single<GeocoderResult>

    fun reverseGeocode(latitude: Double, longitude: Double, language: String): Single<GeocoderResult>
}
