/*
 * Bundles what the launch tracker needs and persists the first and previous launch dates in
 * key-value storage, writing them with DateTime.toString and reading them with DateTime.parse. It
 * builds the tracker with itself, so the tracker reads and writes these two properties.
 */
package applaunch

import android.app.ActivityManager
import android.app.Application
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import delegates.jsonProperty
import org.joda.time.DateTime
import app.core.time.Clock2 as Clock

@Suppress("MaxLineLength")
class AppLaunchDates(
    val appConfigProvider: AppConfigProvider,
    val application: Application,
    val clock: Clock,
    val manager: ActivityManager,
    storage: KeyValueStorage
): LaunchDateSource {

    /**
     * Null when nothing is stored; the tracker treats null as the very first launch.
     */
    var firstLaunchDate: DateTime? by storage.jsonProperty("firstLaunchDate", { it.toString() }, { DateTime.parse(it) })
    var previousLaunchDate: DateTime? by storage.jsonProperty("previousLaunchDate", { it.toString() }, { DateTime.parse(it) })

    /**
     * Created during construction, so it shares this instance's storage-backed dates.
     */
    val lifecycleTracker = ActivityLifecycleTracker(this)

    init {
        // Reads the stored first launch date once on creation
        firstLaunchDate
    }
}
