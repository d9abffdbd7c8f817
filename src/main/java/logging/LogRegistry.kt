package logging

import antilog.Antilog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The log destinations that [Logger] writes to; the app adds its injected one at start.
 */
object LogRegistry {

    @JvmField
    val writers: MutableList<Antilog> = CopyOnWriteArrayList()
}
