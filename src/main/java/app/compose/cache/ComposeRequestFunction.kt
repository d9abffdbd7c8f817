/*
 * Packs several single-argument callbacks into one Function1 class. A constructor stores a kind
 * number, a Long and an optional target object, and invoke() picks its branch from the kind on
 * each call. Three branches take a SQLiteConnection as the argument: one deletes
 * ZenreRixFormRecord rows, and the others read ComposeAddressDataRecord or VehicleType rows keyed
 * by the Long. One branch turns a Throwable into an RxJava Maybe and can fall back to a
 * notification from the target list. Another passes its argument to TipsTimeoutFallback. The
 * companion's readVehicleTypes maps rows from a statement that is already prepared and bound.
 */
package app.compose.cache

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.auth.session.CallbackDispatcher
import app.tips.TipsTimeoutFallback
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationViewModel as DetailRecipientPointViewContract
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder
import data.repository.RegionLocalStore
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeError
import java.util.concurrent.TimeoutException
import network.BaseResponse
import org.joda.time.LocalDateTime
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.remote.RegionsApi
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * Each instance runs one of five functions, chosen by kind. The casts on target and obj throw
 * ClassCastException when the arguments passed don't match what that kind expects.
 */
class ComposeRequestFunction : Function1<Any?, Any?> {
    // Selects which of the bundled functions invoke() runs
    @JvmField
    val kind: Int

    /**
     * Key used by the chosen branch: referenceOrderId for kind 0, parentId for kind 1 and the
     * default branch, the wanted notification id for kind 2, and a constructor argument of
     * TipsTimeoutFallback for kind 5.
     */
    @JvmField
    val value: Long

    /**
     * Payload that depends on the kind: a ZenreRixOrigin or null for kind 0, a list of
     * Notification for kind 2, and a value passed on to TipsTimeoutFallback for kind 5. Kind 1 and
     * the default branch never read it.
     */
    @JvmField
    val target: Any?

    constructor(value: Long, target: Any?, kind: Int) {
        // Takes its arguments in the order value, target, kind. The third constructor takes the
        // same three values as target, value, kind, so callers must match the argument order to
        // the overload they call.
        this.kind = kind
        this.value = value
        this.target = target
    }

    /**
     * Always builds a kind 0 function, the ZenreRixFormRecord delete. The origin is stored as
     * target and value as the referenceOrderId to match.
     */
    constructor(detailRecipientPointViewContract: DetailRecipientPointViewContract, zenreRixOrigin: ZenreRixOrigin?, value: Long) {
        this.kind = 0
        this.target = zenreRixOrigin
        this.value = value
    }

    /**
     * Gives the same result as the first constructor, with target and value swapped in the
     * parameter list.
     */
    constructor(target: Any?, value: Long, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    /**
     * Kinds 0 and 1 expect a SQLiteConnection; 2 and 5 a Throwable. Any other kind, 6 included,
     * runs the VehicleType query on a SQLiteConnection.
     */
    override fun invoke(obj: Any?): Any? {
        // kind is fixed at construction, so every call on one instance takes the same branch. The
        // argument obj must therefore suit that branch on every call.
        return when (kind) {
            0 -> {
                val zenreRixOrigin = target as ZenreRixOrigin?
                val _connection = obj as SQLiteConnection
                val _sql = "DELETE FROM ZenreRixFormRecord WHERE origin = ? AND referenceOrderId = ?"
                // The statement is prepared on each call and closed in the finally block, so it is
                // released even when binding or step() throws.
                val statement = _connection.prepare(_sql)
                try {
                    val originText = zenreRixOrigin?.toString()
                    // A null origin binds SQL NULL to the first parameter. A non-null origin binds
                    // its toString() text instead.
                    if (originText == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, originText)
                    }
                    statement.bindLong(2, value)
                    // A DELETE produces no rows, so a single step() executes it and its Boolean
                    // result is ignored.
                    statement.step()
                } finally {
                    statement.close()
                }
                // The branch has nothing to report, but invoke() must still return a value of type
                // Any?, so it returns Unit.
                Unit
            }
            1 -> {
                val _connection = obj as SQLiteConnection
                val _sql = "SELECT * FROM ComposeAddressDataRecord WHERE parentId = ?"
                val statement = _connection.prepare(_sql)
                val records = ArrayList<ComposeAddressDataRecord>()
                try {
                    statement.bindLong(1, value)
                    // Column positions are resolved once, before the loop. getColumnIndexOrThrow
                    // throws if the result lacks a named column, so a schema mismatch fails before
                    // any row is read.
                    val localIdColumn = getColumnIndexOrThrow(statement, "localId")
                    val parentIdColumn = getColumnIndexOrThrow(statement, "parentId")
                    val addressIdColumn = getColumnIndexOrThrow(statement, "addressId")
                    val indexColumn = getColumnIndexOrThrow(statement, "index")
                    val isAddressChangedByUserColumn = getColumnIndexOrThrow(statement, "isAddressChangedByUser")
                    val addressColumn = getColumnIndexOrThrow(statement, "address")
                    val invisibleMileNavigationInstructionsColumn = getColumnIndexOrThrow(statement, "invisibleMileNavigationInstructions")
                    val isContactPhoneChangedByUserColumn = getColumnIndexOrThrow(statement, "isContactPhoneChangedByUser")
                    val contactPhoneColumn = getColumnIndexOrThrow(statement, "contactPhone")
                    val isOrderPaymentHereColumn = getColumnIndexOrThrow(statement, "isOrderPaymentHere")
                    val isApartmentNumberChangedByUserColumn = getColumnIndexOrThrow(statement, "isApartmentNumberChangedByUser")
                    val isApartmentNumberAvailableColumn = getColumnIndexOrThrow(statement, "isApartmentNumberAvailable")
                    val entranceNumberColumn = getColumnIndexOrThrow(statement, "entranceNumber")
                    val floorNumberColumn = getColumnIndexOrThrow(statement, "floorNumber")
                    val apartmentNumberColumn = getColumnIndexOrThrow(statement, "apartmentNumber")
                    val isDeliveryIntervalChangedByUserColumn = getColumnIndexOrThrow(statement, "isDeliveryIntervalChangedByUser")
                    val noteColumn = getColumnIndexOrThrow(statement, "note")
                    val contactPersonColumn = getColumnIndexOrThrow(statement, "contactPerson")
                    val clientOrderIdColumn = getColumnIndexOrThrow(statement, "clientOrderId")
                    val moneyOperationColumn = getColumnIndexOrThrow(statement, "moneyOperation")
                    val buyoutColumn = getColumnIndexOrThrow(statement, "buyout")
                    val takingColumn = getColumnIndexOrThrow(statement, "taking")
                    val weightColumn = getColumnIndexOrThrow(statement, "weight")
                    val isFinishedColumn = getColumnIndexOrThrow(statement, "isFinished")
                    val isContactlessDeliveryColumn = getColumnIndexOrThrow(statement, "isContactlessDelivery")
                    val latitudeColumn = getColumnIndexOrThrow(statement, "latitude")
                    val longitudeColumn = getColumnIndexOrThrow(statement, "longitude")
                    val deliveryIntervalStartColumn = getColumnIndexOrThrow(statement, "deliveryInterval_start")
                    val deliveryIntervalEndColumn = getColumnIndexOrThrow(statement, "deliveryInterval_end")
                    val sameDayStartColumn = getColumnIndexOrThrow(statement, "sameDayDeliveryInterval_start")
                    val sameDayEndColumn = getColumnIndexOrThrow(statement, "sameDayDeliveryInterval_end")
                    val sameDayNarrowStartColumn = getColumnIndexOrThrow(statement, "sameDayNarrowDeliveryInterval_start")
                    val sameDayNarrowEndColumn = getColumnIndexOrThrow(statement, "sameDayNarrowDeliveryInterval_end")
                    val sameDayMiddleStartColumn = getColumnIndexOrThrow(statement, "sameDayMiddleDeliveryInterval_start")
                    val sameDayMiddleEndColumn = getColumnIndexOrThrow(statement, "sameDayMiddleDeliveryInterval_end")
                    val sameDayWideStartColumn = getColumnIndexOrThrow(statement, "sameDayWideDeliveryInterval_start")
                    val sameDayWideEndColumn = getColumnIndexOrThrow(statement, "sameDayWideDeliveryInterval_end")
                    // step() returns true for each row and false at the end. A parentId with no
                    // rows therefore yields an empty list, not null.
                    while (statement.step()) {
                        val localId = statement.getLong(localIdColumn)
                        val parentId = statement.getLong(parentIdColumn)
                        val addressId = if (statement.isNull(addressIdColumn)) null else statement.getText(addressIdColumn)
                        // The stored index is a 64-bit integer narrowed with toInt(). A stored
                        // value above Int.MAX_VALUE would wrap around.
                        val addressIndex = statement.getLong(indexColumn).toInt()
                        // Booleans are stored as integers. Any nonzero value, for example 2, reads
                        // as true, and only 0 reads as false.
                        val isAddressChangedByUser = statement.getLong(isAddressChangedByUserColumn).toInt() != 0
                        val address = if (statement.isNull(addressColumn)) null else statement.getText(addressColumn)
                        val invisibleMileNavigationInstructions = if (statement.isNull(invisibleMileNavigationInstructionsColumn)) null else statement.getText(invisibleMileNavigationInstructionsColumn)
                        val isContactPhoneChangedByUser = statement.getLong(isContactPhoneChangedByUserColumn).toInt() != 0
                        val contactPhone = if (statement.isNull(contactPhoneColumn)) null else statement.getText(contactPhoneColumn)
                        val isOrderPaymentHere = statement.getLong(isOrderPaymentHereColumn).toInt() != 0
                        val isApartmentNumberChangedByUser = statement.getLong(isApartmentNumberChangedByUserColumn).toInt() != 0
                        val isApartmentNumberAvailable = statement.getLong(isApartmentNumberAvailableColumn).toInt() != 0
                        val entranceNumber = if (statement.isNull(entranceNumberColumn)) null else statement.getText(entranceNumberColumn)
                        val floorNumber = if (statement.isNull(floorNumberColumn)) null else statement.getText(floorNumberColumn)
                        val apartmentNumber = if (statement.isNull(apartmentNumberColumn)) null else statement.getText(apartmentNumberColumn)
                        val isDeliveryIntervalChangedByUser = statement.getLong(isDeliveryIntervalChangedByUserColumn).toInt() != 0
                        val note = if (statement.isNull(noteColumn)) null else statement.getText(noteColumn)
                        val contactPerson = if (statement.isNull(contactPersonColumn)) null else statement.getText(contactPersonColumn)
                        val clientOrderId = if (statement.isNull(clientOrderIdColumn)) null else statement.getText(clientOrderIdColumn)
                        // moneyOperation is read as text with no NULL check and passed to the
                        // record as is.
                        val moneyOperation = statement.getText(moneyOperationColumn)
                        val buyoutText = if (statement.isNull(buyoutColumn)) null else statement.getText(buyoutColumn)
                        // buyout and taking pass their text, which may be null, to
                        // stringToBigDecimal, and the record stores whatever it returns.
                        val buyout = AboutFragmentHolder.stringToBigDecimal(buyoutText)
                        val taking = AboutFragmentHolder.stringToBigDecimal(if (statement.isNull(takingColumn)) null else statement.getText(takingColumn))
                        val weight: Int? = if (statement.isNull(weightColumn)) null else statement.getLong(weightColumn).toInt()
                        val isFinished = statement.getLong(isFinishedColumn).toInt() != 0
                        val isContactlessDelivery = statement.getLong(isContactlessDeliveryColumn).toInt() != 0
                        // The location becomes null only when both coordinates are NULL. If just
                        // one is NULL, a GeoLocation is still built from both getDouble results.
                        val geoLocation = if (statement.isNull(latitudeColumn) && statement.isNull(longitudeColumn)) {
                            null
                        } else {
                            GeoLocation(statement.getDouble(latitudeColumn), statement.getDouble(longitudeColumn))
                        }
                        val deliveryStartMillis: Long? = if (statement.isNull(deliveryIntervalStartColumn)) null else statement.getLong(deliveryIntervalStartColumn)
                        // Each end of the plain delivery interval is converted separately, so
                        // either end may stay null on its own.
                        val deliveryStart: LocalDateTime? = if (deliveryStartMillis == null) null else MiscUtils.fromEpochMillis(deliveryStartMillis)
                        val deliveryEndMillis: Long? = if (statement.isNull(deliveryIntervalEndColumn)) null else statement.getLong(deliveryIntervalEndColumn)
                        val deliveryEnd: LocalDateTime? = if (deliveryEndMillis == null) null else MiscUtils.fromEpochMillis(deliveryEndMillis)
                        // DeliveryInterval is always created, even when both ends are null. The
                        // same-day intervals below become null in that case instead.
                        val deliveryInterval = DeliveryInterval(deliveryStart, deliveryEnd)
                        // The interval is null only when both columns are NULL. Otherwise both
                        // columns are read with getLong and converted. If either conversion
                        // returns null, an IllegalStateException is thrown, which aborts the whole
                        // query and discards the rows already read.
                        val sameDayDeliveryInterval = if (statement.isNull(sameDayStartColumn) && statement.isNull(sameDayEndColumn)) {
                            null
                        } else {
                            val start = MiscUtils.fromEpochMillis(statement.getLong(sameDayStartColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.")
                            val end = MiscUtils.fromEpochMillis(statement.getLong(sameDayEndColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.")
                            SameDayDeliveryInterval(start, end)
                        }
                        // Applies the same both-NULL rule and the same null checks as above, to
                        // the narrow interval columns.
                        val sameDayNarrowDeliveryInterval = if (statement.isNull(sameDayNarrowStartColumn) && statement.isNull(sameDayNarrowEndColumn)) {
                            null
                        } else {
                            val start = MiscUtils.fromEpochMillis(statement.getLong(sameDayNarrowStartColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.")
                            val end = MiscUtils.fromEpochMillis(statement.getLong(sameDayNarrowEndColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.")
                            SameDayDeliveryInterval(start, end)
                        }
                        // Applies the same both-NULL rule and the same null checks as above, to
                        // the middle interval columns.
                        val sameDayMiddleDeliveryInterval = if (statement.isNull(sameDayMiddleStartColumn) && statement.isNull(sameDayMiddleEndColumn)) {
                            null
                        } else {
                            val start = MiscUtils.fromEpochMillis(statement.getLong(sameDayMiddleStartColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.")
                            val end = MiscUtils.fromEpochMillis(statement.getLong(sameDayMiddleEndColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.")
                            SameDayDeliveryInterval(start, end)
                        }
                        // Applies the same both-NULL rule and the same null checks as above, to
                        // the wide interval columns.
                        val sameDayWideDeliveryInterval = if (statement.isNull(sameDayWideStartColumn) && statement.isNull(sameDayWideEndColumn)) {
                            null
                        } else {
                            val start = MiscUtils.fromEpochMillis(statement.getLong(sameDayWideStartColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.")
                            val end = MiscUtils.fromEpochMillis(statement.getLong(sameDayWideEndColumn))
                                ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDateTime', but it was NULL.")
                            SameDayDeliveryInterval(start, end)
                        }
                        // The arguments follow the record's constructor order, not the column
                        // order. For example, geoLocation comes right after address, and the five
                        // intervals come before note.
                        records.add(ComposeAddressDataRecord(localId, parentId, addressId, addressIndex, isAddressChangedByUser, address, geoLocation, invisibleMileNavigationInstructions, isContactPhoneChangedByUser, contactPhone, isOrderPaymentHere, isApartmentNumberChangedByUser, isApartmentNumberAvailable, entranceNumber, floorNumber, apartmentNumber, isDeliveryIntervalChangedByUser, deliveryInterval, sameDayDeliveryInterval, sameDayNarrowDeliveryInterval, sameDayMiddleDeliveryInterval, sameDayWideDeliveryInterval, note, contactPerson, clientOrderId, moneyOperation, buyout, taking, weight, isFinished, isContactlessDelivery))
                    }
                } finally {
                    statement.close()
                }
                // The list is returned after the finally block has closed the statement. Its rows
                // are in the order step() produced them.
                records
            }
            2 -> {
                // Only the list itself is cast here. Each element is cast to Notification during
                // the search below, so an element of another type throws there.
                val notifications = target as ArrayList<*>
                val throwable = obj as Throwable
                // On a network error fall back to the already loaded notification, if any
                if (throwable is ApiException && throwable.apiErrors.any { it.apiErrorType == ApiErrorType.NETWORK_ERROR }) {
                    // A linear search compares each id with value, and the first match wins. For
                    // example, with ids 3, 7, 7 and value 7, the second element is returned.
                    // Because this return leaves invoke() directly, no MaybeError is built.
                    val notification = notifications.firstOrNull { (it as Notification).id == value } as Notification?
                    return if (notification != null) Maybe.just(notification) else MaybeEmpty.INSTANCE
                }
                // Errors that are not an ApiException, or that carry no NETWORK_ERROR entry, are
                // not thrown from invoke(). They are wrapped in a Maybe that signals the error to
                // its subscriber.
                ObjectHelper.requireNonNull(throwable, "exception is null")
                MaybeError<Any>(throwable)
            }
            // Builds a new TipsTimeoutFallback from target and value on each call and returns
            // whatever its invoke gives for obj.
            5 -> TipsTimeoutFallback(target, value).invoke(obj)
            else -> {
                val _connection = obj as SQLiteConnection
                // Binds value as parentId and leaves row mapping to readVehicleTypes. This branch
                // owns the statement and closes it in finally, after the rows have been read.
                val statement = _connection.prepare("SELECT * FROM VehicleType WHERE VehicleType.parentId = ?")
                try {
                    statement.bindLong(1, value)
                    // The list from readVehicleTypes is the value of the try expression and so
                    // becomes the branch result.
                    readVehicleTypes(statement)
                } finally {
                    statement.close()
                }
            }
        }
    }

    companion object {
        /** Builds one VehicleType per row that the prepared statement steps through. */
        @JvmStatic
        fun readVehicleTypes(statement: SQLiteStatement): List<VehicleType> {
            // The caller prepares and binds the statement and remains responsible for closing it.
            // This method only steps through the rows and reads them.
            val vehicleTypes = ArrayList<VehicleType>()
            // Every column is looked up before the first step(). If any named column is absent,
            // the method throws without returning a partial list.
            val vehicleTypeIdColumn = getColumnIndexOrThrow(statement, "vehicleTypeId")
            val parentIdColumn = getColumnIndexOrThrow(statement, "parentId")
            val isSubtypeColumn = getColumnIndexOrThrow(statement, "isSubtype")
            val nameColumn = getColumnIndexOrThrow(statement, "name")
            val clientMobileAppLocalNameColumn = getColumnIndexOrThrow(statement, "clientMobileAppLocalName")
            val descriptionColumn = getColumnIndexOrThrow(statement, "description")
            val rawTagsColumn = getColumnIndexOrThrow(statement, "rawTags")
            val maxWeightKgColumn = getColumnIndexOrThrow(statement, "maxWeightKg")
            val sortOrderColumn = getColumnIndexOrThrow(statement, "sortOrder")
            val isCreateOrderAllowedColumn = getColumnIndexOrThrow(statement, "isCreateOrderAllowed")
            val isDefaultColumn = getColumnIndexOrThrow(statement, "isDefault")
            val isMotoboxRequiredEnabledColumn = getColumnIndexOrThrow(statement, "isMotoboxRequiredEnabled")
            val isCargoDimensionEnabledColumn = getColumnIndexOrThrow(statement, "isCargoDimensionEnabled")
            val maxHeightCmColumn = getColumnIndexOrThrow(statement, "maxHeightCm")
            val maxLengthCmColumn = getColumnIndexOrThrow(statement, "maxLengthCm")
            val maxWidthCmColumn = getColumnIndexOrThrow(statement, "maxWidthCm")
            val maxLoadersCountColumn = getColumnIndexOrThrow(statement, "maxLoadersCount")
            while (statement.step()) {
                val vehicleTypeId = statement.getLong(vehicleTypeIdColumn)
                // parentId is NULL for a type without a parent; a query filtered on parentId
                // returns only rows carrying the bound value.
                val parentId: Long? = if (statement.isNull(parentIdColumn)) null else statement.getLong(parentIdColumn)
                // A nonzero stored value reads as true, and only 0 reads as false.
                val isSubtype = statement.getLong(isSubtypeColumn).toInt() != 0
                // name and rawTags are read as text with no NULL check. Only parentId,
                // clientMobileAppLocalName and description are tested for NULL.
                val name = statement.getText(nameColumn)
                val clientMobileAppLocalName = if (statement.isNull(clientMobileAppLocalNameColumn)) null else statement.getText(clientMobileAppLocalNameColumn)
                val description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn)
                val rawTags = statement.getText(rawTagsColumn)
                // The stored tag text is converted by stringToList, and the record receives that
                // list, not the raw string.
                val tags = AboutFragmentHolder.stringToList(rawTags)
                val maxWeightKg = statement.getLong(maxWeightKgColumn)
                val sortOrder = statement.getLong(sortOrderColumn)
                val isCreateOrderAllowed = statement.getLong(isCreateOrderAllowedColumn).toInt() != 0
                val isDefault = statement.getLong(isDefaultColumn).toInt() != 0
                val isMotoboxRequiredEnabled = statement.getLong(isMotoboxRequiredEnabledColumn).toInt() != 0
                val isCargoDimensionEnabled = statement.getLong(isCargoDimensionEnabledColumn).toInt() != 0
                val maxHeightCm = statement.getLong(maxHeightCmColumn)
                val maxLengthCm = statement.getLong(maxLengthCmColumn)
                val maxWidthCm = statement.getLong(maxWidthCmColumn)
                // Only maxLoadersCount is narrowed to Int. The weight and size limits stay Long.
                val maxLoadersCount = statement.getLong(maxLoadersCountColumn).toInt()
                vehicleTypes.add(VehicleType(vehicleTypeId, parentId, isSubtype, name, clientMobileAppLocalName, description, tags, maxWeightKg, sortOrder, isCreateOrderAllowed, isDefault, isMotoboxRequiredEnabled, isCargoDimensionEnabled, maxHeightCm, maxLengthCm, maxWidthCm, maxLoadersCount))
            }
            // Returns an empty list when the statement yields no rows.
            return vehicleTypes
        }
    }
}
