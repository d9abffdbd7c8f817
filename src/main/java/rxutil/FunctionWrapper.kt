package rxutil

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Hands an Rx map step or value callback to the Kotlin function [target]; [kind] names the call site. */
class FunctionWrapper(val target: (Any?) -> Any?, val kind: Int) : Function<Any, Any?>, Consumer<Any> {
    override fun apply(value: Any): Any? = target(value)

    override fun accept(value: Any) {
        target(value)
    }
}
