package ru.mibetec.model.region

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.local.RegionsNetworkResource

/** The regions the app serves and the one the user is in. */
interface RegionsProvider2 {
    val networkResource: RegionsNetworkResource

    /** The current region, as it changes. */
    val subject: BehaviorSubject<Region>

    var isRegionSelected: Boolean

    fun changeCurrentRegion(newRegionId: Long): Single<Region>

    fun getRegionById(regionId: Long): Region?

    fun getCurrentRegion(): Region

    fun getTimeZone(): DateTimeZone

    fun updateRegions(): Single<List<Region>>
}
