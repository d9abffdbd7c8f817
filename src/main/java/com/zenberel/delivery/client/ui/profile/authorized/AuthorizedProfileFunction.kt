package com.zenberel.delivery.client.ui.profile.authorized

import androidx.sqlite.SQLiteConnection
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao_Impl

/**
 * A write run inside a Room transaction; kind 4 stores [value], a PushStatus, through [dao].
 */
class AuthorizedProfileFunction(
    private val kind: Int,
    private val dao: Any?,
    private val value: Any?
) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        (dao as PushStatusDao_Impl).__insertionAdapterOfPushStatus.insert(connection, value as PushStatus)
        return Unit
    }
}
