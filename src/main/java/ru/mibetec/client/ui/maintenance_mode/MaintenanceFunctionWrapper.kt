package ru.mibetec.client.ui.maintenance_mode

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Hands an Rx flatMap step to the Kotlin function [target], which returns the next Single. */
class MaintenanceFunctionWrapper(val target: (Any?) -> Any?, val kind: Int) : Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> = target(value) as SingleSource<Any>
}
