/*
 * Supplies CreationExtras for a view-model lookup. It tries the caller's producer first, then the
 * lazily resolved owner's default extras, then CreationExtras.Empty. A missing producer, or one
 * that returns null, falls through to the next source.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.jetbrains.annotations.NotNull

class CreationExtrasLambda(
	private val extrasProducer: Function0<CreationExtras?>?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
	@NotNull
	override operator fun invoke(): CreationExtras {
		return extrasProducer?.invoke()
			?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
