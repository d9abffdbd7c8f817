package ru.mibetec.base.model.base

import org.joda.time.DateTime
import app.data.sync.ResourceStatus

/**
 * Статус сетевого ресурса, хранимого в Room.
 */
data class RoomNetworkResourceState(
    val id: String,
    val lastSuccessfulUpdate: DateTime? = null,
    val lastError: Throwable? = null,
    val isUpdating: Boolean = false,
    val dataVersion: Int = 0,
    val isLoadingNextPage: Boolean = false,
    val lastLoadMoreError: Throwable? = null,
    val canLoadMore: Boolean = false,
    /** Data saved here and not yet sent: the next fetch updates from the network. */
    val hasUpdate: Boolean = false
) : ResourceStatus {

    /**
     * Shorthand for a persisted state: lastError stays null, isUpdating false, and the paging
     * fields keep their defaults.
     */
    constructor(id: String, lastSuccessfulUpdate: DateTime?) : this(id, lastSuccessfulUpdate, null, false)

    // The status getters read the fields as ListState's do.
    override fun isLoading(): Boolean =
        isUpdating

    override fun getCount(): Int =
        dataVersion

    override fun getLastUpdated(): DateTime? =
        lastSuccessfulUpdate

    override fun isStale(): Boolean =
        isLoadingNextPage

    override fun getError(): Throwable? =
        lastLoadMoreError

    override fun isFromCache(): Boolean =
        canLoadMore
}
