/*
 * Undoes a registration chosen by kind: kind 0 removes a pending Runnable from a HandlerContext's
 * handler, and any other kind detaches a listener from the u_2 entry kept for a file path,
 * stopping and dropping that entry once no listener is left.
 */
package app.util.async

import androidx.datastore.core.u_2
import kotlinx.coroutines.DisposableHandle

class Disposer constructor(
    val kind: Int, // 0 - handler callback, otherwise - file observer listener
    val owner: Any,
    val argument: Any,
) : DisposableHandle {

    override fun dispose() {
        when (kind) {
            0 -> (owner as HandlerContext).handler.removeCallbacks(argument as Runnable)
            else -> {
                val path = owner as String
                val observer = argument as Function1<*, *>
                synchronized(u_2.b) {
                    val observers = u_2.c
                    // A path with no entry makes this branch do nothing.
                    val fileObserver = observers[path] as u_2?
                    if (fileObserver != null) {
                        fileObserver.a.remove(observer)
                        // The last listener is gone: stop watching the path.
                        if (fileObserver.a.isEmpty()) {
                            observers.remove(path)
                            fileObserver.stopWatching()
                        }
                    }
                }
            }
        }
    }
}
