// ConfigDbFunction's kinds that no caller in this app builds: kinds 6 and 7, coroutine-context
// lookups of a library that R8 merged into it; moved here unchanged from ConfigDbFunction.kt; out
// of the build (README).
package appconfig

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Y_2
import kotlinx.coroutines.w_2

internal fun ConfigDbFunction.uncalledKinds(o: Any?): Any? = when (opId) {
            // Returns null instead of throwing when the element is not of this type.
            6 -> (o as CoroutineContext.Element) as? w_2
            7 -> (o as CoroutineContext.Element) as? Y_2
}
