package ru.mibetec.client.ui.maintenance_mode

import io.reactivex.functions.Function

/** Hands an Rx map step to the Kotlin function [target]. */
class CallbackAdapter(val target: (Any?) -> Any?, val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = target(value)!!
}
