package app.queue

import android.os.Bundle

import androidx.core.os.bundleOf

import app.savedstate.SavedStateProvider

class BundleStateProvider(
    val holder: SharedState
): SavedStateProvider {
    /**
     * @return the bundle containing the saved state.
     */
    override fun saveState(): Bundle {
        // Both maps are iterated over copies.
        holder.flowsMave.toMap().forEach { (key, value) ->
            holder.postValue(value.value, key)
        }
        holder.savedStateMave.toMap().forEach { (key, value) ->
            holder.postValue(value.saveState(), key)
        }
        return bundleOf(*holder.savedValues.toList().toTypedArray())
    }
}
