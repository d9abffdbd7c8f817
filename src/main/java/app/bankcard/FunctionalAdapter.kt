package app.bankcard

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import transform.ValueTransformer
import app.dispatch.LambdaAction
import callbacks.ResultCallback
import handlers.EventHandler
import mapped.MappedValue
import singles.SingleFactory

import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.ui.tariff_details.details.DispatchingFunction1

import com.zenberel.delivery.client.ui.orders.compose.ZenreRixCallback

/**
 * Exposes a Kotlin function as an RxJava [Consumer] or [Function], the target chosen by [kind].
 */
public class FunctionalAdapter(private val function: kotlin.Function<*>, private val kind: Int) :
    Consumer<Any?>, Function<Any, Any?> {

    /**
     * Consumer path. Kinds not listed here, such as 11 and 16, are invoked as a ResultCallback.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> (function as BankCardConsumer).invoke(o)
            1 -> (function as DispatchingFunction1).invoke(o)
            4 -> (function as DispatchingFunction1).invoke(o)
            6 -> (function as EventHandler).invoke(o)
            7 -> (function as LambdaAction).invoke(o)
            8 -> (function as LambdaAction).invoke(o)
            9 -> (function as LambdaAction).invoke(o)
            10 -> (function as LambdaAction).invoke(o)
            12 -> (function as LambdaAction).invoke(o)
            13 -> (function as ZenreRixCallback).invoke(o)
            14 -> (function as ResultCallback).invoke(o)
            15 -> (function as ZenreRixCallback).invoke(o)
            17 -> (function as ResultCallback).invoke(o)
            else -> (function as ResultCallback).invoke(o)
        }
    }

    /**
     * Function path. Kinds other than 2, 3 and 5 are treated as a SingleFactory. The wrapped
     * function must match its kind or the cast throws.
     */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            2 -> (function as ValueTransformer).invoke(p0) as ValueHolder<*>?
            3 -> (function as ResponseMapper).invoke(p0) as List<*>?
            5 -> (function as LambdaAction).invoke(p0) as MappedValue?
            else -> (function as SingleFactory).invoke(p0) as SingleSource<*>?
        }
    }
}
