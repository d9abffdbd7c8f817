package app.context

import app.core.context.ToolbarActivity
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * Several small callables merged into one class; [kind] selects the one that runs.
 */
class SwitchCallable(private val owner: Any?, private val kind: Int) : Callable<SingleSource<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): SingleSource<Any?> = when (kind) {
        // Once an opened push is stored, the queued push statuses go to the server.
        5 -> (owner as ToolbarActivity).analyticsTracker.fetchStatus() as SingleSource<Any?>
        else -> throw UnsupportedOperationException("SwitchCallable kind $kind")
    }
}
