/*
 * One object implements five RxJava callback interfaces, so the same instance can serve as
 * consumer, predicate, mapper, combiner or Single source. The integer kind picks which cast and
 * which target call each callback makes, so the target must have the type that kind expects, or
 * the cast throws at callback time. As a Single source it emits a push token, from Firebase for
 * kind 13 and from HMS for any other kind.
 */
package app.helpdesk

import app.ui.dispatch.LambdaDispatch2
import app.dispatch.ConsumerAction
import app.dispatch.LambdaAction
import app.messaging.ChatStateMapper
import app.push.FirebasePushTokenProvider
import app.push.HuaweiPushTokenProvider
import app.push.PushTokenFetcher
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixCallback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import ru.mibetec.ui.tariff_details.details.DispatchingFunction1

// Forwards each Rx callback to the wrapped target, chosen by kind.
class RxLambdaAdapter(
    val target: Any,
    val kind: Int,
) : Consumer<Any>, Predicate<Any>, Function<Any, Any?>, BiFunction<Any, Any, Any?>, SingleOnSubscribe<Any> {
    override fun accept(t: Any) {
        // Kinds 0 and 5 go to a LambdaAction, 9 to a ZenreRixCallback, 2 to a ChatStateMapper, and
        // 8 or any unlisted kind to a ConsumerAction. For example, ChatStateMapper uses kind 2 to
        // pass the first token change on.
        when (kind) {
            0,
            5,
            -> (target as LambdaAction).invoke(t)
            8 -> (target as ConsumerAction).invoke(t)
            9 -> (target as ZenreRixCallback).invoke(t)
            2 -> (target as ChatStateMapper).invoke(t)
            else -> (target as ConsumerAction).invoke(t)
        }
    }

    /**
     * Kinds 3, 4 and 6 call a LambdaAction, and every other kind calls a DispatchingFunction1.
     */
    override fun apply(t: Any): Any? = when (kind) {
        4 -> (target as LambdaAction).invoke(t)
        3,
        6,
        -> (target as LambdaAction).invoke(t)
        7 -> (target as DispatchingFunction1).invoke(t)
        else -> (target as DispatchingFunction1).invoke(t)
    }

    /**
     * test ignores kind and always casts the target to LambdaAction, so the lambda must return a
     * Boolean.
     */
    override fun test(t: Any): Boolean = (target as LambdaAction).invoke(t) as Boolean

    /**
     * The combiner also ignores kind, and a null result from LambdaDispatch2 fails the non-null
     * cast.
     */
    override fun apply(t: Any, u: Any): Any = (target as LambdaDispatch2).invoke(t, u) as Any

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            13 -> {
                val provider = target as FirebasePushTokenProvider
                // PushTokenFetcher receives the emitter and the provider and handles the task once
                // it completes.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenFetcher(emitter, provider))
            }
            else -> {
                val provider = target as HuaweiPushTokenProvider
                try {
                    val instanceId = HmsInstanceId.getInstance(provider.context)
                    // getToken runs synchronously on whichever thread subscribes to the Single.
                    val token = instanceId.getToken(provider.appId, provider.serviceCode)
                    emitter.onSuccess(token)
                } catch (e: Exception) {
                    // Skipping onError after disposal keeps late failures out of the global RxJava
                    // error handler.
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }
}
