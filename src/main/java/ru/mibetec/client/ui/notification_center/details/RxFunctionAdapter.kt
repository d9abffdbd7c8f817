package ru.mibetec.client.ui.notification_center.details

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function to the RxJava [Consumer], [Function] and [Predicate] interfaces.
 * Every variant selected by [index] delegates to [function].
 */
class RxFunctionAdapter(
    val function: (Any?) -> Any?,
    val index: Int
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {

    /**
     * The function's result is discarded.
     */
    override fun accept(value: Any?) {
        function.invoke(value)
    }

    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }

    override fun test(value: Any): Boolean {
        // The function must return a non-null Boolean; anything else makes this cast throw.
        return function.invoke(value) as Boolean
    }
}
