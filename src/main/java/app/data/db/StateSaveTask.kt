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
        val c1 = captured
        val b4 = capturedTarget
        when (caseIndex) {
            14 -> {
                val c = b4 as StaticStateStorage
                val state = c1 as RoomNetworkResourceState
                val a1 = p1 as SqlConnection
                run {
                    c.insertionAdapter.insert(a1, state)
                    return Unit
                }
            }
            else -> {
                val d = b4 as UserStateStorage
                val state = c1 as RoomNetworkResourceState
                val a1 = p1 as SqlConnection
                run {
                    d.insertionAdapter.insert(a1, state)
                    return Unit
                }
            }
        }
    }
}
