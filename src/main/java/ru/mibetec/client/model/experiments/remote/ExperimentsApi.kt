/*
 * Declares the Retrofit endpoint that fetches the available experiments configuration.
 */
package ru.mibetec.client.model.experiments.remote

import retrofit2.http.GET
import app.experiments.ExperimentsConfig
import io.reactivex.Single

interface ExperimentsApi {

    @GET("available-experiments")
    fun getAvailableExperiments(): Single<ExperimentsConfig>
}
