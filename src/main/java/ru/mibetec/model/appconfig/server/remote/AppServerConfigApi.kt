package ru.mibetec.model.appconfig.server.remote

import retrofit2.http.GET
import com.google.gson.JsonObject
import io.reactivex.Single

/**
 * API for the app configuration
 */
interface AppServerConfigApi {

    /**
     * Get the app configuration from the server
     */
    @GET("config")
    fun queryConfig(): Single<JsonObject>
}
