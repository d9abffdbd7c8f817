/*
 * Resolves every text of the row once, at construction, so binding the view only reads these
 * fields, and later changes to the inputs are not reflected. Optional blocks are null when their
 * source is absent, blank or zero, so the view can hide them. Labelled values pair a string
 * resource label with the value in a LabeledText.
 */
package orderform.generalinfo

import adapter.ViewItem
import app.localization.Strings
import com.zenberel.delivery.client.R
import money.format.MoneyFormatter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.isNotZero
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.vehicle_type.local.VehicleType

/** The cargo and payment row of the order confirmation list, its texts resolved from the calculated order and the form. */
class GeneralInfoViewItem(
    order: OrderDetails,
    formType: OrderFormType,
    vehicleType: VehicleType,
    strings: Strings,
    currencyFormatUtils: MoneyFormatter,
    val loadersCount: Int,
    paymentType: PaymentType,
    paymentCard: BankCard?,
    orderPaymentProvider: OrderPaymentProvider?
) : ViewItem() {
    val weightText: String? = order.totalWeightLabel
    /**
     * The client app's local name wins, and the plain name is used only when that is null.
     */
    val vehicleTypeText: String? = vehicleType.clientMobileAppLocalName ?: vehicleType.name
    val cargoDimensions: String? = order.cargoDimensions
    /**
     * A blank matter such as "  " counts as absent and gives null instead of a label with empty
     * text.
     */
    val matter: LabeledText? = order.matter?.takeIf { it.isNotBlank() }
        ?.let { LabeledText(strings.getString(R.string.confirmation_matter_label), it, true) }
    val fragileCargo: String? =
        if (order.isFragileCargo) strings.getString(R.string.orderCreation_additionalServicesBlock_fragileCargo_switchTitle) else null
    /**
     * Only a non-zero insurance amount is shown, formatted as money; a zero amount gives null.
     */
    val insuranceFee: LabeledText? = order.insurance.takeIf { it.amount.isNotZero() }
        ?.let { LabeledText(strings.getString(R.string.insurance_fixed_title_1), currencyFormatUtils.formatMoney(it), true) }
    // The back payment shows here only for same-day orders; the other forms show it in their own row.
    val sendMoneyTo: LabeledText? = order.backpaymentDetails?.takeIf { formType == OrderFormType.SAME_DAY && it.isNotBlank() }
        ?.let { LabeledText(strings.getString(R.string.label_backpayment), it, true) }
    /**
     * Zero or a negative count gives an empty string rather than null. A count of 1 picks the
     * singular text and 3 picks the plural one. This code does not insert the count into either
     * text.
     */
    val loadersCountText: String = when {
        loadersCount <= 0 -> ""
        loadersCount == 1 -> strings.getString(R.string.courier_client_zenrerix_loaders_one)
        else -> strings.getString(R.string.courier_client_zenrerix_loaders_need_multiple)
    }
    val vehicleImageRes: Int = if (vehicleType.isTruck) R.drawable.ic_truck else R.drawable.ic_car
    /**
     * As an expression with no else branch, this when must cover every PaymentType, so adding a
     * type stops compilation until it gets a branch here.
     */
    val paymentText: String? = when (paymentType) {
        PaymentType.CASH -> strings.getString(R.string.order_detail_payment_type_cash)
        PaymentType.LEGAL_ENTITY -> strings.getString(R.string.order_detail_payment_type_legal)
        // Card-based types show the chosen card's number mask, and the generic card text when no
        // card is given.
        PaymentType.BANK_CARD, PaymentType.QIWI ->
            paymentCard?.bankCardNumberMask ?: strings.getString(R.string.order_detail_payment_type_card)
        PaymentType.PAYMENT_SYSTEM ->
            orderPaymentProvider?.title ?: strings.getString(R.string.order_detail_payment_type_payment_system)
    }
    // A payment type that needs a card, with no card chosen, is marked for the user to fix.
    val isPaymentHighlighted: Boolean = paymentType.isBankCardRequired && paymentCard == null

    override fun getViewType(): Int = 2131362439
}
