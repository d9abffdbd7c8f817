package app.deferred

import io.reactivex.Completable
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate

/**
 * Tells whether the app has to, or may, be updated.
 */
interface AutoUpdateProvider {
    /** Null while no update is pending. */
    val pendingUpdate: PendingUpdate?

    /** The suggested server version and the newer store version code, joined by ":". */
    fun buildVersionKey(): String

    /** Loads the server config and the store's update info, then sets [pendingUpdate]. */
    fun fetchUpdateStatus(): Completable
}
