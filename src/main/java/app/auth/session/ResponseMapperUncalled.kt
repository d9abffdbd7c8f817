// ResponseMapper's constructor and kind that no caller in this app builds: library internals (a fragment-owner constructor,
// an observer list notified under its lock) R8 merged into it; moved here unchanged from ResponseMapper.kt; out of the build
// (README)
package app.auth.session

import androidx.compose.runtime.d0_2
import androidx.compose.runtime.snapshots.m_2

internal abstract class ResponseMapperUncalled(private val kind: Int) : (Any?) -> Any? {

    /**
     * owner is ignored. The result is kind 20, which always throws NullPointerException when
     * invoked.
     */
    constructor(owner: d0_2?) : this(20)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            21 -> {
                // All observers run while m_2.c is held, so a slow or blocking observer holds up
                // other users of that lock.
                synchronized(m_2.c) {
                    val observers = m_2.i as List<*>
                    val size = observers.size
                    for (index in 0 until size) {
                        (observers[index] as (Any?) -> Any?).invoke(p1)
                    }
                }
                return Unit
            }
        }
        throw NullPointerException()
    }
}
