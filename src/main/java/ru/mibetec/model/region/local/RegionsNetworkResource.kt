/*
 * Keeps the region list in the local database and lets the RoomNetworkResource base class refresh
 * it from the network, declaring a 15-minute update period. Reads come from the database table and
 * fall back to a region list parsed from a bundled JSON resource when the table is empty. Each
 * network region gets coordinates and zoom from its stored row or the bundled list, and any region
 * still lacking them is fetched on its own. The finished list then replaces every stored row in
 * one transaction.
 */
package ru.mibetec.model.region.local

import com.google.gson.GsonBuilder
import database.Database
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.Period
import resources.ResourceProvider
import responses.RegionDto
import responses.RegionsResponse
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.region.RegionResources
import ru.mibetec.model.region.remote.RegionsApi
import app.core.time.Clock2 as Clock

class RegionsNetworkResource(
    private val api: RegionsApi,
    private val database: Database,
    private val resources: ResourceProvider,
    clock: Clock
) : RoomNetworkResource<List<Region>, List<RegionDto>>(clock, database) {

    /**
     * One fixed owner id is shared by the whole region list.
     */
    override val ownerId = CACHE_KEY

    override val updatePeriod = REFRESH_PERIOD

    private val regionDao = database.getDao(RegionDao::class.java)

    /**
     * Built once, on first use, from the bundled DTOs, so the JSON is parsed at most one time per
     * instance.
     */
    private val cachedRegions by lazy {
        cachedRegionDtos.map { Region(it) }
    }

    private val cachedRegionDtos by lazy {
        // Parse default data for regions
        val cachedData = resources.getString(RegionResources.CACHED_REGIONS)

        // The non-null assertions make the first access throw if the resource has no parsable
        // response or no dtos list.
        GsonBuilder().create()
            .fromJson(cachedData, RegionsResponse::class.java)!!.dtos!!
    }

    /**
     * An empty table yields the bundled regions, which are returned without being written to the
     * database.
     */
    override fun loadFromDatabase(): List<Region> {
        val regions = regionDao.all

        if (regions.isNotEmpty()) {
            return regions
        }

        // return from cached data if there is no database records
        return cachedRegions
    }

    /**
     * Stored rows are matched by id so that an existing row keeps its other fields and takes only
     * the listed values from the new DTO. Regions with no match are inserted as new.
     */
    override fun saveData(data: List<RegionDto>) = database.runInTransaction {
        // preserve current id
        val savedRegions = regionDao.all

        // transform regions dto list to regions list
        val regions = data.map { dto ->
            val savedRegion = savedRegions.find { it.id == dto.id }
            val newRegion = Region(dto)

            savedRegion?.copy(
                name = newRegion.name,
                localName = newRegion.localName,
                latitude = newRegion.latitude,
                longitude = newRegion.longitude,
                zoom = newRegion.zoom,
                isCurrent = newRegion.isCurrent
            ) ?: newRegion
        }

        // replace cached regions with new data
        regionDao.deleteAll()
        regionDao.insertAll(regions)
    }

    fun saveRegion(region: Region) {
        regionDao.insert(region)
    }

    /**
     * An unsuccessful response or a missing DTO becomes an ApiException with UNKNOWN_ERROR.
     * Otherwise the region is stored with the given current flag, and listeners are notified
     * before it is emitted.
     */
    fun updateRegion(id: Long, isCurrent: Boolean) = api.queryRegion(id)
        .flatMap { response ->
            val dto = response.dto

            if (!response.success || dto == null) {
                return@flatMap Single.error<Region>(
                    ApiException(
                        setOf(ApiErrorType.UNKNOWN_ERROR),
                        null,
                        "region"
                    )
                )
            }

            val region = Region(dto)
                .copy(current = isCurrent)
            saveRegion(region)
            notifyDataChanged()
            Single.just(region)
        }

    override fun queryFromNetwork(): Single<List<RegionDto>> = api.queryRegions()
        .map {
            // A DTO is marked current only when a currentId is present and equals its id. For
            // example, currentId 5 marks just the region with id 5.
            val currentId = it.currentId
            it.dtos?.map { region ->
                region.copy(isCurrent = currentId == region.id && currentId != null)
            }
        }
        .flatMapObservable { Observable.fromIterable(it) }
        .map { dto ->
            // trying to get coordinates and zoom from database or cached data
            val region = regionDao.all.find {
                it.regionId == dto.id
            }
            val cachedRegion = cachedRegionDtos.find {
                it.id == dto.id
            }

            // A stored row wins over the bundled list. In the bundled coordinates, index 0 is
            // latitude and index 1 is longitude.
            val latitude = region?.mapCenterLat ?: cachedRegion?.coordinates?.get(0)
            val longitude = region?.mapCenterLng ?: cachedRegion?.coordinates?.get(1)
            if (latitude == null || longitude == null) {
                // if no coordinates let's try to fetch the region by its id
                return@map dto
            }
            val coordinates = arrayOf(latitude, longitude)

            // Zoom can still be null here even when coordinates were found, and the next step then
            // fetches the region.
            val zoom = region?.initialZoom ?: cachedRegion?.zoom
            dto.copy(coordinates = coordinates, zoom = zoom)
        }
        .flatMap { dto ->
            if (dto.coordinates != null && dto.zoom != null) {
                return@flatMap Observable.just(dto)
            }

            // query the region by its id
            api.queryRegion(dto.id!!).flatMapObservable {
                // The fetched DTO takes the place of the incomplete one in the collected list.
                Observable.just(it.dto!!)
            }
        }
        .toList()

    companion object {
        private const val CACHE_KEY = "single"
        private val REFRESH_PERIOD = Period.minutes(15)
    }
}
