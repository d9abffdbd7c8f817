package rxutil

import io.reactivex.functions.Function

/** Hands an Rx map step to the Kotlin function [target]; [kind] names the call site. */
class FunctionWrapper(val target: (Any?) -> Any?, val kind: Int) : Function<Any, Any?> {
    override fun apply(value: Any): Any? = target(value)
}
