/*
 * Immutable status of a paged list: whether the first page or the next page is loading, the last
 * error of each load, when the list last loaded, a version counter and whether more pages remain.
 * Changes are made by copy and published with the data, and the ResourceStatus reads map onto
 * these fields.
 */
package app.data.sync

import org.joda.time.DateTime

data class ListState(
    val lastSuccessfulUpdate: DateTime? = null,
    val lastError: Throwable? = null,
    val isUpdating: Boolean = false,
    val dataVersion: Int = 0,
    val isLoadingNextPage: Boolean = false,
    val lastLoadMoreError: Throwable? = null,
    val canLoadMore: Boolean = false
) : ResourceStatus {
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

    override fun toString(): String =
        "State(lastSuccessfulUpdate=$lastSuccessfulUpdate, lastError=$lastError, isUpdating=$isUpdating, " +
            "dataVersion=$dataVersion, isLoadingNextPage=$isLoadingNextPage, " +
            "lastLoadMoreError=$lastLoadMoreError, canLoadMore=$canLoadMore)"
}
