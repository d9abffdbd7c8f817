package app.tariff

import ru.mibetec.model.tariff_details.local.SyveVia
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection as Connection
import app.attribution.RxCallbackDispatcher
import appconfig.ConfigDbFunction
import ru.mibetec.model.vehicle_type.local.VehicleType
import syvevia.cache.SyveViaDao
import vehicle.StaticDao

/**
 * NetworkBoundResource's cache writes, chosen by [kind]: 8 replaces the tariff details and 10 the
 * vehicle types with [second]. Kinds 8 and 10 of the merged io.jaldafen.android.presentation.mvp.bottom_sheets.DispatchRunnable,
 * in their own class, as that one's other kinds reach the user and bank-card caches.
 */
@Suppress("UNCHECKED_CAST")
class NetworkCacheWriteAction(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            8 -> {
                val dao = (first as NetworkBoundResource).storage as SyveViaDao
                // Cross refs, icons, headers, entries, then the details rows are emptied.
                for (op in 18..22) {
                    performBlocking(dao.database, false, true, ConfigDbFunction(op))
                }
                dao.insertSyveVia(second as List<SyveVia>)
            }
            10 -> {
                val dao = (first as NetworkBoundResource).storage as StaticDao
                performBlocking(dao.database, false, true, RxCallbackDispatcher(4))
                performBlocking(dao.database, false, true) { c: Connection ->
                    dao.insertionAdapter.insert(c, second as List<VehicleType>)
                }
            }
        }
    }
}
