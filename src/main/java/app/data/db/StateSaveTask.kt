/*
 * Writes one resource's update state through a storage's insert adapter, on the SQLite connection
 * passed in as the argument. The case index decides which storage type the captured target is cast
 * to: 14 selects StaticStateStorage, and any other value selects UserStateStorage. Both branches
 * return Unit.
 */
package app.data.db

import ru.mibetec.base.model.base.RoomNetworkResourceState
import androidx.sqlite.SQLiteConnection as SqlConnection

/**
 * Saves a resource's update state through the insert adapter of [StaticStateStorage] (kind 14) or
 * [UserStateStorage] (kind 15), on the connection passed in.
 */
class StateSaveTask(
    val caseIndex: Int,
    val capturedTarget: Any?,
    val captured: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            14 -> {
                val storage = capturedTarget as StaticStateStorage
                val state = captured as RoomNetworkResourceState
                val connection = p1 as SqlConnection
                run {
                    storage.insertionAdapter.insert(connection, state)
                    return Unit
                }
            }
            else -> {
                // Any index other than 14 reaches this cast, so a target of another type throws
                // ClassCastException.
                val storage = capturedTarget as UserStateStorage
                val state = captured as RoomNetworkResourceState
                val connection = p1 as SqlConnection
                run {
                    storage.insertionAdapter.insert(connection, state)
                    return Unit
                }
            }
        }
    }
}
