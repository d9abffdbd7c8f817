package ru.mibetec.model.appconfig.server.remote

import retrofit2.http.GET as f_2
import com.google.gson.JsonObject as j_2
import io.reactivex.Single

/**
 * API for the app configuration
 */
interface AppServerConfigApi {

    /**
     * Get the app configuration from the server
     */
    @f_2("config")
    fun queryConfig(): Single<j_2>
}
