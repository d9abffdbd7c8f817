package app.editparams

import ad.LambdaDispatcher
import app.compose.order.RemoteSyncCache
import io.reactivex.functions.Action

/**
 * Logout steps on the user cache, chosen by [kind]: 0 deletes the stored User rows, 1 re-reads
 * the cache so observers get the now empty user.
 */
class RemoteSyncAction(
    @JvmField val remote: RemoteSyncCache,
    @JvmField val kind: Int,
) : Action {

    override fun run() {
        when (kind) {
            0 -> LambdaDispatcher(remote, 12)()
            else -> remote.refresh()
        }
    }
}
