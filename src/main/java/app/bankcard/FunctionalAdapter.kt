package app.bankcard

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import app.dispatch.LambdaAction

import ru.mibetec.ui.tariff_details.details.DispatchingFunction1

import com.zenberel.delivery.client.ui.orders.compose.ZenreRixCallback

/**
 * Exposes a Kotlin function as an RxJava [Consumer] or [Function], the target chosen by [kind].
 */
public class FunctionalAdapter(private val function: kotlin.Function<*>, private val kind: Int) :
    Consumer<Any?>, Function<Any, Any?> {

    /**
     * Consumer path. Kinds not listed here, such as 11 and 16, are invoked as a plain function.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> (function as (Any?) -> Unit).invoke(o)
            1 -> (function as DispatchingFunction1).invoke(o)
            4 -> (function as DispatchingFunction1).invoke(o)
            6 -> (function as (Any?) -> Unit).invoke(o)
            7 -> (function as LambdaAction).invoke(o)
            8 -> (function as LambdaAction).invoke(o)
            9 -> (function as LambdaAction).invoke(o)
            10 -> (function as LambdaAction).invoke(o)
            12 -> (function as LambdaAction).invoke(o)
            13 -> (function as ZenreRixCallback).invoke(o)
            14 -> (function as (Any?) -> Unit).invoke(o)
            15 -> (function as ZenreRixCallback).invoke(o)
            17 -> (function as (Any?) -> Unit).invoke(o)
            else -> (function as (Any?) -> Unit).invoke(o)
        }
    }

    /**
     * Function path. Kinds other than 2, 3 and 5 are treated as a function returning a SingleSource. The wrapped
     * function must match its kind or the cast throws.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            2 -> (function as (Any) -> Any?).invoke(p0)
            3 -> (function as ResponseMapper).invoke(p0) as List<*>?
            5 -> (function as LambdaAction).invoke(p0)
            else -> (function as (Any) -> Any?).invoke(p0) as SingleSource<*>?
        }
    }
}
