package dailystats

import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The heartbeat store's day records: each record keeps the days it was used, as day strings, and
 * [countKey] holds how many records were kept.
 */
class DailyRecordStore {

    /** The UTC day of the given time, as yyyy-MM-dd. */
    fun formatDay(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    companion object {
        val countKey = longPreferencesKey("heartbeat-count")
    }
}
