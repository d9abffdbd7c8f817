package app.data.db

import ru.mibetec.base.model.base.RoomNetworkResourceState

/**
 * Room DAO of the RoomNetworkResource table: the stored update state of each cached resource.
 */
interface NetworkResourceStateDao {
    fun loadState(id: String): RoomNetworkResourceState?

    fun saveState(state: RoomNetworkResourceState)
}
