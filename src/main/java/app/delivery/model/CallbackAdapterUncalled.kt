// CallbackAdapter's types and members that no caller in this app builds: library internals (interpolator, datatransport
// metrics store, Firebase messaging topic sync) and other-version callbacks (main screen's app-update snackbar, order-form offers,
// new-password result) R8 merged into it; moved here unchanged from CallbackAdapter.kt; out of the build (README)
package app.delivery.model

import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.graphics.colorspace.q_2
import app.api.ValueProvider
import app.compose.cache.ComposeRequestFunction
import app.main.MainActivityAction
import app.math.interpolate
import app.notices.SnackbarHelper
import app.persistence.SqliteEventStore
import app.snackbar.SnackbarActionConfig
import app.transport.MetricsController
import app.updates.AppUpdateStateHolder
import ru.mibetec.client.model.shared.snackbars.SnackbarAction
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.w_2
import com.posthog.internal.f_2
import org.joda.time.Duration
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenter
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateState
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter

/**
 * type selects the branch inside accept. g, getValue and onSuccess each cast target to one fixed
 * type, so an instance only works for the role its target was built for; any other call fails with
 * ClassCastException.
 */
internal abstract class CallbackAdapterUncalled : Function<Any, Any?>, Predicate<Any>, Consumer<Any>, ValueProvider, i_2, Continuation<Any?, Any?>, OnSuccessListener<Any?>,
    OnCompleteListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        // type 15 reacts to an app-update state on the main screen, and 20 hands the value to the
        // order block presenter. Every other value goes to the new-password result handler.
        when (type) {
            15 -> {
                val activity = target as MainActivity
                val state = t as AppUpdateState
                // Only a finished download gets an action button. Right after showing it, the
                // state subject is set to NONE, which matches no branch here, so a later emission
                // does not repeat the snackbar.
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
                    // Downloading and cancelled states show a message with no action and differ
                    // only in style. Every other state, NONE included, shows nothing.
                    SnackbarHelper.show(activity, activity.strings.getString(2131953463), SnackbarStyle.SUCCESS, null, Duration(7000L))
                } else if (state == AppUpdateState.UPDATE_CANCELLED) {
                    SnackbarHelper.show(activity, activity.strings.getString(2131953460), SnackbarStyle.ERROR, null, Duration(7000L))
                }
            }
            // target is cast per branch, so an instance with type 20 must carry a
            // ComposeRequestFunction, and the else branch an f_2.
            20 -> MvpZenreRixBlockPresenter.updateOrderWithOffers(target as ComposeRequestFunction, t)
            else -> NewPasswordPromptPresenter.handleResult(target as f_2, t)
        }
    }

    /**
     * t goes through target.k's g first, and only that result is interpolated between target.e and
     * target.f.
     */
    override fun g(t: Double): Double {
        val inter = target as q_2
        return inter.k
            .g(t)
            .interpolate(inter.e, inter.f)
    }


    /**
     * Both statements run in one transaction, so clearing dropped-event rows and stamping the
     * upload time with the store clock happen together. If either throws, endTransaction runs
     * without setTransactionSuccessful and both are rolled back.
     */
    override fun getValue(): Any? {
        val store = (target as MetricsController).eventStore as SqliteEventStore
        val database = store.getDatabase()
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
     * subscriber.f(0L) is called only when messaging.e.j() holds, subscriber.h.a() is non-null and
     * the subscriber's g flag is false. The flag is read under the subscriber's own lock, so a run
     * already under way is not started a second time.
     */
    override fun onSuccess(t: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = t as w_2
        if (messaging.e.j() && subscriber.h.a() != null) {
            val syncing = synchronized(subscriber) { subscriber.g }
            if (!syncing) {
                subscriber.f(0L)
            }
        }
    }
}
