// BaseNavigator's members that no caller in this app builds: a library internal (Compose runtime's SnapshotStateMap entry
// iterator, sharing the navigator's fields) R8 merged into it; moved here unchanged from BaseNavigator.kt; out of the build (README)
package app.navigation

import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.util.ConcurrentModificationException

internal abstract class BaseNavigatorUncalled {

    /**
     * A new instance that iterates over the entries of the map through the given iterator.
     */
    constructor(map: SnapshotStateMap<*, *>, iterator: Iterator<*>) {

        host = map

        targetParam = iterator

        // Modification count of the map
        containerId = map.f().d

        // The first advance leaves the current entry null and loads the first map entry as the
        // next one, so hasNext is false for an empty map.
        advance()
    }

    /**
     * Moves to the next entry of the iterator.
     */
    fun advance() {

        // The entry loaded by the previous call becomes the current one; pendingScreens then holds
        // the following entry, or null at the end.
        factory = pendingScreens as Map.Entry<*, *>?
        val iterator = targetParam as Iterator<*>
        pendingScreens = if (iterator.hasNext()) iterator.next() as Map.Entry<*, *>? else null
    }

    /**
     * Checks if there is a next entry.
     */
    fun hasNext(): Boolean {

        // True while advance has loaded a next entry; null marks the end of the iterator.
        return pendingScreens != null
    }

    /**
     * Removes the current element.
     */
    fun remove() {

        // Check for concurrent changes.
        val map = host as SnapshotStateMap<Any?, Any?>
        // The count saved at creation or at the last remove must still match, so any other change
        // to the map fails here.
        if (map.f().d != containerId) {
            throw ConcurrentModificationException()
        }
        // With no current entry this throws. That is the case before advance has moved an entry
        // in, or right after a remove.
        val entry = factory as Map.Entry<*, *>? ?: throw IllegalStateException()
        map.remove(entry.key)
        // Clearing the entry makes a second remove without an advance throw.
        factory = null
        // The count is refreshed so that this iterator's own removal is not treated as a
        // concurrent change.
        containerId = map.f().d
    }

    // Map
    val host: Any

    // Iterator over the map's entries
    val targetParam: Any

    // Modification count of the map
    var containerId: Int

    // Current entry
    var factory: Any? = null

    // Next entry
    var pendingScreens: Any? = null
}
