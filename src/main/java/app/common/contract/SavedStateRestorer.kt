package app.common.contract

import android.os.Bundle
import androidx.core.os.k_2
import kotlin.collections.W_2
import state.StateBundleProvider
import state.StateRegistry

/**
 * Kind 1 registers itself under androidx.savedstate.Restarter on construction. Kind 0 always saves
 * an empty bundle.
 */
class SavedStateRestorer : StateBundleProvider {
    val kind: Int
    val source: Any

    constructor(registry: StateRegistry) {
        this.kind = 1
        this.source = LinkedHashSet<String>()
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: DelegateActivity) {
        this.kind = 0
        this.source = activity
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                (source as DelegateActivity).delegate.javaClass
                return bundle
            }
            else -> {
                val pairs = W_2.c().map { (key, value) ->
                    Pair(key, value)
                }.toTypedArray()

                val bundle = k_2.b(*pairs)
                val classesToRestore = (source as LinkedHashSet<String>).toList()

                bundle.putStringArrayList(
                    "classes_to_restore",
                    classesToRestore as? ArrayList<String> ?: ArrayList(classesToRestore)
                )
                return bundle
            }
        }
    }
}
