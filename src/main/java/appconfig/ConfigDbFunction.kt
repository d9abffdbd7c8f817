/*
 * Implements a one-argument function whose behaviour is fixed by an integer op code chosen at
 * construction, so one class can serve as a predicate, mapper, logger or database action. Each
 * call to invoke dispatches on opId, casts the argument to the type that op expects and returns
 * the result as Any?, with Unit for side-effect-only ops. The ops cover snapshot checks, line
 * indentation, country lookups, config query wrappers, single-row reads and whole-table deletes
 * over a SQLite connection, and turning API errors into whitelabel responses. No state is kept
 * apart from opId.
 */
package appconfig

import app.startup.CountrySelection
import app.data.sync.Snapshot
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import logging.Logger
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.appconfig.client.local.AppClientConfigEntry
import androidx.sqlite.SQLiteConnection as DbConnection
import config.client.AppClientConfigClear
import config.client.AppClientConfigQuery
import app.tariff2.SyveViaResponse
import network.whitelabel.ChangeWhitelabelResponse

/** Single-argument function whose behaviour is selected by [opId]. */
class ConfigDbFunction(val opId: Int) : (Any?) -> Any? {

    /**
     * This constructor always yields op 9, the lookup of a country by code; the CountrySelection
     * argument is not stored.
     */
    constructor(countrySelection: CountrySelection) : this(9)

    /**
     * A mismatched argument type throws ClassCastException; ops 1, 3, 8, 15, 24 and 26 also accept
     * null.
     */
    override fun invoke(o: Any?): Any? {
        return when (opId) {
            // AppConfigRepository.getAppServerConfig uses op 0 as its filter, so blockingFirst
            // waits for the first snapshot that holds data.
            0 -> (o as Snapshot<*>).data != null
            1 -> {
                Logger.log(null) { "Server config updated" }
                Unit
            }
            2 -> (o as Sequence<*>).iterator()
            3 -> o == null
            4 -> {
                // Indents a line by four spaces; blank lines are padded up to the indent.
                var line = o as String
                // For example, "" or "\t" becomes four spaces, "ab" becomes "    ab", and a blank
                // line of six spaces is left as it is.
                if (line.isBlank()) {
                    if (line.length < 4) {
                        line = "    "
                    }
                } else {
                    line = "    " + line
                }
                line
            }
            5 -> (o as CharSequence).toString()
            8 -> {
                // A null country gives a null code instead of throwing.
                val country = o as Country?
                country?.countryCode
            }
            9 -> CountrySelection.findCountryByCode(o as String)
            10 -> AppClientConfigQuery(o)
            11 -> AppClientConfigClear(o)
            12 -> {
                Logger.logError(o as Throwable, message = { "Failed to update tariff details" })
                Unit
            }
            // A snapshot without data maps to an empty list, so callers never get null, while data
            // that is not a list throws ClassCastException.
            13 -> (o as Snapshot<*>).data as List<*>? ?: emptyList<Any>()
            14 -> (o as Snapshot<*>).data as List<*>? ?: emptyList<Any>()
            15 -> {
                Logger.log(null) { "Tariff details updated" }
                Unit
            }
            16 -> (o as SyveViaResponse).syveVia
            17 -> {
                // Reads the server config JSON row and returns null when there is no row or the
                // column is NULL; the finally block closes the statement even if step throws.
                val statement = (o as DbConnection).prepare("SELECT json FROM JsonEntity WHERE id == 'AppServerConfig'")
                try {
                    if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
                } finally {
                    statement.close()
                }
            }
            18 -> {
                // Ops 18 to 22 each delete every row of one table with a single step and close the
                // statement in finally.
                val statement = (o as DbConnection).prepare("DELETE FROM RoomEntryIconCrossRef")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            19 -> {
                val statement = (o as DbConnection).prepare("DELETE FROM RoomSyveViaIcon")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            20 -> {
                val statement = (o as DbConnection).prepare("DELETE FROM RoomSyveViaHeader")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            21 -> {
                val statement = (o as DbConnection).prepare("DELETE FROM RoomSyveViaEntry")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            22 -> {
                val statement = (o as DbConnection).prepare("DELETE FROM RoomSyveVia")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            // Returns true when the holder has a value; op 28 unwraps that value and throws
            // NullPointerException on an empty holder.
            23 -> (o as ValueHolder<*>).value != null
            24 -> {
                val emptyList = emptyList<Nothing>()
                // Builds a success response whose error lists are both empty.
                ChangeWhitelabelResponse(emptyList, emptyList, true)
            }
            25 -> {
                val th = o as Throwable
                if (th is ApiException) {
                    // Parameter errors that are not a JsonObject are ignored, so the map is null
                    // and no sender-name errors are reported.
                    val parameterErrors = th.parameterErrors as? JsonObject
                    val map: Map<String, List<String>>? = if (parameterErrors != null) {
                        Gson().fromJson<Map<String, List<String>>>(
                            parameterErrors,
                            object : TypeToken<Map<String, List<String>>>() {}.type
                        )
                    } else {
                        null
                    }
                    // Only the errors under the sender name key are kept, and a missing key gives
                    // an empty list.
                    val senderNameErrors = map?.get("sender_name_for_recipients") ?: emptyList()
                    val errors = th.apiErrors.map { it.rawCode }
                    // An ApiException becomes a successful Single that carries a failure response
                    // with success false and the raw codes of the API errors; any other throwable
                    // is passed on as an error of the Single.
                    Single.just(ChangeWhitelabelResponse(errors, senderNameErrors, false))
                } else {
                    Single.error<Any>(th)
                }
            }
            26 -> Unit
            27 -> {
                Logger.logError(o as Throwable, message = { "Failed to update user" })
                Unit
            }
            28 -> {
                val value = (o as ValueHolder<*>).value
                value!! as User
            }
            else -> {
                // Any opId not matched above, including 6 and 7, casts the argument to Throwable
                // and logs it.
                Logger.logError(o as Throwable, message = { "Error during user listen" })
                Unit
            }
        }
    }
}
