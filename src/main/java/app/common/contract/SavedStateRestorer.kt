/*
 * Supplies saved state to a SavedStateRegistry in one of two modes. The registry constructor
 * registers itself under "androidx.savedstate.Restarter" as soon as it is built, and it saves its
 * LinkedHashSet of class names as "classes_to_restore". The activity constructor keeps the
 * activity and returns an empty bundle.
 */
package app.common.contract

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

class SavedStateRestorer : SavedStateRegistry.SavedStateProvider {
    val kind: Int
    val source: Any

    constructor(registry: SavedStateRegistry) {
        this.kind = 1
        this.source = LinkedHashSet<String>()
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: AppCompatActivity) {
        this.kind = 0
        this.source = activity
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                (source as AppCompatActivity).delegate.javaClass
                return bundle
            }
            else -> {
                val pairs = emptyMap<String, Any?>().map { (key, value) ->
                    Pair(key, value)
                }.toTypedArray()

                val bundle = bundleOf(*pairs)
                // The list keeps the set's insertion order; a list that is not already an
                // ArrayList is copied into one for putStringArrayList.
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
