package app.delivery.dto2

import model.Address
import app.delivery.model.Courier
import model.CourierAssignment
import app.delivery.model.CourierTipsRequest
import app.delivery.model.EtaPlaceholder
import ru.mibetec.model.order.local.PaymentDetails
import model.PaymentIncreaseOption
import money.parseMoney
import money.toMoney
import org.joda.time.DateTime
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.model.order.local.ClientOrder
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentStatus

/**
 * Maps the server order DTO to ClientOrder. A missing orderId becomes 0 and a missing name becomes
 * empty. createdAt must be a parseable date string, because DateTime.parse throws otherwise.
 */
fun OrderDto.toOrder(
    courier: Courier?
): ClientOrder = ClientOrder(
    orderId = orderId ?: 0L,
    orderName = orderName ?: "",
    formType = OrderFormType.fromValue(formType),
    status = Order.Status.fromValue(status),
    statusCategory = Order.Status.Category.entries.find {
        // The category id is matched ignoring case. An unknown or missing category throws, so the
        // whole order fails to map.
        it.id.equals(statusCategory, ignoreCase = true)
    } ?: throw RuntimeException("unknown order status category: $statusCategory"),
    createdAt = DateTime.parse(createdAt),
    finishedAt = finishedAt?.let { DateTime(it) },
    suspendedUntilDateTime = suspendedUntilTime?.let { DateTime.parse(it) },
    rating = rating,
    ratingComment = ratingComment,
    unreadMessagesCount = unreadMessagesCount,
    regionId = regionId,
    insurance = insurance.toMoney(),
    insuranceTemplateCode = insuranceTemplateCode,
    totalWeight = totalWeight.toDouble(),
    totalWeightLabel = totalWeightLabel,
    cargoDimensions = cargoDimensions,
    matter = matter,
    cancelable = cancelable,
    backpaymentDetails = backpaymentDetails,
    appliedPromoCode = appliedPromoCode,
    clientPaymentType = clientPaymentType?.let { PaymentMethod.fromValue(it) },
    paymentMethod = PaymentMethod.fromValue(paymentMethod),
    paymentDetails = paymentDetails.map(::PaymentDetails),
    buyoutAmount = buyoutAmount.toMoney(),
    takingAmount = takingAmount.toMoney(),
    backpaymentAmount = backpaymentAmount.toMoney(),
    payment = payment.toMoney(),
    undiscountedPayment = undiscountedPaymentAmount.toMoney(),
    backpaymentPhotoUrl = backpaymentPhotoUrl,
    bankCardId = bankCardId,
    tipPaymentStatus = tipPaymentStatus?.let { value ->
        TipPaymentStatus.entries.find { it.status == value }
    },
    courierAssignmentResultForecast = courierAssignmentResultForecast?.parseMoney(),
    maxBuyoutAmount = maxBuyoutAmount?.parseMoney(),
    availableBuyoutAmount = availableBuyoutAmount?.parseMoney(),
    orderSourceApplicationType = orderSourceApplicationType,
    itineraryDocumentUrl = itineraryDocumentUrl,
    waybillDocumentUrl = waybillDocumentUrl,
    selfEmployedReceiptUrls = selfEmployedReceiptList.map {
        // One URL per receipt, in the order the receipts arrive.
        it.selfEmployedReceiptUrl
    },
    courierAssignment = courierAssignmentPrediction?.let {
        // Without a prediction, courierAssignment stays null.
        CourierAssignment(it)
    },
    courierTipsRequest = courierId?.let {
        // A tips request exists only when the order carries a courier id, converted with toLong().
        CourierTipsRequest(it.toLong())
    },
    fragileCargo = this.fragileCargo,
    isMotoboxRequired = this.isMotoboxRequired,
    isMultidrop = this.narrativeMultidrop,
    isEditable = this.isEditable,
    isPriceSurgeEnabled = this.isPriceSurgeEnabled,
    isRateable = this.isRateable,
    isCancelable = this.isCancelable,
    isSmsNotificationEnabled = this.isSmsNotification,
    isRecipientsSmsNotificationEnabled = this.isRecipientsSmsNotification,
    clientSurgeCorrectionPart = this.clientSurgeCorrectionPart,
    finalPriceApplied = this.isFinalPrice,
    returnInProgress = this.isReturnInProgress,
    addresses = this.points.map(::Address),
    courier = courier,
    etaPlaceholder = this.uiComponents?.eta?.let { EtaPlaceholder(it) },
    paymentStatus = PaymentStatus.entries.find {
        // The enum name is matched ignoring case. Unlike the status category, an unknown or
        // missing value falls back to PENDING instead of throwing.
        it.name.equals(paymentStatus, ignoreCase = true)
    } ?: PaymentStatus.PENDING,
    isPaymentIncreaseAvailable = this.isPaymentIncreaseAvailable ?: false,
    isPaymentIncreaseApplied = this.isPaymentIncreaseApplied ?: false,
    paymentIncreaseOptions = this.paymentIncreaseOptions.orEmpty()
        .mapNotNull { option ->
            option.amount ?: return@mapNotNull null

            // The null check above drops options without an amount, so only present amounts reach
            // parseMoney.
            val amount = option.amount.parseMoney()
            // percent must be present and numeric, e.g. "10" gives 10.0. A null or "abc" drops the
            // option.
            val percent = (option.percent ?: return@mapNotNull null).toDoubleOrNull()
                ?: return@mapNotNull null

            // Only options with both fields survive. A null or empty input list gives an empty
            // list.
            PaymentIncreaseOption(amount, percent)
        },
    paymentIncreasePart = paymentIncreasePart?.toDoubleOrNull() ?: 0.0,
    loadersCount = loadersCount ?: 0,
    dayTimePricePart = this.dayTimePricePart ?: false
)
