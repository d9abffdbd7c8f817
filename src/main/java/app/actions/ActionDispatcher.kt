/*
 * Wraps a choice among small captured operations in a one-argument function, so a caller passes
 * one value and gets back either an updated ComposeAddressData or Unit. Kinds 3 and 4 return a
 * copy of the passed address data with some fields replaced. Kinds 8, 14, 18 and 19 take the
 * argument as a SQLite connection and hand the captured record or list to an insert on the
 * captured object.
 */
package app.actions

import app.autoupdate.UpdateInfoDaoImpl
import app.data.experiments.ExperimentsDaoImpl
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import ad.ComposeAddressData
import data.repository.RegionLocalStore
import kotlin.jvm.internal.Ref
import org.joda.time.LocalDateTime
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.region.local.Region
import androidx.sqlite.SQLiteConnection as Connection

/**
 * Single-argument callback that runs one of several captured actions, chosen by [kind],
 * using the two captured values [target] and [arg].
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : (Any?) -> Any? {
    /**
     * kind picks the branch; a kind with no branch does nothing. target, arg and p1 must match the
     * types each branch casts them to, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            3 -> {
                // The Ref holders are read when invoke runs, not when the dispatcher is built, so
                // values set into element later are the ones used.
                val deliveryStartTime = target as Ref.ObjectRef<LocalDateTime?>
                val deliveryEndTime = arg as Ref.ObjectRef<LocalDateTime?>
                (p1 as ComposeAddressData).copy(
                    deliveryInterval = DeliveryInterval(
                        deliveryStartTime.element,
                        deliveryEndTime.element
                    )
                )
            }
            4 -> {
                // A null address or location is copied as is, and the navigation instructions are
                // reset to null in every case.
                val address = target as String?
                val geoposition = arg as GeoLocation?
                (p1 as ComposeAddressData).copy(
                    address = address,
                    location = geoposition,
                    invisibleMileNavigationInstructions = null
                )
            }
            8 -> {
                val resolver = target as UpdateInfoDaoImpl
                val info = arg as UpdateInfo
                val cursor = p1 as Connection

                // Whatever insert returns is dropped, and the branch yields Unit.
                resolver.__insertionAdapter.insert(cursor, info)
                Unit
            }
            14 -> {
                val holder = target as ExperimentsDaoImpl
                // The star projection checks only that arg is an ArrayList, not what its elements
                // are.
                val parameters = arg as ArrayList<*>
                val db = p1 as Connection
                holder.inserter.insert(db, parameters)
                Unit
            }
            18 -> {
                val regionsDao = (target as RegionLocalStore)
                val region = arg as Region
                val cursor = p1 as Connection

                regionsDao.adapter.insert(cursor, region)
                Unit
            }
            19 -> {
                val regionsDao = (target as RegionLocalStore)
                // Because of erasure this cast checks only ArrayList, so a list of another element
                // type fails later rather than here.
                val regions = arg as ArrayList<Region>
                val cursor = p1 as Connection

                regionsDao.adapter.insert(cursor, regions)
                Unit
            }
            else -> Unit
        }
    }
}
