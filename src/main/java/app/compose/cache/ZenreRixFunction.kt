/*
 * Reads a stored compose-order form back from SQLite. invoke with kind 0 prepares a query for one
 * origin and reference order id, binds both values, hands the statement to readRecord and closes
 * it afterwards; every other kind returns null without touching its input. readRecord resolves
 * every column index and steps to the first row. It then converts each column, turning integer
 * flags into Booleans, enum names into enum constants and a JSON text into the route list. Finally
 * it wraps a ZenreRixDataRecord in a ZenreRixFormRecord.
 */
package app.compose.cache

import androidx.room.util.getColumnIndexOrThrow
import org.json.JSONArray
import org.json.JSONException
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord
import androidx.sqlite.SQLiteConnection as Connection
import androidx.sqlite.SQLiteStatement

/**
 * Function object shared by several call sites, selected by [kind]:
 * 0 reads a compose order form record.
 */
class ZenreRixFunction(
    @JvmField val owner: Any?,
    @JvmField val origin: Any?,
    @JvmField val referenceOrderId: Long,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 takes a Connection; an input of another type fails at its cast with ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // The branch value is the result: the record or null for kind 0, and null for any other
        // kind.
        return when (kind) {
            0 -> {
                // A null origin is allowed here; an origin of any other type fails with
                // ClassCastException.
                val formOrigin = origin as ZenreRixOrigin?
                val orderId = referenceOrderId
                val connection = input as Connection
                // The statement is opened before the try, so a failing prepare leaves nothing to
                // close.
                val statement = connection.prepare("SELECT * FROM ZenreRixFormRecord WHERE origin = ? AND referenceOrderId = ?")
                try {
                    val originText = formOrigin?.toString()
                    // The origin is matched by its toString text. A null origin binds NULL, and
                    // since SQL = never matches NULL, such a lookup finds no row and returns null.
                    if (originText == null) statement.bindNull(1) else statement.bindText(1, originText)
                    // referenceOrderId is a non-null Long here, so rows stored with a NULL
                    // reference are never matched by this query.
                    statement.bindLong(2, orderId)
                    // readRecord steps the statement itself, and its value becomes the result of
                    // the try.
                    readRecord(statement)
                } finally {
                    // Runs whether readRecord returns or throws, so a bad row still releases the
                    // statement; readRecord must finish reading before this close.
                    statement.close()
                }
            }
            else -> null
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parseIntList(value: String): ArrayList<Int> =
            JSONArray(value).let {
                ArrayList<Int>().apply {
                    for (idx in 0 until it.length()) {
                        add(it.getInt(idx))
                    }
                }
            }

        // Reads the first row that a ZenreRixFormRecord query gives, or null when none matches
        @JvmStatic
        fun readRecord(statement: SQLiteStatement): ZenreRixFormRecord? {
            // All indices are looked up before the first step, so a statement missing any of these
            // columns throws even when no row matches. The statement stays open, and the caller
            // closes it.
            val localIdIndex = getColumnIndexOrThrow(statement, "localId")
            val originIndex = getColumnIndexOrThrow(statement, "origin")
            val referenceOrderIdIndex = getColumnIndexOrThrow(statement, "referenceOrderId")
            val lastUpdateIndex = getColumnIndexOrThrow(statement, "lastUpdate")
            val fillingIdIndex = getColumnIndexOrThrow(statement, "fillingId")
            val orderIdIndex = getColumnIndexOrThrow(statement, "orderId")
            val formTypeIndex = getColumnIndexOrThrow(statement, "formType")
            val vehicleTypeIdIndex = getColumnIndexOrThrow(statement, "vehicleTypeId")
            val isCustomWeightChangedByUserIndex = getColumnIndexOrThrow(statement, "isCustomWeightChangedByUser")
            val totalWeightIndex = getColumnIndexOrThrow(statement, "totalWeight")
            val isMatterChangedByUserIndex = getColumnIndexOrThrow(statement, "isMatterChangedByUser")
            val matterIndex = getColumnIndexOrThrow(statement, "matter")
            val isCargoDimensionsChangedByUserIndex = getColumnIndexOrThrow(statement, "isCargoDimensionsChangedByUser")
            val cargoDimensionsIndex = getColumnIndexOrThrow(statement, "cargoDimensions")
            val promoCodeIndex = getColumnIndexOrThrow(statement, "promoCode")
            val unverifiedPromoCodeIndex = getColumnIndexOrThrow(statement, "unverifiedPromoCode")
            val isInsuranceChangedByUserIndex = getColumnIndexOrThrow(statement, "isInsuranceChangedByUser")
            val insuranceIndex = getColumnIndexOrThrow(statement, "insurance")
            val maxInsuranceIndex = getColumnIndexOrThrow(statement, "maxInsurance")
            val backPaymentInfoIndex = getColumnIndexOrThrow(statement, "backPaymentInfo")
            val paymentTypeIndex = getColumnIndexOrThrow(statement, "paymentType")
            val isPaymentTypeChangedByUserIndex = getColumnIndexOrThrow(statement, "isPaymentTypeChangedByUser")
            val bankCardIdIndex = getColumnIndexOrThrow(statement, "bankCardId")
            val isRouteOptimizedIndex = getColumnIndexOrThrow(statement, "isRouteOptimized")
            val optimizedRouteIndex = getColumnIndexOrThrow(statement, "optimizedRoute")
            val isClientPhoneChangedByUserIndex = getColumnIndexOrThrow(statement, "isClientPhoneChangedByUser")
            val clientPhoneIndex = getColumnIndexOrThrow(statement, "clientPhone")
            val isSmsNotificationEnabledIndex = getColumnIndexOrThrow(statement, "isSmsNotificationEnabled")
            val isRecipientsSmsNotificationsEnabledIndex = getColumnIndexOrThrow(statement, "isRecipientsSmsNotificationsEnabled")
            val isDoorToDoorEnabledIndex = getColumnIndexOrThrow(statement, "isDoorToDoorEnabled")
            val isMotoboxRequiredIndex = getColumnIndexOrThrow(statement, "isMotoboxRequired")
            val isLoadingRequiredIndex = getColumnIndexOrThrow(statement, "isLoadingRequired")
            val isThermoboxRequiredIndex = getColumnIndexOrThrow(statement, "isThermoboxRequired")
            val paymentIncreasePercentIndex = getColumnIndexOrThrow(statement, "paymentIncreasePercent")
            val loadersIndex = getColumnIndexOrThrow(statement, "loaders")
            val isFragileCargoIndex = getColumnIndexOrThrow(statement, "isFragileCargo")
            // Only one step is taken. With no row the result is null, and with several matching
            // rows every row after the first is ignored.
            return if (statement.step()) {
                val localId = statement.getLong(localIdIndex)
                val recordOriginText = if (statement.isNull(originIndex)) null else statement.getText(originIndex)
                // A NULL origin throws IllegalStateException. Text that names no
                // ZenreRixOrigin constant makes valueOf throw
                // IllegalArgumentException, with no fallback, unlike formType below.
                val recordOrigin = (if (recordOriginText == null) null else ZenreRixOrigin.valueOf(recordOriginText))
                    ?: throw IllegalStateException("Expected NON-NULL 'ru.mibetec.model.compose_order.local.ZenreRixOrigin', but it was NULL.")
                // The reference order id keeps NULL as null, unlike the non-null columns read with
                // getLong directly.
                val recordReferenceOrderId = if (statement.isNull(referenceOrderIdIndex)) null else statement.getLong(referenceOrderIdIndex)
                // The stored value is read as a long and converted by DateTimeAdapter; only a null
                // from that conversion reaches the throw.
                val lastUpdate = DateTimeAdapter.toDateTime(statement.getLong(lastUpdateIndex))
                    ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
                val fillingId = statement.getText(fillingIdIndex)
                val recordOrderId = if (statement.isNull(orderIdIndex)) null else statement.getText(orderIdIndex)
                val formTypeText = if (statement.isNull(formTypeIndex)) null else statement.getText(formTypeIndex)
                // A NULL formType still throws IllegalStateException; only non-null text goes
                // through the fallback.
                val formType = (
                    if (formTypeText == null) {
                        null
                    } else {
                        try {
                            OrderFormType.valueOf(formTypeText)
                        } catch (e: IllegalArgumentException) {
                            // Unknown stored form types fall back to the standard form
                            OrderFormType.STANDARD
                        }
                    }
                    ) ?: throw IllegalStateException("Expected NON-NULL 'ru.mibetec.base.model.order.OrderFormType', but it was NULL.")
                val vehicleTypeId = statement.getLong(vehicleTypeIdIndex)
                // Flags are stored as integers and mean true for any non-zero value: 0 gives
                // false, while 1 or 2 give true. The long is narrowed to Int first, so only its
                // low 32 bits count.
                val isCustomWeightChangedByUser = statement.getLong(isCustomWeightChangedByUserIndex).toInt() != 0
                // totalWeight and bankCardId keep NULL as null; other values are narrowed from
                // Long to Int.
                val totalWeight = if (statement.isNull(totalWeightIndex)) null else statement.getLong(totalWeightIndex).toInt()
                val isMatterChangedByUser = statement.getLong(isMatterChangedByUserIndex).toInt() != 0
                val matter = if (statement.isNull(matterIndex)) null else statement.getText(matterIndex)
                val isCargoDimensionsChangedByUser = statement.getLong(isCargoDimensionsChangedByUserIndex).toInt() != 0
                val cargoDimensions = if (statement.isNull(cargoDimensionsIndex)) null else statement.getText(cargoDimensionsIndex)
                val promoCode = if (statement.isNull(promoCodeIndex)) null else statement.getText(promoCodeIndex)
                val unverifiedPromoCode = if (statement.isNull(unverifiedPromoCodeIndex)) null else statement.getText(unverifiedPromoCodeIndex)
                val isInsuranceChangedByUser = statement.getLong(isInsuranceChangedByUserIndex).toInt() != 0
                // Stored as text. The text, or null for a NULL column, goes to
                // AboutFragmentHolder.toBigDecimal, whose result fills the nullable insurance
                // field.
                val insurance = AboutFragmentHolder.toBigDecimal(
                    if (statement.isNull(insuranceIndex)) null else statement.getText(insuranceIndex)
                )
                val maxInsurance = AboutFragmentHolder.toBigDecimal(
                    if (statement.isNull(maxInsuranceIndex)) null else statement.getText(maxInsuranceIndex)
                )
                val backPaymentInfo = if (statement.isNull(backPaymentInfoIndex)) null else statement.getText(backPaymentInfoIndex)
                val paymentTypeText = if (statement.isNull(paymentTypeIndex)) null else statement.getText(paymentTypeIndex)
                // A NULL payment type stays null, but text naming no PaymentType constant makes
                // valueOf throw IllegalArgumentException, with no fallback.
                val paymentType = if (paymentTypeText == null) null else PaymentType.valueOf(paymentTypeText)
                val isPaymentTypeChangedByUser = statement.getLong(isPaymentTypeChangedByUserIndex).toInt() != 0
                val bankCardId = if (statement.isNull(bankCardIdIndex)) null else statement.getLong(bankCardIdIndex).toInt()
                val isRouteOptimized = statement.getLong(isRouteOptimizedIndex).toInt() != 0
                // The route column is read without a NULL check and must hold a JSON array of
                // integers; malformed text makes parseIntList throw JSONException out of
                // readRecord.
                val optimizedRoute = parseIntList(statement.getText(optimizedRouteIndex))
                val isClientPhoneChangedByUser = statement.getLong(isClientPhoneChangedByUserIndex).toInt() != 0
                val clientPhone = if (statement.isNull(clientPhoneIndex)) null else statement.getText(clientPhoneIndex)
                val isSmsNotificationEnabled = statement.getLong(isSmsNotificationEnabledIndex).toInt() != 0
                val isRecipientsSmsNotificationsEnabled = statement.getLong(isRecipientsSmsNotificationsEnabledIndex).toInt() != 0
                val doorToDoorValue: Int? = if (statement.isNull(isDoorToDoorEnabledIndex)) null else statement.getLong(isDoorToDoorEnabledIndex).toInt()
                // Three states: NULL gives null, 0 gives false, and any other value gives true.
                val isDoorToDoorEnabled = doorToDoorValue?.let { it != 0 }
                val isMotoboxRequired = statement.getLong(isMotoboxRequiredIndex).toInt() != 0
                val isLoadingRequired = statement.getLong(isLoadingRequiredIndex).toInt() != 0
                val isThermoboxRequired = statement.getLong(isThermoboxRequiredIndex).toInt() != 0
                // Read as a double just as stored, with no range check.
                val paymentIncreasePercent = statement.getDouble(paymentIncreasePercentIndex)
                val loaders = statement.getLong(loadersIndex).toInt()
                val isFragileCargo = statement.getLong(isFragileCargoIndex).toInt() != 0
                // Arguments are positional and must follow the ZenreRixDataRecord
                // constructor order. Swapping two neighbouring Booleans still compiles but
                // scrambles the fields.
                val data = ZenreRixDataRecord(
                    fillingId, recordOrderId, formType, vehicleTypeId, isCustomWeightChangedByUser, totalWeight,
                    isMatterChangedByUser, matter, isCargoDimensionsChangedByUser, cargoDimensions, promoCode,
                    unverifiedPromoCode, isInsuranceChangedByUser, insurance, maxInsurance, backPaymentInfo,
                    paymentType, isPaymentTypeChangedByUser, bankCardId, isRouteOptimized, optimizedRoute,
                    isClientPhoneChangedByUser, clientPhone, isSmsNotificationEnabled,
                    isRecipientsSmsNotificationsEnabled, isDoorToDoorEnabled, isMotoboxRequired,
                    isLoadingRequired, isThermoboxRequired, paymentIncreasePercent, loaders, isFragileCargo,
                )
                // The data record comes from the primary constructor, so its items is never
                // assigned here and reading it throws UninitializedPropertyAccessException.
                // Addresses are not loaded by this query.
                ZenreRixFormRecord(localId, recordOrigin, recordReferenceOrderId, lastUpdate, data)
            } else {
                // With no matching row, null reaches invoke and, through it, the caller.
                null
            }
        }
    }
}
