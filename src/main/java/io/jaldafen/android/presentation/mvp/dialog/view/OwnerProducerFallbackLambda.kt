/*
 * Turns an untyped owner producer into a ViewModelStoreOwner supplier by casting its result. A
 * result of any other type throws ClassCastException when invoked.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.jetbrains.annotations.NotNull

class OwnerProducerFallbackLambda(
	private val ownerProducer: Function0<Any>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
	@NotNull
	override operator fun invoke(): ViewModelStoreOwner {
		return ownerProducer() as ViewModelStoreOwner
	}
}
