// CallbackDispatcher's kinds and members that no caller in this app builds: library internals
// (datatransport's event store, Firebase messaging and crashlytics tasks, Compose colour spaces)
// and other-version code (order-status toast, notification-centre item, login/password/SMS
// presenters) that R8 merged into it; moved here unchanged from CallbackDispatcher.kt; out of the
// build (README).
package app.auth.session

import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.room.C_2
import app.api.OrderStatusUpdateManager
import app.api.ValueProvider
import appconfig.AppConfigRepository
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.p_2
import com.google.firebase.messaging.z_2
import com.zenberel.delivery.client.login_ui.person.LoginPersonPresenter
import com.zenberel.delivery.client.login_ui.person.LoginPersonResultFunction
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenter
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenter
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFunction
import com.zenberel.delivery.client.ui.main.MainActivity
import eventstore.SqlEventStore
import messaging.MessageIntentHandler
import metrics.CursorReader
import ru.mibetec.client.model.auth.local.User
import scheduling.UploadScheduler
import transport.TransportTarget
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds one target object in type and a kind number in id. The methods cast type to the class they
 * need, and the branches on id pick the effect, so an id paired with a target of another class
 * fails with a ClassCastException at the cast.
 */
internal abstract class CallbackDispatcherUncalled(
    @JvmField val type: Any,
    @JvmField val id: Int,
) : ValueProvider,
    i_2,
    Continuation<Any?, Any?>, OnSuccessListener<Any?>,
    OnCompleteListener<Any?> {
    /**
     * Only id 4 is handled: type is invoked as a one-argument function on obj, and the result is
     * cast to AddPhoneFragmentResult. Any other id throws IllegalStateException naming the id.
     */
    fun uncalledApply(obj: Any): Any? = when (id) {
        4 -> (type as (Any) -> Any?)(obj) as AddPhoneFragmentResult
        else -> throw IllegalStateException("Unexpected id $id")
    }

    /**
     * Branches on id. 10 shows a toast for an OrderStatusUpdateManager, and 14 updates a
     * MainActivity's navigation item. 27 and 28 hand obj to the login and new-password presenters.
     * Every other id goes to the SMS-code presenter, so a wrong id is not rejected here but fails
     * at that branch's cast.
     */
    fun uncalledAccept(obj: Any?) {
        when (id) {
            10 -> {
                val context = type as OrderStatusUpdateManager
                // The manager serves both as the Context for Toast and ContextCompat and as the
                // source of the text, through its string provider.
                val toast = Toast.makeText(context, context.stringProvider.getString(2131951983), 0)
                toast.setGravity(17, 0, 0)
                val view = toast.view
                if (view != null) {
                    view.findViewById<TextView>(android.R.id.message).setTextColor(-1)
                    val color = ContextCompat.getColor(context, 2131099862)
                    // SRC_IN keeps the background drawable's shape and alpha but paints it
                    // entirely in the looked-up colour.
                    view.background.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
                    )
                    toast.show()
                }
            }

            14 -> {
                val activity = type as MainActivity
                // The item is enabled only when there is a current user, that user's permissions
                // are not empty, and the config flag is true. A missing flag counts as false, so a
                // user with permissions but no flag in the config still gets false.
                val user: User? = (activity.authRepository as AuthRepository).currentUser()
                val hasPermissions = user != null && !user.permissions.isEmpty()
                val notificationCenterEnabled = (activity.appConfigRepository as AppConfigRepository).config()
                    .getBoolean("is_notification_center_enabled", false)
                activity.greetingContainer(
                    R.id.nav_notification_center,
                    user != null && hasPermissions && notificationCenterEnabled
                )
            }

            27 -> LoginPersonPresenter.loginPersonSubmitted(type as LoginPersonResultFunction, obj)
            28 -> NewPasswordPromptPresenter.onSubmitResult(type as C_2, obj)
            else -> SmsCodePromptPresenter.onFragmentAttached(type as SmsCodePromptPresenterFunction, obj)
        }
    }

    /**
     * The finished task is ignored; only the Intent held in type is passed to z_2.a.
     */
    override fun onComplete(obj: Task<Any?>) {
        z_2.a(type as Intent)
    }

    /**
     * Clamps obj to the range from e to f of the q_2 in type before handing it to n.g. For
     * example, with e 0 and f 1, an input of 1.5 becomes 1.0 and −0.2 becomes 0.0. coerceIn throws
     * IllegalArgumentException if e is greater than f.
     */
    override fun g(obj: Double): Double {
        val colorSpace = type as androidx.compose.ui.graphics.colorspace.q_2
        return colorSpace.n.g(obj.coerceIn(colorSpace.e.toDouble(), colorSpace.f.toDouble()))
    }

    /**
     * The incoming task is ignored; the result is whatever call() on the object in type returns,
     * cast to Task.
     */
    override fun then(obj: Task<Any?>): Any? {
        return (type as com.google.firebase.crashlytics.internal.common.i_2).call() as Task<*>
    }

    /**
     * Id 12 reads the dropped-event rows of the event store. Any other id schedules uploads and
     * returns null.
     */
    override fun getValue(): Any? {
        when (id) {
            12 -> {
                val eventStore = type as SqlEventStore
                // This p_2 and the empty map are handed to the CursorReader (kind 6) that consumes
                // the query's rows.
                val builder = p_2(12, false)
                builder.c = null
                builder.d = ArrayList<Any?>()
                builder.e = null
                builder.b_4 = ""
                val map = HashMap<Any?, Any?>()
                val database = eventStore.getDatabase()
                // setTransactionSuccessful is reached only when readCursor returns normally.
                // endTransaction in finally always ends the transaction, so a failure while
                // reading propagates after the transaction ends without being marked successful.
                database.beginTransaction()
                val result: Any?
                try {
                    result = SqlEventStore.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorReader(eventStore, 6, map, builder)
                    )
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return result
            }

            else -> {
                // Here type is a p_2 whose c holds the SqlEventStore and whose d holds the
                // UploadScheduler. Each TransportTarget returned by running StoreQuery(9) in a
                // transaction is scheduled with 1 and false.
                val holder = type as p_2
                for (target in (holder.c as SqlEventStore).inTransaction(StoreQuery(9)) as Iterable<TransportTarget>) {
                    (holder.d as UploadScheduler).schedule(target, 1, false)
                }
                return null
            }
        }
    }

    /**
     * A null CloudMessage is ignored. Otherwise its intent goes to MessageIntentHandler, and a
     * listener for the Rpc's proxiedNotificationData is registered on firebaseMessaging.f as a new
     * CallbackDispatcher of kind 25 around the same FirebaseMessaging.
     */
    override fun onSuccess(obj: Any?) {
        val firebaseMessaging = type as FirebaseMessaging
        val cloudMessage = obj as CloudMessage?
        if (cloudMessage != null) {
            MessageIntentHandler.handle(cloudMessage.intent)
            (firebaseMessaging.c.d as Rpc).proxiedNotificationData
                .addOnSuccessListener(firebaseMessaging.f, CallbackDispatcher(firebaseMessaging, 25))
        }
    }
}
