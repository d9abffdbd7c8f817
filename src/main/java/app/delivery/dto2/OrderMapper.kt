/*
 * Converts the server's order DTO into the local OrderDetails model in a single constructor call,
 * taking the courier from the caller instead of the DTO. Nested payment details and addresses are
 * wrapped by their model constructors and copied into ArrayLists, and amount strings pass through
 * toMoney, or parseMoney when nullable. Lookups differ in strictness: an unknown status category
 * throws, an unknown payment status becomes PENDING, and an unknown tip status becomes null.
 * Nullable flags, counts and the increase percentage fall back to false, 0 or 0.0, and payment
 * increase options lacking a usable amount or percentage are dropped.
 */
package app.delivery.dto2

import app.delivery.model.Address
import app.delivery.model.Courier
import app.delivery.model.CourierAssignment
import app.delivery.model.EtaPlaceholder
import ru.mibetec.model.order.local.PaymentDetails
import money.parseMoney
import money.toMoney
import org.joda.time.DateTime
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentStatus

/**
 * Maps the server order DTO to OrderDetails. A missing orderId becomes 0 and a missing name becomes
 * empty. createdAt must be a parseable date string, because DateTime.parse throws otherwise.
 */
fun OrderDto.toOrder(
    courier: Courier?
): OrderDetails = OrderDetails(
    orderId = orderId ?: 0L,
    name = orderName ?: "",
    formType = OrderFormType.fromId(formType.orEmpty()),
    status = Order.Status.fromValue(status),
    statusCategory = Order.Status.Category.entries.find {
        // Category ids are compared ignoring case, so a server value that differs only in letter
        // case still matches; a null or unmatched value falls through to the exception below.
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
    vehicleTypeId = vehicleTypeId,
    backpaymentDetails = backpaymentDetails,
    appliedPromocode = appliedPromoCode,
    clientPaymentMethod = clientPaymentType?.let { PaymentMethod.fromLabel(it) },
    paymentMethod = PaymentMethod.fromLabel(paymentMethod),
    paymentDetails = ArrayList(paymentDetails.map(::PaymentDetails)),
    buyout = buyoutAmount.toMoney(),
    taking = takingAmount.toMoney(),
    backpaymentAmount = backpaymentAmount.toMoney(),
    payment = payment.toMoney(),
    undiscountedPaymentAmount = undiscountedPaymentAmount.toMoney(),
    backpaymentPhotoUrl = backpaymentPhotoUrl,
    bankCardId = bankCardId,
    tipPaymentStatus = tipPaymentStatus?.let { value ->
        TipPaymentStatus.entries.find { it.status == value }
    },
    tipAmount = tipAmount?.parseMoney(),
    maxBuyoutAmount = maxBuyoutAmount?.parseMoney(),
    availableBuyoutAmount = availableBuyoutAmount?.parseMoney(),
    orderSourceApplicationType = orderSourceApplicationType,
    itineraryDocumentUrl = itineraryDocumentUrl,
    waybillDocumentUrl = waybillDocumentUrl,
    selfEmployedReceiptList = ArrayList(selfEmployedReceiptList),
    courierAssigment = courierAssigment?.let {
        // An assignment model is built only when the DTO carries one; otherwise the field stays
        // null.
        CourierAssignment(it)
    },
    courierId = courierId,
    isThermoboxRequired = this.isThermoboxRequired,
    isMotoboxRequired = this.isMotoboxRequired,
    isEditable = this.isEditable,
    isTipsEnabled = this.isTipsEnabled,
    isRateable = this.isRateable,
    isCancelable = this.isCancelable,
    isSmsNotificationEnabled = this.isSmsNotificationEnabled,
    isRecipientSmsNotificationEnabled = this.isRecipientSmsNotificationEnabled,
    isSurgePricingEnabled = this.isSurgePricingEnabled,
    clientSurgeCorrectionPart = this.clientSurgeCorrectionPart,
    isFinalPrice = this.isFinalPrice,
    isReturnInProgress = this.isReturnInProgress,
    addresses = ArrayList(this.addresses.map(::Address)),
    courier = courier,
    etaPlaceholderApiTemplate = this.uiComponents?.eta?.let { EtaPlaceholder(it) },
    paymentStatus = PaymentStatus.entries.find {
        // Constants are matched by enum name ignoring case; unlike the category lookup, a null or
        // unknown status does not abort mapping but defaults to PENDING.
        it.name.equals(paymentStatus, ignoreCase = true)
    } ?: PaymentStatus.PENDING,
    isPaymentIncreaseAvailable = this.isPaymentIncreaseAvailable ?: false,
    isPaymentIncreaseApplied = this.isPaymentIncreaseApplied ?: false,
    paymentIncreaseOptions = this.paymentIncreaseOptions.orEmpty()
        .mapNotNull { option ->
            option.amount ?: return@mapNotNull null

            // The line above has already dropped options with no amount, so amount is parsed here
            // as non-null.
            val amount = option.amount.parseMoney()
            // A missing or non-numeric part, such as "abc", drops the option rather than failing,
            // while "15" yields a percent of 15.0.
            val percent = (option.part ?: return@mapNotNull null).toDoubleOrNull()
                ?: return@mapNotNull null

            // Only options with both a parsed amount and a percent reach this point; the resulting
            // list is copied into an ArrayList.
            app.delivery.model.PaymentIncreaseOption(amount, percent)
        }.let(::ArrayList),
    paymentIncreasePercent = paymentIncreasePercent?.toDoubleOrNull() ?: 0.0,
    loaders = loaders ?: 0,
    isFragileCargo = this.isFragileCargo ?: false,
    packagesCount = packagesCount ?: 0,
    instructions = instructions,
    isPackedInBags = isPackedInBags ?: false,
    surchargesAmount = surchargesAmount.toMoney(),
    comment = comment
)
