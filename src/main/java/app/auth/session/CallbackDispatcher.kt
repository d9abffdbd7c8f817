/*
 * Lets one stored callback serve RxJava operators as a Function, Consumer, Predicate or
 * two-argument BiPredicate. An id fixed at construction decides which result type apply checks for
 * and whether accept runs at all.
 */
package app.auth.session

import address.suggestion.AddressSuggestionsResult
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a captured callback to the Rx single-method interfaces;
 * [id] selects the behaviour each method runs.
 */
class CallbackDispatcher(
    @JvmField val type: Any,
    @JvmField val id: Int,
) : Function<Any, Any?>, Consumer<Any?>, BiPredicate<Any, Any>,
    Predicate<Any> {
    /**
     * Id 9 expects an AddressSuggestionsResult, and ids 15 and 20 expect a List. Any unlisted id,
     * such as 1, falls through to ObservableSource, and a result of another type throws
     * ClassCastException.
     */
    override fun apply(obj: Any): Any? = when (id) {
        0 -> (type as (Any) -> Any?)(obj) as SingleSource<*>
        2 -> (type as (Any) -> Any?)(obj) as CompletableSource
        3 -> (type as (Any) -> Any?)(obj) as SingleSource<*>
        9 -> (type as (Any) -> Any?)(obj) as AddressSuggestionsResult
        15 -> (type as (Any) -> Any?)(obj) as List<*>
        16 -> (type as (Any) -> Any?)(obj) as SingleSource<*>
        17 -> (type as (Any) -> Any?)(obj) as CompletableSource
        19 -> (type as (Any) -> Any?)(obj) as SingleSource<*>
        20 -> (type as (Any) -> Any?)(obj) as List<*>
        22 -> (type as (Any) -> Any?)(obj) as SingleSource<*>
        else -> (type as (Any) -> Any?)(obj) as ObservableSource<*>
    }

    /**
     * Ids 1, 5, 7, 8 and 11 call the callback with the value; any other id silently ignores it.
     */
    override fun accept(obj: Any?) {
        when (id) {
            1 -> (type as (Any?) -> Any?)(obj)
            5 -> (type as (Any?) -> Any?)(obj)
            7 -> (type as (Any?) -> Any?)(obj)
            8 -> (type as (Any?) -> Any?)(obj)
            11 -> (type as (Any?) -> Any?)(obj)
        }
    }

    /**
     * Neither test overload looks at id. Here the callback must take two arguments and return a
     * Boolean.
     */
    override fun test(obj: Any, obj2: Any): Boolean =
        (type as (Any, Any) -> Any?)(obj, obj2) as Boolean

    /**
     * The callback must return a non-null Boolean, or the cast throws.
     */
    override fun test(obj: Any): Boolean =
        (type as (Any) -> Any?)(obj) as Boolean
}
