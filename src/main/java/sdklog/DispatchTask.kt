/*
 * Bundles several deferred actions into one Runnable, picked by an integer mode with an untyped
 * payload and argument. run() casts both values to the types its mode expects, so a caller that
 * pairs them wrongly gets a ClassCastException when the task runs. The attribution branch reads
 * the stored record, writes the incoming one when it counts as a change, then notifies listeners.
 */
package sdklog

import android.net.Network
import android.util.Log
import androidx.fragment.app.strictmode.Violation
import app.attribution.AttributionCallback
import app.attribution.AttributionService
import logging.Logger
import app.ui.binding.TextLayoutBinding
import attribution.AttributionDao2
import com.zenberel.delivery.client.ui.profile.authorized.PositionListener
import java.io.File
import ru.alneria.sdk.map.IndoorControl
import ru.alneria.sdk.map.MapView
import ru.alneria.sdk.platform.NetworkConnectionManager
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.model.attribution.local.Attribution

class DispatchTask : Runnable {

    // mode:
    // 0 = log file append + trimming (payload=File, argument=String)
    // 2 = attribution handling (payload=AttributionService, argument=Attribution)
    // 4 = IndoorControl callback (payload=Int, argument=IndoorControl)
    // 5 = MapView callback (payload=Function1, argument=MapView)
    // 6 = NetworkConnectionManager callback (payload=NetworkConnectionManager, argument=Network)
    // 7 = reads the binding root's screen location (payload=TextLayoutBinding, argument=OrdersListFragment)
    // 9 = FragmentStrictMode violation (payload=Violation, argument=String fragmentClassName)
    val mode: Int
    val payload: Any
    val argument: Any

    constructor(mode: Int, payload: Any, argument: Any) {
        this.mode = mode
        this.payload = payload
        this.argument = argument
    }

    /**
     * Fixes mode 9, with the violation as payload and the class name as argument, so run() reaches
     * the else branch.
     */
    constructor(fragmentClassName: String, violation: Violation) : this(9, violation, fragmentClassName)

    override fun run() {
        when (mode) {
            0 -> {
                val file = payload as File
                val line = argument as String
                LogFileAppendTask(file, line).run()
            }
            2 -> {
                val manager = payload as AttributionService
                val attribution = argument as Attribution
                // Reads the stored attribution for this source through a blocking Room call,
                // read-only and outside a transaction, on the thread running this task.
                val existing = (manager.attributionDao as AttributionDao2).let { dao ->
                    androidx.room.util.performBlocking(
                        dao.database, true, false,
                        PositionListener(22, dao, attribution.attributionSource)
                    ) as Attribution?
                }
                val isOrganic = attribution.mediaSource == "organic"
                // Writes only when the incoming value differs from the stored one and either
                // nothing is stored or the source isn't organic. For example, a stored record plus
                // an incoming organic one skips the write.
                if ((existing == null || !isOrganic) && existing != attribution) {
                    Logger.log("Attribution") { "Attribution changed: $attribution" }
                    (manager.attributionDao as AttributionDao2).let { dao ->
                        androidx.room.util.performBlocking(dao.database, false, true, PositionListener(23, dao, attribution))
                    }
                    // After the write, passes the DAO's last() result to the callback, then emits
                    // manager.attribution to the subject when it is non-null.
                    AttributionCallback(manager, 1).invoke(manager.attributionDao.last())
                    manager.attribution?.let { manager.attributionSubject.onNext(it) }
                }
            }
            4 -> {
                IndoorControl.c(payload as Int, argument as IndoorControl)
            }
            5 -> {
                MapView.a(payload as Function1<*, *>, argument as MapView)
            }
            6 -> {
                NetworkConnectionManager.a(payload as NetworkConnectionManager, argument as Network)
            }
            7 -> {
                val sheet = payload as TextLayoutBinding
                val mapView = argument as OrdersListFragment
                // getLocationOnScreen fills this array with the root layout's x and y screen
                // coordinates.
                val offset = IntArray(2)
                sheet.rootLayout.getLocationOnScreen(offset)
            }
            else -> {
                // This branch handles every mode not listed above, not only 9.
                val fragmentClassName = argument as String
                val violation = payload as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentClassName", violation)
                // The violation is rethrown after logging, so it escapes run() into whatever
                // thread executes the task.
                throw violation
            }
        }
    }
}
