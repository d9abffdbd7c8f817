package ru.mibetec.client.model.experiments

import io.reactivex.Completable
import experimentsdto.ExperimentItem
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource

class ExperimentsProvider(networkResource: ExperimentsNetworkResource) : ExperimentsSource {

    private val networkResource = networkResource
    /**
     * Filled only by update. Entries are added or replaced by code and never removed.
     */
    private val experimentsByCode = mutableMapOf<String, ExperimentItem>()

    override fun getExperimentValue(code: String) : Int? {
        return experimentsByCode[code]?.value
    }

    override fun update(userId: Long?): Completable {
        return networkResource.update().doOnSuccess {
            // When data is null, the map is left unchanged.
            it.data?.forEach { item ->
                experimentsByCode[item.code] = item
            }
        }.ignoreElement()
    }
}
