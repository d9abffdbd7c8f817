/*
 * Turns Room entity objects into the arguments of parameterized SQLite INSERT statements for many
 * separate tables in one adapter class. The single `value` chosen at construction picks the entity
 * class, the SQL text returned by `createQuery`, and the branch of `bind` that fills that SQL's
 * placeholders, so the two `when` blocks must stay paired key by key. Each row is flattened into
 * plain SQLite types: booleans become 1 or 0, enums and decimals become text, nested records are
 * spread over extra columns, and lists or locations are sometimes written as JSON text. The
 * instance holds no state besides `value`, so `bind` can run once per entity against a statement
 * prepared from `createQuery`.
 */
package app.actions

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import com.zenberel.delivery.client.ui.about.ListJsonConverter
import app.compose.cache.ZenreRixDataRecord
import io.jaldafen.android.data.db.files.SavedFile
import io.jaldafen.android.data.db.messages.BotActionsEntity
import io.jaldafen.android.data.db.messages.ClosedMessage
import io.jaldafen.android.data.db.messages.ExpirationMessage
import io.jaldafen.android.data.db.messages.FailSendingMessage
import io.jaldafen.android.data.db.messages.ReadMessage
import io.jaldafen.android.data.db.messages.SendingMessageToBroadcastReceiver
import io.jaldafen.android.data.db.messages.ShowedPush
import io.jaldafen.android.data.db.triggers.TriggerDbEntity
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject
import ru.mibetec.base.model.base.RoomNetworkResourceState
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.model.shared.experiments.Experiment
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.appconfig.client.local.AppClientConfigEntry
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord
import ru.mibetec.model.compose_order_info.local.OrderMatter
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef
import ru.mibetec.model.tariff_details.storage.RoomSyveVia
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon
import ru.mibetec.model.vehicle_type.local.VehicleType
import ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord

// Insert adapter shared by many entity tables; `value` selects the entity type and its query.
public class EntityInsertBinder(
  public val `value`: Int,
) : EntityInsertAdapter<Any>() {
  /**
   * Secondary constructor that accepts an extra first argument and discards it; only `value` is
   * passed on and stored, so instances built either way behave the same.
   */
  public constructor(owner: Any?, `value`: Int) : this(`value`)

  /**
   * Binds one entity into the statement that `createQuery()` returns for the same `value`. Each index here
   * must match that column's position in the SQL, and every placeholder must get a value. `entity`
   * must be the class paired with `value`, or the cast throws ClassCastException. A null field
   * goes through `bindNull`, which takes only the index.
   */
  override fun bind(statement: SQLiteStatement, entity: Any) {
    // Keys 0 through 27 each have their own branch, and any other number, negative or above 27,
    // reaches the final `else` and is treated as a ShowedPush. `createQuery` has the same
    // fallback, so an out-of-range key still gets matching SQL and binds.
    when (`value`) {
      // TriggerDbEntity fills four placeholders: a nullable text id, an Int kind, and two nullable
      // text fields. Its SQL has no nullif, so a null id is inserted as NULL exactly as bound.
      0 -> {
        val _item: TriggerDbEntity = entity as TriggerDbEntity
        val _tmpId: String? = _item.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        // Int to Long widening never changes the value, so any Int kind, including negatives, is
        // stored exactly; this branch has no null check because `kind` is read as a non-null Int.
        statement.bindLong(2, _item.kind.toLong())
        val _tmpUrl: String? = _item.url
        if (_tmpUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUrl)
        }
        val _tmpComparison: String? = _item.comparison
        if (_tmpComparison == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpComparison)
        }
      }
      1 -> {
        // ZenreRixFormRecord is the widest branch here: four of its own fields come first, then 32
        // fields read from its nested `data` record, for 36 placeholders in all, bound strictly in
        // column order.
        val _item: ZenreRixFormRecord = entity as ZenreRixFormRecord
        // The raw localId is bound, but the SQL wraps this placeholder in nullif(?, 0), so a
        // localId of 0 reaches the table as NULL. Where that column is the table's INTEGER PRIMARY
        // KEY, SQLite then picks a new rowid, usually one more than the current largest, for
        // example 8 when rows 1 to 7 exist.
        statement.bindLong(1, _item.localId.toLong())
        val _tmpOrigin: ZenreRixOrigin? = _item.origin
        // The origin is stored as whatever its `toString()` returns, and a null origin becomes
        // NULL. Anything that reads this column back has to parse that same text, so changing how
        // the type prints changes the stored rows.
        val _tmp: String? = _tmpOrigin?.toString()
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        val _tmpReferenceOrderId: Long? = _item.referenceOrderId
        if (_tmpReferenceOrderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpReferenceOrderId)
        }
        // `lastUpdate` is always converted to a Long by DateTimeAdapter.toMillis and bound with no
        // null branch, so this column gets a number for every row written by this branch.
        val _tmp_1: Long = DateTimeAdapter.toMillis(_item.lastUpdate)
        statement.bindLong(4, _tmp_1)
        // The nested record adds no columns of its own; its fields fill columns 5 to 36 of the
        // same row. `fillingId` is bound with bindText and no null check, so it always supplies
        // text.
        val _tmpData: ZenreRixDataRecord = _item.data
        statement.bindText(5, _tmpData.fillingId)
        val _tmpOrderId: String? = _tmpData.orderId
        if (_tmpOrderId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpOrderId)
        }
        val _tmpFormType: OrderFormType? = _tmpData.formType
        val _tmp_2: String? = _tmpFormType?.toString()
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_2)
        }
        statement.bindLong(8, _tmpData.vehicleTypeId.toLong())
        // Booleans are stored as integers: true binds 1 and false binds 0. Each
        // `is...ChangedByUser` flag sits right before the value it describes, for example column 9
        // before totalWeight in column 10.
        val _tmp_3: Int = if (_tmpData.isCustomWeightChangedByUser) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        // A null totalWeight binds NULL. Otherwise the Int is widened to Long, so 2500 is stored
        // as the integer 2500.
        val _tmpTotalWeight: Int? = _tmpData.totalWeight
        if (_tmpTotalWeight == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpTotalWeight.toLong())
        }
        val _tmp_4: Int = if (_tmpData.isMatterChangedByUser) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmpMatter: String? = _tmpData.matter
        if (_tmpMatter == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMatter)
        }
        val _tmp_5: Int = if (_tmpData.isCargoDimensionsChangedByUser) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
        val _tmpCargoDimensions: String? = _tmpData.cargoDimensions
        if (_tmpCargoDimensions == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCargoDimensions)
        }
        val _tmpPromoCode: String? = _tmpData.promoCode
        if (_tmpPromoCode == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPromoCode)
        }
        val _tmpUnverifiedPromoCode: String? = _tmpData.unverifiedPromoCode
        if (_tmpUnverifiedPromoCode == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpUnverifiedPromoCode)
        }
        val _tmp_6: Int = if (_tmpData.isInsuranceChangedByUser) 1 else 0
        statement.bindLong(17, _tmp_6.toLong())
        // BigDecimal values are stored as text from `toString()`, which keeps the scale: 1500.50
        // is stored as "1500.50" with its trailing zero. A value with a negative scale prints in
        // exponent form, such as "1E+3", and a null insurance binds NULL.
        val _tmpInsurance: BigDecimal? = _tmpData.insurance
        val _tmp_7: String? = _tmpInsurance?.toString()
        if (_tmp_7 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_7)
        }
        val _tmpMaxInsurance: BigDecimal? = _tmpData.maxInsurance
        val _tmp_8: String? = _tmpMaxInsurance?.toString()
        if (_tmp_8 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_8)
        }
        val _tmpBackPaymentInfo: String? = _tmpData.backPaymentInfo
        if (_tmpBackPaymentInfo == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpBackPaymentInfo)
        }
        // PaymentType follows the same `toString()`-to-text rule as origin and formType, with NULL
        // for a missing value; the flag in column 22 is bound separately and never NULL.
        val _tmpPaymentType: PaymentType? = _tmpData.paymentType
        val _tmp_9: String? = _tmpPaymentType?.toString()
        if (_tmp_9 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_9)
        }
        val _tmp_10: Int = if (_tmpData.isPaymentTypeChangedByUser) 1 else 0
        statement.bindLong(22, _tmp_10.toLong())
        val _tmpBankCardId: Int? = _tmpData.bankCardId
        if (_tmpBankCardId == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpBankCardId.toLong())
        }
        val _tmp_11: Int = if (_tmpData.isRouteOptimized) 1 else 0
        statement.bindLong(24, _tmp_11.toLong())
        // The optimized route is stored as a JSON array of ints.
        val _routeJson: JSONArray = JSONArray()
        // A route of 2, 0, 1 is written as the text "[2,0,1]". An empty route gives "[]", so
        // column 25 always gets text and never NULL from this branch.
        for (_routeItem in _tmpData.optimizedRoute) {
          _routeJson.put(_routeItem.toInt())
        }
        val _tmp_12: String = _routeJson.toString()
        statement.bindText(25, _tmp_12)
        val _tmp_13: Int = if (_tmpData.isClientPhoneChangedByUser) 1 else 0
        statement.bindLong(26, _tmp_13.toLong())
        val _tmpClientPhone: String? = _tmpData.clientPhone
        if (_tmpClientPhone == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpClientPhone)
        }
        val _tmp_14: Int = if (_tmpData.isSmsNotificationEnabled) 1 else 0
        statement.bindLong(28, _tmp_14.toLong())
        val _tmp_15: Int = if (_tmpData.isRecipientsSmsNotificationsEnabled) 1 else 0
        statement.bindLong(29, _tmp_15.toLong())
        // A nullable Boolean keeps three states: null binds NULL, true binds 1 and false binds 0.
        // The plain Boolean flags around it can only bind 1 or 0.
        val _tmp_16: Int? = _tmpData.isDoorToDoorEnabled?.let { if (it) 1 else 0 }
        if (_tmp_16 == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmp_16.toLong())
        }
        val _tmp_17: Int = if (_tmpData.isMotoboxRequired) 1 else 0
        statement.bindLong(31, _tmp_17.toLong())
        val _tmp_18: Int = if (_tmpData.isLoadingRequired) 1 else 0
        statement.bindLong(32, _tmp_18.toLong())
        val _tmp_19: Int = if (_tmpData.isThermoboxRequired) 1 else 0
        statement.bindLong(33, _tmp_19.toLong())
        // `paymentIncreasePercent` is the only floating-point value in this branch and is bound as
        // a REAL; a value of 12.5 is stored as 12.5, not as text.
        statement.bindDouble(34, _tmpData.paymentIncreasePercent)
        statement.bindLong(35, _tmpData.loaders.toLong())
        val _tmp_20: Int = if (_tmpData.isFragileCargo) 1 else 0
        statement.bindLong(36, _tmp_20.toLong())
      }
      2 -> {
        // ComposeAddressDataRecord binds 37 placeholders. Columns 1 to 25 come from single fields,
        // columns 26 and 27 from the location, and columns 28 to 37 from five start/end pairs of
        // delivery intervals.
        val _item: ComposeAddressDataRecord = entity as ComposeAddressDataRecord
        statement.bindLong(1, _item.localId.toLong())
        // parentId is a non-null number with no nullif in the SQL, so a parentId of 0 is stored as
        // 0, unlike localId in column 1.
        statement.bindLong(2, _item.parentId.toLong())
        val _tmpAddressId: String? = _item.addressId
        if (_tmpAddressId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAddressId)
        }
        // The column for `index` is named `index` in the SQL and is quoted with backticks there
        // because INDEX is an SQLite keyword.
        statement.bindLong(4, _item.index.toLong())
        val _tmp_21: Int = if (_item.isAddressChangedByUser) 1 else 0
        statement.bindLong(5, _tmp_21.toLong())
        val _tmpAddress: String? = _item.address
        if (_tmpAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAddress)
        }
        val _tmpInvisibleMileNavigationInstructions: String? =
            _item.invisibleMileNavigationInstructions
        if (_tmpInvisibleMileNavigationInstructions == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpInvisibleMileNavigationInstructions)
        }
        val _tmp_22: Int = if (_item.isContactPhoneChangedByUser) 1 else 0
        statement.bindLong(8, _tmp_22.toLong())
        val _tmpContactPhone: String? = _item.contactPhone
        if (_tmpContactPhone == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpContactPhone)
        }
        val _tmp_23: Int = if (_item.isOrderPaymentHere) 1 else 0
        statement.bindLong(10, _tmp_23.toLong())
        val _tmp_24: Int = if (_item.isApartmentNumberChangedByUser) 1 else 0
        statement.bindLong(11, _tmp_24.toLong())
        val _tmp_25: Int = if (_item.isApartmentNumberAvailable) 1 else 0
        statement.bindLong(12, _tmp_25.toLong())
        val _tmpEntranceNumber: String? = _item.entranceNumber
        if (_tmpEntranceNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpEntranceNumber)
        }
        val _tmpFloorNumber: String? = _item.floorNumber
        if (_tmpFloorNumber == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpFloorNumber)
        }
        val _tmpApartmentNumber: String? = _item.apartmentNumber
        if (_tmpApartmentNumber == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpApartmentNumber)
        }
        val _tmp_26: Int = if (_item.isDeliveryIntervalChangedByUser) 1 else 0
        statement.bindLong(16, _tmp_26.toLong())
        val _tmpNote: String? = _item.note
        if (_tmpNote == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpNote)
        }
        val _tmpContactPerson: String? = _item.contactPerson
        if (_tmpContactPerson == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpContactPerson)
        }
        val _tmpClientOrderId: String? = _item.clientOrderId
        if (_tmpClientOrderId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpClientOrderId)
        }
        // moneyOperation is bound with bindText and no null check, so it always supplies text;
        // buyout and taking that follow use the BigDecimal-to-text rule and may be NULL.
        statement.bindText(20, _item.moneyOperation)
        val _tmpBuyout: BigDecimal? = _item.buyout
        val _tmp_27: String? = _tmpBuyout?.toString()
        if (_tmp_27 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_27)
        }
        val _tmpTaking: BigDecimal? = _item.taking
        val _tmp_28: String? = _tmpTaking?.toString()
        if (_tmp_28 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_28)
        }
        val _tmpWeight: Int? = _item.weight
        if (_tmpWeight == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpWeight.toLong())
        }
        val _tmp_29: Int = if (_item.isFinished) 1 else 0
        statement.bindLong(24, _tmp_29.toLong())
        val _tmp_30: Int = if (_item.isContactlessDelivery) 1 else 0
        statement.bindLong(25, _tmp_30.toLong())
        // The location is split into latitude and longitude columns. Both are bound together or
        // both are NULL, so a row from this branch never has only one of the two filled.
        val _tmpLocation: GeoLocation? = _item.location
        if (_tmpLocation != null) {
          statement.bindDouble(26, _tmpLocation.latitude)
          statement.bindDouble(27, _tmpLocation.longitude)
        } else {
          statement.bindNull(26)
          statement.bindNull(27)
        }
        // The main delivery interval is non-null, so both of its ends, converted by
        // MiscUtils.toEpochMillis, are bound as numbers in columns 28 and 29 for every row.
        val _tmpDeliveryInterval: DeliveryInterval = _item.deliveryInterval
        val _tmp_31: Long = MiscUtils.toEpochMillis(_tmpDeliveryInterval.start)
        statement.bindLong(28, _tmp_31)
        val _tmp_32: Long = MiscUtils.toEpochMillis(_tmpDeliveryInterval.end)
        statement.bindLong(29, _tmp_32)
        // Each optional same-day interval takes two adjacent columns: standard in 30 and 31,
        // narrow in 32 and 33, middle in 34 and 35, wide in 36 and 37. A null interval binds NULL
        // to both of its columns, so start and end are always either both set or both empty.
        val _tmpSameDayDeliveryInterval: SameDayDeliveryInterval? = _item.sameDayDeliveryInterval
        if (_tmpSameDayDeliveryInterval != null) {
          val _tmp_33: Long = MiscUtils.toEpochMillis(_tmpSameDayDeliveryInterval.start)
          statement.bindLong(30, _tmp_33)
          val _tmp_34: Long = MiscUtils.toEpochMillis(_tmpSameDayDeliveryInterval.end)
          statement.bindLong(31, _tmp_34)
        } else {
          statement.bindNull(30)
          statement.bindNull(31)
        }
        val _tmpSameDayNarrowDeliveryInterval: SameDayDeliveryInterval? =
            _item.sameDayNarrowDeliveryInterval
        if (_tmpSameDayNarrowDeliveryInterval != null) {
          val _tmp_35: Long = MiscUtils.toEpochMillis(_tmpSameDayNarrowDeliveryInterval.start)
          statement.bindLong(32, _tmp_35)
          val _tmp_36: Long = MiscUtils.toEpochMillis(_tmpSameDayNarrowDeliveryInterval.end)
          statement.bindLong(33, _tmp_36)
        } else {
          statement.bindNull(32)
          statement.bindNull(33)
        }
        val _tmpSameDayMiddleDeliveryInterval: SameDayDeliveryInterval? =
            _item.sameDayMiddleDeliveryInterval
        if (_tmpSameDayMiddleDeliveryInterval != null) {
          val _tmp_37: Long = MiscUtils.toEpochMillis(_tmpSameDayMiddleDeliveryInterval.start)
          statement.bindLong(34, _tmp_37)
          val _tmp_38: Long = MiscUtils.toEpochMillis(_tmpSameDayMiddleDeliveryInterval.end)
          statement.bindLong(35, _tmp_38)
        } else {
          statement.bindNull(34)
          statement.bindNull(35)
        }
        val _tmpSameDayWideDeliveryInterval: SameDayDeliveryInterval? =
            _item.sameDayWideDeliveryInterval
        if (_tmpSameDayWideDeliveryInterval != null) {
          val _tmp_39: Long = MiscUtils.toEpochMillis(_tmpSameDayWideDeliveryInterval.start)
          statement.bindLong(36, _tmp_39)
          val _tmp_40: Long = MiscUtils.toEpochMillis(_tmpSameDayWideDeliveryInterval.end)
          statement.bindLong(37, _tmp_40)
        } else {
          statement.bindNull(36)
          statement.bindNull(37)
        }
      }
      3 -> {
        // OrderMatter binds a localId and a non-null matterName. Its SQL wraps localId in nullif,
        // so a localId of 0 is inserted as NULL.
        val _item: OrderMatter = entity as OrderMatter
        statement.bindLong(1, _item.localId.toLong())
        statement.bindText(2, _item.matterName)
      }
      4 -> {
        // RecentAddress binds 13 placeholders. The address in column 3 is always text, and the
        // other text fields may be NULL.
        val _item: RecentAddress = entity as RecentAddress
        statement.bindLong(1, _item.localId.toLong())
        val _tmpSequence: Int? = _item.sequence
        if (_tmpSequence == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpSequence.toLong())
        }
        statement.bindText(3, _item.address)
        val _tmpPhone: String? = _item.phone
        if (_tmpPhone == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhone)
        }
        val _tmpNote: String? = _item.note
        if (_tmpNote == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNote)
        }
        val _tmpLocation: GeoLocation? = _item.location
        // The location goes into one text column as a JSON object, for example
        // {"latitude":55.75,"longitude":37.61}, unlike key 2, which uses two numeric columns. A
        // null location binds NULL. JSONObject.put throws JSONException for a NaN or infinite
        // coordinate, which would stop the bind.
        val _tmp_41: String? = _tmpLocation?.let { _tmpEntityLocation ->
          val _json: JSONObject = JSONObject()
          _json.put("latitude", _tmpEntityLocation.latitude)
          _json.put("longitude", _tmpEntityLocation.longitude)
          _json.toString()
        }
        if (_tmp_41 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_41)
        }
        val _tmpContactPerson: String? = _item.contactPerson
        if (_tmpContactPerson == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpContactPerson)
        }
        val _tmpBuildingNumber: String? = _item.buildingNumber
        if (_tmpBuildingNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBuildingNumber)
        }
        val _tmpEntranceNumber: String? = _item.entranceNumber
        if (_tmpEntranceNumber == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEntranceNumber)
        }
        val _tmpFloorNumber: String? = _item.floorNumber
        if (_tmpFloorNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpFloorNumber)
        }
        val _tmpApartmentNumber: String? = _item.apartmentNumber
        if (_tmpApartmentNumber == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpApartmentNumber)
        }
        // isDoorToDoor is a plain Boolean here and binds only 1 or 0; in key 1 the door-to-door
        // flag is nullable and may bind NULL.
        val _tmp_42: Int = if (_item.isDoorToDoor) 1 else 0
        statement.bindLong(12, _tmp_42.toLong())
        val _tmpInvisibleMileNavigationInstructions: String? =
            _item.invisibleMileNavigationInstructions
        if (_tmpInvisibleMileNavigationInstructions == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpInvisibleMileNavigationInstructions)
        }
      }
      5 -> {
        // UpdateInfo binds four values. The id placeholder is wrapped in nullif in the SQL, so an
        // id of 0 becomes NULL, and the status text comes from `toString()`.
        val _item: UpdateInfo = entity as UpdateInfo
        statement.bindLong(1, _item.id.toLong())
        val _tmpStatus: UpdateStatus? = _item.status
        val _tmp_43: String? = _tmpStatus?.toString()
        if (_tmp_43 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_43)
        }
        val _tmpNewVersionCode: Int? = _item.newVersionCode
        if (_tmpNewVersionCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpNewVersionCode.toLong())
        }
        // newVersionStalenessDays is non-null and always bound as an integer, while newVersionCode
        // in column 3 may be NULL.
        statement.bindLong(4, _item.newVersionStalenessDays.toLong())
      }
      6 -> {
        // Translation binds two non-null text values, code then value. Under INSERT OR REPLACE, a
        // row that conflicts with an existing key or unique column replaces the old row.
        val _item: Translation = entity as Translation
        statement.bindText(1, _item.code)
        statement.bindText(2, _item.value)
      }
      7 -> {
        // User binds 23 placeholders: an id, ten nullable text fields, four boolean flags, balance
        // fields, a type, a JSON list, a nullable flag and a final non-null text value.
        val _item: User = entity as User
        // userId is already a Long and is bound directly. The SQL has no nullif here, so a userId
        // of 0 is stored as 0.
        statement.bindLong(1, _item.userId)
        val _tmpName: String? = _item.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpSurname: String? = _item.surname
        if (_tmpSurname == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSurname)
        }
        val _tmpMiddlename: String? = _item.middlename
        if (_tmpMiddlename == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMiddlename)
        }
        val _tmpPhone: String? = _item.phone
        if (_tmpPhone == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPhone)
        }
        val _tmpEmail: String? = _item.email
        if (_tmpEmail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEmail)
        }
        val _tmpPassportName: String? = _item.passportName
        if (_tmpPassportName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPassportName)
        }
        val _tmpPassportSurname: String? = _item.passportSurname
        if (_tmpPassportSurname == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPassportSurname)
        }
        val _tmpPassportNumber: String? = _item.passportNumber
        if (_tmpPassportNumber == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPassportNumber)
        }
        val _tmpPassportIssuer: String? = _item.passportIssuer
        if (_tmpPassportIssuer == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPassportIssuer)
        }
        val _tmpPassportAddress: String? = _item.passportAddress
        if (_tmpPassportAddress == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPassportAddress)
        }
        val _tmp_44: Int = if (_item.isEmailNotificationsEnabled) 1 else 0
        statement.bindLong(12, _tmp_44.toLong())
        val _tmp_45: Int = if (_item.isEmailNewsEnabled) 1 else 0
        statement.bindLong(13, _tmp_45.toLong())
        val _tmp_46: Int = if (_item.isStripeTokenRequired) 1 else 0
        statement.bindLong(14, _tmp_46.toLong())
        val _tmp_47: Int = if (_item.isPerson) 1 else 0
        statement.bindLong(15, _tmp_47.toLong())
        val _tmpBalance: Money? = _item.balance
        // The balance is stored as the text that `toPlainString()` returns, or NULL when there is
        // no balance; balanceAvailable in column 17 is already a String and is bound as is.
        val _tmp_48: String? = _tmpBalance?.toPlainString()
        if (_tmp_48 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_48)
        }
        val _tmpBalanceAvailable: String? = _item.balanceAvailable
        if (_tmpBalanceAvailable == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpBalanceAvailable)
        }
        val _tmpSenderNameForRecipients: String? = _item.senderNameForRecipients
        if (_tmpSenderNameForRecipients == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSenderNameForRecipients)
        }
        val _tmp_49: Int = if (_item.areNamedSmsDisabled) 1 else 0
        statement.bindLong(19, _tmp_49.toLong())
        val _tmpUserType: UserType? = _item.userType
        if (_tmpUserType == null) {
          statement.bindNull(20)
        } else {
          // UserType is written with fixed strings instead of `toString()`, so the stored text
          // stays "PERSON", "BUSINESS" or "UNKNOWN" even if the type's printed form changes.
          // Because this `when` is an expression with no `else`, adding a constant to UserType
          // stops compilation until a branch is added here.
          val _tmp_50: String = when (_tmpUserType) {
            UserType.PERSON -> "PERSON"
            UserType.BUSINESS -> "BUSINESS"
            UserType.UNKNOWN -> "UNKNOWN"
          }
          statement.bindText(20, _tmp_50)
        }
        // ListJsonConverter.listToJson turns the id list into one String, which is bound with
        // bindText; this column gets text, not NULL.
        val _tmp_51: String = ListJsonConverter.listToJson(_item.unreadNotificationsCategoryIds)
        statement.bindText(21, _tmp_51)
        // The default motobox flag is a nullable Boolean stored as NULL, 1 or 0, so an unset
        // default stays separate from false.
        val _tmp_52: Int? = _item.defaultMotoboxFlagValue?.let { if (it) 1 else 0 }
        if (_tmp_52 == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmp_52.toLong())
        }
        // The last column, `single`, is bound with bindText and no null check, so every User row
        // supplies text in column 23.
        statement.bindText(23, _item.single)
      }
      8 -> {
        // Experiment binds a non-null code and two nullable integers. A null segment or priority
        // is stored as NULL, not as 0.
        val _item: Experiment = entity as Experiment
        statement.bindText(1, _item.code)
        val _tmpSegment: Int? = _item.segment
        if (_tmpSegment == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpSegment.toLong())
        }
        val _tmpPriority: Int? = _item.priority
        if (_tmpPriority == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPriority.toLong())
        }
      }
      9 -> {
        // Region binds eight values: regionId and regionName are always set, the timezone offset
        // in seconds is always an integer, and the name, map center and zoom may be NULL.
        val _item: Region = entity as Region
        statement.bindLong(1, _item.regionId.toLong())
        statement.bindText(2, _item.regionName)
        statement.bindLong(3, _item.timezoneOffsetSeconds.toLong())
        val _tmpTimezoneName: String? = _item.timezoneName
        if (_tmpTimezoneName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTimezoneName)
        }
        // The map-center latitude and longitude are separate nullable Doubles and are checked one
        // by one, so, unlike key 2, one can be NULL while the other holds a number.
        val _tmpMapCenterLat: Double? = _item.mapCenterLat
        if (_tmpMapCenterLat == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpMapCenterLat)
        }
        val _tmpMapCenterLng: Double? = _item.mapCenterLng
        if (_tmpMapCenterLng == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpMapCenterLng)
        }
        val _tmpInitialZoom: Int? = _item.initialZoom
        if (_tmpInitialZoom == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpInitialZoom.toLong())
        }
        // `current` binds 1 or 0; the column is quoted with backticks in the SQL because CURRENT
        // is an SQLite keyword.
        val _tmp_53: Int = if (_item.current) 1 else 0
        statement.bindLong(8, _tmp_53.toLong())
      }
      10 -> {
        // AppClientConfigEntry binds a non-null key and value as text. The column named `key` is
        // quoted in the SQL because KEY is an SQLite keyword.
        val _item: AppClientConfigEntry = entity as AppClientConfigEntry
        statement.bindText(1, _item.key)
        statement.bindText(2, _item.value)
      }
      11 -> {
        // Keys 11 and 12 write the same table with the same columns. Rows from either share one
        // `id` key space, so a matching id replaces the other's row.
        val _item: RoomNetworkResourceState = entity as RoomNetworkResourceState
        statement.bindText(1, _item.id)
        // lastSuccessfulUpdate is non-null and always bound as the Long from
        // DateTimeAdapter.toMillis, the same conversion used for ZenreRixFormRecord.lastUpdate.
        val _tmp_54: Long = DateTimeAdapter.toMillis(_item.lastSuccessfulUpdate)
        statement.bindLong(2, _tmp_54)
      }
      12 -> {
        val _item: RoomNetworkResourceState = entity as RoomNetworkResourceState
        statement.bindText(1, _item.id)
        val _tmp_55: Long = DateTimeAdapter.toMillis(_item.lastSuccessfulUpdate)
        statement.bindLong(2, _tmp_55)
      }
      13 -> {
        // The RoomSyveVia... branches bind their `rowId` last. The SQL stores it in a column with
        // a different name, `iconId` here, wrapped in nullif, so a rowId of 0 becomes NULL there.
        val _item: RoomSyveViaIcon = entity as RoomSyveViaIcon
        statement.bindText(1, _item.iconName)
        val _tmp_56: Int = if (_item.badgeIndicated) 1 else 0
        statement.bindLong(2, _tmp_56.toLong())
        statement.bindLong(3, _item.rowId.toLong())
      }
      14 -> {
        // title and detailsId fill columns 1 and 2, and rowId goes into the `entryId` column
        // through nullif(?, 0).
        val _item: RoomSyveViaEntry = entity as RoomSyveViaEntry
        statement.bindText(1, _item.title)
        statement.bindLong(2, _item.detailsId.toLong())
        statement.bindLong(3, _item.rowId.toLong())
      }
      15 -> {
        // RoomSyveViaHeader binds nine values. The four badge and amount texts may be NULL, title
        // and subtitle are always text, and rowId ends up in the `headerId` column.
        val _item: RoomSyveViaHeader = entity as RoomSyveViaHeader
        val _tmpPrimaryBadgeText: String? = _item.primaryBadgeText
        if (_tmpPrimaryBadgeText == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpPrimaryBadgeText)
        }
        val _tmpSecondaryBadgeText: String? = _item.secondaryBadgeText
        if (_tmpSecondaryBadgeText == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSecondaryBadgeText)
        }
        statement.bindText(3, _item.title)
        statement.bindText(4, _item.subtitle)
        val _tmpPrimaryAmountText: String? = _item.primaryAmountText
        if (_tmpPrimaryAmountText == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPrimaryAmountText)
        }
        val _tmpSecondaryAmountText: String? = _item.secondaryAmountText
        if (_tmpSecondaryAmountText == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSecondaryAmountText)
        }
        // headerIconId is a nullable Long bound directly, so NULL means no icon and any number is
        // stored unchanged, with no nullif on this placeholder.
        val _tmpHeaderIconId: Long? = _item.headerIconId
        if (_tmpHeaderIconId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpHeaderIconId)
        }
        statement.bindLong(8, _item.detailsId.toLong())
        statement.bindLong(9, _item.rowId.toLong())
      }
      16 -> {
        // formType uses the `toString()` text rule and may be NULL, availability is always text,
        // and rowId fills the `id` column through nullif.
        val _item: RoomSyveVia = entity as RoomSyveVia
        val _tmpFormType: OrderFormType? = _item.formType
        val _tmp_57: String? = _tmpFormType?.toString()
        if (_tmp_57 == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp_57)
        }
        statement.bindText(2, _item.availability)
        statement.bindLong(3, _item.rowId.toLong())
      }
      17 -> {
        // The cross-reference binds two integer ids. Its SQL uses INSERT OR ABORT, so a row that
        // breaks a constraint, such as a key declared by the table, makes SQLite abort the
        // statement and raise the error instead of replacing the existing row.
        val _item: RoomEntryIconCrossRef = entity as RoomEntryIconCrossRef
        statement.bindLong(1, _item.entryId.toLong())
        statement.bindLong(2, _item.iconId.toLong())
      }
      18 -> {
        // Attribution binds four values. The source uses `toString()` text or NULL, mediaSource is
        // always text, campaign may be NULL, and installTime is always a number.
        val _item: Attribution = entity as Attribution
        val _tmpAttributionSource: AttributionSource? = _item.attributionSource
        val _tmp_58: String? = _tmpAttributionSource?.toString()
        if (_tmp_58 == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp_58)
        }
        statement.bindText(2, _item.mediaSource)
        val _tmpCampaign: String? = _item.campaign
        if (_tmpCampaign == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCampaign)
        }
        val _tmp_59: Long = DateTimeAdapter.toMillis(_item.installTime)
        statement.bindLong(4, _tmp_59)
      }
      19 -> {
        // VehicleType binds 17 values. parentId is the only nullable number, and the size and
        // count limits in columns 14 to 17 are always bound as integers.
        val _item: VehicleType = entity as VehicleType
        statement.bindLong(1, _item.vehicleTypeId.toLong())
        val _tmpParentId: Long? = _item.parentId
        if (_tmpParentId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpParentId)
        }
        val _tmp_60: Int = if (_item.isSubtype) 1 else 0
        statement.bindLong(3, _tmp_60.toLong())
        statement.bindText(4, _item.name)
        val _tmpClientMobileAppLocalName: String? = _item.clientMobileAppLocalName
        if (_tmpClientMobileAppLocalName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpClientMobileAppLocalName)
        }
        val _tmpDescription: String? = _item.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        // The tag list is written as one JSON text through ListJsonConverter, the same converter
        // the User branch uses for its id list.
        val _tmp_61: String = ListJsonConverter.listToJson(_item.rawTags)
        statement.bindText(7, _tmp_61)
        statement.bindLong(8, _item.maxWeightKg.toLong())
        statement.bindLong(9, _item.sortOrder.toLong())
        val _tmp_62: Int = if (_item.isCreateOrderAllowed) 1 else 0
        statement.bindLong(10, _tmp_62.toLong())
        val _tmp_63: Int = if (_item.isDefault) 1 else 0
        statement.bindLong(11, _tmp_63.toLong())
        val _tmp_64: Int = if (_item.isMotoboxRequiredEnabled) 1 else 0
        statement.bindLong(12, _tmp_64.toLong())
        val _tmp_65: Int = if (_item.isCargoDimensionEnabled) 1 else 0
        statement.bindLong(13, _tmp_65.toLong())
        statement.bindLong(14, _item.maxHeightCm.toLong())
        statement.bindLong(15, _item.maxLengthCm.toLong())
        statement.bindLong(16, _item.maxWidthCm.toLong())
        statement.bindLong(17, _item.maxLoadersCount.toLong())
      }
      20 -> {
        // The state record's id fills the column named `id` in the SQL, and the JSON payload is
        // bound as ready-made text without being parsed here.
        val _item: DaltaTraStateRecord = entity as DaltaTraStateRecord
        statement.bindLong(1, _item.daltaTraStateId.toLong())
        statement.bindText(2, _item.daltaTraStateJson)
      }
      21 -> {
        // SavedFile binds three nullable texts, id, localUri and url, each stored as NULL when
        // missing.
        val _item: SavedFile = entity as SavedFile
        val _tmpId: String? = _item.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        val _tmpLocalUri: String? = _item.localUri
        if (_tmpLocalUri == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLocalUri)
        }
        val _tmpUrl: String? = _item.url
        if (_tmpUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUrl)
        }
      }
      22 -> {
        // This entity's rows go to the table `bot_actions`, named differently from the class. Its
        // three text fields may be NULL, and `created` is always bound as a number.
        val _item: BotActionsEntity = entity as BotActionsEntity
        val _tmpMessageId: String? = _item.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpMessageId)
        }
        val _tmpConversationId: String? = _item.conversationId
        if (_tmpConversationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpConversationId)
        }
        val _tmpActionsJson: String? = _item.actionsJson
        if (_tmpActionsJson == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpActionsJson)
        }
        statement.bindLong(4, _item.created)
      }
      23 -> {
        // ClosedMessage has one column, a nullable text id; the same single-id layout is used by
        // keys 24, 26, 27 and the final `else` branch.
        val _item: ClosedMessage = entity as ClosedMessage
        val _tmpId: String? = _item.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
      }
      24 -> {
        val _item: ExpirationMessage = entity as ExpirationMessage
        val _tmpId: String? = _item.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
      }
      25 -> {
        // FailSendingMessage binds 26 values, all able to be NULL. Several properties are written
        // to columns with other names: fileType to attachType, fileMime to attachMimeType,
        // fileName to attachFilename and repliedToText to repliedToBody. Only the position
        // matters, so reordering these binds would put values in the wrong columns.
        val _item: FailSendingMessage = entity as FailSendingMessage
        val _tmpId: String? = _item.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        val _tmpRandomId: String? = _item.randomId
        if (_tmpRandomId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpRandomId)
        }
        val _tmpConversationId: String? = _item.conversationId
        if (_tmpConversationId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpConversationId)
        }
        val _tmpCreated: String? = _item.created
        if (_tmpCreated == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCreated)
        }
        val _tmpBody: String? = _item.body
        if (_tmpBody == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpBody)
        }
        val _tmpBodyJson: String? = _item.bodyJson
        if (_tmpBodyJson == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBodyJson)
        }
        // read, first, inSendingProcess and repliedToRemoved are nullable Booleans, each stored as
        // NULL, 1 or 0.
        val _tmpRead: Boolean? = _item.read
        val _tmp_66: Int? = _tmpRead?.let { if (it) 1 else 0 }
        if (_tmp_66 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_66.toLong())
        }
        val _tmpType: String? = _item.type
        if (_tmpType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpType)
        }
        val _tmpSentVia: String? = _item.sentVia
        if (_tmpSentVia == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSentVia)
        }
        val _tmpFirst: Boolean? = _item.first
        val _tmp_67: Int? = _tmpFirst?.let { if (it) 1 else 0 }
        if (_tmp_67 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_67.toLong())
        }
        val _tmpDirection: String? = _item.direction
        if (_tmpDirection == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDirection)
        }
        val _tmpStatus: String? = _item.status
        if (_tmpStatus == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpStatus)
        }
        val _tmpReplyType: String? = _item.replyType
        if (_tmpReplyType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpReplyType)
        }
        val _tmpMessageFrom: String? = _item.messageFrom
        if (_tmpMessageFrom == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpMessageFrom)
        }
        val _tmpAttachPath: String? = _item.attachPath
        if (_tmpAttachPath == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpAttachPath)
        }
        val _tmpInSendingProcess: Boolean? = _item.inSendingProcess
        val _tmp_68: Int? = _tmpInSendingProcess?.let { if (it) 1 else 0 }
        if (_tmp_68 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_68.toLong())
        }
        val _tmpAttachType: String? = _item.fileType
        if (_tmpAttachType == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpAttachType)
        }
        val _tmpAttachMimeType: String? = _item.fileMime
        if (_tmpAttachMimeType == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpAttachMimeType)
        }
        val _tmpAttachFilename: String? = _item.fileName
        if (_tmpAttachFilename == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpAttachFilename)
        }
        // fileSize is a nullable Long bound directly; a size of 0 is stored as 0, because this
        // placeholder has no nullif.
        val _tmpAttachSize: Long? = _item.fileSize
        if (_tmpAttachSize == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpAttachSize)
        }
        val _tmpAttachmentsCached: String? = _item.attachmentsCached
        if (_tmpAttachmentsCached == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpAttachmentsCached)
        }
        val _tmpRepliedToId: String? = _item.repliedToId
        if (_tmpRepliedToId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpRepliedToId)
        }
        val _tmpRepliedToType: String? = _item.repliedToType
        if (_tmpRepliedToType == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpRepliedToType)
        }
        val _tmpRepliedToBody: String? = _item.repliedToText
        if (_tmpRepliedToBody == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpRepliedToBody)
        }
        val _tmpRepliedToSenderName: String? = _item.repliedToSenderName
        if (_tmpRepliedToSenderName == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpRepliedToSenderName)
        }
        val _tmpRepliedToRemoved: Boolean? = _item.repliedToRemoved
        val _tmp_69: Int? = _tmpRepliedToRemoved?.let { if (it) 1 else 0 }
        if (_tmp_69 == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmp_69.toLong())
        }
      }
      26 -> {
        // ReadMessage binds only its nullable id, which becomes NULL when absent.
        val _item: ReadMessage = entity as ReadMessage
        val _tmpId: String? = _item.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
      }
      27 -> {
        // SendingMessageToBroadcastReceiver also binds just a nullable id, like the other
        // single-column message tables.
        val _item: SendingMessageToBroadcastReceiver = entity as SendingMessageToBroadcastReceiver
        val _tmpId: String? = _item.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
      }
      else -> {
        // Reached for every key not listed above. The entity must be a ShowedPush, or the cast
        // throws ClassCastException.
        val _item: ShowedPush = entity as ShowedPush
        val _tmpId: String? = _item.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
      }
    }
  }

  /**
   * Returns the SQL that `bind` binds for the same `value`. Every statement except key 17 uses INSERT
   * OR REPLACE, so a row that clashes with an existing key or unique column replaces it.
   */
  override fun createQuery(): String = when (`value`) {
      // Key 0 lists four columns and four placeholders, in the same order as the binds for
      // TriggerDbEntity.
      0 -> "INSERT OR REPLACE INTO `TriggerDbEntity` (`id`,`kind`,`url`,`comparison`) VALUES (?,?,?,?)"
      // The placeholder count must equal the binds in `bind`: 36 here. Only the first, localId, is
      // wrapped in nullif.
      1 -> "INSERT OR REPLACE INTO `ZenreRixFormRecord` (`localId`,`origin`,`referenceOrderId`,`lastUpdate`,`fillingId`,`orderId`,`formType`,`vehicleTypeId`,`isCustomWeightChangedByUser`,`totalWeight`,`isMatterChangedByUser`,`matter`,`isCargoDimensionsChangedByUser`,`cargoDimensions`,`promoCode`,`unverifiedPromoCode`,`isInsuranceChangedByUser`,`insurance`,`maxInsurance`,`backPaymentInfo`,`paymentType`,`isPaymentTypeChangedByUser`,`bankCardId`,`isRouteOptimized`,`optimizedRoute`,`isClientPhoneChangedByUser`,`clientPhone`,`isSmsNotificationEnabled`,`isRecipientsSmsNotificationsEnabled`,`isDoorToDoorEnabled`,`isMotoboxRequired`,`isLoadingRequired`,`isThermoboxRequired`,`paymentIncreasePercent`,`loaders`,`isFragileCargo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      // 37 placeholders, matching the 37 binds in `bind`. Only localId is wrapped in nullif.
      2 -> "INSERT OR REPLACE INTO `ComposeAddressDataRecord` (`localId`,`parentId`,`addressId`,`index`,`isAddressChangedByUser`,`address`,`invisibleMileNavigationInstructions`,`isContactPhoneChangedByUser`,`contactPhone`,`isOrderPaymentHere`,`isApartmentNumberChangedByUser`,`isApartmentNumberAvailable`,`entranceNumber`,`floorNumber`,`apartmentNumber`,`isDeliveryIntervalChangedByUser`,`note`,`contactPerson`,`clientOrderId`,`moneyOperation`,`buyout`,`taking`,`weight`,`isFinished`,`isContactlessDelivery`,`latitude`,`longitude`,`deliveryInterval_start`,`deliveryInterval_end`,`sameDayDeliveryInterval_start`,`sameDayDeliveryInterval_end`,`sameDayNarrowDeliveryInterval_start`,`sameDayNarrowDeliveryInterval_end`,`sameDayMiddleDeliveryInterval_start`,`sameDayMiddleDeliveryInterval_end`,`sameDayWideDeliveryInterval_start`,`sameDayWideDeliveryInterval_end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      // nullif(?, 0) is applied only to the first placeholder, localId, so a bound 0 becomes NULL
      // while matterName is inserted as given.
      3 -> "INSERT OR REPLACE INTO `OrderMatter` (`localId`,`matterName`) VALUES (nullif(?, 0),?)"
      4 -> "INSERT OR REPLACE INTO `RecentAddress` (`localId`,`sequence`,`address`,`phone`,`note`,`location`,`contactPerson`,`buildingNumber`,`entranceNumber`,`floorNumber`,`apartmentNumber`,`isDoorToDoor`,`invisibleMileNavigationInstructions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
      // Only id is wrapped in nullif; status, newVersionCode and newVersionStalenessDays are
      // inserted exactly as bound.
      5 -> "INSERT OR REPLACE INTO `UpdateInfo` (`id`,`status`,`newVersionCode`,`newVersionStalenessDays`) VALUES (nullif(?, 0),?,?,?)"
      6 -> "INSERT OR REPLACE INTO `Translation` (`code`,`value`) VALUES (?,?)"
      // 23 columns and 23 placeholders, matching the User binds in order; there is no nullif, so
      // userId is inserted exactly as bound.
      7 -> "INSERT OR REPLACE INTO `User` (`userId`,`name`,`surname`,`middlename`,`phone`,`email`,`passportName`,`passportSurname`,`passportNumber`,`passportIssuer`,`passportAddress`,`isEmailNotificationsEnabled`,`isEmailNewsEnabled`,`isStripeTokenRequired`,`isPerson`,`balance`,`balanceAvailable`,`senderNameForRecipients`,`areNamedSmsDisabled`,`userType`,`unreadNotificationsCategoryIds`,`defaultMotoboxFlagValue`,`single`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      8 -> "INSERT OR REPLACE INTO `Experiment` (`code`,`segment`,`priority`) VALUES (?,?,?)"
      // `current` is in backticks like every column, which lets this keyword be used as a column
      // name.
      9 -> "INSERT OR REPLACE INTO `Region` (`regionId`,`regionName`,`timezoneOffsetSeconds`,`timezoneName`,`mapCenterLat`,`mapCenterLng`,`initialZoom`,`current`) VALUES (?,?,?,?,?,?,?,?)"
      10 -> "INSERT OR REPLACE INTO `AppClientConfigEntry` (`key`,`value`) VALUES (?,?)"
      // Keys 11 and 12 return identical SQL, so both write `RoomNetworkResource` with the same two
      // columns.
      11 -> "INSERT OR REPLACE INTO `RoomNetworkResource` (`id`,`lastSuccessfulUpdate`) VALUES (?,?)"
      12 -> "INSERT OR REPLACE INTO `RoomNetworkResource` (`id`,`lastSuccessfulUpdate`) VALUES (?,?)"
      // Here the nullif wraps the last placeholder, because `iconId` is listed last to match rowId
      // being bound at index 3.
      13 -> "INSERT OR REPLACE INTO `RoomSyveViaIcon` (`iconName`,`badgeIndicated`,`iconId`) VALUES (?,?,nullif(?, 0))"
      14 -> "INSERT OR REPLACE INTO `RoomSyveViaEntry` (`title`,`detailsId`,`entryId`) VALUES (?,?,nullif(?, 0))"
      15 -> "INSERT OR REPLACE INTO `RoomSyveViaHeader` (`primaryBadgeText`,`secondaryBadgeText`,`title`,`subtitle`,`primaryAmountText`,`secondaryAmountText`,`headerIconId`,`detailsId`,`headerId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"
      16 -> "INSERT OR REPLACE INTO `RoomSyveVia` (`formType`,`availability`,`id`) VALUES (?,?,nullif(?, 0))"
      // The only statement using OR ABORT, so a conflicting cross-reference row raises an error
      // and does not replace the existing one.
      17 -> "INSERT OR ABORT INTO `RoomEntryIconCrossRef` (`entryId`,`iconId`) VALUES (?,?)"
      18 -> "INSERT OR REPLACE INTO `Attribution` (`attributionSource`,`mediaSource`,`campaign`,`installTime`) VALUES (?,?,?,?)"
      19 -> "INSERT OR REPLACE INTO `VehicleType` (`vehicleTypeId`,`parentId`,`isSubtype`,`name`,`clientMobileAppLocalName`,`description`,`rawTags`,`maxWeightKg`,`sortOrder`,`isCreateOrderAllowed`,`isDefault`,`isMotoboxRequiredEnabled`,`isCargoDimensionEnabled`,`maxHeightCm`,`maxLengthCm`,`maxWidthCm`,`maxLoadersCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      20 -> "INSERT OR REPLACE INTO `DaltaTraStateRecord` (`id`,`daltaTraStateJson`) VALUES (?,?)"
      21 -> "INSERT OR REPLACE INTO `SavedFile` (`id`,`localUri`,`url`) VALUES (?,?,?)"
      // The table name `bot_actions` differs from the entity class name; renaming either side
      // requires matching changes to keep the schema in line.
      22 -> "INSERT OR REPLACE INTO `bot_actions` (`messageId`,`conversationId`,`actionsJson`,`created`) VALUES (?,?,?,?)"
      23 -> "INSERT OR REPLACE INTO `ClosedMessage` (`id`) VALUES (?)"
      24 -> "INSERT OR REPLACE INTO `ExpirationMessage` (`id`) VALUES (?)"
      // 26 placeholders, one per field bound in `bind`, all of them nullable.
      25 -> "INSERT OR REPLACE INTO `FailSendingMessage` (`id`,`randomId`,`conversationId`,`created`,`body`,`bodyJson`,`read`,`type`,`sentVia`,`first`,`direction`,`status`,`replyType`,`messageFrom`,`attachPath`,`inSendingProcess`,`attachType`,`attachMimeType`,`attachFilename`,`attachSize`,`attachmentsCached`,`repliedToId`,`repliedToType`,`repliedToBody`,`repliedToSenderName`,`repliedToRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      26 -> "INSERT OR REPLACE INTO `ReadMessage` (`id`) VALUES (?)"
      27 -> "INSERT OR REPLACE INTO `SendingMessageToBroadcastReceiver` (`id`) VALUES (?)"
      else -> "INSERT OR REPLACE INTO `ShowedPush` (`id`) VALUES (?)"
    }
}
