// Utils' members that no caller in this app builds: inlined library helpers (Compose runtime node setup and composer
// updates, Room's table-info map, a registry map) R8 merged into it; moved here unchanged from Utils.kt; out of the build (README)
package app.util

import androidx.compose.runtime.o0_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.node.ComposeUiNode
import app.registry.RegistryEntry
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

internal object UtilsUncalled {
    /**
     * Each result of packIntHigh is discarded; only the calls themselves happen.
     */
    fun consumeAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        AppUtils.packIntHigh(first)
        AppUtils.packIntHigh(second)
        AppUtils.packIntHigh(third)
        AppUtils.packIntHigh(fourth)
        AppUtils.packIntHigh(fifth)
    }

    fun updateAndApply(value: Int, composer: s_2, key: Int, block: Function2<*, *, *>) {
        composer.g0(value)
        composer.b(key, block)
    }

    fun setupNode(
        companion: ComposeUiNode.Companion,
        composer: s_2,
        policy: W_2,
        localsComposer: s_2,
        locals: o0_2,
    ): Function2<*, *, *> {
        androidx.compose.runtime.c_2.I(composer, policy, companion.c())
        androidx.compose.runtime.c_2.I(localsComposer, locals, companion.e())
        return companion.b()
    }

    /**
     * The returned set is new and empty, not tied to the map.
     */
    fun putAndCreateSet(
        map: LinkedHashMap<String, androidx.room.util.d_2>,
        name: String,
        value: androidx.room.util.d_2,
    ): LinkedHashSet<Any?> {
        map.put(name, value)
        return LinkedHashSet()
    }

    /**
     * Unlike singletonPair, the result is a mutable HashMap.
     */
    fun singletonMap(type: Class<*>, entry: RegistryEntry): HashMap<Class<*>, RegistryEntry> {
        val result: HashMap<Class<*>, RegistryEntry> = HashMap()
        result.put(type, entry)
        return result
    }
}
