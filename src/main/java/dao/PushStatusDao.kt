package dao

import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus

/**
 * Room DAO of the PushStatus table; PushStatusDao_Impl holds the database its queries run on.
 */
interface PushStatusDao {

    /** Every push status not yet sent. */
    fun getPushStatuses(): List<PushStatus>
}
