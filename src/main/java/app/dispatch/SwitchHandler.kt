/*
 * Packs several unrelated callbacks behind one integer type code, so that one class can act as an
 * RxJava Consumer, Function and SingleOnSubscribe and as a Play Services OnFailureListener. Each
 * interface method switches on the same code, which is fixed at construction. Each method also has
 * its own meaningful codes and its own else branch. A caller must therefore pick a code that fits
 * the interface it plugs the instance into; otherwise it silently gets that method's fallback
 * behavior.
 */
package app.dispatch

import app.util.getApp
import android.content.Context
import android.content.Intent

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileIntentFactory
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleNever

import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.ui.cancel_order.CallbackAdapter
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.region.local.Region
import ru.mibetec.ui.debtorders.DebtOrdersActivity

import app.analytics.Analytics
import config.client.AppClientConfig
import app.data.sync.Snapshot
import app.autoupdate.EmitterCallback
import app.autoupdate.EmitterFailureListener
import logging.Logger
import app.analytics3.AnalyticsSystems
import app.analytics3.UserPropertyItem

class SwitchHandler(val type: Int) : Consumer<Any>,
    Function<Any, Any>, OnFailureListener, SingleOnSubscribe<Any> {

    /**
     * Casts the argument to Context, so any other argument throws ClassCastException. Codes 16 to
     * 23 each pick a screen, and every other code opens the notification center.
     */
    fun map(o: Any?): Any? {
        val context = o as Context
        return when (type) {
            17 -> ZenreRixActivity.createIntent(context, ZenreRixOrigin.NEW, null, false)

            16 -> Intent(context, RegistrationActivity::class.java)
            18 -> Intent(context, DebtOrdersActivity::class.java)
            // This differs from code 17 only in the final boolean passed to createIntent.
            19 -> ZenreRixActivity.createIntent(context, ZenreRixOrigin.NEW, null, true)

            20 -> Intent(context, LoginActivity::class.java)
            21 -> Intent(context, ComposeBuyoutOrderWebActivity::class.java)
            22 -> Intent(context, TopUpBalanceActivity::class.java)
            23 -> ProfileIntentFactory.createIntent(context, ProfileActivity.ProfileFragmentType.PERSONAL_DATA)
            else -> Intent(context, NotificationCenterActivity::class.java)
        }
    }

    /**
     * The cast in each branch fixes the argument type: codes 1, 2, 3 and 4 need a Throwable, and
     * every code not matched above needs a Region.
     */
    override fun accept(o: Any) {
        when (type) {
            // обновление заказа ничего не делает
            0 -> {}
            1 -> Logger.error(o as Throwable, null, MessageProvider(0))
            2 -> Logger.error(o as Throwable, null, MessageProvider(0))
            // Code 3 sends Rx errors to the thread's uncaught handler. An UndeliverableException
            // is dropped with no report. A CompositeException is scanned, and the last
            // ApiException found in it gives the method name. A bare ApiException gives its own
            // name.
            3 -> {
                val throwable = o as Throwable
                if (throwable !is UndeliverableException) {
                    var methodName: String? = null
                    var reported: Throwable = throwable
                    if (reported is CompositeException) {
                        val compositeException = reported
                        for (exception in compositeException.exceptions) {
                            if (exception is ApiException) {
                                methodName = exception.methodName
                            }
                        }
                    }
                    if (reported is ApiException) {
                        methodName = reported.methodName
                    }
                    if (methodName != null) {
                        // The wrapper keeps the original throwable as its cause, so its stack
                        // trace is not lost. When no API method name is found, the throwable is
                        // reported unchanged.
                        reported = RuntimeException(
                            "Unhandled API exception while handling " + methodName,
                            throwable
                        )
                    }
                    val currentThread = Thread.currentThread()
                    // This reports on the current thread without throwing. The call returns and
                    // the caller goes on running.
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, reported)
                }
            }

            4 -> Logger.error(o as Throwable, null, MessageProvider(2))
            else -> {
                // For example, a region whose regionId is 42 is sent as the user property
                // "region_id" with the value "42".
                val region = o as Region
                val regionId = region.regionId.toString()
                val analyticsSystems = AnalyticsSystems.ANALYTICS_SYSTEMS
                Analytics.trackUserProperty(UserPropertyItem(8, "region_id", regionId, analyticsSystems))
            }
        }
    }

    override fun apply(o: Any): Any {
        return when (type) {
            // If the snapshot holds no config, the Single never emits instead of emitting null.
            // Anything subscribed to it then waits forever and does not get an error.
            5 -> {
                val snapshot = o as Snapshot<*>
                val clientConfig = snapshot.data as AppClientConfig?
                if (clientConfig != null) Single.just(clientConfig) else SingleNever.INSTANCE
            }

            else -> ValueHolder<Any>(null)
        }
    }

    /**
     * Codes 8 and 9 log under one tag with the message for code 8. Every other code logs under
     * "Autoupdate".
     */
    override fun onFailure(e: Exception) {
        when (type) {
            8 -> Logger.error(e, "AppUpdateManagerHelper", MessageProvider(8))
            9 -> Logger.error(e, "AppUpdateManagerHelper", MessageProvider(8))
            else -> Logger.error(e, "Autoupdate", MessageProvider(11))
        }
    }

    /**
     * The emitter goes only to the task's listeners and is not signalled here.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        Logger.debug("Autoupdate", MessageProvider(12))
        val updateManager = AppUpdateManagerFactory.create(getApp())
        val task = updateManager.appUpdateInfo
        // The emitter is handed to both listeners below. The success path goes through a
        // CallbackAdapter with code 14, and the failure path through its own listener.
        val callback = EmitterCallback(emitter, 0)
        task.addOnSuccessListener(CallbackAdapter(callback, 14))
            .addOnFailureListener(EmitterFailureListener(emitter, 0))
    }
}
