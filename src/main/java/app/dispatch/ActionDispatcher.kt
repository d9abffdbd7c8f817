/*
 * ActionDispatcher is one function object that holds a captured value and a caseId fixed at
 * construction, and each invoke runs the branch for that caseId against its single argument. The
 * branches are unrelated to each other. They open a URL, match a parameter error to a field,
 * reorder form addresses, read RecentAddress, UpdateInfo and User rows from a SQLite connection,
 * request translations, and handle dialog and survey clicks. Others stamp a session time, start an
 * experiment sync, send an analytics id or run a Callable. The captured object is chosen by
 * whoever builds the dispatcher, and it must match the caseId they pass. DeferredActivityCallbacks
 * supports case 0 by holding a URL until a ToolbarActivity resumes.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.room.util.getColumnIndexOrThrow
import analytics.AnalyticIdentificationProvider
import app.auth.UserCreatedStatusResponse
import app.auth.session.ResponseMapper
import app.auth.session.Success
import app.autoupdate.UpdateInfoDaoImpl
import app.compose.cache.ZenreRixFormDaoImpl
import app.compose.cache.ZenreRixFormOriginDelete
import app.compose.order.RemoteSyncCache
import app.compose.order.ZenreRixDao_Impl
import app.core.context.ToolbarActivity
import app.data.sync.Snapshot
import app.delivery.model.CallbackAdapter
import app.delivery.model.RecipientPointsPageMapper
import app.delivery.model.RecipientPointsSource
import app.dialog.AlertButtonSpec
import app.dialog.ClickDispatcher
import app.dialog.MessageDialog
import app.dialog.MessageDialogButtonFactory
import app.dialog.SelectOptionDialog
import app.editparams.UserTypeDaoImpl
import app.providers2.AuthRepositoryImpl
import app.providers3.ExperimentsSyncer
import app.storage.Logger2
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import com.zenberel.delivery.client.ui.profile.authorized.AuthorizedProfileAction
import ad.ComposeAddressData
import ad.ZenreRixData
import ad.ZenreRixParameterError
import java.util.concurrent.Callable
import org.joda.time.DateTime
import org.json.JSONObject
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.translations.remote.TranslationsApi
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.openInActivity
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.ui.survey.single.views.SurveyQuestionView
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.model.survey.local.SurveyAnswer
import androidx.sqlite.SQLiteConnection as Connection

/**
 * A single function object whose behaviour is picked by caseId. captured and the argument are cast
 * to the types that case expects, so a mismatched pairing fails with ClassCastException. A caseId
 * with no branch does nothing.
 */
class ActionDispatcher(
    val captured: Any?,
    val caseId: Int
) : (Any?) -> Any? {

    /**
     * Builds a case-5 dispatcher; only origin becomes captured, so invoke later hands that origin
     * to ZenreRixFormOriginDelete and the dao argument plays no part.
     */
    constructor(dao: ZenreRixFormDaoImpl, origin: ZenreRixOrigin?) : this(origin, 5)

    /**
     * Each branch returns its own value, and branches that only perform side effects return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val app = captured as App
                val url = p1 as String
                // The current activity is read once here; the deferred path never checks it again
                // and instead waits for the next ToolbarActivity to resume.
                val activity = ToolbarActivity.current
                if (activity != null) {
                    openInActivity(activity, url)
                } else {
                    // No activity yet: handle it once one is started
                    app.registerActivityLifecycleCallbacks(DeferredActivityCallbacks(app, url))
                }
                return Unit
            }
            1 -> {
                val field = captured as OrderParameter
                val error = p1 as ZenreRixParameterError
                // Identity comparison: the result is true only when the error's label value is
                // this exact OrderParameter instance, not merely an equal one.
                return error.errorLabels.value === field
            }
            3 -> {
                val formData = captured as ZenreRixData
                val zippedArray = p1 as Array<*>
                // The array may list addresses in any order; the result keeps the form's length,
                // so extra indices are dropped. A form address with no matching index makes first
                // throw NoSuchElementException. Example: form indices [0, 1] with array indices
                // [1, 0] yields the updated addresses for 0 then 1.
                val addresses = zippedArray.map { it as ComposeAddressData }
                // Keep the form's address order, taking each updated address by its index
                return formData.copy(addresses = formData.addresses.map { old -> addresses.first { it.index == old.index } })
            }
            // Delegates to ZenreRixFormOriginDelete built around the captured origin, which may be
            // null.
            5 -> return ZenreRixFormOriginDelete(captured as ZenreRixOrigin?).invoke(p1)
            7 -> {
                // The captured DAO is only type-checked; the query runs on the connection passed
                // as the argument.
                captured as ZenreRixDao_Impl
                val connection = p1 as Connection
                val statement = connection.prepare("SELECT * FROM RecentAddress")
                try {
                    // Column positions are resolved by name once, before any row is stepped, so a
                    // missing column throws before any row is read.
                    val localIdIndex = getColumnIndexOrThrow(statement, "localId")
                    val sequenceIndex = getColumnIndexOrThrow(statement, "sequence")
                    val addressIndex = getColumnIndexOrThrow(statement, "address")
                    val phoneIndex = getColumnIndexOrThrow(statement, "phone")
                    val noteIndex = getColumnIndexOrThrow(statement, "note")
                    val locationIndex = getColumnIndexOrThrow(statement, "location")
                    val contactPersonIndex = getColumnIndexOrThrow(statement, "contactPerson")
                    val buildingNumberIndex = getColumnIndexOrThrow(statement, "buildingNumber")
                    val entranceNumberIndex = getColumnIndexOrThrow(statement, "entranceNumber")
                    val floorNumberIndex = getColumnIndexOrThrow(statement, "floorNumber")
                    val apartmentNumberIndex = getColumnIndexOrThrow(statement, "apartmentNumber")
                    val isDoorToDoorIndex = getColumnIndexOrThrow(statement, "isDoorToDoor")
                    val instructionsIndex = getColumnIndexOrThrow(statement, "invisibleMileNavigationInstructions")
                    val result = ArrayList<RecentAddress>()
                    // Each step moves to the next row; an empty table yields an empty list rather
                    // than null.
                    while (statement.step()) {
                        val localId = statement.getLong(localIdIndex)
                        // sequence is nullable; the stored Long is narrowed with toInt, which
                        // keeps only the low 32 bits for values outside the Int range.
                        val sequence = if (statement.isNull(sequenceIndex)) null else statement.getLong(sequenceIndex).toInt()
                        val address = statement.getText(addressIndex)
                        val phone = if (statement.isNull(phoneIndex)) null else statement.getText(phoneIndex)
                        val note = if (statement.isNull(noteIndex)) null else statement.getText(noteIndex)
                        // location is stored as JSON text with latitude and longitude keys. NULL,
                        // empty or whitespace-only text gives a null location, while malformed
                        // JSON or a missing key throws JSONException. Example:
                        // {"latitude":1.5,"longitude":2.0} becomes GeoLocation(1.5, 2.0).
                        val locationJson = if (statement.isNull(locationIndex)) null else statement.getText(locationIndex)
                        val location = if (locationJson != null && !locationJson.isBlank()) {
                            val json = JSONObject(locationJson)
                            GeoLocation(json.getDouble("latitude"), json.getDouble("longitude"))
                        } else {
                            null
                        }
                        val contactPerson = if (statement.isNull(contactPersonIndex)) null else statement.getText(contactPersonIndex)
                        val buildingNumber = if (statement.isNull(buildingNumberIndex)) null else statement.getText(buildingNumberIndex)
                        val entranceNumber = if (statement.isNull(entranceNumberIndex)) null else statement.getText(entranceNumberIndex)
                        val floorNumber = if (statement.isNull(floorNumberIndex)) null else statement.getText(floorNumberIndex)
                        val apartmentNumber = if (statement.isNull(apartmentNumberIndex)) null else statement.getText(apartmentNumberIndex)
                        // Booleans are stored as integers: 0 reads as false and any other value as
                        // true.
                        val isDoorToDoor = statement.getLong(isDoorToDoorIndex).toInt() != 0
                        val instructions = if (statement.isNull(instructionsIndex)) null else statement.getText(instructionsIndex)
                        result.add(
                            RecentAddress(
                                localId, sequence, address, phone, note, location, contactPerson, buildingNumber,
                                entranceNumber, floorNumber, apartmentNumber, isDoorToDoor, instructions
                            )
                        )
                    }
                    return result
                } finally {
                    // Runs on every exit, including the normal return and any exception thrown
                    // while reading rows, so the prepared statement is always closed.
                    statement.close()
                }
            }
            8 -> {
                captured as UpdateInfoDaoImpl
                val connection = p1 as Connection
                // Only the first row of UpdateInfo is read, and an empty table returns null.
                val statement = connection.prepare("SELECT * FROM UpdateInfo")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val newVersionCodeIndex = getColumnIndexOrThrow(statement, "newVersionCode")
                    val stalenessDaysIndex = getColumnIndexOrThrow(statement, "newVersionStalenessDays")
                    if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val statusName = if (statement.isNull(statusIndex)) null else statement.getText(statusIndex)
                        // status is stored as the enum constant's name. valueOf throws
                        // IllegalArgumentException for an unknown name, and a NULL column reaches
                        // the IllegalStateException below.
                        val status = if (statusName == null) null else UpdateStatus.valueOf(statusName)
                        if (status == null) {
                            throw IllegalStateException("Expected NON-NULL 'com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus', but it was NULL.")
                        }
                        // newVersionCode keeps NULL as null, while the staleness day count is read
                        // without a null check.
                        val newVersionCode = if (statement.isNull(newVersionCodeIndex)) null else statement.getLong(newVersionCodeIndex).toInt()
                        val stalenessDays = statement.getLong(stalenessDaysIndex).toInt()
                        return UpdateInfo(id, status, newVersionCode, stalenessDays)
                    } else {
                        return null
                    }
                } finally {
                    statement.close()
                }
            }
            9 -> {
                val syncer = captured as RemoteSyncCache
                val snapshot = p1 as Snapshot<*>
                val lastUpdate = snapshot.state.lastUpdated
                // The snapshot's last update time is preferred; when it is absent, the syncer's
                // database2 value is cast to DateTime and used instead.
                val effectiveTime = lastUpdate ?: syncer.database2 as DateTime
                val api = syncer.api as TranslationsApi
                // Steps back five minutes, so entries changed just before the last update are
                // requested again. Example: a last update at 12:00 queries from 11:55.
                val from = effectiveTime.minusMinutes(5)
                // The start time goes through Logger2.formatDateTime before the call, and the API
                // call's result is returned unchanged.
                return api.queryTranslations(Logger2.formatDateTime(from))
            }
            // The captured value is handed over without a cast, and the factory's result is
            // returned.
            11 -> return MessageDialogButtonFactory(captured).invoke(p1)
            12 -> {
                val dialog = captured as SelectOptionDialog
                val index = p1 as Int
                // The selection is reported before dismiss, so one tap both delivers the chosen
                // index and closes the dialog.
                dialog.onItemSelected(index)
                dialog.dismiss()
                return Unit
            }
            13 -> {
                val view = captured as SurveyQuestionView
                val answer = p1 as SurveyAnswer
                // question!! throws NullPointerException when the view has no question set.
                view.onAnswerClicked(view.question!!, answer)
                return Unit
            }
            15 -> {
                val session = captured as AuthRepositoryImpl
                // Stores the current time on the session as the time of the latest request.
                session.lastRequestTime = DateTime.now()
                return Unit
            }
            19 -> {
                // Delegates to RecipientPointsPageMapper with the captured value and returns its
                // result.
                return RecipientPointsPageMapper(captured).invoke(p1)
            }
            20 -> {
                val status = captured as UserCreatedStatusResponse
                val snapshot = p1 as Snapshot<*>
                // The snapshot must carry a non-null User, or the call throws; the result pairs
                // that user with the captured response's isUserCreated flag.
                val user = snapshot.data!! as User
                return Success(user, status.isUserCreated())
            }
            21 -> {
                captured as UserTypeDaoImpl
                val connection = p1 as Connection
                // LIMIT 1 reads at most one row, and no row returns null.
                val statement = connection.prepare("SELECT * FROM User LIMIT 1")
                try {
                    val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val surnameIndex = getColumnIndexOrThrow(statement, "surname")
                    val middlenameIndex = getColumnIndexOrThrow(statement, "middlename")
                    val phoneIndex = getColumnIndexOrThrow(statement, "phone")
                    val emailIndex = getColumnIndexOrThrow(statement, "email")
                    val passportNameIndex = getColumnIndexOrThrow(statement, "passportName")
                    val passportSurnameIndex = getColumnIndexOrThrow(statement, "passportSurname")
                    val passportNumberIndex = getColumnIndexOrThrow(statement, "passportNumber")
                    val passportIssuerIndex = getColumnIndexOrThrow(statement, "passportIssuer")
                    val passportAddressIndex = getColumnIndexOrThrow(statement, "passportAddress")
                    val emailNotificationsIndex = getColumnIndexOrThrow(statement, "isEmailNotificationsEnabled")
                    val emailNewsIndex = getColumnIndexOrThrow(statement, "isEmailNewsEnabled")
                    val stripeTokenIndex = getColumnIndexOrThrow(statement, "isStripeTokenRequired")
                    val isPersonIndex = getColumnIndexOrThrow(statement, "isPerson")
                    val balanceIndex = getColumnIndexOrThrow(statement, "balance")
                    val balanceAvailableIndex = getColumnIndexOrThrow(statement, "balanceAvailable")
                    val senderNameIndex = getColumnIndexOrThrow(statement, "senderNameForRecipients")
                    val namedSmsDisabledIndex = getColumnIndexOrThrow(statement, "areNamedSmsDisabled")
                    val userTypeIndex = getColumnIndexOrThrow(statement, "userType")
                    val categoryIdsIndex = getColumnIndexOrThrow(statement, "unreadNotificationsCategoryIds")
                    val motoboxFlagIndex = getColumnIndexOrThrow(statement, "defaultMotoboxFlagValue")
                    val singleIndex = getColumnIndexOrThrow(statement, "single")
                    if (statement.step()) {
                        val userId = statement.getLong(userIdIndex)
                        val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        val surname = if (statement.isNull(surnameIndex)) null else statement.getText(surnameIndex)
                        val middlename = if (statement.isNull(middlenameIndex)) null else statement.getText(middlenameIndex)
                        val phone = if (statement.isNull(phoneIndex)) null else statement.getText(phoneIndex)
                        val email = if (statement.isNull(emailIndex)) null else statement.getText(emailIndex)
                        val passportName = if (statement.isNull(passportNameIndex)) null else statement.getText(passportNameIndex)
                        val passportSurname = if (statement.isNull(passportSurnameIndex)) null else statement.getText(passportSurnameIndex)
                        val passportNumber = if (statement.isNull(passportNumberIndex)) null else statement.getText(passportNumberIndex)
                        val passportIssuer = if (statement.isNull(passportIssuerIndex)) null else statement.getText(passportIssuerIndex)
                        val passportAddress = if (statement.isNull(passportAddressIndex)) null else statement.getText(passportAddressIndex)
                        val isEmailNotificationsEnabled = statement.getLong(emailNotificationsIndex).toInt() != 0
                        val isEmailNewsEnabled = statement.getLong(emailNewsIndex).toInt() != 0
                        val isStripeTokenRequired = statement.getLong(stripeTokenIndex).toInt() != 0
                        val isPerson = statement.getLong(isPersonIndex).toInt() != 0
                        val balanceText = if (statement.isNull(balanceIndex)) null else statement.getText(balanceIndex)
                        // A blank stored balance means no balance
                        val balance = balanceText?.takeUnless { it.isBlank() }?.let { Money(it) }
                        // balanceAvailable is kept as raw text, unlike balance, which is parsed
                        // into Money.
                        val balanceAvailable = if (statement.isNull(balanceAvailableIndex)) null else statement.getText(balanceAvailableIndex)
                        val senderName = if (statement.isNull(senderNameIndex)) null else statement.getText(senderNameIndex)
                        val areNamedSmsDisabled = statement.getLong(namedSmsDisabledIndex).toInt() != 0
                        // The stored userType text is converted by UserTypeDaoImpl.toUserType, and
                        // NULL stays null.
                        val userType = if (statement.isNull(userTypeIndex)) null else UserTypeDaoImpl.toUserType(statement.getText(userTypeIndex))
                        // The unread category ids are stored as one text value and turned into a
                        // list by AboutFragmentHolder.stringToList.
                        val categoryIds = AboutFragmentHolder.stringToList(statement.getText(categoryIdsIndex))
                        val motoboxFlag = if (statement.isNull(motoboxFlagIndex)) null else statement.getLong(motoboxFlagIndex).toInt()
                        // Three-state flag: NULL gives null, 0 gives false, and any other number
                        // gives true, so 1 becomes true.
                        val defaultMotoboxFlagValue = motoboxFlag?.let { it != 0 }
                        val single = statement.getText(singleIndex)
                        // The arguments are positional, so their order must follow User's
                        // constructor; a reorder there could swap same-typed fields such as the
                        // name and passport strings.
                        return User(
                            userId, name, surname, middlename, phone, email, passportName, passportSurname,
                            passportNumber, passportIssuer, passportAddress, isEmailNotificationsEnabled,
                            isEmailNewsEnabled, isStripeTokenRequired, isPerson, balance, balanceAvailable,
                            senderName, areNamedSmsDisabled, userType, categoryIds, defaultMotoboxFlagValue, single
                        )
                    } else {
                        return null
                    }
                } finally {
                    statement.close()
                }
            }
            22 -> {
                val syncer = captured as ExperimentsSyncer
                val changed = p1 as ValueHolder<*>
                // Experiments are synced only when the holder carries a user; a null value does
                // nothing.
                if (changed.value as User? != null) {
                    val completable = syncer.syncExperiments()
                    // The completable's outcome goes to the two callbacks given to subscribe, and
                    // the returned subscription is not kept.
                    completable.subscribe(AuthorizedProfileAction(2), CallbackAdapter(ResponseMapper(13), 12))
                }
                return Unit
            }
            26 -> {
                val provider = captured as AnalyticIdentificationProvider
                @Suppress("UNCHECKED_CAST")
                val body = p1 as Map<String, String>
                // The map cast is unchecked, so non-String entries are not caught here; the API
                // call's result is returned unchanged.
                return provider.api.setAnalyticsId(body)
            }
            28 -> {
                val callable = captured as Callable<*>
                // Runs the captured Callable on the calling thread and returns its result; any
                // exception it throws propagates to the caller.
                return callable.call()
            }
        }
        // Every listed branch returns on its own, so this line is reached only for a caseId that
        // no branch covers.
        return Unit
    }
}

/**
 * Opens url in the first ToolbarActivity that resumes, then stops listening.
 */
private class DeferredActivityCallbacks(
    private val app: App,
    private val url: String
) : Application.ActivityLifecycleCallbacks {
    /**
     * Only a ToolbarActivity triggers the open, and other activities resuming leave the listener
     * registered. Unregistering before opening means the URL opens at most once, even if
     * openInActivity throws.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is ToolbarActivity) {
            app.unregisterActivityLifecycleCallbacks(this)
            openInActivity(activity, url)
        }
    }

    /**
     * The remaining lifecycle events are required by the interface and are ignored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
