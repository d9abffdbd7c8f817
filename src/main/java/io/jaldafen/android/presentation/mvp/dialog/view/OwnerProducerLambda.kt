/*
 * Wraps an untyped owner producer as a ViewModelStoreOwner supplier. The cast fails with
 * ClassCastException when the producer returns anything else.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.jetbrains.annotations.NotNull

class OwnerProducerLambda(
	private val ownerProducer: Function0<Any>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
	@NotNull
	override operator fun invoke(): ViewModelStoreOwner {
		return ownerProducer() as ViewModelStoreOwner
	}
}
