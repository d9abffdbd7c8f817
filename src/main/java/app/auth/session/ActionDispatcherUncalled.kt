// ActionDispatcher's ids and members that no caller in this app builds: library internals (Firebase messaging,
// datatransport event store) and other-version callbacks (onboarding result, main-screen menu, login presenters, rating block)
// R8 merged into it; moved here unchanged from ActionDispatcher.kt; out of the build (README)
package app.auth.session

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.k0_2
import androidx.room.C_2
import app.api.ValueProvider
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.zenberel.delivery.client.login_ui.person.LoginPersonPresenter
import com.zenberel.delivery.client.login_ui.person.LoginPersonResultFunction
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenter
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenter
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFunction
import com.zenberel.delivery.client.login_ui.store.LoginStoreFunction
import com.zenberel.delivery.client.login_ui.store.LoginStorePresenter
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import components.InstanceFactory
import components.ServiceKey
import eventstore.SqlEventStore
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import onboarding.OnBoardingResultMapping
import orderblocks.OrderBlockDispatchAction
import ru.mibetec.client.ui.onboarding.OnBoardingFragmentResult
import ui.AddressSelectionView

/**
 * Each override casts target to the one type it needs, so a target of another type throws
 * ClassCastException; only accept also branches on id.
 */
internal abstract class ActionDispatcherUncalled(
    @JvmField val target: Any,
    @JvmField val id: Int,
) : Function<Any, Any?>, Consumer<Any?>, ValueProvider, k0_2,
    Predicate<Any>, Continuation<Any?, Any?>,
    InstanceFactory, OnCompleteListener<Any?> {

    /**
     * The cast happens before the key check, so a wrong target throws even for results under other
     * keys; any key but OnBoardingFragmentResult then returns without effect.
     */
    override fun a(bundle: Bundle, str: String) {
        val onBoardingActivity = this.target as OnBoardingActivity
        if (str != "OnBoardingFragmentResult") return
        val obj = bundle.get("OnBoardingFragmentResult")
        // A missing value, or one that is not an OnBoardingFragmentResult, gives -1 and does
        // nothing; otherwise the value's ordinal indexes switchMapping, and an entry other than
        // -1, 1 or 2 throws NoWhenBranchMatchedException.
        when (if (obj is OnBoardingFragmentResult) OnBoardingResultMapping.switchMapping[obj.ordinal] else -1) {
            -1 -> Unit

            // setResult comes before finish, so the launching screen receives RESULT_OK here, or
            // RESULT_CANCELED for 1, each with an empty Intent.
            2 -> {
                onBoardingActivity.setResult(Activity.RESULT_OK, Intent())
                onBoardingActivity.finish()
            }

            1 -> {
                onBoardingActivity.setResult(Activity.RESULT_CANCELED, Intent())
                onBoardingActivity.finish()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun accept(obj: Any?) {
        when (id) {
            // obj must be a non-null Boolean; it goes with R.id.nav_order_list to
            // greetingContainer. Ids other than 12, 17 and 26 to 28 reach
            // LoginStorePresenter.onConsume.
            12 -> {
                val activity = this.target as MainActivity
                val booleanValue = obj as Boolean
                activity.greetingContainer(R.id.nav_order_list, booleanValue)
            }

            17 -> MvpZenreRixBlockPresenter.loadRatingsBlockSuccess(
                this.target as OrderBlockDispatchAction,
                obj
            )

            26 -> LoginPersonPresenter.loginForgotPasswordClicked(this.target as LoginPersonResultFunction, obj)
            27 -> PhonePromptPresenter.handleCallbacks(this.target as C_2, obj)
            28 -> SmsCodePromptPresenter.checkPermission(this.target as SmsCodePromptPresenterFunction, obj)
            else -> LoginStorePresenter.onConsume(this.target as LoginStoreFunction, obj)
        }
    }

    override fun create(obj: AddressSelectionView): Any? {
        return FirebaseMessagingRegistrar.a(this.target as ServiceKey, obj)
    }

    /**
     * Deletes events older than the configured maximum age and returns the deleted row count. The
     * cutoff is the clock time minus maxEventAgeMs: at time 10,000,000 with a 3,600,000 maximum,
     * rows with timestamp_ms below 6,400,000 are removed.
     */
    override fun getValue(): Any? {
        val eventStore = this.target as SqlEventStore
        val instant = eventStore.clock.getTime() - eventStore.config.maxEventAgeMs
        val writableDatabase = eventStore.getDatabase()
        writableDatabase.beginTransaction()
        try {
            val selectionArgs = arrayOf(instant.toString())
            // Counting per transport_name before the delete lets each transport record its own
            // drop count as MESSAGE_TOO_OLD; both statements use the same cutoff argument inside
            // one transaction.
            val query = writableDatabase.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                selectionArgs
            )
            // The cursor is closed even when recordDropped throws; the exception then skips the
            // delete, and the transaction ends unmarked, so it rolls back.
            try {
                while (query.moveToNext()) {
                    eventStore.recordDropped(
                        query.getInt(0),
                        LogEventDropped.Reason.MESSAGE_TOO_OLD,
                        query.getString(1)
                    )
                }
            } finally {
                query.close()
            }
            val delete = writableDatabase.delete("events", "timestamp_ms < ?", selectionArgs)
            // The transaction is marked successful only after the delete, so endTransaction in the
            // finally below commits; on any earlier exception it rolls back instead.
            writableDatabase.setTransactionSuccessful()
            return delete
        } finally {
            writableDatabase.endTransaction()
        }
    }

    override fun onComplete(obj: Task<Any?>) {
        val firebaseMessagingService = this.target as B_2
        firebaseMessagingService.b.trySetResult(null)
    }

}
