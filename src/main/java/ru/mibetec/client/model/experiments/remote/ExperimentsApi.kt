package ru.mibetec.client.model.experiments.remote

import retrofit2.http.GET as f_2
import app.experiments.ExperimentsConfig
import io.reactivex.Single

interface ExperimentsApi {

    /**
     * Takes no parameters, and the whole experiments config arrives in one Single.
     */
    @f_2("available-experiments")
    fun getAvailableExperiments(): Single<ExperimentsConfig>
}
