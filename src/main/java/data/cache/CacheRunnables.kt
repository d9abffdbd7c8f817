package data.cache

import androidx.room.util.performBlocking
import app.actions.ActionDispatcher
import app.tracking.MappingFunction
import data.repository.RegionLocalStore
import data.repository.RegionsCachedRepository
import regions.RegionDto
import ru.mibetec.model.region.local.Region

/**
 * Transaction body of a cached repository. Kind 7, the only one in use, replaces the stored
 * regions of [owner] with the fetched [data].
 */
class CacheRunnables(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val owner: Any?,
    private val data: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Requires the repository's dao to be a RegionLocalStore.
        val store = (owner as RegionsCachedRepository).dao as RegionLocalStore
        val regions = ArrayList((data as List<RegionDto>).map { Region(it) })
        performBlocking(store.database, false, true, MappingFunction(7))
        performBlocking(store.database, false, true, ActionDispatcher(19, store, regions))
    }
}
