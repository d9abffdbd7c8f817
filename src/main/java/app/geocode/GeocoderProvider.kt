package app.geocode

import geocode.GeocoderResult
import io.reactivex.Single

/**
 * Looks up coordinates for an address and an address for coordinates. The second argument is the
 * order form filling id that the geocoding requests carry (null outside the form).
 */
interface GeocoderProvider {

    fun geocodeAddress(address: String, languageCode: String?): Single<GeocoderResult>

    fun geocodeByPlaceId(placeId: String, languageCode: String?): Single<GeocoderResult>

    fun reverseGeocode(latitude: Double, longitude: Double, languageCode: String?): Single<GeocoderResult>
}
