/*
 * Abstract base whose two untyped slots, `state` and `host`, hold different things depending on
 * which constructor and methods a subclass uses. For receivers, `state` holds a `C_2` receiver and
 * `host` an `F_2` whose `k` registers it. For menu wrapping, `state` is a `Context` and `host` a
 * wrapper cache. `setRange` uses `host` as a two-int array, `text` reads `state` as a `String`,
 * and `b0` needs a `Context` plus a `Class`. Calling a method whose slot types do not match the
 * setup throws `ClassCastException`.
 */
package common

import I.C_2
import I.F_2
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import androidx.collection.s0_2
import java.io.File
import java.io.IOException
import n3.r_2
import n3.s_2
import n3.x

abstract class BaseBroadcastMenuHelper : s_2 {

    @JvmField
    var state: Any? = null
    @JvmField
    var host: Any? = null

    constructor(context: Context) {
        this.state = context
    }

    constructor(host: F_2) {
        this.host = host
    }

    /**
     * Kind 3 creates the two-element array that `setRange` writes into; any other kind stores a
     * list holding one `RowState`.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> this.host = IntArray(2)
            else -> this.host = ArrayList<RowState>().apply { add(RowState()) }
        }
    }

    /**
     * The first argument goes into `state` and the second into `host`, whatever the parameter
     * names say.
     */
    constructor(host: Any?, state: Any?) {
        this.state = host
        this.host = state
    }

    override fun b0(factory: x): r_2 {
        val dataClass = host as Class<*>
        // `host` must hold the data `Class` and `state` a `Context`. The factory is asked for a
        // `File` loader and a `Uri` loader for that class.
        return o3.d_2(state as Context, factory.b(File::class.java, dataClass), factory.b(Uri::class.java, dataClass), dataClass)
    }

    @Throws(IOException::class)
    abstract fun bind(any: Any)
    abstract fun release()
    abstract fun createFilter(): IntentFilter
    abstract fun onDestroy()
    abstract fun onStart()
    abstract fun onStop()
    abstract fun onPause()
    abstract fun onResume()

    /**
     * Safe to call repeatedly: with no receiver it does nothing, and an `IllegalArgumentException`
     * from a receiver that was never registered is swallowed. Clearing `state` makes the next
     * `registerReceiver` create a new receiver.
     */
    fun unregisterReceiver() {
        val receiver = state as C_2?
        if (receiver != null) {
            try {
                (host as F_2).k.unregisterReceiver(receiver)
            } catch (unused: IllegalArgumentException) {
                // the receiver was not registered
            }
            state = null
        }
    }

    /**
     * Only `e1.a` items are wrapped, and the cache in `host` is created lazily, so the same item
     * always gets the same wrapper back. Any other item is returned unchanged.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is e1.a) {
            @Suppress("UNCHECKED_CAST")
            var cache = host as s0_2<e1.a, MenuItem>?
            if (cache == null) {
                cache = s0_2(0)
                host = cache
            }
            val wrapped = cache.get(item) ?: run {
                val created = N.t_2(state as Context, item)
                cache.put(item, created)
                created
            }
            return wrapped
        }
        return item
    }

    abstract fun setCallback(callback: AboutLogger)
    abstract val count: Int
    abstract fun getCount(index: Int): IntArray?
    abstract fun getCounts(index: Int): IntArray?

    fun setRange(start: Int, end: Int): IntArray? {
        // A negative or empty range returns null and leaves the array untouched. For example,
        // `setRange(2, 5)` writes [2, 5] and returns the shared array, which the next call
        // overwrites.
        if (start < 0 || end < 0) return null
        if (start == end) return null
        val range = host as IntArray
        range[0] = start
        range[1] = end
        return range
    }

    val text: String
        get() = state as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")

    /**
     * Unregistering first prevents a double registration. If the filter has no actions, the helper
     * stays unregistered with `state` null.
     */
    fun registerReceiver() {
        unregisterReceiver()
        val filter = createFilter()
        if (filter.countActions() == 0) return
        if (state as C_2? == null) {
            state = C_2(this, 0)
        }
        (host as F_2).k.registerReceiver(state as C_2, filter)
    }

    companion object {
        @JvmStatic
        fun computeFraction(value: Int, offset: Int, length: Int): Float {
            // Example: value 15, offset 10, length 20 gives 0.25; results are clamped to 0..1. A
            // length of 0 gives an infinity clamped to 0 or 1, or NaN when value equals offset.
            return ((value - offset).toFloat() / length).coerceIn(0.0f, 1.0f)
        }
    }
}
