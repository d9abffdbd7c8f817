/*
 * Wraps one stored form's ZenreRixDataRecord with its local id, origin, optional reference order
 * id and last update time.
 */
package ru.mibetec.model.compose_order.storage

import app.compose.cache.ZenreRixDataRecord

import ru.mibetec.model.compose_order.local.ZenreRixOrigin

import org.joda.time.DateTime

data class ZenreRixFormRecord(
    val localId: Long,
    val origin: ZenreRixOrigin,
    val referenceOrderId: Long?,
    val lastUpdate: DateTime,
    val data: ZenreRixDataRecord
)
