/*
 * Supplies the ViewModelProvider.Factory for a view-model lookup only when invoked. It uses the
 * default factory of a lazily resolved store owner when that owner offers one, and otherwise the
 * given fragment's default factory.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.jetbrains.annotations.NotNull

class ActivityFactoryLambda(
	private val thisViewModels: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
	@NotNull
	override operator fun invoke(): ViewModelProvider.Factory {
		// Reading value resolves the Lazy, so the owner producer first runs on this call, not at
		// construction.
		val owner = ownerDelegate.value
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: thisViewModels.defaultViewModelProviderFactory
	}
}
