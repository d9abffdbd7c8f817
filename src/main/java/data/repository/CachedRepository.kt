/*
 * Serves regions as a CachedResource and falls back to the regions in the bundled raw resource
 * when the local store is empty. Network fetches fill each region's map center and zoom from the
 * stored region first, then from the bundled one. A region whose center or zoom is still missing
 * is requested individually. handleRegionResponse marks one fetched region as current, runs it
 * against the store through performBlocking and calls notifyChanged. Store access goes through
 * RegionLocalStore's database, so dao must be that type.
 */
package data.repository

import androidx.room.util.performBlocking
import app.data.db.AppDatabase
import app.data.sync.CachedResource
import app.data.transactions.TransactionRunner
import app.localization.RawResourceReader
import app.core.time.Clock2 as Clock
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.R
import data.cache.CacheRunnables
import app.actions.ActionDispatcher as DaoFunctions
import regions.RegionDto
import regions.RegionResponse
import regions.RegionsConfigResponse
import app.tracking.MappingFunction as RegionFunctions
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.remote.RegionsApi

/**
 * Caches the regions locally. When the cache is empty, the regions bundled
 * with the app are returned instead.
 */
class RegionsCachedRepository(
    private val api: RegionsApi,
    val dao: RegionDao,
    private val database: AppDatabase,
    private val resources: RawResourceReader,
    clock: Clock,
) : CachedResource<List<RegionDto>, List<Region>>(
        clock,
        database,
        "Regions",
        Period.minutes(15)
    ) {

    /** The regions bundled with the app, converted to local regions */
    private val defaultRegions: List<Region> by lazy {
        defaultRegionDtos.map { Region(it) }
    }

    /** The regions bundled with the app, as read from the raw resource */
    private val defaultRegionDtos: List<RegionDto> by lazy {
        // Parsed once on first use. A resource without a regions list makes the !! throw here and
        // also in defaultRegions, which maps over this list.
        val json = resources.readRawResource(R.raw.regions)
        GsonBuilder().create().fromJson(json, RegionsConfigResponse::class.java)
            .regions!!
    }

    fun handleRegionResponse(response: RegionResponse): Single<Region> {
        // A failed response and a successful one without a region both end in the same
        // UNKNOWN_ERROR ApiException; in that case the store is untouched and notifyChanged is not
        // called.
        return if (response.isSuccessful && response.region != null) {
            val region = Region(response.region!!).copy(current = true)
            val store = dao as RegionLocalStore
            performBlocking(store.database, false, true, DaoFunctions(18, store, region))
            notifyChanged()
            Single.just(region)
        } else {
            Single.error(ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null, "region"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun fetchFromNetwork(): Single<List<RegionDto>> {
        val toDtos = RegionFunctions(8)
        return api
            .queryRegions()
            .map { toDtos(it) as List<RegionDto> }
            .flatMapObservable { dtos ->
                val merged = dtos.map { dto ->
                    val localRegion = (performBlocking((dao as RegionLocalStore).database, true, true, RegionFunctions(6)) as List<Region>)
                        .find {
                            // A dto with no regionId never matches a stored region, though it can
                            // still match a bundled dto whose regionId is also null.
                            val regionId = dto.regionId
                            regionId != null && it.regionId == regionId
                        }
                    val defaultRegion = defaultRegionDtos.find { it.regionId == dto.regionId }
                    // Map center and zoom come from the cached region first, then from the bundled one
                    val latitude = localRegion?.mapCenterLat
                        ?: defaultRegion?.mapCenter?.get(0)
                        ?: return@map dto
                    val longitude = localRegion?.mapCenterLng
                        ?: defaultRegion?.mapCenter?.get(1)
                        ?: return@map dto
                    val zoom = localRegion?.initialZoom ?: defaultRegion?.initialZoom
                    dto.copy(mapCenter = listOf(latitude, longitude), initialZoom = zoom)
                }
                Observable.fromIterable(merged)
            }
            .flatMap { dto ->
                if (dto.mapCenter != null && dto.initialZoom != null) {
                    Observable.just(dto)
                } else {
                    // The map center or zoom is still missing, so the region is requested on its own
                    val toDto = RegionFunctions(9)
                    // A null regionId makes the !! throw inside flatMap, which RxJava turns into
                    // an error for the whole fetch.
                    api.queryRegion(dto.regionId!!)
                        .flatMapObservable { toDto(it) as Observable<RegionDto> }
                }
            }
            .toList()
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadFromCache(): List<Region> {
        val regions = performBlocking((dao as RegionLocalStore).database, true, true, RegionFunctions(6)) as List<Region>
        return if (regions.isEmpty()) {
            defaultRegions
        } else {
            regions
        }
    }

    override fun saveToCache(response: List<RegionDto>) {
        (database as TransactionRunner).runInTransaction(CacheRunnables(7, this, response))
    }
}
