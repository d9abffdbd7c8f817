package app.compose.cache

import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord

/**
 * Room DAO of the order form records; [ZenreRixFormDaoImpl] holds the database its queries run on.
 */
interface OrderDao {

    fun find(origin: ZenreRixOrigin, referenceOrderId: Long?): ZenreRixFormRecord?

    fun save(record: ZenreRixFormRecord)

    fun saveReference(origin: ZenreRixOrigin, referenceOrderId: Long)

    fun clearReference(origin: ZenreRixOrigin)
}
