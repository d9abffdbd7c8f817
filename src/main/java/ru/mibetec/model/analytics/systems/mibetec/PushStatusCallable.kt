/*
 * Writes a push status row when called: mode 0 records DELIVERED for pushId, and any other mode
 * records READ. Both paths build a PushStatus and run the same blocking Room call on the dao's
 * database, passing false for read-only and true for in-transaction. The write itself is done by
 * the AuthorizedProfileFunction built from the dao and the status.
 */
package ru.mibetec.model.analytics.systems.mibetec

import androidx.room.util.performBlocking
import com.zenberel.delivery.client.ui.profile.authorized.AuthorizedProfileFunction
import java.util.concurrent.Callable
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao_Impl

/** Stores a delivered (mode 0) or read status for the push [pushId]. */
class PushStatusCallable(
    @JvmField val owner: MibetecAnalyticsProvider,
    @JvmField val pushId: String,
    @JvmField val mode: Int,
) : Callable<Any> {
    /**
     * Both modes return Unit, so a caller gets no result beyond completion or an exception.
     */
    override fun call(): Any = when (mode) {
        0 -> {
            val dao = owner.pushStatusesDao as PushStatusDao_Impl
            val pushStatus = PushStatus(
                pushId,
                PushStatus.Status.DELIVERED
            )
            performBlocking(dao.db, false, true, AuthorizedProfileFunction(4, dao, pushStatus))
            Unit
        }
        else -> {
            val dao = owner.pushStatusesDao as PushStatusDao_Impl
            val pushStatus = PushStatus(
                pushId,
                PushStatus.Status.READ
            )
            performBlocking(dao.db, false, true, AuthorizedProfileFunction(4, dao, pushStatus))
            Unit
        }
    }
}
