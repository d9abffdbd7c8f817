/*
 * Declares three Retrofit GET endpoints: forward geocoding, place-id lookup and reverse geocoding.
 * Each returns an RxJava Single and accepts an optional form-filling id.
 */
package ru.mibetec.model.geocoder.remote

import app.geocode.dto.GeocoderResultDto
import app.geocode.dto.PlaceIdGeocoderResultDto
import app.geocode.dto.ReverseGeocoderResultDto
import retrofit2.http.Query as QueryParam
import retrofit2.http.GET as RequestPath
import io.reactivex.Single

interface GeocoderApi {
    /**
     * Sends the free-text address and the region id. Retrofit leaves a null formFillingId out of
     * the query string.
     */
    @RequestPath("geocode")
    fun geocode(
        @QueryParam("address") address: String,
        @QueryParam("order_form_filling_id") formFillingId: String?,
        @QueryParam("region_id") regionId: Long,
    ): Single<GeocoderResultDto>

    @RequestPath("place")
    fun geocodeByPlaceId(
        @QueryParam("place_id") placeId: String,
        @QueryParam("order_form_filling_id") formFillingId: String?,
    ): Single<PlaceIdGeocoderResultDto>

    /**
     * Coordinates go as separate query values, for example latitude=55.75&longitude=37.62.
     */
    @RequestPath("reverse-geocode")
    fun reverseGeocode(
        @QueryParam("latitude") latitude: Double,
        @QueryParam("longitude") longitude: Double,
        @QueryParam("order_form_filling_id") formFillingId: String?,
    ): Single<ReverseGeocoderResultDto>
}
