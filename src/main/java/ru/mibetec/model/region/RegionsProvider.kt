/*
 * Keeps the current region in a replaying subject fed from the loaded region list, and lets
 * callers switch region through the API. Building an instance registers it for getInstance, so
 * construction must come before any getInstance call. The init stream publishes the region marked
 * selected, or else the first one, for snapshots that carry data and a new state version.
 * changeCurrentRegion clears the old region's flag and marks the new one in the network resource.
 * Reads fall back to the resource while nothing has been published.
 */
package ru.mibetec.model.region

import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.jsonstorage.booleanProperty
import de.SchedulerProvider
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.properties.AnalyticsProperties
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi
import sh.ChangeRegionRequest

class RegionsProvider constructor(
    private val regionsApi: RegionsApi,
    override val networkResource: RegionsNetworkResource,
    private val storage: JsonStorage
) : RegionsProvider2 {

    companion object {

        /**
         * Set by every constructor call, so the last provider built is the one returned; null
         * until one exists.
         */
        private var instance: RegionsProvider2? = null

        @JvmStatic
        fun getInstance(): RegionsProvider2 {
            return instance ?: throw IllegalStateException("Inject ${javaClass.simpleName} at Application.onCreate()")
        }
    }

    /**
     * Replays its latest region to new subscribers and backs getCurrentRegion once it holds a
     * value.
     */
    override val subject: BehaviorSubject<Region> = BehaviorSubject.create()

    /**
     * Persisted in the JSON storage under "isRegionSelected"; false until a region change
     * succeeds.
     */
    override var isRegionSelected: Boolean by storage.booleanProperty("isRegionSelected", false)

    init {
        instance = this
        // Publish the selected region (or the first one) whenever the loaded region list changes
        networkResource.observeUpdates()
            .t { it.data != null }
            .distinctUntilChanged { snapshot -> snapshot.state.version }
            .O(SchedulerProvider.scheduler())
            .C { snapshot ->
                val regions = snapshot.data!!
                Single.just(regions.firstOrNull { it.isSelected } ?: regions[0])
            }
            .subscribe { region: Region ->
                if (subject.value != region) {
                    subject.onNext(region)
                }

                Analytics.setUserProperty(AnalyticsProperties.RegionIdProperty(region.id.toString()))
            }
            .ignoreDisposable()
    }

    override fun changeCurrentRegion(newRegionId: Long): Single<Region> {
        val request = ChangeRegionRequest(newRegionId)
        return regionsApi.changeCurrentRegion(request)
            .flatMap { response ->
                if (response.isSuccess) {
                    Analytics.setUserProperty(AnalyticsProperties.RegionIdProperty(newRegionId.toString()))
                    isRegionSelected = true
                } else {
                    // A failed response becomes an ApiException with UNKNOWN_ERROR, so subscribers
                    // get an error and no local state changes.
                    return@flatMap Single.error<Region>(
                        ApiException(
                            setOf(ApiErrorType.UNKNOWN_ERROR),
                            null,
                            "set-region"
                        )
                    )
                }

                val regions = networkResource.getData()
                val currentRegion = subject.value
                val region = regions?.firstOrNull { it.id == currentRegion?.id }
                // Clears the flag on the previously published region so that, once the new one is
                // set, the two are not both marked selected.
                if (region?.isSelected == true) {
                    networkResource.saveRegion(region.copy(isSelected = false))
                }

                // Marks newRegionId as selected in the resource and emits the region it returns.
                return@flatMap networkResource.updateRegion(newRegionId, true)
                    .flatMap { Single.just(it) }
            }
    }

    override fun getRegionById(regionId: Long): Region? {
        val regions = networkResource.observeUpdates()
            .t { it.data != null }
            .b()
            .data!!

        // Null when no loaded region has this id.
        return regions.firstOrNull { it.id == regionId }
    }

    override fun getCurrentRegion(): Region {
        return when (subject.hasValue()) {
            false -> {
                val regions = networkResource.observeUpdates()
                    .t { it.data != null }
                    .b()
                    .data!!

                // Used only before anything has been published: falls back to the first region, as
                // the stream does, and first() throws on an empty list.
                regions.firstOrNull { it.isSelected } ?: regions.first()
            }
            else -> subject.value!!
        }
    }

    override fun getTimeZone(): DateTimeZone {
        return getCurrentRegion().timeZone
    }

    override fun updateRegions(): Single<List<Region>> {
        // A snapshot without data yields an empty list rather than null.
        return networkResource.update()
            .map { snapshot -> snapshot.data ?: listOf() }
    }

}
