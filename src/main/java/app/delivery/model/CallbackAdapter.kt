/*
 * Wraps one target object and an integer type code so that a single class can serve as an RxJava
 * Function, Predicate and Consumer, and as a Play services Task Continuation and
 * OnCompleteListener. Each interface method casts target according to type. Most codes treat
 * target as a one-argument lambda and call it with the input. A few codes get special handling: a
 * captcha request in accept, a latch count-down or a registration Bundle parse in then, and a
 * future cancel in onComplete. The caller must pair each target with the code that matches its
 * real type, because a mismatch fails only at the cast.
 */
package app.delivery.model

import app.api.ValueProvider
import app.auth.session.ResponseMapper
import app.callbacks.ErrorHandler
import app.captcha.CaptchaController
import app.compose.cache.ComposeRequestFunction
import ad.DispatchingCallback
import app.events.CaptchaEvent
import app.events.CaptchaRequest
import app.main.MainActivityAction
import app.scheduling.AppSchedulers
import app.snackbar.SnackbarActionConfig
import ru.mibetec.client.model.shared.snackbars.SnackbarAction
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.maintenance_mode.CallbackAdapter as MaintenanceCallbackAdapter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import android.os.Bundle
import android.util.Log
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import org.joda.time.Duration
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenter
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateState
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter

/**
 * Adapter class which handles delegation of multiple callback methods into one field
 * instead of several callbacks-implementations each of which would have only one real method
 */
class CallbackAdapter : Function<Any, Any?>, Predicate<Any>, Consumer<Any>, Continuation<Any?, Any?>,
    OnCompleteListener<Any?> {

    /**
     * The wrapped object, cast on every call, so its runtime type must match what the chosen type
     * code expects.
     */
    val target: Any
    /**
     * Selects the branch in accept, apply and then; test and onComplete ignore it.
     */
    val type: Int

    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        // Codes 8, 9, 12 and 18 call the target as a lambda, code 11 handles captcha events, and
        // any other code does nothing.
        when (type) {
            8 -> (target as (Any?) -> Unit)(t)
            9 -> (target as (Any?) -> Unit)(t)
            11 -> {
                val presenter = target as CaptchaController
                val event = t as CaptchaEvent
                // Only a CaptchaRequest starts a request and other CaptchaEvent values are
                // ignored; an input that is not a CaptchaEvent throws ClassCastException at the
                // cast above.
                if (event is CaptchaRequest) {
                    val single = presenter.repository.api.requestCaptchaUrl()
                    val mapper = MaintenanceCallbackAdapter(ResponseMapper(29), 29)
                    // The subscription is stored on the presenter, which holds the disposable;
                    // results arrive on the main-thread scheduler at DispatchingCallback, and
                    // errors go to ErrorHandler.
                    presenter.captchaDisposable = single
                        .map(mapper)
                        .observeOn(AppSchedulers.mainThreadScheduler)
                        .subscribe(DispatchingCallback(10, presenter, event), ErrorHandler(presenter, 10))
                }
            }
            12 -> (target as (Any?) -> Unit)(t)
            18 -> (target as (Any?) -> Unit)(t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        // Every branch, else included, invokes the target with the input; the listed codes differ
        // only in whether the lambda parameter is cast as nullable.
        return when (type) {
            0 -> (target as (Any) -> Any).invoke(t)
            1 -> (target as (Any) -> Any).invoke(t)
            2 -> (target as (Any) -> Any).invoke(t)
            3 -> (target as (Any) -> Any).invoke(t)
            4 -> (target as (Any) -> Any).invoke(t)
            5 -> (target as (Any) -> Any).invoke(t)
            7 -> (target as (Any?) -> Any).invoke(t)
            10 -> (target as (Any?) -> Any).invoke(t)

            13 -> (target as (Any?) -> Any).invoke(t)
            16 -> (target as (Any?) -> Any).invoke(t)
            17 -> (target as (Any?) -> Any).invoke(t)
            21 -> (target as (Any?) -> Any).invoke(t)
            22 -> (target as (Any?) -> Any).invoke(t)
            23 -> (target as (Any?) -> Any).invoke(t)
            else -> (target as (Any?) -> Any).invoke(t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        // Ignores type, so any target is treated as a predicate lambda.
        return (target as (Any) -> Boolean).invoke(t)
    }

    override fun then(task: Task<Any?>): Any? {
        when (type) {
            // Code 25 only releases a waiting thread through the latch and yields null as the
            // continuation result.
            25 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                // getResult rethrows an IOException from the task as it is; a null Bundle means no
                // answer and becomes SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // The lookup order is registration_id, then unregistered, and the first non-null
                // value is returned. The error key is read only when both are missing: RST becomes
                // INSTANCE_ID_RESET, any other value is thrown as its own message, and a missing
                // error is logged and reported as SERVICE_NOT_AVAILABLE. For example, a bundle
                // holding only error=RST throws IOException("INSTANCE_ID_RESET").
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    /**
     * Cancels the scheduled future without interrupting it if it is running, whatever the task's
     * outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }
}
