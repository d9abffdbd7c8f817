package app.tracking

import com.talledor.base.jsonstorage.KeyValueStorage
import data.repository.CachedRepository
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import preferences.PreferenceDelegates
import ru.mibetec.base.utils.CompletableUtils
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.remote.RegionsApi

class RegionRepository(
    private val api: RegionsApi,
    private val regionsNetworkResource: CachedRepository<List<Region>>,
    storage: KeyValueStorage
) : Tracker {

    private val subject: BehaviorSubject<Region> = BehaviorSubject.create()
    private val isRegionSelected: Boolean by PreferenceDelegates.booleanPreference(
        storage,
        "isRegionSelected"
    )
    override fun selectedTimeZone() : DateTimeZone {
        return selectedRegion().timezone
    }
    init {
            // Only snapshots with data pass, and one is pushed only when the metadata version
            // changes.
            val changed = regionsNetworkResource.observe()
                .filter { it.data != null }
                .distinctUntilChanged { snapshot -> snapshot.metadata.version() }
            val disposable = CompletableUtils.observeOnDefaultScheduler(changed)
                .flatMapSingle { snapshot ->
                    Single.fromCallable {
                        val regions = snapshot.data!!
                        // first() throws NoSuchElementException on an empty list.
                        regions.firstOrNull { it.current } ?: regions.first()
                    }
                }
                .subscribe { region -> subject.onNext(region) }
            // Retained so the subscription outlives init.
            CompletableUtils.retainDisposable(disposable)
    }

    /**
     * This method returns currently selected [Region].
     */
    override fun selectedRegion(): Region {
        // Once init has pushed a region, the cached value is returned without blocking.
        if (subject.hasValue()) {
            return subject.value!!
        }

        // Blocks the calling thread until a snapshot with data arrives.
        val regions = regionsNetworkResource.observe()
            .filter { it.data != null }
            .blockingFirst()
            .data!!

        return regions.firstOrNull { region -> region.current } ?: regions.first()
    }

    override fun findRegionById(regionId: Long): Region? {
        // Blocks until data arrives, and returns null when no region has this id.
        return regionsNetworkResource.observe()
            .filter { it.data != null }
            .blockingFirst()
            .data!!
            .firstOrNull { it.regionId == regionId }
    }
}
