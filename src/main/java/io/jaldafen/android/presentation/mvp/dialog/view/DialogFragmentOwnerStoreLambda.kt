/*
 * Returns the view model store of a lazily resolved owner, which is resolved on the first invoke
 * rather than at construction.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DialogFragmentOwnerStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
