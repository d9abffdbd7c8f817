/*
 * Supplies CreationExtras for building a view model. Extras from the caller's producer are used
 * when a producer is given; otherwise it falls back to the owner's default extras, or to empty
 * extras when the owner has no default factory.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DialogFragmentExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        if (function != null) {
            function.invoke()?.let { return it }
        }
        // The lazy owner is only resolved on this fallback path, so a producer that supplies
        // extras never forces it.
        val value = ownerDelegate.value
        val delegate = value as? HasDefaultViewModelProviderFactory
        return delegate?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
