// ActionDispatcher's kinds that no caller in this app builds: library internals and other-version code R8 merged into it;
// moved here unchanged from ActionDispatcher.kt; out of the build (README)
package app.actions

import android.net.Uri
import androidx.collection.b0
import androidx.compose.runtime.H_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.y0_2
import androidx.compose.runtime.y_2
import app.analytics.Analytics
import app.analytics.events.PromocodeError
import app.analytics.events.PromocodeRemoved
import app.analytics.events.PromocodeSuccess
import app.common.contract.DispatchRunnable
import app.compose.cache.CallDispatcher
import app.compose.cache.ZenreRixDataRecord
import app.compose.cache.ZenreRixFormDaoImpl
import app.di.DispatchingAdapter
import app.editparams.UserTypeDaoImpl
import app.util.async.AsyncDispatcher
import com.fasterxml.jackson.databind.util.g_2
import com.google.gson.reflect.TypeToken
import com.posthog.internal.PostHogApi
import com.posthog.internal.PostHogFlagsRequest
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper
import com.zenberel.delivery.client.ui.about.BigDecimalAdapter
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragment
import com.zenberel.delivery.client.ui.orders.details.flow.AdditionalAction
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.flow.DocumentItem
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment
import ad.ComposeAddressData
import ad.ZenreRixCalculation
import ad.ZenreRixViewModel
import ad.OrderFormUiState
import ad.SavedAmountState
import ad.SentinelPair
import ad.StringQuad
import data.db.StaticDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import notification.center.ListFunction
import notification.center.NotificationRepository
import notifications.NotificationsResponse
import okhttp3.J_2
import org.joda.time.DateTime
import pdf.DocumentRepository
import push2.NotificationParameters
import push2.PushNotificationHandler
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.isNotZero
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord
import ru.mibetec.model.order.local.OrderRecord
import sqlite.Connection
import telemetry.logs.LogRecord

/**
 * Picks a branch by kind and casts target, arg and p1 to that branch's classes, so a mismatched
 * argument throws ClassCastException. The result is null, Unit or the branch's own value.
 */
internal fun ActionDispatcher.uncalledKinds(p1: Any?): Any? {
    return when (kind) {
        0 -> {
            val houseDao = (target as DispatchingAdapter)
            val actionInfo = (arg as java.util.ArrayList<*>)
            val cursor = p1 as Connection
            (houseDao.insertAdapter as InsertAdapter).insertList(cursor, actionInfo)
            // This kind returns null, not Unit, once the list is inserted.
            null
        }
        1 -> {
            val rustSdk = (target as ZenreRixViewModel)
            val extid = arg as BigDecimal?
            val addressData = p1 as ComposeAddressData
            // Caps the extra cash at config.maxAmount. A value of 1500 with a cap of 1000 stores
            // Money(1000). A value of 800 stays 800. With no cap set, any amount is kept as it is.
            if (extid != null && rustSdk.config.maxAmount != null && extid > rustSdk.config.maxAmount!!) {
                addressData.copy(extraCash = Money(rustSdk.config.maxAmount!!))
            } else {
                // A null amount clears extraCash on the copy.
                addressData.copy(extraCash = extid?.let { Money(it) })
            }
        }
        2 -> {
            val codes = (target as String?)
            val viewmodel = (arg as ZenreRixViewModel)
            val calculationState = (p1 as ZenreRixCalculation)
            (calculationState.findParameterError(OrderParameter.PROMO_CODE)?.rawCodes.takeIf { !it.isNullOrEmpty() })?.let {
                viewmodel.imageEngine.let { imageEngine ->
                    Analytics.trackEvent(
                        PromocodeError(
                            imageEngine.b_4 as OrderFormEvents.FormContext,
                            imageEngine.d as OrderFormEvents.PromocodeInputType == OrderFormEvents.PromocodeInputType.PREFILLED,
                            it.joinToString()
                        )
                    )
                }
                // Tracks the error event with the codes joined by ", " (for example "A, B"), and
                // then fails the returned Completable with those codes.
                Completable.error(ZenreRixForm.ApplyPromoCodeFailedException(it))
            } ?: run {
                viewmodel.imageEngine.let { zenreRixFormTo ->
                    if (!codes.isNullOrBlank()) {
                        // A non-blank code counts as applied and is tracked as a success. The
                        // event's flag is true only when the input type was PREFILLED.
                        Analytics.trackEvent(
                            PromocodeSuccess(
                                zenreRixFormTo.b_4 as OrderFormEvents.FormContext,
                                zenreRixFormTo.d as OrderFormEvents.PromocodeInputType == OrderFormEvents.PromocodeInputType.PREFILLED
                            )
                        )
                    } else {
                        // A null or blank code means the promo code was removed, and only the form
                        // context is tracked.
                        Analytics.trackEvent(PromocodeRemoved(zenreRixFormTo.b_4 as OrderFormEvents.FormContext))
                    }
                    // Both tracking paths complete at once with no further work.
                    CompletableEmpty.INSTANCE
                }
            }
        }
        5 -> {
            val repayAmount = target as BigDecimal
            val repayLimit = arg as BigDecimal
            val calculatedOrder = p1 as ZenreRixCalculation
            val orderRepayAmount = calculatedOrder.paymentDetails?.payment?.amount ?: BigDecimal.ZERO
            // The saving is the expected repayment minus the order's repayment. For example, 1200
            // − 900 = 300, and with a limit of 200 this yields SavedAmountState(Money(300)).
            val expectedSavings = repayAmount - orderRepayAmount

            Single.just(
                if (orderRepayAmount.isNotZero() && repayAmount.isNotZero() && expectedSavings >= repayLimit) {
                    SavedAmountState(Money(expectedSavings))
                } else {
                    // A saving below repayLimit (for example 150 against 200) also gives
                    // SentinelPair.
                    SentinelPair
                }
            )
        }
        6 -> {
            val tcpListener = target as ZenreRixFormDaoImpl
            val addressesData = arg as List<Any?>?
            val databaseHandle = p1 as Connection
            val saveAddressesAction = tcpListener.__deletionAdapter
            // A null list inserts nothing and returns an empty list.
            if (addressesData == null) {
                emptyList<Long>()
            } else {
                buildList {
                    // The statement is prepared once and reused for every member. In nullif(?, 0),
                    // a localId of 0 binds as NULL, so SQLite assigns a new key. OR REPLACE
                    // overwrites any row that has the same key.
                    databaseHandle.prepare("INSERT OR REPLACE INTO `ComposeAddressDataRecord` (`localId`,`parentId`,`addressId`,`index`,`isAddressChangedByUser`,`address`,`invisibleMileNavigationInstructions`,`isContactPhoneChangedByUser`,`contactPhone`,`isOrderPaymentHere`,`isApartmentNumberChangedByUser`,`isApartmentNumberAvailable`,`entranceNumber`,`floorNumber`,`apartmentNumber`,`isDeliveryIntervalChangedByUser`,`note`,`contactPerson`,`clientOrderId`,`moneyOperation`,`buyout`,`taking`,`weight`,`isFinished`,`isContactlessDelivery`,`latitude`,`longitude`,`deliveryInterval_start`,`deliveryInterval_end`,`sameDayDeliveryInterval_start`,`sameDayDeliveryInterval_end`,`sameDayNarrowDeliveryInterval_start`,`sameDayNarrowDeliveryInterval_end`,`sameDayMiddleDeliveryInterval_start`,`sameDayMiddleDeliveryInterval_end`,`sameDayWideDeliveryInterval_start`,`sameDayWideDeliveryInterval_end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use { stmt ->
                        addressesData.forEach { member ->
                            if (member != null) {
                                // The adapter binds the member's columns. Step runs the insert,
                                // and reset readies the same statement for the next member.
                                saveAddressesAction.bind(stmt, member)
                                stmt.step()
                                stmt.reset()
                                // Each non-null member adds one entry, in list order, so the
                                // result lines up index by index with addressesData.
                                add(androidx.room.util.a.j(databaseHandle))
                            } else {
                                // A null member is skipped, and -1 keeps its slot in the result.
                                add(-1L)
                            }
                        }
                    }
                }
            }
        }
        7 -> {
            val zenreRix = target as ZenreRixFormDaoImpl
            val zenreRixOrigin = arg as ZenreRixOrigin?
            val databaseHandle = p1 as Connection

            // Matches only forms with no reference order. A null origin binds NULL, and origin =
            // NULL matches no row in SQL, so that call returns null.
            val stmt = databaseHandle.prepare("SELECT * FROM ZenreRixFormRecord WHERE origin = ? AND referenceOrderId IS NULL")
            try {
                val latitudeStorageConverter = zenreRix.typeConverter
                val originParameter = zenreRixOrigin?.toString()
                if (originParameter == null) stmt.bindNull(1) else stmt.bindString(1, originParameter)
                val cnorigin = androidx.room.util.a.g(stmt, "localId")
                val cnorigin2 = androidx.room.util.a.g(stmt, "origin")
                val cnreferenceOrderId = androidx.room.util.a.g(stmt, "referenceOrderId")
                val cnlastupdate = androidx.room.util.a.g(stmt, "lastUpdate")
                val cnfillingid4 = androidx.room.util.a.g(stmt, "fillingId")
                val cnorderid4 = androidx.room.util.a.g(stmt, "orderId")
                val cnformtype = androidx.room.util.a.g(stmt, "formType")
                val cnvehicleType = androidx.room.util.a.g(stmt, "vehicleTypeId")
                val cncustomWeightChangedByUser = androidx.room.util.a.g(stmt, "isCustomWeightChangedByUser")
                val cntotalWeight = androidx.room.util.a.g(stmt, "totalWeight")
                val cnmatterChangedByUser = androidx.room.util.a.g(stmt, "isMatterChangedByUser")
                val cnmatter = androidx.room.util.a.g(stmt, "matter")
                val cndimensionsChangedByUser = androidx.room.util.a.g(stmt, "isCargoDimensionsChangedByUser")
                val cndimensions = androidx.room.util.a.g(stmt, "cargoDimensions")
                val cnpromoCode2 = androidx.room.util.a.g(stmt, "promoCode")
                val cnpromocode3 = androidx.room.util.a.g(stmt, "unverifiedPromoCode")
                val cninsuranceChangedByUser = androidx.room.util.a.g(stmt, "isInsuranceChangedByUser")
                val cninsurance = androidx.room.util.a.g(stmt, "insurance")
                val cninsurance2 = androidx.room.util.a.g(stmt, "maxInsurance")
                val cnBackPaymentInfo = androidx.room.util.a.g(stmt, "backPaymentInfo")
                val cnpaymenttype = androidx.room.util.a.g(stmt, "paymentType")
                val cnpaymenttypechangedbyuser = androidx.room.util.a.g(stmt, "isPaymentTypeChangedByUser")
                val cnbankcard = androidx.room.util.a.g(stmt, "bankCardId")
                val cnisroute = androidx.room.util.a.g(stmt, "isRouteOptimized")
                val cnroute = androidx.room.util.a.g(stmt, "optimizedRoute")
                val cnstablephone = androidx.room.util.a.g(stmt, "isClientPhoneChangedByUser")
                val cnphone3 = androidx.room.util.a.g(stmt, "clientPhone")
                val cnsms = androidx.room.util.a.g(stmt, "isSmsNotificationEnabled")
                val cnsmsNotificationsEnabled = androidx.room.util.a.g(stmt, "isRecipientsSmsNotificationsEnabled")
                val cndoor = androidx.room.util.a.g(stmt, "isDoorToDoorEnabled")
                val cnmotobox = androidx.room.util.a.g(stmt, "isMotoboxRequired")
                val cnloading = androidx.room.util.a.g(stmt, "isLoadingRequired")
                val cnthermobox = androidx.room.util.a.g(stmt, "isThermoboxRequired")
                val cnpayAmountBonusPercent = androidx.room.util.a.g(stmt, "paymentIncreasePercent")
                val cncargoLoaders = androidx.room.util.a.g(stmt, "loaders")
                val cncargoFragile = androidx.room.util.a.g(stmt, "isFragileCargo")

                // Only the first matching row is read. With no row, the branch returns null.
                if (stmt.step()) {
                    val localId = stmt.getLong(cnorigin)
                    // A NULL origin throws IllegalStateException. A stored name that
                    // ZenreRixOrigin does not define throws IllegalArgumentException from valueOf.
                    val origin = (if (stmt.isNull(cnorigin2)) null else stmt.getString(cnorigin2))?.let {
                        ZenreRixOrigin.valueOf(it)
                    } ?: throw IllegalStateException("Expected NON-NULL 'ru.mibetec.model.compose_order.local.ZenreRixOrigin', but it was NULL.")
                    val referenceOrderId = if (stmt.isNull(cnreferenceOrderId)) null else stmt.getLong(cnreferenceOrderId)
                    // The stored long becomes a DateTime. A null result from the adapter throws,
                    // because a form record must have a last-update time.
                    val lastUpdate = DateTimeAdapter.fromTimestamp(stmt.getLong(cnlastupdate))
                        ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
                    val fillingId = stmt.getString(cnfillingid4)
                    val orderId = if (stmt.isNull(cnorderid4)) null else stmt.getString(cnorderid4)
                    // Unknown stored form types fall back to the standard form
                    val formType = (if (stmt.isNull(cnformtype)) null else stmt.getString(cnformtype))?.let {
                        try {
                            OrderFormType.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            OrderFormType.STANDARD
                        }
                    } ?: throw IllegalStateException("Expected NON-NULL 'ru.mibetec.base.model.order.OrderFormType', but it was NULL.")
                    // Booleans are stored as integers, and any nonzero value reads as true.
                    // Nullable columns are checked with isNull first, so a NULL stays null and
                    // does not read as 0 or false.
                    ZenreRixFormRecord(
                        localId = localId,
                        origin = origin,
                        referenceOrderId = referenceOrderId,
                        lastUpdate = lastUpdate,
                        data = ZenreRixDataRecord(
                            fillingId = fillingId,
                            orderId = orderId,
                            formType = formType,
                            vehicleTypeId = stmt.getLong(cnvehicleType),
                            isCustomWeightChangedByUser = stmt.getLong(cncustomWeightChangedByUser).toInt() != 0,
                            totalWeight = if (stmt.isNull(cntotalWeight)) null else stmt.getLong(cntotalWeight).toInt(),
                            isMatterChangedByUser = stmt.getLong(cnmatterChangedByUser).toInt() != 0,
                            matter = if (stmt.isNull(cnmatter)) null else stmt.getString(cnmatter),
                            isCargoDimensionsChangedByUser = stmt.getLong(cndimensionsChangedByUser).toInt() != 0,
                            cargoDimensions = if (stmt.isNull(cndimensions)) null else stmt.getString(cndimensions),
                            promoCode = if (stmt.isNull(cnpromoCode2)) null else stmt.getString(cnpromoCode2),
                            unverifiedPromoCode = if (stmt.isNull(cnpromocode3)) null else stmt.getString(cnpromocode3),
                            isInsuranceChangedByUser = stmt.getLong(cninsuranceChangedByUser).toInt() != 0,
                            insurance = BigDecimalAdapter.fromString(if (stmt.isNull(cninsurance)) null else stmt.getString(cninsurance)),
                            maxInsurance = BigDecimalAdapter.fromString(if (stmt.isNull(cninsurance2)) null else stmt.getString(cninsurance2)),
                            backPaymentInfo = if (stmt.isNull(cnBackPaymentInfo)) null else stmt.getString(
                                cnBackPaymentInfo
                            ),
                            paymentType = (if (stmt.isNull(cnpaymenttype)) null else stmt.getString(cnpaymenttype))?.let {
                                // Unlike the form type, an unknown stored payment type throws
                                // IllegalArgumentException instead of falling back to a default.
                                PaymentType.valueOf(it)
                            },
                            isPaymentTypeChangedByUser = stmt.getLong(cnpaymenttypechangedbyuser).toInt() != 0,
                            bankCardId = if (stmt.isNull(cnbankcard)) null else stmt.getLong(cnbankcard).toInt(),
                            isRouteOptimized = stmt.getLong(cnisroute).toInt() != 0,
                            optimizedRoute = MultiUseHelper.parseIntList(stmt.getString(cnroute)),
                            isClientPhoneChangedByUser = stmt.getLong(cnstablephone).toInt() != 0,
                            clientPhone = if (stmt.isNull(cnphone3)) null else stmt.getString(cnphone3),
                            isSmsNotificationEnabled = stmt.getLong(cnsms).toInt() != 0,
                            isRecipientsSmsNotificationsEnabled = stmt.getLong(cnsmsNotificationsEnabled).toInt() != 0,
                            isDoorToDoorEnabled = if (stmt.isNull(cndoor)) null else stmt.getLong(cndoor).toInt() != 0,
                            isMotoboxRequired = stmt.getLong(cnmotobox).toInt() != 0,
                            isLoadingRequired = stmt.getLong(cnloading).toInt() != 0,
                            isThermoboxRequired = stmt.getLong(cnthermobox).toInt() != 0,
                            paymentIncreasePercent = stmt.getDouble(cnpayAmountBonusPercent),
                            loaders = stmt.getLong(cncargoLoaders).toInt(),
                            isFragileCargo = stmt.getLong(cncargoFragile).toInt() != 0
                        )
                    )
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the statement even when a read or enum lookup above
                // throws.
                stmt.close()
            }
        }
        9 -> {
            val houseDao = (target as StaticDao)
            val actionInfo = (arg as java.util.ArrayList<*>)
            val cursor = p1 as Connection
            // Inserts the list through the dao's helper and returns Unit.
            houseDao.helper.insertList(cursor, actionInfo)
            Unit
        }
        10 -> {
            val documentService = (target as DocumentRepository)
            val documentUrl = arg as String
            val responseBody = p1 as J_2
            val inputStream = responseBody.k().K0()
            // Creates the download directory and any missing parents before the file is opened.
            documentService.downloadDir.mkdirs()

            val uri = Uri.parse(documentUrl)
            // Names the file from the URL's last path segment and its order_id parameter. A URL
            // ending in /invoice?order_id=42 gives invoice_42.pdf, and a missing part becomes the
            // text null.
            val file = File(documentService.downloadDir, "${uri.lastPathSegment}_${uri.getQueryParameter("order_id")}.pdf")
            // Removes an earlier download of the same document so the new copy replaces it.
            file.delete()

            // Both streams are closed by use when the copy ends or fails.
            inputStream.use { FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val num = inputStream.read(buffer)
                    // read returns -1 at the end of the stream. The buffer is never empty, so 0
                    // does not stop the loop early.
                    if (num <= 0) {
                        break
                    }
                    outputStream.write(buffer, 0, num)
                }
            } }
            // Returns the written file to the caller.
            file
        }
        11 -> {
            val pushNotificationHandler = (target as PushNotificationHandler)
            val notificationParams = (arg as NotificationParameters)
            val order = p1 as OrderRecord
            // Sends the notification parameters for this order's id through the handler's service.
            pushNotificationHandler.service.notifyOrder(order.orderId, notificationParams)
            Unit
        }
        12 -> {
            val userTypeDao = (target as UserTypeDaoImpl)
            val user = arg as User
            val cursor = p1 as Connection
            // Inserts the user through the dao's insertion adapter on the given connection.
            userTypeDao.insertionAdapter.insert(cursor, user)
            Unit
        }
        13 -> {
            (target as AsyncDispatcher)
                .handler
                .removeCallbacks(arg as DispatchRunnable)
            // Handler.removeCallbacks drops every pending post of this runnable, not just the next
            // one.
            Unit
        }
        15 -> {
            val finalResult = target as MutableList<Any?>
            val converter = arg as NotificationRepository
            val result = p1 as NotificationsResponse
            // Converts each response item, keeping the response's order.
            val notifications = result.notifications.map {
                converter.toNotification(it)
            }
            kotlin.collections.J_2.x(ListFunction(notifications, 0), finalResult)
            // Appends the converted page to the accumulated list, then returns only the new page.
            finalResult.addAll(notifications)
            notifications
        }
        16 -> {
            val target = target as H_2
            val snapshot = arg as b0?
            val value = p1
            (target as y_2).z(value)
            // With a null snapshot, only the first call runs.
            snapshot?.d(value)
            Unit
        }
        17 -> {
            val recomposer = target as y0_2
            val exception = arg as Throwable?
            var finalException = p1 as Throwable?

            synchronized(recomposer.b_4) {
                // A cancellation of the runner is not attached to the close cause
                if (exception != null && finalException != null) {
                    // When both causes exist, a non-cancellation final exception is kept as a
                    // suppressed exception of the close cause, so it is still reported.
                    finalException = if (finalException is CancellationException) null else finalException
                    finalException?.let {
                        exception.addSuppressed(it)
                    }
                }

                // The close cause is set inside the same lock as the state change below. A null
                // exception records a shutdown with no cause.
                recomposer.d = exception
                recomposer.v.k(Recomposer.State.ShutDown)
            }
            Unit
        }
        20 -> {
            val postHog = (target as PostHogApi)
            val logRecordMetaData = (arg as Lazy<*>)
            val preparedLogRecords = p1 as List<LogRecord>
            // Resolves the lazy metadata on first use. It must hold a string-keyed map, or the
            // cast throws.
            val resourceAttributes = logRecordMetaData.value as Map<String, Any>

            val sdkInfo = postHog.a_6
            val sdkName = sdkInfo.sdkName
            val sdkVersion = sdkInfo.sdkVersion

            // SDK name and version are written after the metadata, so they replace any entries
            // with the same keys.
            val resourceAttrs = LinkedHashMap<String, Any>().apply {
                putAll(resourceAttributes)
                put("telemetry.sdk.name", sdkName)
                put("telemetry.sdk.version", sdkVersion)
            }

            val scopeLogsPayload = preparedLogRecords.map { preparedLogRecord ->
                val logRecordAttrs = LinkedHashMap<String, Any>().apply {
                    // Each optional field becomes an attribute only when it is non-null, and
                    // feature flags only when the list is not empty.
                    preparedLogRecord.distinctId?.let { put("posthogDistinctId", it) }
                    preparedLogRecord.sessionId?.let { put("sessionId", it) }
                    preparedLogRecord.screenName?.let { put("screen.name", it) }
                    preparedLogRecord.appState?.let { put("app.state", it) }
                    if (preparedLogRecord.featureFlags.isNotEmpty()) {
                        put("feature_flags", preparedLogRecord.featureFlags)
                    }
                    // The record's own attributes go in last, so they win over a derived attribute
                    // with the same key.
                    putAll(preparedLogRecord.attributes)
                }

                // Builds one log record: both timestamps, the severity number and text, and the
                // body as a stringValue.
                mutableMapOf<String, Any>().apply {
                    put("timeUnixNano", preparedLogRecord.timeUnixNano)
                    put("observedTimeUnixNano", preparedLogRecord.observedTimeUnixNano)
                    put("severityNumber", preparedLogRecord.severity.severityNumber)
                    put("severityText", preparedLogRecord.severity.severityText)
                    put("body", mapOf("stringValue" to preparedLogRecord.body))
                    // The attributes entry is left out when the record has none.
                    if (logRecordAttrs.isNotEmpty()) {
                        put("attributes", g_2.y(logRecordAttrs))
                    }
                    preparedLogRecord.traceId?.let { put("traceId", it) }
                    preparedLogRecord.spanId?.let { put("spanId", it) }
                    // Flags are sent as an Int.
                    preparedLogRecord.flags?.let { put("flags", it.toInt()) }
                }
            }

            // Groups all records under one resource and one scope, both named with the SDK name
            // and version.
            val payload = mapOf(
                "resourceLogs" to listOf(
                    mapOf(
                        "resource" to mapOf("attributes" to g_2.y(resourceAttrs)),
                        "scopeLogs" to listOf(
                            mapOf(
                                "scope" to mapOf("name" to sdkName, "version" to sdkVersion),
                                "logRecords" to scopeLogsPayload,
                            ),
                        ),
                    ),
                ),
            )

            // Appends /i/v1/logs to the value of postHog.e() and passes the project key as the
            // token query parameter.
            val endpoint = "${postHog.e()}/i/v1/logs?token=${sdkInfo.apiKey}"
            postHog.c(postHog.i(endpoint, CallDispatcher(postHog, 4, payload, endpoint)))
            Unit
        }
        21 -> {
            val postHog = (target as PostHogApi)
            val outputStream = p1 as OutputStream
            val preparedLogRecords = arg as List<*>
            // Kind 21 writes the records to the given stream.
            val obj = postHog.a_6.serializer()

            val writer = outputStream.bufferedWriter()
            // The TypeToken passes the full generic type List<Any> rather than the erased List
            // class.
            obj.a.q(preparedLogRecords, object : TypeToken<List<Any>>() {}.type, writer)
            // A buffered writer holds its output until flushed. Flushing without closing leaves
            // outputStream open for the caller.
            writer.flush()
            Unit
        }
        22 -> {
            val request = arg as PostHogFlagsRequest
            val flagsParam = target as PostHogApi
            val outputStream = p1 as OutputStream
            val obj = flagsParam.a_6.serializer()

            val writer = outputStream.bufferedWriter()
            // Writes the flags request using its declared type, the same way kind 21 writes log
            // records.
            obj.a.q(request, object : TypeToken<PostHogFlagsRequest>() {}.type, writer)
            // Flushing without closing pushes the request into the stream and leaves it open for
            // the caller.
            writer.flush()
            Unit
        }
        23 -> {
            val calculatePresenter = target as ZenreRixRootPresenter
            val calculation = arg as ZenreRixCalculation
            val raw = p1 as StringQuad
            // Delegates to the presenter's static tracking method, and its result is returned as
            // is.
            ZenreRixRootPresenter.trackCalculationWithInfo(calculatePresenter, calculation, raw)
        }
        24 -> {
            val param = target as ZenreRixFormTypePresenter
            val formTypeViewModel = arg as ZenreRixFormTypeViewModel
            val orderId = p1 as Long?
            ZenreRixFormTypePresenter.selectCheckedFormType(param, formTypeViewModel, orderId)
        }
        25 -> {
            val parameters = target as DateTime
            val cfg = arg as ZenreRixRouteOptimizationPresenter
            val state = p1 as OrderFormUiState
            // Delegates to the presenter with the start time and state it received, returning that
            // method's result.
            ZenreRixRouteOptimizationPresenter.enforceMinDuration(parameters, cfg, state)
        }
        26 -> {
            val addressSelectionParam = target as AddressSelectionPresenter
            val searchQuery = arg as String
            val selectedAddressId = p1 as Long?
            AddressSelectionPresenter.fetchTextSearchSuggestions(addressSelectionParam, searchQuery, selectedAddressId)
        }
        27 -> {
            val fragment = (target as DetailOrderFragment)
            val documentItems = (arg as List<DocumentItem>)
            val selectedIndex = p1 as Int
            // The index comes from the picked dialog row. An index outside documentItems throws
            // IndexOutOfBoundsException.
            fragment.vm.onDownloadDocumentSelected(documentItems[selectedIndex])
            Unit
        }
        28 -> {
            val detailOrderFlowFragment = (target as DetailOrderFlowFragment)
            val detailedOrder = (arg as List<AdditionalAction>)
            val selectedIndex = p1 as Int
            // Forwards the chosen additional action to the view model. An out-of-range index
            // throws.
            detailOrderFlowFragment.vm.onAdditionalActionSelected(detailedOrder[selectedIndex])
            Unit
        }
        else -> {
            val detailOrderMapFlowFragment = (target as DetailOrderMapFlowFragment)
            val displayMetrics = (arg as Ref.FloatRef)
            val slideOffset = p1 as Float
            // Moves the map and the controls only while the sheet is at most half open. Above 0.5
            // they stay where they are.
            if (slideOffset <= .5f) {
                // Shifts the map up by the gap between the sheet's top and the container's bottom.
                // A container of 2000 px with the sheet at 1200 gives an offset of −800.
                detailOrderMapFlowFragment.mapController().setVerticalOffset(-(detailOrderMapFlowFragment.binding().contentContainer.getHeight() - detailOrderMapFlowFragment.binding().bottomSheet.getY()))
                // Keeps the floating controls dpToPx(56) above the sheet's top edge.
                detailOrderMapFlowFragment.binding().floatingControls.setTranslationY(detailOrderMapFlowFragment.binding().bottomSheet.getY() - detailOrderMapFlowFragment.dpToPx(56))
                // Fires once when the sheet reaches exactly half, because a repeated callback at
                // 0.5 finds the stored offset already equal.
                if (slideOffset == .5f && displayMetrics.element != slideOffset) {
                    detailOrderMapFlowFragment.onSheetHalfExpanded()
                }
            }
            // Stores the offset on every call, including those above 0.5, so the next call can
            // tell whether half was newly reached.
            displayMetrics.element = slideOffset
            Unit
        }
    }
}
