/*
 * Returns the ViewModelStore of the owner held in a Lazy. The owner is resolved on the first
 * invoke and reused on later calls.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.jetbrains.annotations.NotNull

class ViewModelStoreLambda(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
	@NotNull
	override operator fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
