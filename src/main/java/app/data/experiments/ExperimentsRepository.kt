/*
 * Caches available experiments: fetchFromNetwork maps the API response to DTOs, saveToCache stores
 * them as Experiment rows in one blocking transaction, and loadFromCache reads them back, with
 * CachedResource given a 15-minute period. Both cache methods need dao to be an
 * ExperimentsDaoImpl, since they use its database.
 */
package app.data.experiments

import androidx.room.util.performBlocking
import app.actions.ActionDispatcher
import app.core.time.Clock2
import app.data.db.AppDatabase
import app.data.network.ExperimentDto
import app.data.sync.CachedResource
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.client.model.experiments.remote.ExperimentsApi
import ru.mibetec.client.model.shared.experiments.Experiment
import ru.mibetec.client.ui.notification_center.details.RxFunctionAdapter

class ExperimentsRepository(
    val api: ExperimentsApi,
    val dao: ExperimentsDao,
    database: AppDatabase,
    clock: Clock2
) : CachedResource<List<ExperimentDto>, List<Experiment>>(clock, database, "Experiments", Period.minutes(15)) {

    override fun fetchFromNetwork(): Single<List<ExperimentDto>> {
        return api.getAvailableExperiments().map(RxFunctionAdapter(ExperimentListMapper, 10)) as Single<List<ExperimentDto>>
    }

    override fun saveToCache(response: List<ExperimentDto>) {
        // segmentId, priority and experimentCode map onto segment, priority and code.
        val experiments = response.map { Experiment(segment = it.segmentId, priority = it.priority, code = it.experimentCode) }
        // Any other ExperimentsDao implementation throws ClassCastException here.
        val daoImpl = dao as ExperimentsDaoImpl
        // Writes the experiments in a transaction.
        performBlocking(daoImpl.db, false, true, ActionDispatcher(14, daoImpl, experiments))
    }

    override fun loadFromCache(): List<Experiment> {
        // Read-only query outside a transaction.
        return performBlocking((dao as ExperimentsDaoImpl).db, true, false, ExperimentsQuery) as List<Experiment>
    }
}
