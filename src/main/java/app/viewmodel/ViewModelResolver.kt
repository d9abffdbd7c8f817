package app.viewmodel

import com.talledor.base.mvvm.MviViewModel

object ViewModelResolver {

    val viewModels = mutableMapOf<String, MviViewModel<*, *>>()

    /**
     * Looks up ViewModel by the given unique screen id. If it is missing, creates it by the provided factory
     */
    @Suppress("UNCHECKED_CAST")
    fun <R : MviViewModel<*, *>> getOrCreateViewModel(uniqueScreenId: String, factory: () -> R): R {
        // The factory runs only for an unknown id. The cast is unchecked, so a mismatched type
        // fails at the caller.
        return viewModels.getOrPut(uniqueScreenId, factory) as R
    }
}
