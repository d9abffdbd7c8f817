/*
 * Wraps a no-argument function as a one-argument one that ignores its argument; kind 0 first casts
 * the argument to a SQLite connection, so anything else throws.
 */
package androidx.room

import androidx.sqlite.SQLiteConnection as Connection

class Function0Adapter(
    @JvmField val function: Function0<*>,
    @JvmField val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                p1 as Connection
                return function.invoke()
            }
            else -> return function.invoke()
        }
    }
}
