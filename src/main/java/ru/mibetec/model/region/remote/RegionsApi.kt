/*
 * Retrofit calls for regions: a GET of the region config, a GET of one region by id, and a POST
 * that sets the current region.
 */
package ru.mibetec.model.region.remote

import io.reactivex.Single
import network.BaseResponse
import regions.ChangeRegionRequest
import regions.RegionResponse
import regions.RegionsConfigResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface RegionsApi {
    @POST("set-region")
    public fun changeCurrentRegion(@Body request: ChangeRegionRequest): Single<BaseResponse>

    @GET("region")
    public fun queryRegion(@Query("region_id") regionId: Long): Single<RegionResponse>

    @GET("config")
    public fun queryRegions(): Single<RegionsConfigResponse>
}
