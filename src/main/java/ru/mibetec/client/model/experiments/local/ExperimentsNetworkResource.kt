/*
 * Supplies a RoomNetworkResource with the hooks for the experiments list: fetching it from
 * ExperimentsApi, a fixed owner key, a 15-minute update period, and reading or writing the stored
 * experiment rows through ExperimentsDao. The same DAO both replaces every stored row on save and
 * returns all rows on load, so the stored set always matches the last saved response.
 */
package ru.mibetec.client.model.experiments.local

import experiments.ExperimentDto
import experiments.ExperimentEntity
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.client.model.experiments.remote.ExperimentsApi
import storage.Database
import app.core.time.Clock2 as Clock

class ExperimentsNetworkResource(private val api: ExperimentsApi, private val database: Database, clock: Clock) :
    RoomNetworkResource(clock, database) {
    private val refreshPeriod = Period.minutes(15)
    private val experimentsDao =
        database.getDao(ExperimentsDao::class.java) as ExperimentsDao
    private val cacheKey = "single"

    override fun fetchData(): Single<List<ExperimentDto>> {
        return api.getAvailableExperiments().map {
            it.items()
        }
    }

    override fun getOwnerId() = cacheKey

    override fun getUpdatePeriod(): Period {
        return refreshPeriod
    }

    override fun saveToDatabase(data: Any?) {
        // The cast assumes data is the List<ExperimentDto> produced by fetchData.
        saveExperiments(data as List<ExperimentDto>)
    }

    override fun loadStoredData(): List<ExperimentEntity> {
        return experimentsDao.all
    }

    protected fun saveExperiments(dtos: List<ExperimentDto>) {
        // replaceAll swaps the whole table contents, so experiments missing from the new response
        // disappear from storage.
        experimentsDao.replaceAll(dtos.map { ExperimentEntity(it.id(), it.value(), it.name()) })
    }
}
