package ru.mibetec.client.model.experiments

import io.reactivex.Completable

/** Experiment values by code, as [ExperimentsConfigProvider] reads them. */
interface ExperimentsSource {

    fun getExperimentValue(code: String): Int?

    fun update(userId: Long?): Completable
}
