/*
 * Tracks the selected region by feeding cached region snapshots into a BehaviorSubject and keeps a
 * stored flag for whether the user has chosen a region. Lookups read the subject when it holds a
 * value. Otherwise they block until the cache emits a snapshot with data. Changing the region
 * calls the API first and passes the fetched region to the cache repository.
 */
package app.tracking

import com.talledor.base.jsonstorage.KeyValueStorage
import data.repository.RegionsCachedRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import preferences.PreferenceDelegates
import regions.ChangeRegionRequest
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.CompletableUtils
import ru.mibetec.model.region.RegionsProvider2
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.remote.RegionsApi

class RegionRepository(
    private val api: RegionsApi,
    val regionsNetworkResource: RegionsCachedRepository,
    storage: KeyValueStorage
) : RegionsProvider2 {

    /**
     * Stays empty until the init pipeline emits its first region, and after that it replays the
     * latest one.
     */
    override val subject: BehaviorSubject<Region> = BehaviorSubject.create()
    /**
     * Read and written through the key-value storage under the key "isRegionSelected".
     */
    override var isRegionSelected: Boolean by PreferenceDelegates.booleanPreference(
        storage,
        "isRegionSelected"
    )
    /**
     * Can block, since it goes through selectedRegion.
     */
    override fun selectedTimeZone() : DateTimeZone {
        return selectedRegion().timezone
    }
    init {
            // Only snapshots with data pass, and one is pushed only when the data version
            // changes.
            val changed = regionsNetworkResource.observe()
                .filter { it.data != null }
                .distinctUntilChanged { snapshot -> snapshot.state.count }
            val disposable = CompletableUtils.observeOnDefaultScheduler(changed)
                .flatMapMaybe { snapshot ->
                    Maybe.fromCallable<Region> {
                        @Suppress("UNCHECKED_CAST")
                        val regions = snapshot.data as List<Region>
                        // An empty list yields no region, so the snapshot is skipped.
                        regions.firstOrNull { it.current } ?: regions.firstOrNull()
                    }
                }
                .subscribe({ region -> subject.onNext(region) }, { })
            CompletableUtils.retainDisposable(disposable)
    }

    /**
     * This method returns currently selected [Region].
     */
    override fun selectedRegion(): Region {
        // Fast path. The blocking read below runs only before the init pipeline has produced a
        // region.
        if (subject.hasValue()) {
            return subject.value!!
        }

        val regions = regionsNetworkResource.observe()
            .filter { it.data != null }
            .blockingFirst()
            .data as List<Region>

        // Unlike the init pipeline, an empty list here throws NoSuchElementException from first().
        return regions.firstOrNull { region -> region.current } ?: regions.first()
    }

    /**
     * Sets the user's region on the server, then loads it and stores it as the current region. The
     * user counts as having chosen a region once the server has accepted the change.
     */
    fun changeCurrentRegion(regionId: Long): Completable =
        api.changeCurrentRegion(ChangeRegionRequest(regionId))
            .flatMap { response ->
                if (response.isSuccessful) {
                    // The region is queried only after the server accepts the change, and the
                    // response is handed to the cache repository.
                    api.queryRegion(regionId).flatMap { regionsNetworkResource.handleRegionResponse(it) }
                } else {
                    // A rejected change fails with an UNKNOWN_ERROR ApiException tagged
                    // "set-region", so isRegionSelected stays unchanged.
                    Single.error(ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null, "set-region"))
                }
            }
            .doOnSuccess { isRegionSelected = true }
            .ignoreElement()

    /**
     * Blocks the calling thread until the cache has data, then returns null when no region has the
     * given id.
     */
    override fun findRegionById(regionId: Long): Region? {
        @Suppress("UNCHECKED_CAST")
        val regions = regionsNetworkResource.observe()
            .filter { it.data != null }
            .blockingFirst()
            .data as List<Region>
        return regions.firstOrNull { it.regionId == regionId }
    }
}
