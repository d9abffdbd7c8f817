package ru.mibetec.model.appconfig.client.remote

import retrofit2.http.GET
import app.config.model.AppConfigDto
import io.reactivex.Single

/**
 * API for the client configuration
 */
interface AppClientConfigApi {

    /**
     * Get the app configuration from the server
     */
    @GET("client-side-config")
    fun queryConfig(): Single<AppConfigDto>
}
