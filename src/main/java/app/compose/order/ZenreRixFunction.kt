/*
 * Gathers many unrelated one-argument callbacks into a single class. Some run SQL on a Room
 * connection, others unwrap geocoder results, convert delivery intervals, inspect API errors or
 * send logs and analytics. Each branch casts its argument to the type it expects, so an argument
 * of the wrong type for the chosen case throws ClassCastException. Branches kept only for their
 * side effects return Unit. Ids 18 and 23 have no branch, so they fall through to the final LatLng
 * case.
 */
package app.compose.order

import app.analytics.Analytics
import app.order.sync.StartupController
import app.data.sync.Snapshot
import app.dispatch.MessageProvider
import app.geocode.dto.GeocoderResultDto
import app.geocode.dto.PlaceIdGeocoderResultDto
import app.geocode.dto.ReverseGeocoderResultDto
import app.storage.Logger2
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import io.reactivex.Single
import lists.ItemLists
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ru.mibetec.model.geocoder.error.AddressTooShortException
import ru.mibetec.model.survey.local.SurveyAnswer
import androidx.sqlite.SQLiteConnection as Connection

// Runs one of several small callbacks, chosen by [id].
class ZenreRixFunction(@JvmField val id: Int) : Function1<Any?, Any?> {

    /**
     * The controller argument is not used; this constructor only fixes case 9, which forwards
     * attributions to StartupController.
     */
    constructor(controller: StartupController) : this(9)

    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                val connection = o as Connection
                val statement = connection.prepare("DELETE FROM OrderMatter")
                // The finally block closes the prepared statement even when step throws, so the
                // connection is not left holding an open statement.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            1 -> {
                val info = o as UpdateInfo
                ValueHolder(info)
            }
            2 -> (o as Snapshot<*>).data != null
            3 -> {
                val connection = o as Connection
                val statement = connection.prepare("DELETE FROM UpdateInfo")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            4 -> {
                val connection = o as Connection
                val statement = connection.prepare("SELECT * FROM Translation")
                try {
                    // Column indices are resolved once before the loop, and a missing column
                    // throws; an empty table yields an empty list.
                    val codeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "code")
                    val valueIndex = androidx.room.util.getColumnIndexOrThrow(statement, "value")
                    val translations = ArrayList<Translation>()
                    while (statement.step()) {
                        val code = statement.getText(codeIndex)
                        val value = statement.getText(valueIndex)
                        translations.add(Translation(code, value))
                    }
                    translations
                } finally {
                    statement.close()
                }
            }
            5 -> {
                // Appends extra items whose key is not yet among the primary ones.
                val lists = o as ItemLists
                val items = lists.getTranslations()?.toMutableList() ?: ArrayList()
                // Each extra is checked against the growing list, so the primary entry wins on a
                // clash. Example: primary codes [a, b] and old codes [b, c, c] give [a, b, c]. A
                // null primary list starts from empty.
                lists.getOldTranslations()?.forEach { extra ->
                    if (items.none { it.code == extra.code }) {
                        items.add(extra)
                    }
                }
                items
            }
            6 -> {
                o as Snapshot<*>?
                Logger2.log(null, MessageProvider(17))
                Unit
            }
            7 -> {
                Logger2.logError(o as Throwable, message = MessageProvider(16))
                Unit
            }
            8 -> {
                Logger2.logError(o as Throwable, message = MessageProvider(14))
                Unit
            }
            9 -> {
                val attribution = o as Attribution?
                StartupController.trackAttribution(attribution!!)
                Unit
            }
            10 -> {
                // A missing user still notifies every analytics system, passing a null id.
                val user = (o as ValueHolder<*>).value as User?
                val userId = user?.userId
                Analytics.systems.forEach { it.onUserId(userId) }
                Unit
            }
            11 -> {
                Logger2.logError(o as Throwable, message = MessageProvider(15))
                Unit
            }
            // An absent place gives an empty list; otherwise the list holds just that place.
            12 -> listOfNotNull((o as PlaceIdGeocoderResultDto).place)
            13 -> {
                // A "min_length" error on the address is reported as its own exception.
                val e = o as Throwable
                // Any break in the chain yields null: the error is not an ApiException,
                // parameterErrors is not a JsonObject, or it has no "address" key. Example:
                // {"address": ["min_length"]} gives ["min_length"], while any other error keeps
                // the original throwable.
                val addressErrors = (e as? ApiException)?.parameterErrors
                    ?.takeIf { it is JsonObject }
                    ?.asJsonObject
                    ?.takeIf { it.has("address") }
                    ?.getAsJsonArray("address")
                    ?.map { it.asString }
                val tooShort = addressErrors?.firstOrNull { it == "min_length" }
                if (tooShort != null) {
                    // The error is returned inside a failed Single rather than thrown, so the
                    // branch itself completes normally.
                    Single.error<Any>(AddressTooShortException())
                } else {
                    Single.error<Any>(e)
                }
            }
            // A null geoPoints list is replaced by an empty one.
            14 -> (o as ReverseGeocoderResultDto).geoPoints ?: emptyList<Any?>()
            15 -> listOfNotNull((o as GeocoderResultDto).geoPoint)
            16 -> {
                o as SurveyAnswer
                Unit
            }
            // Index 1 is the first capturing group, so a regex without a group throws
            // IndexOutOfBoundsException.
            17 -> (o as MatchResult).groupValues[1]
            19 -> {
                val interval = o as DeliveryInterval
                // A null start or end throws NullPointerException instead of producing a partial
                // interval.
                SameDayDeliveryInterval(interval.start!!, interval.end!!)
            }
            // Case 20 returns whether the list is non-empty. Case 21 calls first(), which throws
            // NoSuchElementException on an empty list, so it relies on that check having passed.
            20 -> (o as List<*>).isNotEmpty()
            21 -> (o as List<*>).first() as DeliveryInterval
            22 -> (o as List<*>).map {
                val interval = it as DeliveryInterval
                SameDayDeliveryInterval(interval.start!!, interval.end!!)
            }
            24 -> {
                o as LatLng
                Unit
            }
            else -> {
                o as LatLng
                Unit
            }
        }
    }
}
