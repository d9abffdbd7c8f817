/*
 * Runs one of several deferred actions, chosen by an integer index, on three untyped captured
 * arguments when the object is invoked as a function. Each branch casts the arguments to the types
 * it expects, so whoever builds it must pair each index with matching argument types, or invoke
 * throws ClassCastException.
 */
package app.compose.order

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import auth.AuthProvider
import app.delivery.model.OrderIdParams
import app.localization.Strings
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.login_ui.person.ActionTask
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel
import app.providers.UserDatabaseAction
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.joda.time.base.BaseDuration
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.base.ui.snackbar.SnackbarAutoDismissAction
import ru.mibetec.base.ui.snackbar.SnackbarBuilder
import ru.mibetec.base.ui.snackbar.SnackbarControl
import ru.mibetec.base.ui.snackbar.SnackbarDismissAction
import ru.mibetec.base.ui.snackbar.SnackbarManager
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

/** Runs one of several deferred actions, chosen by [caseIndex], on the three captured arguments. */
class DispatchThunk(
    val firstArg: Any?,
    val caseIndex: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : () -> Any? {
    /**
     * Returns Unit for branch 0, the new view model for 3, the snackbar action's result for 8 and
     * 9, and a String for the rest.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> run {
                val cache: RemoteSyncCache = firstArg as RemoteSyncCache
                val matters: ArrayList<*> = secondArg as ArrayList<*>
                val addresses: ArrayList<*> = thirdArg as ArrayList<*>
                // The branch needs the generated DAO so it can reach its __db directly.
                val dao: ZenreRixDao_Impl = cache.dao2 as ZenreRixDao_Impl
                // Each performBlocking call runs its own blocking write transaction on the same
                // database, so the four steps commit one after another, and a later failure leaves
                // the earlier ones committed.
                performBlocking(dao.__db, false, true, ZenreRixFunction(0))
                performBlocking(dao.__db, false, true, UserDatabaseAction(29))
                val db: RoomDatabase = dao.__db
                // The list from secondArg goes to ConnectionAction with 0 and the one from
                // thirdArg with 1, only after the first two steps finish.
                performBlocking(db, false, true, ConnectionAction(dao, matters as ArrayList<Any?>, 0))
                performBlocking(db, false, true, ConnectionAction(dao, addresses as ArrayList<Any?>, 1))
                Unit
            }

            3 -> run {
                val strings: Strings = firstArg as Strings
                val authProvider: AuthProvider = secondArg as AuthProvider
                val appConfigProvider: AppConfigProvider = thirdArg as AppConfigProvider
                val viewModel: ProfileEditViewModel = ProfileEditViewModel(strings, authProvider, appConfigProvider)
                return viewModel
            }

            // Builds the action from the raw arguments, calls it at once and returns its result.
            8 -> SnackbarDismissAction(firstArg, secondArg, thirdArg)()

            9 -> SnackbarAutoDismissAction(firstArg, secondArg, thirdArg)()

            10 -> run {
                val origin: ZenreRixOrigin = firstArg as ZenreRixOrigin
                val params: OrderIdParams = secondArg as OrderIdParams
                val form: ZenreRixForm = thirdArg as ZenreRixForm
                val settings: ZenreRixSettings = form.settings
                val formData: ZenreRixData = form.currentData
                // Settings and current data are read only for the text, e.g. "Loaded existing
                // compose form for <origin> <params>: settings = …; data = …".
                val message: String = "Loaded existing compose form for $origin $params: settings = $settings; data = $formData"
                return message
            }

            else -> run {
                // Every index other than 0, 3, 8, 9 and 10 lands here, so thirdArg must then be a
                // Throwable.
                val origin: ZenreRixOrigin = firstArg as ZenreRixOrigin
                val params: OrderIdParams = secondArg as OrderIdParams
                val error: Throwable = thirdArg as Throwable
                val message: String = "Failed to load existing compose form for $origin $params: $error"
                return message
            }
        }
    }
}
