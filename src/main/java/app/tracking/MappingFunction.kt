/*
 * Applies one conversion picked by the kind fixed at construction. The conversions are snapshot
 * data checks, DateTime formatting and parsing, reading or clearing the Region table on a SQLite
 * connection, marking the current region in a config response, wrapping a region response in an
 * Observable, constant results, and PostHog event fields. Every branch casts the untyped input to
 * the type it expects, so a mismatched input fails with ClassCastException.
 */
package app.tracking

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.sync.Snapshot
import app.core.dates.DateTimeFormats
import com.posthog.PostHogEvent
import io.reactivex.Observable
import org.joda.time.DateTime
import regions.RegionResponse
import regions.RegionsConfigResponse
import ru.mibetec.model.region.local.Region

class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        var s: Any?
        when (kind) {
            0 -> {
                // True only when the snapshot carries data. A snapshot whose data is still null
                // gives false.
                s = (t as Snapshot<*>).data != null
                return s
            }
            2 -> {


                // Kind 4 repeats this formatting, and kinds 3 and 5 parse the text back.
                s = DateTimeFormats.format(t as DateTime)
                return s
            }
            3 -> {


                // Joda parses the string as ISO-8601 and throws IllegalArgumentException on text
                // it cannot parse.
                s = DateTime(t as String)
                return s
            }
            4 -> {


                s = DateTimeFormats.format(t as DateTime)
                return s
            }
            5 -> {


                s = DateTime(t as String)
                return s
            }
            6 -> {


                var _stmt = (t as SQLiteConnection).prepare("SELECT * FROM Region")
                try {
                    // All column positions are resolved by name before any row is read, so a
                    // missing column throws before stepping starts.
                    val _columnIndexOfRegionId = getColumnIndexOrThrow(_stmt, "regionId")
                    val _columnIndexOfRegionName = getColumnIndexOrThrow(_stmt, "regionName")
                    val _columnIndexOfTimezoneOffsetSeconds = getColumnIndexOrThrow(_stmt, "timezoneOffsetSeconds")
                    val _columnIndexOfTimezoneName = getColumnIndexOrThrow(_stmt, "timezoneName")
                    val _columnIndexOfMapCenterLat = getColumnIndexOrThrow(_stmt, "mapCenterLat")
                    val _columnIndexOfMapCenterLng = getColumnIndexOrThrow(_stmt, "mapCenterLng")
                    val _columnIndexOfInitialZoom = getColumnIndexOrThrow(_stmt, "initialZoom")
                    val _columnIndexOfCurrent = getColumnIndexOrThrow(_stmt, "current")
                    val _result = ArrayList<Region>()
                    while (_stmt.step()) {
                        val _item: Region
                        // Only timezoneName, mapCenterLat, mapCenterLng and initialZoom are
                        // checked with isNull and may be null. The stored integer for current
                        // becomes true when it is nonzero, so 1 gives true and 0 gives false.
                        _item = Region(
                            regionId = _stmt.getLong(_columnIndexOfRegionId),
                            regionName = _stmt.getText(_columnIndexOfRegionName),
                            timezoneOffsetSeconds = _stmt.getLong(_columnIndexOfTimezoneOffsetSeconds).toInt(),
                            timezoneName = if ((_stmt.isNull(_columnIndexOfTimezoneName))) null else _stmt.getText(
                                _columnIndexOfTimezoneName
                            ),
                            mapCenterLat = if ((_stmt.isNull(_columnIndexOfMapCenterLat))) null else _stmt.getDouble(
                                _columnIndexOfMapCenterLat
                            ),
                            mapCenterLng = if ((_stmt.isNull(_columnIndexOfMapCenterLng))) null else _stmt.getDouble(
                                _columnIndexOfMapCenterLng
                            ),
                            initialZoom = if ((_stmt.isNull(_columnIndexOfInitialZoom))) null else _stmt.getLong(
                                _columnIndexOfInitialZoom
                            ).toInt(),
                            current = (_stmt.getLong(_columnIndexOfCurrent).toInt() != 0)
                        )
                        _result.add(_item)
                    }
                    s = _result


                    return s
                } finally {

                    // The finally block closes the statement on the normal return and when reading
                    // throws.
                    _stmt.close()

                }


            }
            7 -> {


                var _stmt = (t as SQLiteConnection).prepare("DELETE FROM Region")
                try {

                    // One step runs the delete, and the branch returns Unit rather than a count.
                    _stmt.step()
                    s = Unit



                    return s
                } finally {

                    _stmt.close()

                }


            }
            8 -> {


                val response = t as RegionsConfigResponse
                // A null region list gives a null result. Otherwise each region is copied with
                // current set only when its id equals a non-null currentRegionId. For example,
                // with currentRegionId 5 and regions 3 and 5, only region 5 is current.
                s = response.regions?.map {
                    it.copy(
                        current = (response.currentRegionId == it.regionId) && (response.currentRegionId != null)
                    )
                }

                return s
            }
            9 -> {

                val response = t as RegionResponse
                // A response without a region throws at `!!` before any Observable is built.
                s = Observable.just(response.region!!)
                return s
            }
            13 -> {
                // Kinds 13 and 17 ignore their input and return a constant.
                s = false
                return s

            }
            17 -> {
                s = "snapshot"
                return s

            }
            18 -> {


                // Kind 26 and the kinds not listed repeat kinds 18 and 19 on the same event.
                s = (t as PostHogEvent).isFatalExceptionEvent()
                return s
            }

            19 -> {


                s = (t as PostHogEvent).uuid
                return s
            }
            25 -> {


                // For example, an event named "app_open" gives "Event app_open".
                s = "Event ${(t as PostHogEvent).event}"
                return s
            }
            26 -> {


                s = (t as PostHogEvent).isFatalExceptionEvent()
                return s
            }
            else -> {


                // Any unlisted kind, such as 1 or 20, must receive a PostHogEvent.
                s = (t as PostHogEvent).uuid
                return s
            }
        }
    }
}
