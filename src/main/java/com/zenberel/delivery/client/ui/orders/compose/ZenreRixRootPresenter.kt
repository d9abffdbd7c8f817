/*
 * Drives an order-composition screen: it gets a form from ZenreRixSession, loading it first when
 * the session has none, adjusts stale delivery intervals and buyout amounts, then turns the form
 * data, settings and latest calculation into a flat list of ZenreRixBlock items for the view. Each
 * form state emission and each calculation result rebuilds the whole list. A STARTED calculation
 * status starts a progress phase counted by activeAnimationCounter, and redraws wait until the
 * last one finishes. Submitting runs a fresh calculation with the form locked, then opens
 * confirmation, scrolls to the first faulty block or shows an error. onFirstViewAttach must run
 * first because every subscription starts from onFormLoaded.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.analytics.Analytics
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.*
import ru.mibetec.model.compose_order.local.AdvertisingInfo
import ad.ZenreRixPaymentDetails
import ad.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ad.ZenreRixData
import ad.ZenreRixSettings
import ad.ZenreRixParameterError
import money.format.MoneyFormatter
import app.analytics.events.OrderFormCalculated as OrderFormCalculationEvent
import formevents.OrderFormResetEvent
import formevents.SubmitOrderAddressesEvent
import app.analytics.events.OrderCreateButtonClickedEvent as SubmitOrderClickedEvent
import formevents.SubmitOrderValidEvent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import app.localization.Strings
import logging.Logger
import org.joda.time.Duration
import ru.mibetec.model.compose_order.AdvertisingInfoProvider
import app.zenrerix.ZenreRixProvider
import ru.mibetec.model.region.RegionsProvider2 as RegionsProvider
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.isPositive
import ru.mibetec.base.utils.isZero
import ru.mibetec.base.utils.keepAlive
import ru.mibetec.base.utils.observeCompletionOnUi
import ru.mibetec.base.utils.observeOnUi
import ru.mibetec.base.utils.observeResultOnUi
import ru.mibetec.base.utils.reportNonFatal
import ru.mibetec.base.utils.roundUp
import ru.mibetec.base.utils.withDelayedProgress
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.model.shared.snackbars.SnackbarAction
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.CalculationRequestStatus
import ru.mibetec.model.compose_order.local.ZenreRixGenericError
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.local.PaymentDetails
import ru.mibetec.model.tariff_details.local.SyveVia.Availability
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType
import app.scheduling.AppSchedulers
import app.snackbar.SnackbarActionConfig
import surgepricing.SurgePricingProvider
import app.core.time.SystemClock2
import daltatra.DaltaTraFormDisplayControl

/**
 * The constructor origin and form.origin are read separately: titles, the clear button and
 * read-only completed addresses follow the constructor value, while edit-mode parameter checks,
 * buyout and same-day adjustments read form.origin. initialOrderFormType, initialVehicleTypeId and
 * initialPromoCode are applied inside onFormLoaded, after the delivery and buyout adjustments and
 * before the first render.
 */
class ZenreRixRootPresenter(
    private val origin: ZenreRixOrigin,
    private val zenreRixProvider: ZenreRixProvider,
    private val surgePricingProvider: SurgePricingProvider,
    private val authProvider: AuthProvider,
    private val formReferenceHolder: ZenreRixSession,
    private val errorFormatter: ZenreRixErrorFormatter,
    private val strings: Strings,
    private val initialOrderFormType: OrderFormType? = null,
    private val initialVehicleTypeId: Long? = null,
    private val initialPromoCode: String? = null,
    private val currencyFormatUtils: MoneyFormatter,
    private val orderProvider: OrdersRepository,
    private val daltaTraFormDisplayControl: DaltaTraFormDisplayControl,
    private val appConfigProvider: AppConfigProvider,
    private val regionsProvider: RegionsProvider,
    private val advertisingInfoProvider: AdvertisingInfoProvider
) : BaseMvpPresenter<ZenreRixRootView>() {

    companion object {
        /**
         * Log tag shared by every Logger call in this presenter.
         */
        private const val TAG = "ZenreRixRoot"
    }

    /**
     * Number of calculation progress phases that have started and not yet finished.
     * onCalculationStarted raises it and onCalculationFinished lowers it. While it is above zero,
     * onFormCalc skips redrawing so the loading price stays visible, and the call that brings it
     * back to zero redraws from form.currentCalculation.
     */
    private var activeAnimationCounter = 0
    /**
     * True only between onSubmitStarted and onSubmitFinished. The block builders check it so a
     * rebuild during submission does not bring the submit button back over the progress state.
     */
    private var calculationInProgress = false
    /**
     * Changed only by the view callbacks priceDescriptionExpanded and priceDescriptionCollapsed,
     * not by onPriceClicked. A click therefore toggles according to the state the view last
     * reported.
     */
    private var isPriceDescriptionDisplayed: Boolean = false
    /**
     * Cached after the first successful advertising-info fetch, so later calculation events are
     * tracked without another fetch. It stays null until then.
     */
    private var latestAdvertisingInfo: AdvertisingInfo? = null
    /**
     * Pending surge-pricing lookup. It is disposed before a new one starts, so at most one lookup
     * from this field is in flight.
     */
    private var surgePriceLoading: Disposable? = null

    /**
     * Read from the session holder on every access rather than stored. A form replaced in the
     * holder is therefore seen at once, and code that needs one stable instance copies it into a
     * local first.
     */
    private val form: ZenreRixForm
        get() = formReferenceHolder.getForm()

    /**
     * Both the settings switch and the latest calculation's flag must be on. A missing calculation
     * or missing payment details gives false.
     */
    private val shouldDisplaySurgePricing: Boolean
        get() = form.settings.isSurgedPriceIndicatorEnabled && form.currentCalculation?.paymentDetails?.isSurgePricingEnabled == true

    /**
     * Walks the addresses in list order and keeps a running total of positive BUYOUT amounts. At
     * the first address whose buyout exceeds what is left of the calculation's maxBuyoutAmount,
     * that buyout is cut to the remainder, every BUYOUT address with a higher index and a positive
     * amount is set to zero, an error naming the maximum is shown, and the walk stops. Example:
     * maximum 1000 with buyouts 600, 500 and 200. The first leaves 400, the second becomes 400,
     * the third becomes 0.
     */
    private fun adjustBuyout() {
        // Returns without changes when there is no calculation, no order or no maxBuyoutAmount.
        // The value goes through toString to build the BigDecimal.
        val availableMax =
            form.currentCalculation?.order?.maxBuyoutAmount?.let { BigDecimal(it.toString()) } ?: return
        var used = BigDecimal.ZERO
        for (address in form.currentData.addresses) {
            val buyoutAmount = address.buyout
            val index = address.index
            if (address.moneyOperation == MoneyOperation.BUYOUT && buyoutAmount != null) {
                val amount = buyoutAmount.amount
                if (amount.isPositive()) {
                    val available = availableMax.subtract(used)
                    // A strict greater-than comparison, so a buyout exactly equal to the remainder
                    // is kept and added to the total.
                    if (buyoutAmount > Money(available)) {
                        // Later addresses are picked by their index field, not by their position
                        // in the list.
                        for (next in form.currentData.addresses) {
                            if (next.index > index && next.moneyOperation == MoneyOperation.BUYOUT) {
                                val nextBuyout = next.buyout
                                if (nextBuyout != null && nextBuyout.amount.isPositive()) {
                                    form.updateAddress(next.index) { it.copy(buyout = Money(BigDecimal.ZERO)) }
                                }
                            }
                        }
                        form.updateAddress(index) { it.copy(buyout = Money(available)) }
                        viewState.displayBuyoutError(
                            strings.formatString(R.string.zenre_rix_root_1, mapOf("available_max_buyout" to currencyFormatUtils.formatMoney(Money(availableMax))))
                        )
                        return
                    }
                    // Only positive amounts count toward the total. Zero or negative buyouts leave
                    // the remainder unchanged.
                    used = used.add(amount)
                }
            }
        }
    }

    /**
     * For each address, checks its delivery interval against three lower bounds and rewrites it if
     * any bound is broken. The start must not be before the current time rounded up by roundUp,
     * and its time of day must not be after form.lastDeliveryTime. The start must also not be
     * before the start of the address whose index is one lower. The end must not be before the
     * rounded current time. After that, a same-day interval whose start is not after the current
     * moment is cleared, except on forms whose origin is EDIT.
     */
    private fun adjustDeliveryIntervals() {
        for (formAddress in form.currentData.addresses) {
            val index = formAddress.index
            val address = form.currentData.addresses.first { it.index == index }
            // The previous address is found by index minus one. When no address has that index,
            // the start has no lower bound from a previous stop.
            val prevAddress = form.currentData.addresses.firstOrNull { it.index == index - 1 }
            // Computed again for each address, so it can move forward during a long loop.
            val minStart = SystemClock2.now().toLocalDateTime().roundUp()
            val interval = address.deliveryInterval
            val start = interval.start
            val end = interval.end
            val prevStart = prevAddress?.deliveryInterval?.start
            val isIntervalValid =
                (start == null || (!start.isBefore(minStart) &&
                    !start.toLocalTime().isAfter(form.lastDeliveryTime) &&
                    (prevStart == null || !start.isBefore(prevStart)))) &&
                    (end == null || !end.isBefore(minStart))
            if (!isIntervalValid) {
                // Moves the interval so that it starts not earlier than now, the same day's limit and the previous address
                val target = form.currentData.addresses.first { it.index == index }
                val targetPrevious = form.currentData.addresses.firstOrNull { it.index == index - 1 }
                val earliestStart = SystemClock2.now().toLocalDateTime().roundUp()
                val targetInterval = target.deliveryInterval
                var newStart = targetInterval.start
                var newEnd = targetInterval.end
                // Does nothing when both ends are null. A null start stays null, and a null end
                // stays null.
                if (newStart != null || newEnd != null) {
                    if (newStart != null) {
                        // The bounds are applied in order. First the start is raised to the
                        // rounded current time. A start later than lastDeliveryTime then moves to
                        // hour 0, minute 0 of the next day. Last, it is raised to the previous
                        // address's start if that is later.
                        if (newStart.isBefore(earliestStart)) newStart = earliestStart
                        if (newStart.toLocalTime().isAfter(form.lastDeliveryTime)) {
                            newStart = newStart.plusDays(1).withHourOfDay(0).withMinuteOfHour(0)
                        }
                        val previousStart = targetPrevious?.deliveryInterval?.start
                        if (previousStart != null && newStart.isBefore(previousStart)) newStart = previousStart
                    }
                    if (newEnd != null) {
                        // The end is pushed to at least 30 minutes after the adjusted start, or
                        // after the rounded current time when the start is null. Example: a start
                        // of 10:00 with an end of 10:15 gives an end of 10:30.
                        val minEnd = (newStart ?: earliestStart).plusMinutes(30)
                        if (newEnd.isBefore(minEnd)) newEnd = minEnd
                    }
                    // Writes back only when the start or end differs from what the address already
                    // holds.
                    if (newStart != targetInterval.start || newEnd != targetInterval.end) {
                        val adjustedStart = newStart
                        val adjustedEnd = newEnd
                        form.updateAddress(index) { it.copy(deliveryInterval = DeliveryInterval(adjustedStart, adjustedEnd)) }
                    }
                }
            }
            // Read again from the form because the interval update above may have replaced the
            // address object.
            val sameDayInterval = form.currentData.addresses.first { it.index == index }.sameDayDeliveryInterval
            val isSameDayIntervalValid =
                sameDayInterval == null || sameDayInterval.start.isAfter(SystemClock2.now().toLocalDateTime())
            // Edit forms keep a same-day interval even when it has already started.
            if (!isSameDayIntervalValid && form.origin != ZenreRixOrigin.EDIT) {
                form.updateAddress(index) { it.copy(sameDayDeliveryInterval = null) }
            }
        }
    }

    private fun getInsuranceBlock(settings: ZenreRixSettings) = if (settings.isInsuranceEnabled) Insurance(true) else null
    /**
     * Loading help and the loaders-count selector need a vehicle with at least one loader and
     * split on the TRUCK tag, so a vehicle gets at most one of the two.
     */
    private fun isLoadingRequiredAllowed(vehicle: VehicleType): Boolean = vehicle.maxLoadersCount > 0 && !vehicle.tags.contains(VehicleTag.TRUCK)
    private fun isLoadersCountSelectorAllowed(vehicle: VehicleType) = vehicle.maxLoadersCount > 0 && vehicle.tags.contains(VehicleTag.TRUCK)

    /**
     * Returns a spacer, a titled tip and the PaymentIncrease block. It returns nothing when the
     * original order's increase options are an empty list or the tariff offers none. A null
     * original order, or null options on it, does not hide the block.
     */
    private fun getPaymentIncreaseBlocks(data: ZenreRixData, settings: ZenreRixSettings): List<ZenreRixBlock> {
        if (data.originalFormOrder?.paymentIncreaseOptions?.isEmpty() == true) return emptyList()
        if (settings.tariff.paymentIncreaseOptions.isEmpty()) return emptyList()
        val title = Title(
            strings.getString(R.string.zenre_rix_root_6),
            Title.Tip(strings.getString(R.string.zenre_rix_root_17), strings.getString(R.string.zenre_rix_root_16), strings.getString(R.string.zenre_rix_root_15))
        )
        return listOf(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "payment_increase"), title, PaymentIncrease)
    }

    /**
     * Gives the loaders-count title, the selector and a bottom spacer, but only for TRUCK-tagged
     * vehicles that have loaders.
     */
    private fun getLoadersCountBlocks(data: ZenreRixData, vehicle: VehicleType = data.vehicleType): List<ZenreRixBlock> {
        return if (isLoadersCountSelectorAllowed(vehicle)) {
            listOf(
                Title(strings.getString(R.string.zenre_rix_root_13), null),
                LoadersCount,
                Space(16, R.color.zenre_rix_root_space_1, 0, 0, "loaders_space_bottom")
            )
        } else emptyList()
    }

    /**
     * Adds the LOADING switch for non-truck vehicles that have loaders. A thin separator goes
     * before it only when the list already has an item and that item is not a Subtitle. Every
     * option below follows the same separator rule.
     */
    private fun getLoadingRequiredBlocks(
        items: Collection<ZenreRixBlock>,
        data: ZenreRixData,
        vehicle: VehicleType = data.vehicleType,
    ): List<ZenreRixBlock> {
        return if (isLoadingRequiredAllowed(vehicle)) {
            if (items.isNotEmpty() && items.last() !is Subtitle) {
                listOf(
                    Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "loading_space"),
                    Switch(Switch.Type.LOADING, false)
                )
            } else listOf(Switch(Switch.Type.LOADING, false))
        } else emptyList()
    }

    /**
     * Builds the ASAP layout in this order: an optional top transport section, then addresses and
     * route controls, cargo details, an optional client phone, optional service switches, an
     * optional buyout summary, then payment and payment-increase blocks. The calculation is
     * optional. Without one, no BuyoutSummary appears and the order is not treated as free. The
     * build also calls the view to show the submit button, so every rebuild has that side effect,
     * including the rebuild inside findFirstBlockWithError.
     */
    private fun buildAsapBlocks(data: ZenreRixData, settings: ZenreRixSettings, calculation: ZenreRixCalculation? = null): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>()
        val isEditForm = form.origin == ZenreRixOrigin.EDIT
        if (!calculationInProgress) viewState.showSubmitOrderButton()
        val senderName = settings.whiteLabel
        // With the old weight selector, TransportAndWeight, CargoDimensions and the loaders count
        // go at the top. With the new selector, ASAP gets Weight under the cargo title and no
        // CargoDimensions block.
        if (!settings.shouldUseNewWeightSelector) {
            blocks.add(TransportAndWeight)
            if (data.vehicleType.isCargoDimensionEnabled) blocks.add(CargoDimensions)
            blocks.addAll(getLoadersCountBlocks(data))
        }
        val vehicle = data.vehicleType
        data.addresses.forEach {
            val address = it
            val completedAddress = address.address
            // Only when the constructor origin is EDIT is a finished address with a resolved
            // address shown as a read-only CompletedAddress. Other addresses get an editable
            // Address block keyed by index.
            if (origin == ZenreRixOrigin.EDIT && address.isFinished && completedAddress != null) {
                blocks.add(CompletedAddress(completedAddress))
            } else blocks.add(Address(address.index))
        }
        if (isEditForm) {
            // In edit mode the orderParameters map must hold an ASAP entry, or the !! throws.
            // Without the ADDRESSES parameter, a spacer replaces the add button, but
            // RearrangeAddress is still added.
            if (!form.orderParameters[OrderFormType.ASAP]!!.contains(OrderParameter.ADDRESSES)) {
                blocks.add(Space(24, R.color.zenre_rix_root_space_2, 0, 0, "add_address_bottom"))
            } else blocks.add(AddAddress)
        } else blocks.add(AddAddress)
        blocks.add(RearrangeAddress)
        // Route optimization is offered only for three or more addresses.
        if (data.addresses.size > 2) blocks.add(RouteOptimization(true))
        blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "route"))
        blocks.add(Title(strings.getString(R.string.zenre_rix_root_5), null))
        if (settings.shouldUseNewWeightSelector) blocks.add(Weight)
        blocks.add(Matter)
        if (settings.isFragileCargoEnabled) blocks.add(Switch(Switch.Type.FRAGILE_CARGO, false))
        getInsuranceBlock(settings)?.let { blocks.add(it) }
        // The phone field exists only for unauthorized users. onSubmitOrderClicked clears any
        // stored phone once the user is authorized.
        if (!authProvider.isAuthorized()) {
            blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "client_phone"))
            blocks.add(ClientPhone)
        }

        blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "other_2"))
        val options = mutableListOf<ZenreRixBlock>()

        // THERMOBOX is gated by isAsapFormAvailable for the current form type.
        if (settings.isAsapFormAvailable(data.formType)) options.add(Switch(Switch.Type.THERMOBOX, false))
        if (vehicle.isMotoboxRequiredEnabled) {
            if (options.isNotEmpty() && options.last() !is Subtitle) options.add(
                Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "motobox_space")
            )

            options.add(Switch(Switch.Type.MOTOBOX, false))
        }
        // In this layout the door-to-door group ends with its Subtitle, so the next option does
        // not get a separator in front of it.
        if (settings.findTariffDetailFor(vehicle) != null) {
            if (options.isNotEmpty() && options.last() !is Subtitle) options.add(
                Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "door_to_door_space")
            )

            options.add(Switch(Switch.Type.DOOR_TO_DOOR, false))
            options.add(Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "door_to_door_subtitle_space"))

            options.add(Subtitle(strings.getString(R.string.zenre_rix_root_4)))
        }
        options.addAll(getLoadingRequiredBlocks(options, data))
        if (settings.isSmsAboutCourierAssignmentOptionAvailable) {
            if (options.isNotEmpty() && options.last() !is Subtitle) options.add(
                Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "sms_notification_space")
            )

            options.add(Switch(Switch.Type.SMS_NOTIFICATION, false))
        }
        if (settings.isRecipientNotificationOptionAvailable) {
            if (options.isNotEmpty() && options.last() !is Subtitle) options.add(
                Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "recipients_sms_notification_space")
            )

            options.add(Switch(Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS, false))
            if (settings.isWhiteLabelEnabled && senderName != null) {
                options.add(Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "sender_name_for_recipients_space"))

                options.add(
                    Subtitle(strings.formatString(R.string.zenre_rix_root_14, mapOf("sender_name_for_recipients" to senderName)))
                )
                options.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "recipient_sms_notification_bottom_space"))
            }
        }
        if (options.isNotEmpty()) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "switches_top_back"))
            blocks.add(Title(strings.getString(R.string.zenre_rix_address_additional_services_label), null))
            blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "switches_top_front"))
            // Only a Switch in last place is copied with isLastItemInBlock set. A list ending in a
            // Space or Subtitle is passed through unchanged.
            blocks.addAll(options.mapIndexed { i, block -> if (i == options.lastIndex && block is Switch) block.copy(isLastItemInBlock = true) else block })
        }
        // Buyout summary appears when taking, buyout or backpayment has a non-zero amount. Missing
        // values and a missing calculation count as zero.
        val payment = calculation?.paymentDetails
        val hasBuyout = payment?.taking?.amount?.isZero() == false ||
            payment?.buyout?.amount?.isZero() == false ||
            payment?.backpayment?.amount?.isZero() == false
        if (hasBuyout) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "buyout"))
            blocks.add(BuyoutSummary)
        }
        // New forms always show the promo field. Edit forms need the PROMO_CODE parameter.
        val isPromoAvailable = if (isEditForm) form.orderParameters[OrderFormType.ASAP]!!.contains(OrderParameter.PROMO_CODE) else true
        // An order counts as free only when a calculated payment amount is present and zero.
        val isOrderFree = calculation?.paymentDetails?.payment?.amount?.isZero() == true
        val isPaymentMethodAvailable = !isOrderFree &&
            if (isEditForm) form.orderParameters[OrderFormType.ASAP]!!.contains(OrderParameter.PAYMENT_METHOD) else true
        // For non-edit forms isPaymentMethodAvailable equals !isOrderFree, so this value is false
        // there and PaymentAddress appears only in edit forms. It needs the payment-method
        // parameter to be absent, a non-free order, CASH payment for ASAP, and
        // IS_ORDER_PAYMENT_HERE allowed. The addressParameters lookup runs only when the earlier
        // conditions hold.
        val isOrderAddressAvailable = !isPaymentMethodAvailable && !isOrderFree &&
            form.currentData.paymentType[OrderFormType.ASAP] == PaymentType.CASH &&
            form.addressParameters[OrderFormType.ASAP]!!.contains(AddressParameter.IS_ORDER_PAYMENT_HERE)
        // The payment title is added only when at least one of the three payment blocks follows
        // it.
        if (isPromoAvailable || isPaymentMethodAvailable || isOrderAddressAvailable) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "payment"))
            blocks.add(Title(strings.getString(R.string.zenre_rix_root_7), null))
        }
        if (isPromoAvailable) blocks.add(PromoCode)
        if (isPaymentMethodAvailable) blocks.add(Payment)
        if (isOrderAddressAvailable) blocks.add(PaymentAddress)
        blocks.addAll(getPaymentIncreaseBlocks(data, settings))
        blocks.add(Space(64, R.color.zenre_rix_root_space_1, 0, 0, "bottom"))

        return blocks
    }

    /**
     * Builds the STANDARD layout, which follows the ASAP builder with these differences. There is
     * no THERMOBOX, and MOTOBOX, when present, opens the options list without a separator.
     * CargoDimensions follows Matter whichever weight selector is used. Parameter checks read the
     * STANDARD entries of orderParameters and addressParameters.
     */
    private fun buildStandardBlocks(data: ZenreRixData, settings: ZenreRixSettings, calculation: ZenreRixCalculation? = null): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>()
        val isEditForm = form.origin == ZenreRixOrigin.EDIT
        if (!calculationInProgress) viewState.showSubmitOrderButton()
        val senderName = settings.whiteLabel
        if (!settings.shouldUseNewWeightSelector) {
            blocks.add(TransportAndWeight)
            blocks.addAll(getLoadersCountBlocks(data))
        }
        val vehicle = data.vehicleType
        data.addresses.forEach {
            val address = it
            val completedAddress = address.address
            if (origin == ZenreRixOrigin.EDIT && address.isFinished && completedAddress != null) {
                blocks.add(CompletedAddress(completedAddress))
            } else blocks.add(Address(address.index))
        }
        if (isEditForm) {
            // Edit mode needs a STANDARD entry in orderParameters, or the !! throws.
            if (!form.orderParameters[OrderFormType.STANDARD]!!.contains(OrderParameter.ADDRESSES)) {
                blocks.add(Space(24, R.color.zenre_rix_root_space_2, 0, 0, "address_bottom"))
            } else blocks.add(AddAddress)
        } else blocks.add(AddAddress)
        blocks.add(RearrangeAddress)
        if (data.addresses.size > 2) blocks.add(RouteOptimization(true))
        blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "route"))
        blocks.add(Title(strings.getString(R.string.zenre_rix_root_5), null))
        if (settings.shouldUseNewWeightSelector) blocks.add(Weight)
        blocks.add(Matter)
        // Unlike ASAP, cargo dimensions are shown here under both weight selectors.
        if (vehicle.isCargoDimensionEnabled) blocks.add(CargoDimensions)

        if (settings.isFragileCargoEnabled) blocks.add(Switch(Switch.Type.FRAGILE_CARGO, false))
        getInsuranceBlock(settings)?.let { blocks.add(it) }
        if (!authProvider.isAuthorized()) {
            blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "client_phone"))
            blocks.add(ClientPhone)
        }

        blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "other_2"))
        val options = mutableListOf<ZenreRixBlock>()

        if (vehicle.isMotoboxRequiredEnabled) options.add(Switch(Switch.Type.MOTOBOX, false))

        if (settings.findTariffDetailFor(vehicle) != null) {
            if (options.isNotEmpty() && options.last() !is Subtitle) options.add(
                Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "door_to_door_space")
            )

            options.add(Switch(Switch.Type.DOOR_TO_DOOR, false))
            // Here the Subtitle comes before its spacer, so the list ends with a Space and the
            // next option still gets its own separator.
            options.add(Subtitle(strings.getString(R.string.zenre_rix_root_4)))
            options.add(Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "door_to_door_subtitle_space"))
        }
        options.addAll(getLoadingRequiredBlocks(options, data))
        if (settings.isSmsAboutCourierAssignmentOptionAvailable) {
            if (options.isNotEmpty() && options.last() !is Subtitle) options.add(
                Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "sms_notification_space")
            )

            options.add(Switch(Switch.Type.SMS_NOTIFICATION, false))
        }
        if (settings.isRecipientNotificationOptionAvailable) {
            if (options.isNotEmpty() && options.last() !is Subtitle) options.add(
                Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "recipient_sms_notification_space")
            )

            options.add(Switch(Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS, false))
            if (settings.isWhiteLabelEnabled && senderName != null) {
                options.add(Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "sender_name_for_recipients_space"))

                options.add(
                    Subtitle(strings.formatString(R.string.zenre_rix_root_14, mapOf("sender_name_for_recipients" to senderName)))
                )
                options.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "recipient_sms_notification_bottom_space"))
            }
        }
        if (options.isNotEmpty()) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "switches_top_back"))
            blocks.add(Title(strings.getString(R.string.zenre_rix_address_additional_services_label), null))
            blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "switches_top_front"))
            blocks.addAll(options.mapIndexed { i, block -> if (i == options.lastIndex && block is Switch) block.copy(isLastItemInBlock = true) else block })
        }
        val payment = calculation?.paymentDetails
        val hasBuyout = payment?.taking?.amount?.isZero() == false ||
            payment?.buyout?.amount?.isZero() == false ||
            payment?.backpayment?.amount?.isZero() == false
        if (hasBuyout) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "buyout"))
            blocks.add(BuyoutSummary)
        }
        // In edit mode each lookup needs a STANDARD entry in orderParameters, or the !! throws.
        val isPromoAvailable = if (isEditForm) form.orderParameters[OrderFormType.STANDARD]!!.contains(OrderParameter.PROMO_CODE) else true
        val isOrderFree = calculation?.paymentDetails?.payment?.amount?.isZero() == true
        val isPaymentMethodAvailable = !isOrderFree &&
            if (isEditForm) form.orderParameters[OrderFormType.STANDARD]!!.contains(OrderParameter.PAYMENT_METHOD) else true
        // As in ASAP, PaymentAddress can only appear in edit forms, because otherwise the payment
        // method block is shown whenever the order is not free.
        val isOrderAddressAvailable = !isPaymentMethodAvailable && !isOrderFree &&
            form.currentData.paymentType[OrderFormType.STANDARD] == PaymentType.CASH &&
            form.addressParameters[OrderFormType.STANDARD]!!.contains(AddressParameter.IS_ORDER_PAYMENT_HERE)
        if (isPromoAvailable || isPaymentMethodAvailable || isOrderAddressAvailable) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "payment"))
            blocks.add(Title(strings.getString(R.string.zenre_rix_root_7), null))
        }
        if (isPromoAvailable) blocks.add(PromoCode)
        if (isPaymentMethodAvailable) blocks.add(Payment)
        if (isOrderAddressAvailable) blocks.add(PaymentAddress)
        blocks.addAll(getPaymentIncreaseBlocks(data, settings))
        blocks.add(Space(64, R.color.zenre_rix_root_space_1, 0, 0, "bottom"))

        return blocks
    }

    /**
     * Builds a fixed SAME_DAY layout. It uses SameDayWeight and always shows FixedInsurance. It
     * has no add, rearrange, route-optimization, transport or loaders blocks. Only THERMOBOX and
     * recipient notifications can appear among the options. Buyout and payment sections follow the
     * same rules as the other builders, using the SAME_DAY parameter entries.
     */
    private fun buildSamedayBlocks(data: ZenreRixData, settings: ZenreRixSettings, calculation: ZenreRixCalculation? = null): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>()
        val isEditForm = form.origin == ZenreRixOrigin.EDIT
        if (!calculationInProgress) {
            viewState.showSubmitOrderButton()
        }
        blocks.add(SameDayWeight)
        // Shows only the first two addresses. subList(0, 2) throws when the form holds fewer than
        // two.
        data.addresses.subList(0, 2).forEach {
            val address = it
            val completedAddress = address.address
            if (origin == ZenreRixOrigin.EDIT && address.isFinished && completedAddress != null) {
                blocks.add(CompletedAddress(completedAddress))
            } else blocks.add(Address(address.index))
        }
        blocks.add(Space(24, R.color.zenre_rix_root_space_2, 0, 0, "address_bottom"))
        blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "insurance"))
        blocks.add(FixedInsurance)
        blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "route"))
        blocks.add(Title(strings.getString(R.string.zenre_rix_root_5), null))
        blocks.add(Matter)
        val senderName = settings.whiteLabel
        if (settings.isFragileCargoEnabled) blocks.add(Switch(Switch.Type.FRAGILE_CARGO, false))
        if (!authProvider.isAuthorized()) {
            blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "client_phone"))
            blocks.add(ClientPhone)
        }
        blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "other_2"))
        val options = mutableListOf<ZenreRixBlock>()

        // THERMOBOX uses the same isAsapFormAvailable gate as in the ASAP layout.
        if (settings.isAsapFormAvailable(data.formType)) options.add(Switch(Switch.Type.THERMOBOX, false))
        if (settings.isRecipientNotificationOptionAvailable) {
            if (options.isNotEmpty() && options.last() !is Subtitle) options.add(
                Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "recipients_sms_notification_space")
            )

            options.add(Switch(Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS, false))
            if (settings.isWhiteLabelEnabled && senderName != null) {
                options.add(Space(1, R.color.zenre_rix_root_space_1, 16, R.color.zenre_rix_root_space_2, "sender_name_for_recipients_space"))

                options.add(
                    Subtitle(strings.formatString(R.string.zenre_rix_root_14, mapOf("sender_name_for_recipients" to senderName)))
                )
                options.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "recipient_sms_notification_bottom_space"))
            }
        }
        if (options.isNotEmpty()) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "switches_top_back"))
            blocks.add(Title(strings.getString(R.string.zenre_rix_address_additional_services_label), null))
            blocks.add(Space(8, R.color.zenre_rix_root_space_2, 0, 0, "switches_top_front"))
            blocks.addAll(options.mapIndexed { i, block -> if (i == options.lastIndex && block is Switch) block.copy(isLastItemInBlock = true) else block })
        }
        val payment = calculation?.paymentDetails
        val hasBuyout = payment?.taking?.amount?.isZero() == false ||
            payment?.buyout?.amount?.isZero() == false ||
            payment?.backpayment?.amount?.isZero() == false
        if (hasBuyout) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "buyout"))
            blocks.add(BuyoutSummary)
        }
        val isPromoAvailable = if (isEditForm) form.orderParameters[OrderFormType.SAME_DAY]!!.contains(OrderParameter.PROMO_CODE) else true
        val isOrderFree = calculation?.paymentDetails?.payment?.amount?.isZero() == true
        val isPaymentMethodAvailable = !isOrderFree &&
            if (isEditForm) form.orderParameters[OrderFormType.SAME_DAY]!!.contains(OrderParameter.PAYMENT_METHOD) else true
        val isOrderAddressAvailable = !isPaymentMethodAvailable && !isOrderFree &&
            form.currentData.paymentType[OrderFormType.SAME_DAY] == PaymentType.CASH &&
            form.addressParameters[OrderFormType.SAME_DAY]!!.contains(AddressParameter.IS_ORDER_PAYMENT_HERE)
        if (isPromoAvailable || isPaymentMethodAvailable || isOrderAddressAvailable) {
            blocks.add(Space(16, R.color.zenre_rix_root_space_1, 0, 0, "payment"))
            blocks.add(Title(strings.getString(R.string.zenre_rix_root_7), null))
        }
        if (isPromoAvailable) blocks.add(PromoCode)
        if (isPaymentMethodAvailable) blocks.add(Payment)
        if (isOrderAddressAvailable) blocks.add(PaymentAddress)
        blocks.addAll(getPaymentIncreaseBlocks(data, settings))
        blocks.add(Space(64, R.color.zenre_rix_root_space_1, 0, 0, "bottom"))

        return blocks
    }

    /**
     * Every layout starts with the FormType selector. When the settings entry for the current form
     * type has STUB availability, the submit button and price are hidden and one
     * FormTypeUnavailable block replaces the layout. A missing entry gives null availability, and
     * the regular builder runs. The when covers the three form types handled here.
     */
    private fun buildFormBlocks(data: ZenreRixData, settings: ZenreRixSettings, calculation: ZenreRixCalculation? = null): List<ZenreRixBlock> {
        val blocks = mutableListOf<ZenreRixBlock>(FormType)
        blocks.addAll(
            when (data.formType) {
                OrderFormType.ASAP -> {
                    val formAvailability = settings.syveVia.firstOrNull { it.formType == OrderFormType.ASAP }?.availability
                    if (formAvailability == Availability.STUB) {
                        viewState.hideSubmitOrderButton()
                        viewState.hidePrice()
                        listOf(
                            FormTypeUnavailable(
                                strings.getString(R.string.zenre_rix_root_3),
                                strings.getString(R.string.zenre_rix_root_2)
                            )
                        )
                    } else buildAsapBlocks(data, settings, calculation)
                }

                OrderFormType.STANDARD -> {
                    val formAvailability = settings.syveVia.firstOrNull { it.formType == OrderFormType.STANDARD }?.availability
                    if (formAvailability == Availability.STUB) {
                        viewState.hideSubmitOrderButton()
                        viewState.hidePrice()
                        listOf(
                            FormTypeUnavailable(
                                strings.getString(R.string.zenre_rix_root_12),
                                strings.getString(R.string.zenre_rix_root_11)
                            )
                        )
                    } else buildStandardBlocks(data, settings, calculation)
                }

                OrderFormType.SAME_DAY -> {
                    val formAvailability = settings.syveVia.firstOrNull { it.formType == OrderFormType.SAME_DAY }?.availability
                    if (formAvailability == Availability.STUB) {
                        viewState.hideSubmitOrderButton()
                        viewState.hidePrice()
                        listOf(
                            FormTypeUnavailable(
                                strings.getString(R.string.zenre_rix_root_10),
                                strings.getString(R.string.zenre_rix_root_9)
                            )
                        )
                    } else buildSamedayBlocks(data, settings, calculation)
                }
            }.toList()
        )
        return blocks
    }

    /**
     * Shows loading progress while the session loads the form, then continues in
     * onFormLoadedCallback on success or onFormLoadingError on failure. The subscription is
     * disposed with the presenter.
     */
    private fun loadForm() {
        formReferenceHolder.loadForm().observeResultOnUi()
            .doOnSubscribe { viewState.displayFormLoadingProgress() }
            .doFinally { viewState.hideFormLoadingProgress() }
            .subscribe({ onFormLoadedCallback() }) {
                onFormLoadingError(it)
            }.disposeOnDestroy()
    }

    /**
     * Finishes setup first, then calls form.analytics.v with the form type and a status. The
     * status is the reference order's status when the order is found. Null is passed when the
     * lookup fails, finds nothing, or the form has no reference order.
     */
    private fun onFormLoadedCallback() {
        onFormLoaded()
        form.referenceOrder?.let {
            orderProvider.findOrderMaybe(it.id).subscribe({ order -> form.analytics.v(form.currentData.formType, order.status) }, { error ->
                Logger.error(error, TAG) { "Failed to get order for form opening event" }
                form.analytics.v(form.currentData.formType, null)
            }, { form.analytics.v(form.currentData.formType, null) })
        } ?: form.analytics.v(form.currentData.formType, null)
    }

    /**
     * The steps run in a fixed order: titles by origin, interval and buyout adjustments, the
     * initial form type, vehicle and promo code, one render, then subscriptions. The adjustments
     * therefore show up in the first render. Any exception in these steps goes to
     * onFormLoadingError, which closes the screen.
     */
    private fun onFormLoaded() {
        try {
            if (origin == ZenreRixOrigin.EDIT) {
                viewState.displayScreenTitle(strings.getString(R.string.zenre_rix_root_title_2))
                viewState.hideClearButton()
                viewState.displaySubmitOrderTitle(strings.getString(R.string.zenre_rix_root_submit_button_text_2))
            } else {
                viewState.displayScreenTitle(strings.getString(R.string.zenre_rix_root_title_1))
                viewState.displayClearButton()
                viewState.setClearButtonText(strings.getString(R.string.zenre_rix_root_clear))
                viewState.displaySubmitOrderTitle(strings.getString(R.string.zenre_rix_root_submit_button_text_1))
            }
            adjustDeliveryIntervals()
            // Buyout is adjusted only for non-edit forms and only when the form already holds a
            // calculation with a maximum.
            if (form.origin != ZenreRixOrigin.EDIT) adjustBuyout()
            initialOrderFormType?.let { form.changeOrderFormType(it) }
            if (initialVehicleTypeId != null) {
                // Each vehicle type is replaced by its non-empty extraTags list, or kept as itself
                // when it has none, and the result is searched by vehicleTypeId. Example: a type
                // with extraTags [A1, A2] is searched as A1 and A2 only. With no match the vehicle
                // stays unchanged.
                val requiredVehicleType = form.settings.availableVehicleTypes
                    .map { type -> type.extraTags?.takeIf { it.isNotEmpty() } ?: listOf(type) }
                    .flatten()
                    .firstOrNull { vehicle -> vehicle.vehicleTypeId == initialVehicleTypeId }
                requiredVehicleType?.let { form.changeVehicleType(it) }
            }
            // A failed promo code is held back for 300 ms on the computation scheduler before its
            // error reaches the UI, which then scrolls to the PromoCode block. Success shows a
            // confirmation message.
            initialPromoCode?.let { promoCode ->
                form.applyPromoCode(promoCode).onErrorResumeNext { error ->
                    Completable.timer(300, TimeUnit.MILLISECONDS, Schedulers.computation()).andThen(Completable.error(error))
                }.observeCompletionOnUi().subscribe({ viewState.displayPromoCodeAppliedMessage(strings.getString(R.string.zenre_rix_root_success_message)) }) {
                    viewState.scrollToBlock(PromoCode)
                }.keepAlive()
            }
            refreshBlocks()
            subscribeToFormData()
            subscribeToFormCalculation()
        } catch (error: Throwable) {
            onFormLoadingError(error)
        }
    }

    /**
     * Logs and reports the failure, resets the stored form for the same origin and reference order
     * without waiting for the result, then closes the screen.
     */
    private fun onFormLoadingError(error: Throwable) {
        Logger.error(error, TAG) { "Failed to open compose form" }
        reportNonFatal(Exception("Failed to open compose form", error))
        zenreRixProvider.resetForm(form.origin, form.referenceOrder).subscribe().keepAlive()
        viewState.closeScreen()
    }

    private fun subscribeToFormData() {
        // Each emission rebuilds and redisplays the full block list from the current data,
        // settings and calculation.
        form.stateObservable.observeOnUi().subscribe { refreshBlocks() }.disposeOnDestroy()
    }

    /**
     * Three subscriptions. Calculation results go to onFormCalc. Each STARTED status begins its
     * own wait for FINISHED, and flatMapSingle lets overlapping starts wait side by side. An
     * initial calculation is then requested, with its errors ignored.
     */
    private fun subscribeToFormCalculation() {
        form.calculationObservable.observeOnUi().subscribe { onFormCalc(it) }.disposeOnDestroy()
        form.calculationStatusObservable.filter { it == CalculationRequestStatus.STARTED }.flatMapSingle { awaitCalculationFinish() }.subscribe().disposeOnDestroy()
        form.calculate().ignoreElement().onErrorComplete().subscribe().disposeOnDestroy()
    }

    /**
     * While a progress phase is active, the redraw and route error are left to
     * onCalculationFinished. The analytics event is prepared for every result.
     */
    private fun onFormCalc(calculation: ZenreRixCalculation) {
        if (activeAnimationCounter == 0) {
            refreshBlocks()
            showPrice(calculation.paymentDetails)
            if (calculation.hasGenericError(ZenreRixGenericError.Code.ROUTE_NOT_FOUND)) showRouteNotFoundError(calculation)
        }
        prepareCalculationEvent(calculation)
    }

    /**
     * Waits for the next FINISHED status. withDelayedProgress is given onCalculationStarted and
     * onCalculationFinished as its callbacks, plus the two durations.
     */
    private fun awaitCalculationFinish(): SingleSource<CalculationRequestStatus> =
        form.calculationStatusObservable.filter { it == CalculationRequestStatus.FINISHED }.firstOrError()
            .withDelayedProgress({ onCalculationStarted() }, { onCalculationFinished() }, Duration(500), Duration(700))

    private fun onCalculationStarted() {
        // Each started phase adds one and shows a loading price model until the matching finish.
        activeAnimationCounter++
        viewState.displayPrice(ZenreRixPriceViewModel(true))
    }

    private fun onCalculationFinished() {
        // Pre-decrement, so only the phase that brings the count to zero redraws. Example: two
        // overlapping phases take the count to 2, the first finish leaves 1 with no redraw, and
        // the second redraws. With no calculation the price falls back to the empty model.
        if (--activeAnimationCounter == 0) {
            refreshBlocks()
            val calculation = form.currentCalculation
            if (calculation != null) {
                showPrice(calculation.paymentDetails)
                if (calculation.hasGenericError(ZenreRixGenericError.Code.ROUTE_NOT_FOUND)) showRouteNotFoundError(calculation)
            } else showPrice(null)
        }
    }

    /**
     * Set by the view on every layout; only a change shows or hides the price bar.
     */
    var isKeyboardVisible = false
        set(value) {
            if (field != value) {
                field = value
                // Both calls do nothing until the session reports the form loaded.
                if (value) inputShown() else inputHidden()
            }
        }

    /**
     * Brings the price bar back. It does not make the bar interactive again; onPriceClicked and
     * onPriceDisplayAnimationComplete do that.
     */
    fun inputHidden() {
        if (formReferenceHolder.isFormLoaded) viewState.showPrice()
    }

    fun inputShown() {
        if (formReferenceHolder.isFormLoaded) {
            viewState.hidePrice()
            viewState.setPriceInteractive(false)
        }
    }

    fun onInternetConnectionRestored() {
        // Recalculates only when a loaded form exists to calculate.
        if (formReferenceHolder.isFormLoaded) form.scheduleCalculation()
    }

    fun onParameterErrorDetected() {
        // Does nothing when there is no calculation or no block with an error.
        form.currentCalculation?.let { findFirstBlockWithError(it) }?.also { blockWithError ->
            viewState.scrollToBlock(blockWithError)
        }
    }

    /**
     * Rebuilds the layout without a calculation, so BuyoutSummary is absent and the order is not
     * treated as free. It then finds the first block whose required parameters have an error, and
     * separately the first editable Address block with address-level errors. Whichever comes
     * earlier is returned, and the address block wins a tie. Example: a parameter error at
     * position 7 and an address error at position 3 return the block at 3. The rebuild also calls
     * the submit-button and price methods on the view.
     */
    private fun findFirstBlockWithError(calculation: ZenreRixCalculation): ZenreRixBlock? {
        val blocksToSearch = buildFormBlocks(form.currentData, form.settings)
        val firstErrorBlock = blocksToSearch.firstOrNull { block -> block.getRequiredParameters().any { calculation.findParameterError(it) != null } }
        val firstErrorBlockIndex = firstErrorBlock?.let { blocksToSearch.indexOf(it) }
        // Only Address blocks are searched here. CompletedAddress blocks are not matched to
        // address errors.
        val firstMismatchedAddressErrorBlock = blocksToSearch.filterIsInstance<Address>().firstOrNull { calculation.addressParameterErrors[it.index].orEmpty().isNotEmpty() }
        val firstMismatchedAddressBlockIndex = firstMismatchedAddressErrorBlock?.let { blocksToSearch.indexOf(it) }
        return when {
            firstErrorBlock == null && firstMismatchedAddressErrorBlock != null -> firstMismatchedAddressErrorBlock
            firstErrorBlock != null && firstMismatchedAddressErrorBlock == null -> firstErrorBlock
            firstErrorBlock == null && firstMismatchedAddressErrorBlock == null -> null
            else -> {
                // Cannot be null here, because firstErrorBlock came from blocksToSearch.
                firstErrorBlockIndex!!
                if (firstErrorBlockIndex >= firstMismatchedAddressBlockIndex!!) firstMismatchedAddressErrorBlock else firstErrorBlock
            }
        }
    }

    fun onPriceClicked() {
        viewState.setPriceInteractive(true)
        // The branch follows the state last reported through the expanded and collapsed callbacks.
        if (isPriceDescriptionDisplayed) viewState.hidePriceDescription() else {
            viewState.displayPriceDescription()
            viewState.showPriceDescriptionOverlay()
        }
    }

    fun onPriceDescriptionClicked() {
        viewState.hidePriceDescription()
    }

    fun onPriceDisplayAnimationComplete() {
        // When surge pricing applies, the provider is asked off the main thread whether to show
        // its info. If it says yes, the popup is shown and marked as shown. This branch returns
        // before setPriceInteractive(true), so the bar stays non-interactive until the user clicks
        // the price.
        if (shouldDisplaySurgePricing) {
            surgePriceLoading?.dispose()
            surgePriceLoading = Single.fromCallable { surgePricingProvider.shouldShowSurgePricingInfo() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { shouldShow ->
                    if (shouldShow) {
                        surgePricingProvider.isSurgePricingInfoShown = true
                        viewState.displaySurgePricePopup(strings.getString(R.string.zenre_rix_root_surge_pricing_info))
                    }
                }.also { it.disposeOnDestroy() }
            return
        }
        viewState.setPriceInteractive(true)
    }

    fun onResetButtonClicked() {
        // Only asks for confirmation. The reset itself happens in onResetConfirmed.
        viewState.displayResetFormPrompt()
    }

    fun onResetConfirmed() {
        // The event is built from the form context as it is before the reset.
        Analytics.trackEvent(OrderFormResetEvent(form.analytics.formContext))
        // The blocks are emptied and the form is reset to its defaults and handed to saveForm, and
        // only then are the blocks rebuilt.
        viewState.displayForm(emptyList())
        form.resetForm(true)
        saveForm()
        refreshBlocks()
    }

    fun onStop() {
        // Skipped before the form is loaded, so a screen stopped during loading writes nothing.
        if (formReferenceHolder.isFormLoaded) saveForm()
    }

    /**
     * Persists on the IO scheduler and does not wait for the result. keepAlive is used instead of
     * disposeOnDestroy, so the save is not tied to this presenter's disposables.
     */
    private fun saveForm() {
        // Captured so that a later form swap does not change which form is persisted.
        val formToSave = form
        Completable.fromAction { zenreRixProvider.persistForm(formToSave) }
            .subscribeOn(AppSchedulers.ioScheduler)
            .subscribe()
            .keepAlive()
    }

    /**
     * Marks every field as touched, then sends three analytics events: the addresses, the click,
     * and a valid-submit event when the previous calculation has no block error. For authorized
     * users it clears any stored client phone, then runs a fresh calculation, with progress and
     * locking tied to the subscription. The local-error check uses the calculation that existed
     * before this submit.
     */
    fun onSubmitOrderClicked() {
        val currentForm = form
        val data = currentForm.currentData
        currentForm.markAllFieldsTouched()
        val formTracker = form.analytics
        val formType = form.currentData.formType
        val addresses = form.currentData.addresses.map { it.address }
        // Address ids that do not parse as Long are reported as null.
        val addressIds = form.currentData.addresses.map { it.addressId?.toLongOrNull() }
        val hasLocalError = form.currentCalculation?.let { findFirstBlockWithError(it) } != null
        Analytics.trackEvent(SubmitOrderAddressesEvent(formType.label, addresses, addressIds))
        val context = formTracker.formContext
        Analytics.trackEvent(SubmitOrderClickedEvent(context))
        if (!hasLocalError) Analytics.trackEvent(SubmitOrderValidEvent(context))
        if (authProvider.isAuthorized() && form.currentData.clientPhone != null) form.changeClientPhone(null)
        form.calculate().observeResultOnUi().doOnSubscribe { onSubmitStarted() }.doFinally { onSubmitFinished() }.subscribe({ onSubmitOk(it) }) { error ->
            onSubmitError(error)
        }.disposeOnDestroy()
    }

    /**
     * Paired with onSubmitFinished through doOnSubscribe and doFinally, so the form is unlocked
     * after success, error or disposal.
     */
    private fun onSubmitStarted() {
        calculationInProgress = true
        viewState.displaySubmitOrderProgress()
        viewState.lockFormInteractions()
    }

    private fun onSubmitFinished() {
        calculationInProgress = false
        viewState.hideSubmitOrderProgress()
        viewState.unlockFormInteractions()
    }

    private fun onSubmitOk(calculation: ZenreRixCalculation) {
        // Guests are not expected to pick a bank card yet, so REQUIRED, NOT_NULLABLE and
        // INVALID_BANK_CARD errors on BANK_CARD_ID are dropped for them.
        val authErrorsToIgnore = if (!authProvider.isAuthorized()) listOf(
            ZenreRixParameterError(OrderParameter.BANK_CARD_ID, ParameterError.REQUIRED),
            ZenreRixParameterError(OrderParameter.BANK_CARD_ID, ParameterError.NOT_NULLABLE),
            ZenreRixParameterError(OrderParameter.BANK_CARD_ID, ParameterError.INVALID_BANK_CARD)
        ) else emptyList()
        val rawServerErrors = calculation.genericErrors
        val formParameterErrors = calculation.parameterErrors.filter { it !in authErrorsToIgnore }
        // A lone INVALID_PARAMETERS generic error is dropped when no parameter errors remain after
        // filtering. Example: a guest whose only errors are a missing bank card and
        // INVALID_PARAMETERS ends up with no errors and can proceed.
        val serverErrors = if (rawServerErrors.size == 1 &&
            rawServerErrors.any { it.code == ZenreRixGenericError.Code.INVALID_PARAMETERS } &&
            formParameterErrors.isEmpty()
        ) emptyList() else rawServerErrors
        // Success needs a calculated order, no remaining errors, and no address with a non-empty
        // error list. An address map holding only empty lists counts as clean.
        if (calculation.order != null && serverErrors.isEmpty() && formParameterErrors.isEmpty() &&
            (calculation.addressParameterErrors.isEmpty() || !calculation.addressParameterErrors.any { it.value.isNotEmpty() })
        ) {
            viewState.openOrderConfirmationScreen()
            return
        }

        val blockWithError = findFirstBlockWithError(calculation)
        if (blockWithError != null) {
            viewState.scrollToBlock(blockWithError)
        } else if (!calculation.hasGenericError(ZenreRixGenericError.Code.ROUTE_NOT_FOUND)) {
            viewState.displaySubmitOrderError(errorFormatter.formatCalculation(calculation), null)
        }
    }

    private fun onSubmitError(error: Throwable) {
        // Errors thrown by the calculation are formatted and shown without a snackbar action.
        viewState.displaySubmitOrderError(errorFormatter.formatError(error), null)
    }

    fun onSurgePriceViewDismissed() {
        // Passed to the IO scheduler and not awaited.
        Schedulers.io().scheduleDirect { surgePricingProvider.onSurgePricingInfoDismissed() }
    }

    fun priceDescriptionCollapsed() {
        isPriceDescriptionDisplayed = false
        viewState.hidePriceDescriptionOverlay()
        // Collapsing brings the submit button container back, which priceDescriptionExpanded hid.
        viewState.showSubmitOrderButtonContainer()
    }

    fun priceDescriptionExpanded() {
        isPriceDescriptionDisplayed = true
        viewState.hideSubmitOrderButtonContainer()
    }

    fun scrolledUp() {
        viewState.hideKeyboard()
    }

    fun scrollToPaymentAndOpenDialog() {
        // Scrolls to the Payment block before opening the dialog.
        viewState.scrollToBlock(Payment)
        viewState.showPaymentDialog()
    }

    private fun refreshBlocks() {
        // Single redraw path used by state changes, calculation results, reset and first load.
        viewState.displayForm(buildFormBlocks(form.currentData, form.settings, form.currentCalculation))
    }

    /**
     * When the calculated order's vehicle carries the WALK tag, a fixed text replaces the
     * formatted error. If some vehicle type lacks WALK, an action is added that scrolls to
     * TransportAndWeight and switches to the first such type. Otherwise the formatted calculation
     * error is shown without an action.
     */
    private fun showRouteNotFoundError(calculation: ZenreRixCalculation) {
        val order = calculation.order
        val isWalkingVehicle = if (order != null) form.settings.findVehicleTypeById(order.vehicleTypeId)?.tags?.contains(VehicleTag.WALK) == true else false
        val hasVehicleWithoutWalk = form.settings.availableVehicleTypes.any { vehicle -> vehicle.tags.none { tag -> tag == VehicleTag.WALK } }
        val errorText = when {
            isWalkingVehicle -> strings.getString(R.string.zenre_rix_root_is_walking_vehicle)
            else -> errorFormatter.formatCalculation(calculation)
        }

        val action = when {
            isWalkingVehicle && hasVehicleWithoutWalk -> SnackbarActionConfig(strings.getString(R.string.zenre_rix_root_has_vehicle_without_walk), SnackbarAction.Style.FULL_WIDTH) {
                form.settings.availableVehicleTypes.firstOrNull { vehicle -> vehicle.tags.none { tag -> tag == VehicleTag.WALK } }?.let {
                    viewState.scrollToBlock(TransportAndWeight)
                    form.changeVehicleType(it)
                }
            }
            else -> null
        }
        viewState.displaySubmitOrderError(errorText, action)
    }

    /**
     * Null details give the empty ZenreRixPriceViewModel(false). Otherwise the amount is wrapped
     * in a template when final-price display is enabled and the price is not final. A crossed-out
     * old amount appears only when an undiscounted value exists and differs. Each detail line is
     * cast to PaymentDetails, and the cast throws for any other type. FEE and UNKNOWN lines share
     * one color and DISCOUNT lines use another.
     */
    private fun showPrice(paymentDetails: ZenreRixPaymentDetails?) {
        val priceDetailsState = paymentDetails?.let { details ->
            val previousAmount = details.undiscountedPayment
            val amount = details.payment
            val isSurgePricingDisplayed = shouldDisplaySurgePricing
            val settings = form.settings
            val surgePricingDescription = if (isSurgePricingDisplayed) strings.getString(R.string.zenre_rix_root_surge_pricing_description) else null
            val amountText = if (settings.isFinalPriceEnabled && !details.isFinalPrice) {
                strings.formatString(R.string.zenre_rix_root_8, mapOf("price" to currencyFormatUtils.formatMoney(amount)))
            } else currencyFormatUtils.formatMoney(amount)
            // compareTo ignores scale, so 100.0 and 100.00 count as equal and no old amount is
            // shown. Example: payment 450 and undiscounted 500 show 500 as the old amount.
            val oldAmount = if (previousAmount != null && amount.compareTo(previousAmount) != 0) currencyFormatUtils.formatMoney(previousAmount) else null
            val increaseLines = details.details.map { it as PaymentDetails }.map {
                // Every line must carry an amount and a type, or `!!` throws.
                val itemAmount = currencyFormatUtils.formatMoney(it.money!!)
                val color = when (it.type!!) {
                    PaymentDetails.Type.FEE, PaymentDetails.Type.UNKNOWN -> R.color.mixed_items_text_color_res_2
                    PaymentDetails.Type.DISCOUNT -> R.color.switch_callback_color
                }
                PriceDetailsLine(it.title, itemAmount, color)
            }
            ZenreRixPriceViewModel(isSurgePricingDisplayed, surgePricingDescription, amountText, oldAmount, increaseLines, false)
        }
        viewState.displayPrice(priceDetailsState ?: ZenreRixPriceViewModel(false))
    }

    /**
     * Runs only when the client config flag is on, which defaults to false. The default info
     * argument reads the cache at each call. When the cache is empty, the advertising info is
     * fetched, the event is tracked, and the result is cached. Calculations that arrive before the
     * first fetch completes each start their own fetch.
     */
    private fun prepareCalculationEvent(calculation: ZenreRixCalculation, info: AdvertisingInfo? = latestAdvertisingInfo) {
        if (appConfigProvider.getAppClientConfig().getBoolean("should_track_order_form_calculation", false)) {
            if (info == null) advertisingInfoProvider.getAdvertisingInfo().observeResultOnUi().subscribe({
                trackCalculationEvent(calculation, it)
                latestAdvertisingInfo = it
            }, { error -> Logger.error(error, TAG) { "unable to fetch advertising data" } }).disposeOnDestroy()
            else trackCalculationEvent(calculation, info)
        } else Logger.debug(TAG) { "calculation logging is disabled" }
    }

    /**
     * Sends nothing when the calculation has no order, the order has no form type, or the
     * calculation has no payment details. The price is sent as a plain decimal string, so 1.5E+3
     * becomes "1500". A blank or missing applied promo code counts as not entered.
     */
    private fun trackCalculationEvent(calculation: ZenreRixCalculation, info: AdvertisingInfo) {
        val regionId = regionsProvider.getCurrentRegion().regionId
        val order = calculation.order ?: return
        val vehicleTypeId = order.vehicleTypeId
        val totalWeight = order.totalWeight
        val formType = order.formType ?: return
        val price = order.payment.amount.toPlainString()?.takeIf { calculation.paymentDetails != null } ?: return
        val isPromocodeEntered = !calculation.order?.appliedPromocode.isNullOrBlank()
        OrderFormCalculationEvent(regionId, vehicleTypeId, totalWeight, formType, price, isPromocodeEntered, info.advertisingId).also { Analytics.trackEvent(it) }
    }

    /**
     * Reuses a form already in the session or loads one. The DaltaTra info is shown once, and its
     * flag is set right after showing it.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (formReferenceHolder.isFormLoaded) onFormLoaded() else loadForm()
        if (!daltaTraFormDisplayControl.isDaltaTraInfoShown) {
            viewState.showDaltaTra()
            daltaTraFormDisplayControl.isDaltaTraInfoShown = true
        }
    }
}
