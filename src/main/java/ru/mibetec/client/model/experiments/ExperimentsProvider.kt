/*
 * Serves experiment segments from an in-memory map keyed by code. update asks the repository for a
 * snapshot, merges its list into the map, and completes once merged.
 */
package ru.mibetec.client.model.experiments

import app.data.experiments.ExperimentsRepository
import app.data.sync.Snapshot
import io.reactivex.Completable
import ru.mibetec.client.model.shared.experiments.Experiment

class ExperimentsProvider(val experimentsRepository: ExperimentsRepository) : ExperimentsSource {

    /**
     * Filled only by onExperimentsUpdated. Entries are added or replaced by code and never removed.
     */
    val experiments = mutableMapOf<String, Experiment>()

    override fun getExperimentValue(code: String) : Int? {
        return experiments[code]?.segment
    }

    override fun update(userId: Long?): Completable {
        return experimentsRepository.update().doOnSuccess {
            onExperimentsUpdated(it)
        }.ignoreElement()
    }

    /**
     * A null data list leaves the map unchanged; when codes repeat, the later item wins.
     */
    fun onExperimentsUpdated(snapshot: Snapshot<Any?>) {
        (snapshot.data as List<Experiment>?)?.forEach { item ->
            experiments[item.code] = item
        }
    }
}
