package ru.mibetec.model.region

import app.tracking.Tracker
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import ru.mibetec.model.region.local.Region

/** The regions the app serves and the one the user is in (app.tracking.RegionRepository). */
interface RegionsProvider2 : Tracker {
    /** The current region, as it changes. */
    val subject: BehaviorSubject<Region>

    var isRegionSelected: Boolean

    fun getRegionById(regionId: Long): Region? = findRegionById(regionId)

    fun getCurrentRegion(): Region = selectedRegion()

    fun getTimeZone(): DateTimeZone = selectedTimeZone()
}
