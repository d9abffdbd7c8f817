// ConfigDbFunction's ops that no caller in this app builds: coroutine-context element casts (kotlinx.coroutines internals)
// R8 merged into it; moved here unchanged from ConfigDbFunction.kt; out of the build (README)
package appconfig

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Y_2
import kotlinx.coroutines.w_2

internal fun ConfigDbFunction.uncalledOps(o: Any?) {
    when (opId) {
        // Returns null instead of throwing when the element is not of this type.
        6 -> (o as CoroutineContext.Element) as? w_2
        7 -> (o as CoroutineContext.Element) as? Y_2
    }
}
