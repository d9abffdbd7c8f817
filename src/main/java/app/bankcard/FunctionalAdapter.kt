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
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (function as (Any?) -> Unit).invoke(value)
            1 -> (function as DispatchingFunction1).invoke(value)
            4 -> (function as DispatchingFunction1).invoke(value)
            6 -> (function as (Any?) -> Unit).invoke(value)
            7 -> (function as LambdaAction).invoke(value)
            8 -> (function as LambdaAction).invoke(value)
            9 -> (function as LambdaAction).invoke(value)
            10 -> (function as LambdaAction).invoke(value)
            12 -> (function as LambdaAction).invoke(value)
            13 -> (function as ZenreRixCallback).invoke(value)
            14 -> (function as (Any?) -> Unit).invoke(value)
            15 -> (function as ZenreRixCallback).invoke(value)
            17 -> (function as (Any?) -> Unit).invoke(value)
            else -> (function as (Any?) -> Unit).invoke(value)
        }
    }

    /**
     * Function path. Kinds other than 2, 3 and 5 are treated as a function returning a SingleSource. The wrapped
     * function must match its kind or the cast throws.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            2 -> (function as (Any) -> Any?).invoke(value)
            3 -> (function as ResponseMapper).invoke(value) as List<*>?
            5 -> (function as LambdaAction).invoke(value)
            else -> (function as (Any) -> Any?).invoke(value) as SingleSource<*>?
        }
    }
}
