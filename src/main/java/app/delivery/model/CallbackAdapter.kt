package app.delivery.model

import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.graphics.colorspace.q_2
import app.api.ValueProvider
import app.auth.session.ResponseMapper
import app.callbacks.ErrorHandler
import app.captcha.CaptchaController
import app.compose.cache.ComposeRequestFunction
import ad.DispatchingCallback
import app.events.CaptchaEvent
import app.events.CaptchaRequest
import app.main.MainActivityAction
import app.math.interpolate
import app.notices.SnackbarHelper
import app.persistence.SqliteEventStore
import app.scheduling.AppSchedulers
import app.snackbar.SnackbarActionConfig
import app.transport.MetricsController
import app.updates.AppUpdateStateHolder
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
import com.google.firebase.messaging.w_2
import com.posthog.internal.f_2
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
class CallbackAdapter : Function<Any, Any?>, Predicate<Any>, Consumer<Any>, ValueProvider, i_2, Continuation<Any?, Any?>, OnSuccessListener<Any?>,
    OnCompleteListener<Any?> {

    /**
     * Which body each callback method runs depends on `type`, and `target` is cast without checks,
     * so a wrong target for a type fails with ClassCastException only when the callback fires.
     */
    val target: Any
    val type: Int

    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        // Types not listed here fall into the last branch, so a new type has to get its own
        // branch.
        when (type) {
            8 -> (target as (Any?) -> Unit)(t)
            9 -> (target as (Any?) -> Unit)(t)
            11 -> {
                val presenter = target as CaptchaController
                val event = t as CaptchaEvent
                // Only CaptchaRequest starts a request; other events are ignored.
                if (event is CaptchaRequest) {
                    val single = presenter.repository.api.requestCaptchaUrl()
                    val mapper = MaintenanceCallbackAdapter(ResponseMapper(29), 29)
                    presenter.captchaDisposable = single
                        .map(mapper)
                        .g(AppSchedulers.scheduler)
                        .subscribe(DispatchingCallback(10, presenter, event), ErrorHandler(presenter, 10))
                }
            }
            12 -> (target as (Any?) -> Unit)(t)
            15 -> {
                val activity = target as MainActivity
                val state = t as AppUpdateState
                // Every message stays for seven seconds; states not listed here show nothing.
                if (state == AppUpdateState.UPDATE_DOWNLOADED) {
                    SnackbarHelper.show(
                        activity,
                        activity.strings.getString(2131953461),
                        SnackbarStyle.SUCCESS,
                        SnackbarActionConfig(
                            activity.strings.getString(2131953462),
                            SnackbarAction.Style.COMPACT,
                            MainActivityAction(activity, 1)
                        ),
                        Duration(7000L)
                    )
                    (activity.appUpdateManager as AppUpdateStateHolder).stateSubject.onNext(AppUpdateState.NONE)
                } else if (state == AppUpdateState.UPDATE_DOWNLOADING) {
                    SnackbarHelper.show(activity, activity.strings.getString(2131953463), SnackbarStyle.SUCCESS, null, Duration(7000L))
                } else if (state == AppUpdateState.UPDATE_CANCELLED) {
                    SnackbarHelper.show(activity, activity.strings.getString(2131953460), SnackbarStyle.ERROR, null, Duration(7000L))
                }
            }
            18 -> (target as (Any?) -> Unit)(t)
            20 -> MvpZenreRixBlockPresenter.updateOrderWithOffers(target as ComposeRequestFunction, t)
            else -> NewPasswordPromptPresenter.handleResult(target as f_2, t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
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

    /**
     * Ignores `type`, so any instance used through this interface must wrap a q_2.
     */
    override fun g(t: Double): Double {
        val inter = target as q_2
        return inter.k
            .g(t)
            .interpolate(inter.e, inter.f)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        return (target as (Any) -> Boolean).invoke(t)
    }

    override fun getValue(): Any? {
        val store = (target as MetricsController).eventStore as SqliteEventStore
        val database = store.getDatabase()
        // Both statements run in one transaction. If either throws, setTransactionSuccessful is
        // skipped and endTransaction rolls both back.
        database.beginTransaction()
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute()
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return null
    }

    /**
     * Type 25 only releases the latch and ignores the task's result. Other types read a
     * registration response.
     */
    override fun then(task: Task<Any?>): Any? {
        when (type) {
            25 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                // An IOException from a failed task is rethrown as is. Other failures come wrapped
                // in RuntimeExecutionException.
                val result = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in order: registration_id, then unregistered, then error. The
                // first non-null value wins.
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        // "RST" is mapped to INSTANCE_ID_RESET, and any other error text is thrown
                        // unchanged. A bundle with none of the three keys is logged and reported
                        // as SERVICE_NOT_AVAILABLE.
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
     * cancel(false) does not interrupt the scheduled task if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onSuccess(t: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = t as w_2
        if (messaging.e.j() && subscriber.h.a() != null) {
            // The flag is read while holding the subscriber's monitor. f(0L) is called only when
            // it was false.
            val syncing = synchronized(subscriber) { subscriber.g }
            if (!syncing) {
                subscriber.f(0L)
            }
        }
    }
}
