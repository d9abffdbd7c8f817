package ru.mibetec.base.model.base

import org.joda.time.DateTime
import app.data.sync.ResourceStatus

/**
 * Статус сетевого ресурса, хранимого в Room.
 */
data class RoomNetworkResourceState(
    val id: String,
    override val lastSuccessfulUpdate: DateTime? = null,
    val lastError: Throwable? = null,
    override val isUpdating: Boolean = false,
    override val dataVersion: Int = 0,
    override val isLoadingNextPage: Boolean = false,
    override val lastLoadMoreError: Throwable? = null,
    override val canLoadMore: Boolean = false
) : ResourceStatus {

    /**
     * Shorthand for a persisted state: lastError stays null, isUpdating false, and the paging
     * fields keep their defaults.
     */
    constructor(id: String, lastSuccessfulUpdate: DateTime?) : this(id, lastSuccessfulUpdate, null, false)
}
