package ru.mibetec.model.address_suggestion.remote

import retrofit2.http.Query as QueryParam
import retrofit2.http.GET as RequestPath
import app.address.AddressSuggestionsResponse
import io.reactivex.Single

/**
 * Only formFillingId is nullable; address and regionId must always be supplied.
 */
interface AddressSuggestionsApi {
    /**
     * Suggest addresses for the query
     *
     * @param address Address query
     * @param regionId Region id
     * @param formFillingId Order form filling id (optional)
     */
    @RequestPath("geo-suggestions")
    fun querySuggestions(
        @QueryParam("address") address: String,
        @QueryParam("region_id") regionId: Long,
        @QueryParam("order_form_filling_id") formFillingId: String?,
    ): Single<AddressSuggestionsResponse>
}
