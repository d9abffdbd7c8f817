/*
 * Drives an order-details screen. Every read of the order goes through rootCoordinator.order, so
 * each render sees the order the coordinator holds at that moment. On first view attach the
 * presenter subscribes to that order's updates. Each update rebuilds every section in turn:
 * header, action buttons, courier block, order data list, tracking-link button, documents button
 * and address list. It then asks the view to measure its top block again. Several pieces of
 * mutable state live across rebuilds: the address expansion flags, the selected payment-increase
 * percent (changing it redraws the courier block), and two guards that allow only one document
 * download and one payment increase at a time.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import address.AdditionalAddressInfoItem
import address.Address2
import order.info.OrderInfoItem
import app.analytics.Analytics
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.SpannedString
import appconfig.AppConfigProvider
import clipboard.ClipboardProvider
import app.core.time.Clock2 as Clock
import ru.mibetec.base.utils.formatQuantity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.details.items.address.AdditionalAddressInfoItemType
import com.zenberel.delivery.client.ui.orders.details.flow.DocumentItem
import app.dialog.AlertButtonSpec
import app.dialog.AlertMessage
import app.analytics.events.ActiveOpened
import app.analytics.events.CallCourierTapped
import app.analytics.events.WhatsAppTapped
import app.format.LocalizedDateFormatter
import io.reactivex.disposables.Disposable
import app.localization.Strings
import logging.Logger
import money.format.MoneyFormatter
import app.delivery.model.Address
import app.delivery.model.CourierAssignment
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import com.zenberel.delivery.client.model.document.DocumentDownloader as DocumentSource
import phone.PhoneFormatProvider
import app.tracking.RegionRepository
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.applyCompletableSchedulers
import ru.mibetec.base.utils.applyObservableSchedulers
import ru.mibetec.base.utils.applySingleSchedulers
import ru.mibetec.base.utils.formatPercent
import ru.mibetec.base.utils.isPrettyMuchZero
import ru.mibetec.base.utils.isToday
import ru.mibetec.base.utils.toDisplayDateTime
import ru.mibetec.base.utils.withProgress
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.order.local.OrderDetails as ClientOrder
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentStatus
import app.format2.TemplateRenderer
import app.tips.TipsPopupsControl
import vehicletypes.VehicleTypesSource as VehicleTypesProvider
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * rootCoordinator both supplies the order and receives navigation requests such as edit, repeat,
 * rate, tips, image and PDF opening. containerCoordinator only receives the measured height of the
 * top block. fullscreenMode hides the order number and is required before the tips popup may
 * appear.
 */
class DetailOrderPresenter(
    private val rootCoordinator: DetailOrderContract,
    private val containerCoordinator: DetailsTopBlockHeightListener,
    private val strings: Strings,
    private val dateFormatter: LocalizedDateFormatter,
    private val appConfigProvider: AppConfigProvider,
    private val orderProvider: OrderListener,
    private val phoneFormatProvider: PhoneFormatProvider,
    private val clipboardProvider: ClipboardProvider,
    private val vehicleTypesProvider: VehicleTypesProvider,
    private val fullscreenMode: Boolean,
    private val currencyFormatUtils: MoneyFormatter,
    private val documentProvider: DocumentSource,
    private val clock: Clock,
    private val tipsPopupsControl: TipsPopupsControl,
    private val regionsProvider: RegionRepository,
    private val apiTemplateFormatter: TemplateRenderer,
) : BaseMoxyPresenter<DetailOrderView>() {
    /**
     * Set when a download starts and cleared in doFinally through resetDocumentLoading, so taps on
     * documents while one is loading are dropped instead of starting a second request.
     */
    private var documentLoading: Boolean = false
    /**
     * Non-null exactly while an increasePayment request is running; setPaymentIncrease refuses to
     * start when it is set, and both resetPaymentIncrease and handlePaymentIncreaseError clear it
     * so a new request can be made.
     */
    private var setPaymentIncreaseDisposable: Disposable? = null
    /**
     * Delegates.observable runs its callback after every assignment, including one that stores the
     * same value, so each change redraws the courier block and the selector's selected flags are
     * recomputed from this value.
     */
    private var selectedPaymentIncreasePercent: Double? by Delegates.observable<Double?>(null) { _, _, _ ->
        applyCourierSection()
    }
    /**
     * Expanded state per address position (Address2.index), kept across order updates.
     */
    private val expandedMap: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * Builds the suffix appended to the address line, always in the order entrance, floor,
     * apartment, each value followed by its short localized label. The leading ", " prefix is
     * added only when at least one part exists, so an address with none of them gets an empty
     * string and the line is unchanged.
     */
    private fun additionalAddressComponentsStringIfNeeded(address: Address): String {
        val components = mutableListOf<String>()
        val entrance = address.entranceNumber
        val apartment = address.apartmentNumber
        val floor = address.floorNumber
        // isNullOrEmpty skips null and "" but keeps a blank value such as " ", which then appears
        // with its label.
        if (!entrance.isNullOrEmpty()) {
            components += entrance + " " + strings.getString(R.string.values_optionsParams_short_appart)
        }
        if (!floor.isNullOrEmpty()) {
            components += floor + " " + strings.getString(R.string.values_orderAddAddInfo_shortFloor)
        }
        if (!apartment.isNullOrEmpty()) {
            components += apartment + " " + strings.getString(R.string.values_optionsParams_short_room)
        }
        // For entrance "2", floor "5" and no apartment this returns ", 2 <label>, 5 <label>",
        // which reads naturally after the street address it is appended to.
        return components.joinToString(
            separator = ", ",
            prefix = if (components.isNotEmpty()) ", " else ""
        )
    }

    /**
     * Each branch shows one button and hides the other, so an update that flips isEditable swaps
     * edit and repeat rather than leaving both visible. The edit button is labelled with the
     * common_complete string.
     */
    private fun applyActionButtons() {
        if (getOrder().isEditable) {
            viewState.appendEditButton(strings.getString(R.string.common_complete))
            viewState.hideRepeatButton()
        } else {
            viewState.appendRepeatButton(strings.getString(R.string.values_buttons_copyOrder))
            viewState.hideEditButton()
        }
        // The additional-actions button stays visible while the order can still be either edited
        // or cancelled.
        if (getOrder().isEditable || getOrder().isCancelable) {
            viewState.appendAdditionalActionsButton()
        } else {
            viewState.hideAdditionalActionsButton()
        }
    }

    /**
     * The additional actions themselves are handled by the coordinator; the presenter only
     * forwards the tap.
     */
    fun onAdditionalActionsClicked() {
        rootCoordinator.onAdditionalActionsClicked()
    }

    /**
     * The flag is stored by the item's position and the whole section is rebuilt, because the
     * expanded state of each Address2 is only read from expandedMap while the list is built.
     */
    fun onAddressItemCollapsed(item: Address2) {
        expandedMap[item.index] = false
        applyAddressSection()
    }

    /**
     * Same as collapsing: store the flag, then rebuild, so the new state survives later order
     * updates that also rebuild the list.
     */
    fun onAddressItemExpanded(item: Address2) {
        expandedMap[item.index] = true
        applyAddressSection()
    }

    /**
     * The address is looked up again by position in the current order; if the order no longer has
     * that position the tap is ignored. The address phone must be present here, and a null from
     * formatInput means no dialer is opened.
     */
    fun onAddressPhonePressed(item: Address2) {
        val address = getOrder().addresses.getOrNull(item.index) ?: return
        phoneFormatProvider.format.formatInput(address.phone!!.raw)?.let { phone ->
            viewState.openDial(phone)
        }
    }

    /**
     * Maps every order address, by position, to an Address2: the full address line, info rows in a
     * fixed order, an optional arrival label, the visited flag, and whether the connecting line is
     * drawn. The line is drawn for every address but the last, e.g. three addresses give true,
     * true, false.
     */
    private fun applyAddressSection() {
        viewState.refreshAddressSection(
            getOrder().addresses.mapIndexed { index, address ->
                val addressFullName = address.addressString
                val buyoutData = address.buyout
                val takingData = address.taking
                // Despite its name this holds the waiting-fee data; below it is used only for its
                // paid-waiting start time when no expected arrival is known.
                val timeStart = address.waitingFee
                val arrivedTime = address.expectedPointArrival
                val courierArrivedAt = address.visitedDateTime
                val fullName = addressFullName + additionalAddressComponentsStringIfNeeded(address)
                // Rows are added in this order: arrival time or time window, phone, contact,
                // client order number, taking amount, buyout amount, note, navigation
                // instructions, parking pass, waiting fee, photo or signature download.
                val additionalInfo = buildList {
                    // A visited address with a known arrival time shows when the courier arrived
                    // instead of the requested time window.
                    if (address.hasVisitedDateTime && courierArrivedAt != null) {
                        add(
                            AdditionalAddressInfoItem(
                                strings.getString(R.string.common_arriveTime),
                                when {
                                    // When the arrival fell on today's date only the time is
                                    // shown; any other day gets a smart date-time, both rendered
                                    // in the order's region time zone.
                                    LocalDate.now().compareTo(LocalDate(courierArrivedAt)) == 0 ->
                                        dateFormatter.formatTimeInZone(courierArrivedAt, getDateTimeZone())
                                    else -> dateFormatter.formatDateTimeInZone(
                                        DateFormatter.Format.DATE_SMART,
                                        courierArrivedAt,
                                        getDateTimeZone()
                                    )
                                },
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null,
                                false
                            )
                        )
                    } else if (!(address.isExecutionStarted && !address.hasVisitedDateTime)) {
                        // Stays null when the address has neither a start nor an end bound, and
                        // then no time row is added.
                        var time: String? = null

                        val startTime = address.clientStartDateTime
                        val endTime = address.clientFinishDateTime
                        // With both bounds the duration template gets date, from and to. The date
                        // is taken from the start only, so a window ending on a later day still
                        // shows the start's date.
                        if (startTime != null && endTime != null) {
                            val date = startTime.toLocalDateTime().toDisplayDateTime().let { date ->
                                dateFormatter.formatLocalDateTime(
                                    DateFormatter.Format.DATE_SHORTEST_SMART,
                                    date
                                )
                            }
                            val from = dateFormatter.formatLocalTime(startTime.toLocalTime())
                            val to = dateFormatter.formatLocalTime(endTime.toLocalTime())
                            time = strings.formatString(
                                R.string.screens_client_newOrder_addressTimeFrom_duration,
                                mapOf("date" to date, "from" to from, "to" to to)
                            )
                        } else if (startTime != null) {
                            // Only a start bound: the "from" template receives the start's date
                            // and time.
                            val date = startTime.toLocalDateTime().toDisplayDateTime().let { date ->
                                dateFormatter.formatLocalDateTime(
                                    DateFormatter.Format.DATE_SHORTEST_SMART,
                                    date
                                )
                            }
                            val formattedTime = dateFormatter.formatLocalTime(startTime.toLocalTime())
                            time = String.format(
                                strings.formatString(
                                    R.string.screens_client_newOrder_addressTimeFrom,
                                    mapOf("date" to date, "time" to formattedTime)
                                )
                            )
                        } else if (endTime != null) {
                            // Only an end bound: the "to" template receives the end's date and
                            // time.
                            val date = endTime.toLocalDateTime().toDisplayDateTime().let { date ->
                                dateFormatter.formatLocalDateTime(
                                    DateFormatter.Format.DATE_SHORTEST_SMART,
                                    date
                                )
                            }
                            val formattedTime = dateFormatter.formatLocalTime(endTime.toLocalTime())
                            time = String.format(
                                strings.formatString(
                                    R.string.screens_client_newOrder_addressTimeTo,
                                    mapOf("date" to date, "time" to formattedTime)
                                )
                            )
                        }
                        if (time != null) {
                            add(
                                AdditionalAddressInfoItem(
                                    strings.getString(R.string.values_orderAddressTimeTitle),
                                    time,
                                    null,
                                    AdditionalAddressInfoItemType.INFO,
                                    null,
                                    false
                                )
                            )
                        }
                    }
                    // The phone row is added for every address; when the address has no phone its
                    // text is null. Its PHONE type and phone icon set it apart from the plain info
                    // rows.
                    add(
                        AdditionalAddressInfoItem(
                            strings.getString(R.string.common_address_phone),
                            address.phone?.let(phoneFormatProvider.format::formatPhone),
                            null,
                            AdditionalAddressInfoItemType.PHONE,
                            R.drawable.ic_phone_blue,
                            false
                        )
                    )
                    // Contact and client order number rows depend only on non-null values, so an
                    // empty string still produces a row.
                    val contactName = address.contactPerson
                    if (contactName != null) {
                        add(
                            AdditionalAddressInfoItem(
                                strings.getString(R.string.values_order_backCall),
                                contactName,
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null,
                                false
                            )
                        )
                    }
                    val clientOrderNumber = address.clientOrderId
                    if (clientOrderNumber != null) {
                        add(
                            AdditionalAddressInfoItem(
                                strings.getString(R.string.values_order_orderDetails_addressNumber),
                                clientOrderNumber,
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null,
                                false
                            )
                        )
                    }
                    // Money rows are hidden when isPrettyMuchZero treats the amount as zero, so a
                    // zero taking or buyout does not appear as a zero price.
                    if (!takingData.bigDecimal.isPrettyMuchZero()) {
                        add(
                            AdditionalAddressInfoItem(
                                strings.getString(R.string.screens_client_newOrder_loadDocumentsLabel),
                                currencyFormatUtils.formatMoney(takingData),
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null,
                                false
                            )
                        )
                    }
                    if (!buyoutData.bigDecimal.isPrettyMuchZero()) {
                        add(
                            AdditionalAddressInfoItem(
                                strings.getString(R.string.values_optionsParams_buyout),
                                currencyFormatUtils.formatMoney(buyoutData),
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null,
                                false
                            )
                        )
                    }
                    // The note and the navigation instructions are the only rows here that pass
                    // true as the last argument; every other row passes false.
                    val note = address.note
                    if (!note.isNullOrEmpty()) {
                        add(
                            AdditionalAddressInfoItem(
                                strings.getString(R.string.values_order_navigation),
                                note,
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null,
                                true
                            )
                        )
                    }
                    val comment = address.invisibleMileNavigationInstructions
                    if (!comment.isNullOrEmpty()) {
                        add(
                            AdditionalAddressInfoItem(
                                strings.getString(R.string.values_entrance_comment),
                                comment,
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null,
                                true
                            )
                        )
                    }
                    // The parking-pass row has no title; the information icon takes its place
                    // beside the text.
                    if (address.needsParkingPass) {
                        add(
                            AdditionalAddressInfoItem(
                                null,
                                strings.getString(R.string.common_parking_pass),
                                R.drawable.ic_information_blue,
                                AdditionalAddressInfoItemType.INFO,
                                null,
                                false
                            )
                        )
                    }
                    // May add nothing: the helper returns null unless a paid-waiting start and a
                    // non-zero compensation are known and there is something to show.
                    makeWaitingFeeItemIfPossible(address)?.let { item -> add(item) }

                    // One download row covers both photos. Which of the two opens is decided on
                    // tap in onDownloadSignOrPlacePressed.
                    if (!address.placePhotoUrl.isNullOrEmpty() || !address.signPhotoUrl.isNullOrEmpty()) {
                        add(
                            AdditionalAddressInfoItem(
                                null,
                                strings.getString(
                                    R.string.screens_client_orders_details_downloadingSignOrPlace
                                ),
                                null,
                                AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN,
                                null,
                                false
                            )
                        )
                    }
                }
                // The position index is stored in the item so that tap handlers can find the
                // address again in the current order.
                Address2(
                    address = fullName,
                    additionalInfo = additionalInfo,
                    estimatedArrivalTime = if (arrivedTime != null) {
                        // The label and the time part are split at the offset of "{startTime}" in
                        // the raw template. This works only while that placeholder appears in the
                        // template and nothing before it is substituted. For a template "Arrive
                        // {startTime}-{finishTime}" the label is "Arrive " and the text holds both
                        // times.
                        val startTime = strings.getString(R.string.values_orders_orderTimeTitle)
                        val placeholderStartIndex = startTime.indexOf("{startTime}")
                        val text = strings.formatSpannable(
                            R.string.values_orders_orderTimeTitle,
                            mapOf(
                                "startTime" to dateFormatter.formatTimeInZone(arrivedTime.from, getDateTimeZone()),
                                "finishTime" to dateFormatter.formatTimeInZone(arrivedTime.to, getDateTimeZone())
                            )
                        )
                        // LabeledText keeps the two pieces apart without a colon, so the view can
                        // style the label and the times differently.
                        LabeledText(
                            text.subSequence(0, placeholderStartIndex),
                            text.subSequence(placeholderStartIndex, text.length),
                            separateWithDoubleColon = false
                        )
                    } else if (timeStart != null) {
                        // No expected arrival is known, but a waiting fee is, so the label is
                        // based on when paid waiting starts.
                        val eta = timeStart.startPaidWaitingDatetime
                        // Once the courier has arrived this label is dropped, since the arrival
                        // row above already carries the time.
                        if (courierArrivedAt == null) {
                            // One title is used when paid waiting started at or before now; the
                            // other covers a future start and a missing start.
                            val title = if (eta != null && !eta.isAfter(clock.now())) {
                                strings.getString(R.string.values_orders_orderTimeTitleApproximateTime)
                            } else {
                                strings.getString(R.string.values_orders_orderTimeTitleApproximateTimeDone)
                            }
                            // The time text appears only when the paid-waiting start is not in the
                            // future; otherwise the label shows just its title with an empty text.
                            val time = eta
                                ?.takeIf { !it.isAfter(clock.now()) }
                                ?.let {
                                    strings.formatString(
                                        R.string.screens_client_orders_at_arrive_time,
                                        mapOf("time" to dateFormatter.formatDateTime(DateFormatter.Format.TIME, it))
                                    )
                                }
                                ?: ""
                            LabeledText(title, time, separateWithDoubleColon = false)
                        } else {
                            // Null here means this address shows no estimated-arrival line.
                            null
                        }
                    } else {
                        null
                    },
                    visited = address.hasVisitedDateTime,
                    showLeftLine = getOrder().addresses.size != index + 1,
                    expanded = expandedMap[index] == true,
                    index = index
                )
            }
        )
    }

    /**
     * Public because it also runs when the selected increase percent changes. It first resets
     * every courier element, then picks exactly one of three layouts: a known courier, a courier
     * scheduled for assignment, or none assigned yet. The reset ensures elements from an earlier
     * status do not linger.
     */
    fun applyCourierSection() {
        resetCourierSections()
        val isCompleted = getOrder().status == Order.Status.COMPLETED
        val courier = getOrder().courier
        if (courier != null) {
            val phone = courier.phone
            val hasRating = courier.hasRating
            viewState.showCourierInfoSection()
            viewState.setCourierName(courier.name)
            // Only a null URL shows the placeholder. An empty URL is returned unchanged by
            // getPhotoCourierUrl and is still passed as the avatar.
            getPhotoCourierUrl()?.let { avatar -> viewState.setCourierAvatar(avatar) } ?: run { viewState.showCourierAvatarPlaceholder() }

            // The status text next to the rating appears only while the order is ON_THE_WAY.
            val courierStatusText = if (getOrder().status == Order.Status.ON_THE_WAY) {
                strings.getString(R.string.values_orders_orderStatusOnTheWay)
            } else {
                null
            }
            // Couriers with a rating get the rating label; all others are labelled as new.
            val courierRating = if (hasRating) {
                strings.getString(R.string.values_orders_orderCouriersRating)
            } else {
                strings.getString(R.string.values_courier_new)
            }
            viewState.setCourierLabel(
                courierRating,
                courierStatusText
            )
            viewState.setDeafMuteIconVisible(courier.isDeafMute)
            // Read once per render with a default of true, so WhatsApp is offered unless the
            // client config turns it off.
            val shouldShowWhatsApp = appConfigProvider.getAppClientConfig().getBoolean("should_show_whatsapp_contact", true)
            // Completed orders show rating and tips instead of contact buttons. Contact buttons
            // appear only on orders that are neither completed nor cancelled and whose courier has
            // a phone.
            if (isCompleted) {
                // A rateable order shows the rate button and contributes no label text. Otherwise
                // a positive rating becomes a score label, and a null rating counts as 0, giving
                // no label.
                val courierRatingString = when {
                    getOrder().isRateable -> {
                        viewState.showRateButton(strings.getString(R.string.values_orders_orderCouriersRatingRate))
                        ""
                    }
                    (getOrder().rating ?: 0) > 0 -> {
                        strings.formatString(
                            R.string.screens_client_orders_review_score,
                            mapOf("score" to getOrder().rating.toString())
                        )
                    }
                    else -> ""
                }
                // Defaults to false. The whole rate-and-tips label is shown only inside this
                // branch, so with tips disabled even a computed score label is not displayed.
                val tipIsEnabled = appConfigProvider.getAppClientConfig().getBoolean("is_tips_enabled", false)
                if (tipIsEnabled) {
                    val tipsString = when {
                        // A tip that has an amount and PAID status becomes a label with the
                        // formatted amount.
                        getOrder().tipAmount != null && getOrder().tipPaymentStatus == TipPaymentStatus.PAID -> {
                            strings.formatString(
                                R.string.screens_client_orders_review_tips,
                                mapOf("amount" to currencyFormatUtils.formatMoney(getOrder().tipAmount!!))
                            )
                        }
                        // Tips can still be given: the tip button appears, and the popup is
                        // considered.
                        getOrder().isTipsEnabled && getOrder().tipPaymentStatus != TipPaymentStatus.PAID -> {
                            viewState.showTipButton(strings.getString(R.string.screens_client_orders_addTips))
                            // The popup needs all three tips-popup flags to be false; this config
                            // flag repeats the check made just above.
                            val canShowTipsPopup = !tipsPopupsControl.tipsPopupShown &&
                                !tipsPopupsControl.isTipsSuppressed &&
                                !tipsPopupsControl.isOrderDetailsTipsPopupShown &&
                                appConfigProvider.getAppClientConfig().getBoolean("is_tips_enabled", false)
                            // The flag is set before the popup is shown, so later rebuilds from
                            // order updates do not show it again.
                            if (canShowTipsPopup && fullscreenMode) {
                                tipsPopupsControl.isOrderDetailsTipsPopupShown = true
                                viewState.showTipsPopup(strings.getString(R.string.values_tips_only_card_simplified))
                            }
                            ""
                        }
                        else -> ""
                    }
                    // When both parts exist they are merged into one template, with the tips text
                    // lowercased to read mid-sentence. Otherwise at most one part is non-empty, so
                    // the label is set once or not at all.
                    if (courierRatingString.isNotEmpty() && tipsString.isNotEmpty()) {
                        viewState.showTipAndRateLabel(
                            strings.formatString(
                                R.string.screens_client_orders_review_rate_tips,
                                mapOf("rate" to courierRatingString, "tips" to tipsString.lowercase())
                            )
                        )
                    } else {
                        if (courierRatingString.isNotEmpty()) {
                            viewState.showTipAndRateLabel(courierRatingString)
                        }
                        if (tipsString.isNotEmpty()) {
                            viewState.showTipAndRateLabel(tipsString)
                        }
                    }
                }
            } else if (phone != null && getOrder().status != Order.Status.CANCELED) {
                // The call button is shown even for a masked number; only the visible number and
                // WhatsApp require an unmasked one.
                viewState.showCallButton()
                if (phone !is PhoneNumber.Masked) {
                    phoneFormatProvider.format.formatPhone(phone)?.let { phone -> viewState.setCourierPhone(phone) }
                    if (shouldShowWhatsApp) {
                        viewState.showWhatsappButton()
                    }
                }
            }

            // When the config flag is false, takeIf yields null and orEmpty turns it into an empty
            // list, so showCourierBadges is still called and clears any badges.
            val badges = courier.badges
                .takeIf {
                    appConfigProvider.getAppClientConfig().getBoolean(
                        "should_show_courier_badges",
                        true
                    )
                }
                .orEmpty()

            // Badge title and subtitle are API templates and are rendered into a (title, subtitle)
            // pair for each badge.
            badges
                .map { badge ->
                    apiTemplateFormatter.render(badge.title) to apiTemplateFormatter.render(badge.subtitle)
                }
                .let(viewState::showCourierBadges)

            // The car text is set only when both number and region are present. Otherwise
            // showVehicleNumber receives null.
            listOfNotNull(courier.vehicleNumber, courier.vehicleRegion).takeIf { it.size == 2 }?.let { (number, region) ->
                strings.formatString(R.string.values_orders_courierCar, mapOf("number" to number, "region" to region))
            }.let(viewState::showVehicleNumber)
        } else if (getOrder().courierAssigment?.assignedAt != null) {
            // No courier object yet, but an assignment time exists: show the pre-assigned
            // couriers, or fall back to the not-assigned layout when there are no photos.
            viewState.showCourierInfoSection()
            setSuspendedOrderSection(getOrder().courierAssigment!!)
        } else {
            // Hiding is repeated inside setCourierNotAssignedSection through its own reset, so the
            // info section stays hidden on this path.
            viewState.hideCourierInfoSection()
            setCourierNotAssignedSection()
        }
    }

    /**
     * The four sources checked here are the same four that fill the list in
     * onDownloadDocumentsClicked, so a visible button never opens an empty dialog.
     */
    private fun applyDocuments() {
        if (getOrder().waybillDocumentUrl.isNullOrEmpty() && getOrder().itineraryDocumentUrl.isNullOrEmpty() && getOrder().selfEmployedReceiptList.isEmpty() && getOrder().backpaymentPhotoUrl.isNullOrEmpty()) {
            viewState.hideDownloadDocumentsButton()
        } else {
            viewState.showDownloadDocumentsButton(strings.getString(R.string.common_download))
        }
    }

    /**
     * An estimate requires the from bound, the till bound and an order that is not cancelled.
     * startTimeArrive holds the till bound and finishTimeArrive holds the single estimated time,
     * which is preferred when present.
     */
    private fun applyEta(address: Address?) {
        if (address?.estimatedArrivalFromDatetime != null) {
            val startTimeArrive = address.estimatedArrivalTillDatetime
            val finishTimeArrive = address.estimatedArrivalDatetime
            if (startTimeArrive != null && getOrder().status != Order.Status.CANCELED) {
                if (finishTimeArrive != null) {
                    val phraseWithEta = strings.getString(R.string.values_orders_orderTimeTitleApproximateArriveTime)
                    // The single estimate is split at the first "~" in the raw template: the label
                    // is everything before it and the text starts at "~". The template must
                    // contain "~", or the split index is invalid.
                    val etaPlaceholderStartIndex = phraseWithEta.indexOf("~")
                    val text = strings.formatSpannable(
                        R.string.values_orders_orderTimeTitleApproximateArriveTime,
                        mapOf("time" to dateFormatter.formatTimeInZone(finishTimeArrive, getDateTimeZone()))
                    )
                    viewState.setEstimatedTime(
                        LabeledText(
                            label = text.subSequence(0, etaPlaceholderStartIndex),
                            text = text.subSequence(etaPlaceholderStartIndex, text.length),
                            separateWithDoubleColon = false
                        )
                    )
                } else {
                    // Without a single estimate the from–till range is shown, split at
                    // "{startTime}" like the address labels.
                    val phraseWithEta = strings.getString(R.string.values_orders_orderTimeTitle)
                    val etaPlaceholderStartIndex = phraseWithEta.indexOf("{startTime}")
                    val text = strings.formatSpannable(
                        R.string.values_orders_orderTimeTitle,
                        mapOf(
                            "startTime" to dateFormatter.formatTimeInZone(address.estimatedArrivalFromDatetime!!, getDateTimeZone()),
                            "finishTime" to dateFormatter.formatTimeInZone(address.estimatedArrivalTillDatetime!!, getDateTimeZone())
                        )
                    )
                    viewState.setEstimatedTime(
                        LabeledText(
                            label = text.subSequence(0, etaPlaceholderStartIndex),
                            text = text.subSequence(etaPlaceholderStartIndex, text.length),
                            separateWithDoubleColon = false
                        )
                    )
                }
            } else {
                // Reached when the till bound is missing or the order was cancelled, so a stale
                // estimate from an earlier update is cleared.
                viewState.setNoEstimatedTime()
            }
        } else {
            viewState.setNoEstimatedTime()
        }
    }

    /**
     * Fills the header: price, order number (hidden in fullscreen), an unpaid marker, status icon
     * and text, return badge, estimated arrival, and the current address with its position.
     */
    private fun applyHead() {
        viewState.setOrderPrice(currencyFormatUtils.formatMoney(getOrder().payment))
        if (!fullscreenMode) {
            viewState.setOrderNumber(
                strings.formatString(
                    R.string.screens_client_orders_detailOrderNumber,
                    mapOf("orderNumber" to getOrder().orderId.toString())
                )
            )
        } else {
            viewState.hideOrderNumber()
        }
        // Only UNPAID gets a text; every other payment status passes null, which clears the
        // marker.
        viewState.setPaymentStatus(
            when (getOrder().paymentStatus) {
                PaymentStatus.UNPAID -> strings.getString(R.string.values_orders_paymentStatusUnpaid)
                else -> null
            }
        )
        calculateOrderStatus(getOrder())
        if (getOrder().isReturnInProgress) {
            viewState.setReturnInProgress(strings.getString(R.string.return_tag))
        } else {
            // An empty string, not a hidden view, clears the return badge.
            viewState.setReturnInProgress("")
        }
        // The current address is the last one whose execution started but which has not been
        // visited. The estimate is computed for it, or cleared when there is none.
        val address = getOrder().addresses.lastOrNull { it.isExecutionStarted && !it.hasVisitedDateTime }
        applyEta(address)
        if (address != null) {
            if (getOrder().status != Order.Status.COMPLETED && getOrder().status != Order.Status.CANCELED) {
                viewState.setCurrentAddress(address.addressString!!)
                // Positions shown to the user are 1-based, e.g. the third address in the list
                // gives 3.
                viewState.setActivePoint(getOrder().addresses.indexOf(address) + 1)
            } else {
                viewState.hideCurrentAddress()
                viewState.setNoActivePoint()
            }
        } else {
            viewState.setNoActivePoint()
            // With no address in progress, an open order shows its first address. This requires at
            // least one address with a non-null address string.
            if (getOrder().status != Order.Status.COMPLETED && getOrder().status != Order.Status.CANCELED) {
                viewState.setCurrentAddress(getOrder().addresses.firstOrNull()!!.addressString!!)
            } else {
                viewState.hideCurrentAddress()
            }
        }
    }

    /**
     * Builds the order data rows in a fixed order. Date, order type, transport and payment method
     * rows are added unconditionally; the others appear only when their value is present or
     * non-zero. Dates use the region time zone resolved once at the start.
     */
    private fun applyOrderDetails() {
        val dateTimeZone = getDateTimeZone()
        val items = buildList {
            add(
                OrderInfoItem(
                    title = strings.getString(R.string.values_orders_orderDate),
                    text = dateFormatter.formatDateTimeInZone(
                        DateFormatter.Format.DATE_TIME_LONG,
                        getOrder().createdAt,
                        dateTimeZone
                    )
                )
            )
            add(
                OrderInfoItem(
                    title = strings.getString(R.string.values_order_orderDetails_orderType),
                    text = when (getOrder().formType) {
                        // This when has no else, so it must list every OrderFormType value and
                        // must be extended whenever that type gains one.
                        OrderFormType.ASAP -> strings.getString(R.string.stringRes_delivery_type_ASAP)
                        OrderFormType.STANDARD -> strings.getString(R.string.stringRes_delivery_type_Courier)
                        // The hours come from the server's current same-day tariff, with "4" used
                        // when the tariff has no interval, e.g. an interval of 6 renders the
                        // template with "6".
                        OrderFormType.SAME_DAY -> strings.formatString(
                            R.string.stringRes_sameDay_choice,
                            mapOf("hours" to (appConfigProvider.getAppServerConfig().currentSameDayTariff.deliveryIntervalHours?.toString() ?: "4"))
                        )
                    }
                )
            )
            val vehicleTypes = vehicleTypesProvider.getVehicleTypes()
            // A single transport line is used when there are no vehicle types, or exactly one with
            // the new weight selector. This branch requires the weight label. Otherwise title,
            // subtitle and vehicle type name are joined with ", ", skipping nulls.
            if (vehicleTypes.isEmpty() || vehicleTypes.size == 1 && vehicleTypesProvider.shouldUseNewWeightSelector) {
                add(
                    OrderInfoItem(
                        title = strings.getString(R.string.values_orders_orderTransportTitle),
                        text = getOrder().totalWeightLabel!!
                    )
                )
            } else {
                add(
                    OrderInfoItem(
                        title = strings.getString(R.string.values_order_orderDetails_vehicleType),
                        text = listOfNotNull(
                            getOrder().totalWeightLabel,
                            getOrder().cargoDimensions,
                            vehicleTypesProvider.getVehicleTypeById(getOrder().vehicleTypeId)?.name
                        ).joinToString()
                    )
                )
            }
            // Only a positive package count is shown; 0 produces no row.
            if (getOrder().packagesCount > 0) {
                add(
                    OrderInfoItem(
                        title = strings.getString(R.string.common_number_packages),
                        text = getOrder().packagesCount.toString()
                    )
                )
            }
            // The row appears when there are non-blank instructions or the order is packed in
            // bags. Its text joins whichever of the two exist with ", ", e.g. "Ring twice" plus
            // the bags phrase gives "Ring twice, <phrase>".
            if (getOrder().instructions.isNullOrBlank().not() || getOrder().isPackedInBags) {
                val additionalInstructions = if (getOrder().isPackedInBags) {
                    strings.getString(R.string.values_orders_orderIsInPlasticBags)
                } else {
                    null
                }
                add(
                    OrderInfoItem(
                        title = strings.getString(R.string.values_possibleNewOrder_placeOrderNewFormInstruction_credits),
                        text = listOfNotNull(getOrder().instructions, additionalInstructions).joinToString()
                    )
                )
            }
            // Insurance appears only when its amount is not effectively zero.
            if (!getOrder().insurance.bigDecimal.isPrettyMuchZero()) {
                add(
                    OrderInfoItem(
                        title = strings.getString(R.string.screens_client_orders_credit_title),
                        text = currencyFormatUtils.formatMoney(getOrder().insurance)
                    )
                )
            }
            add(
                OrderInfoItem(
                    title = strings.getString(R.string.common_paymentsMethod),
                    text = when (getOrder().paymentMethod) {
                        // For cash, the template names the first address marked as the payment
                        // place, or gets an empty string when no address is marked.
                        PaymentMethod.CASH -> strings.formatString(
                            R.string.screens_orderForm_pickUpAtYourAddressSelected,
                            mapOf("address" to (getOrder().addresses.firstOrNull { it.isOrderPaymentHere }?.addressString ?: ""))
                        )
                        // All card-like methods share one label. Like the order type above, this
                        // when has no else and must cover every PaymentMethod value.
                        PaymentMethod.BANK_CARD,
                        PaymentMethod.QIWI,
                        PaymentMethod.PAYMENT_SYSTEM,
                        -> strings.getString(R.string.screens_orderForm_payByBankCardSelected)
                        PaymentMethod.LEGAL_ENTITY -> strings.getString(R.string.screens_orderForm_payByLegalEntitySelected)
                    }
                )
            )
            // Surcharges and the total are hidden when effectively zero; the total repeats the
            // price shown in the header.
            if (!getOrder().surchargesAmount.bigDecimal.isPrettyMuchZero()) {
                add(
                    OrderInfoItem(
                        title = strings.getString(R.string.values_orders_orderDetails_surchargesTitle),
                        text = currencyFormatUtils.formatMoney(getOrder().surchargesAmount)
                    )
                )
            }
            if (!getOrder().payment.bigDecimal.isPrettyMuchZero()) {
                add(
                    OrderInfoItem(
                        title = strings.getString(R.string.common_totalPrice),
                        text = currencyFormatUtils.formatMoney(getOrder().payment)
                    )
                )
            }
            // The comment for the courier is shown only when present and non-empty.
            if (!getOrder().comment.isNullOrEmpty()) {
                add(
                    OrderInfoItem(
                        title = strings.getString(R.string.values_possibleNewOrder_placeOrderNewCommentForCourier_question),
                        text = getOrder().comment!!
                    )
                )
            }
        }
        if (items.isNotEmpty()) {
            viewState.showOrderInfo(strings.getString(R.string.common_orderData_long), items)
        } else {
            viewState.hideOrderInfo()
        }
    }

    /**
     * The button is hidden first and shown again only when at least one address carries a tracking
     * URL.
     */
    private fun applyShareTrackingLink() {
        viewState.hideShareTrackingLinkButton()
        if (getOrder().addresses.any { !it.trackingUrl.isNullOrEmpty() }) {
            viewState.showShareTrackingLinkButton(strings.getString(R.string.screens_client_orders_sendTrackingLink))
        } else {
            viewState.hideShareTrackingLinkButton()
        }
    }

    /**
     * Requires a courier with a phone. The analytics event is sent only when formatInput yields a
     * dialable number, right before the dialer opens, so a failed format sends no event.
     */
    fun onCallClicked() {
        phoneFormatProvider.format.formatInput(getOrder().courier!!.phone!!.raw)?.let { phone ->
            Analytics.trackEvent(
                CallCourierTapped(
                    orderId = getOrder().id.toString(),
                    orderSource = getOrder().orderSourceApplicationType,
                    courierId = getOrder().courier!!.id.toString(),
                    formType = OrderFormEvents.FormType.fromOrderFormType(getOrder().formType),
                )
            )
            viewState.openDial(phone)
        }
    }

    fun onCollapseClicked() {
        viewState.collapseOrderInfo()
    }

    /**
     * Copies the display-formatted number, not the raw one. If the courier has no phone, or
     * formatting returns null, nothing is copied and no message is shown.
     */
    fun onCopyPhoneClicked() {
        getOrder().courier!!.phone?.let(phoneFormatProvider.format::formatPhone)?.let { phoneString ->
            clipboardProvider.copy(phoneString)
            rootCoordinator.showSuccessMessage(strings.getString(R.string.values_dialog_phoneCopied))
        }
    }

    /**
     * Opens the original photo URL, without the size parameter that getPhotoCourierUrl adds for
     * the avatar.
     */
    fun onCourierAvatarClicked() {
        rootCoordinator.openImage(getOrder().courier!!.photoUrl!!)
    }

    /**
     * Invoice and receipt are downloaded and opened as PDFs, while the back-payment photo is
     * opened directly as an image. Each URL is expected to be present because the item was listed
     * only when its URL was non-empty.
     */
    fun onDownloadDocumentSelected(item: DocumentItem) {
        when (item) {
            is DocumentItem.Address -> {
                // An index outside the receipt list is ignored.
                getOrder().selfEmployedReceiptList.getOrNull(item.index)?.selfEmployedReceiptUrl?.let { item -> downloadAndOpenDocument(item) }
            }
            DocumentItem.Photo -> rootCoordinator.openImage(getOrder().backpaymentPhotoUrl!!)
            DocumentItem.Invoice -> downloadAndOpenDocument(getOrder().waybillDocumentUrl!!)
            DocumentItem.Receipt -> downloadAndOpenDocument(getOrder().itineraryDocumentUrl!!)
        }
    }

    /**
     * Items are listed in this order: invoice, receipt, one per address document by index, then
     * the photo. DocumentItem.Address indexes back into the receipt list.
     */
    fun onDownloadDocumentsClicked() {
        val documents = mutableListOf<DocumentItem>().apply {
            if (getOrder().waybillDocumentUrl.isNullOrEmpty().not()) {
                add(DocumentItem.Invoice)
            }
            if (getOrder().itineraryDocumentUrl.isNullOrEmpty().not()) {
                add(DocumentItem.Receipt)
            }
            if (getOrder().selfEmployedReceiptList.isEmpty().not()) {
                // One item per receipt, numbered from 0, e.g. two receipts add Address(0) and
                // Address(1).
                repeat(getOrder().selfEmployedReceiptList.size) { id ->
                    add(DocumentItem.Address(id))
                }
            }
            if (getOrder().backpaymentPhotoUrl.isNullOrEmpty().not()) {
                add(DocumentItem.Photo)
            }
        }
        // The dialog receives the list as built; an empty list is passed as it is.
        viewState.showDownloadDocumentsDialog(documents)
    }

    /**
     * Looks the address up again by position and ignores the tap when it no longer exists. The
     * signature takes priority; the place photo opens only when there is no signature.
     */
    fun onDownloadSignOrPlacePressed(item: Address2) {
        val address = getOrder().addresses.getOrNull(item.index) ?: return
        val placePhotoUrl = address.placePhotoUrl
        val signatureUrl = address.signPhotoUrl
        when {
            !signatureUrl.isNullOrEmpty() -> rootCoordinator.openImage(signatureUrl)
            !placePhotoUrl.isNullOrEmpty() -> rootCoordinator.openImage(placePhotoUrl)
        }
    }

    fun onEditClicked() {
        rootCoordinator.onEditClicked()
    }

    fun onExpandClicked() {
        viewState.expandOrderInfo()
    }

    /**
     * The subscription payload is ignored: each emission just re-renders from
     * rootCoordinator.order. Errors are only logged. The disposable is tied to presenter
     * destruction. The first render runs directly, without waiting for an emission, and the
     * active-order event is sent once per first attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderProvider.observeOrderUpdates(getOrder().id)
            .applyObservableSchedulers()
            .subscribe(
                { onOrderUpdated() },
                { Logger.error(it) { "Failed to handle order update" } }
            )
            .disposeBeforeDestroy()
        onOrderUpdated()
        trackIfActiveOrderOpen()
    }

    /**
     * Copies the order's id field, which is not the orderId shown in the header number.
     */
    fun onOrderIdClicked() {
        clipboardProvider.copy(getOrder().id.toString())
        viewState.showNeutralMessage(strings.getString(R.string.values_orderStatus_orderCopied))
    }

    /**
     * Going through the setter triggers the observable delegate, so the courier block redraws with
     * this option selected.
     */
    fun onPaymentIncreaseOptionSelected(option: IncreaseOption) {
        setSelectedPaymentIncreasePercent(option.percent)
    }

    /**
     * A null selector means no selector is on screen, and the tap does nothing.
     */
    fun onNumberOfAttemptHintClicked(selector: PaymentIncreaseSelector?) {
        selector?.let { viewState.showAlertMessage(it.hint) }
    }

    fun onPaymentStatusClick() {
        rootCoordinator.onPaymentStatusClicked()
    }

    fun onRateClicked() {
        rootCoordinator.onRateClicked()
    }

    fun onRepeatClicked() {
        rootCoordinator.onRepeatClicked(false)
    }

    fun onShareTrackingLinkClicked() {
        rootCoordinator.onShareTrackingLinkClicked()
    }

    /**
     * Uses the order option whose percent equals the selection, otherwise the order's first
     * option. With no options it returns without showing anything. For example, with no selection
     * and options for 10% and 20%, the dialog offers the 10% amount.
     */
    fun onSpeedUpSearchClicked() {
        val option = getOrder().paymentIncreaseOptions.find { it.percent == selectedPaymentIncreasePercent } ?: getOrder().paymentIncreaseOptions
            .firstOrNull() ?: return
        // The dialog shows the current price and the new amount. Only the positive button starts
        // the request, and the negative one just closes the dialog.
        viewState.showAlertMessage(
            AlertMessage(
                title = strings.getString(R.string.common_follow_the_money),
                message = SpannedString(
                    SpannableStringBuilder().apply {
                        append(strings.getString(R.string.common_current_price))
                        append('\n')
                        append(currencyFormatUtils.formatMoney(getOrder().payment))
                        append('\n')
                        append('\n')
                        append(strings.getString(R.string.common_follow_the_money_new_price))
                        append('\n')
                        append(currencyFormatUtils.formatMoney(option.amount))
                    }
                ),
                positiveButtonSpec = AlertButtonSpec(
                    title = strings.getString(R.string.common_increase),
                    style = AlertMessageOption.Style.PRIMARY,
                    onClick = { setPaymentIncrease(option.percent) }
                ),
                negativeButtonSpec = AlertButtonSpec(
                    title = strings.getString(R.string.common_abort),
                    style = AlertMessageOption.Style.FLAT_SECONDARY,
                    null
                )
            )
        )
    }

    fun onTipClicked() {
        rootCoordinator.onTipsClicked()
    }

    /**
     * An expanded address changes the details' height, so the top block is measured again.
     */
    fun onScrollToExpandedAddressesRequired() {
        viewState.measureTopSectionHeight()
    }

    /**
     * The measured height is passed on unchanged to the container.
     */
    fun onTopBlockHeightMeasured(height: Int) {
        containerCoordinator.onDetailsTopBlockHeightMeasured(height)
    }

    /**
     * Shown when the view reports that it could not start a call.
     */
    fun onUnableCallNumber() {
        rootCoordinator.showErrorMessage(strings.getString(R.string.values_dialog_callUnavailable))
    }

    /**
     * The analytics event is limited to ACTIVE and COURIER_IS_ON_HIS_WAY, but WhatsApp opens in
     * any status. It uses the raw phone string, and a courier with a phone is required.
     */
    fun onWhatsAppClicked() {
        if (getOrder().status == Order.Status.ACTIVE || getOrder().status == Order.Status.COURIER_IS_ON_HIS_WAY) {
            Analytics.trackEvent(
                WhatsAppTapped(
                    orderId = getOrder().id.toString(),
                    orderSource = getOrder().orderSourceApplicationType,
                    courierId = getOrder().courier!!.id.toString(),
                    formType = OrderFormEvents.FormType.fromOrderFormType(getOrder().formType),
                )
            )
        }
        viewState.openWhatsApp(getOrder().courier!!.phone!!.raw)
    }

    /**
     * Both a tap on the popup and its close button only hide it; neither opens the tips flow.
     */
    fun tipsPopupClick() {
        viewState.hideTipsPopup()
    }

    fun tipsPopupCloseClick() {
        viewState.hideTipsPopup()
    }

    /**
     * Uses the time zone of the order's own region, falling back to the currently selected region
     * when the order's region cannot be found.
     */
    private fun getDateTimeZone(): DateTimeZone = regionsProvider.findRegionById(getOrder().regionId)?.timezone
        ?: regionsProvider.selectedRegion().timezone

    /**
     * Not cached: every call reads the coordinator's current order, so all sections render from
     * the latest order.
     */
    private fun getOrder() = rootCoordinator.order

    /**
     * Called only from the courier branch of applyCourierSection, which guarantees a courier. With
     * minification enabled (the default), a non-empty URL gets the size query parameter appended:
     * a URL without a query gains "?size=128", and one with a query gains "&size=128". An empty or
     * null URL is returned unchanged.
     */
    private fun getPhotoCourierUrl(): String? {
        val minificationEnabled = appConfigProvider.getAppClientConfig().getBoolean(
            "is_photo_minification_enabled",
            true
        )
        val url = getOrder().courier!!.photoUrl
        return when {
            minificationEnabled && url != null -> {
                if (url.isEmpty()) {
                    url
                } else {
                    val uri = Uri.parse(url)
                        .buildUpon()
                        .appendQueryParameter(
                            PHOTO_MINIFICATION_SIZE_PARAM,
                            PHOTO_MINIFICATION_SIZE_PX.toString()
                        )
                        .build()
                    uri.toString()
                }
            }
            else -> url
        }
    }

    /**
     * Needs a waiting fee, a paid-waiting start and a compensation amount that is not effectively
     * zero. A visited address with paid minutes shows minutes and amount; any other case falls
     * through to a countdown until paid waiting starts.
     */
    private fun makeWaitingFeeItemIfPossible(address: Address): AdditionalAddressInfoItem? {
        val waitingFee = address.waitingFee ?: return null
        val waitingEndTime = waitingFee.startPaidWaitingDatetime ?: return null
        val waitingFeeData = waitingFee.waitCompensationFeeAmount
        val paidMinutes = waitingFee.waitMinutes
        if (waitingFeeData == null || waitingFeeData.bigDecimal.isPrettyMuchZero()) {
            return null
        }
        if (address.hasVisitedDateTime) {
            if (paidMinutes > 0) {
                // The text is "<minutes> (<amount>)", with the minute word chosen from three
                // plural forms, e.g. 12 minutes and the formatted fee.
                return AdditionalAddressInfoItem(
                    strings.getString(R.string.values_optionsParams_longWaitingFee),
                    String.format(
                        "%s (%s)",
                        formatQuantity(paidMinutes, R.string.quantity_minute, R.string.quantity_minute2, R.string.quantity_minute5),
                        currencyFormatUtils.formatMoney(waitingFeeData)
                    ),
                    null,
                    AdditionalAddressInfoItemType.INFO,
                    null,
                    false
                )
            }
        }
        val nowMillis = clock.now().millis
        val waitingEndMillis = waitingEndTime.millis
        // toMinutes truncates toward zero: 90 seconds left gives 1, and 59 seconds gives 0, so no
        // row. A start already in the past gives a negative value and also no row.
        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(waitingEndMillis - nowMillis)
        return when {
            diffMinutes > 0 -> AdditionalAddressInfoItem(
                strings.getString(R.string.values_optionsParams_shortWaitingFee),
                formatQuantity(diffMinutes.toInt(), R.string.quantity_minute, R.string.quantity_minute2, R.string.quantity_minute5),
                null,
                AdditionalAddressInfoItemType.INFO,
                null,
                false
            )
            else -> null
        }
    }

    /**
     * The top block is measured last, after every section has new content, so the height reported
     * to the container matches what is shown.
     */
    private fun onOrderUpdated() {
        applyHead()
        applyActionButtons()
        applyCourierSection()
        applyOrderDetails()
        applyShareTrackingLink()
        applyDocuments()
        applyAddressSection()
        viewState.measureTopSectionHeight()
    }

    /**
     * Runs after a successful increase. Clearing the selection fires the delegate, so the courier
     * block redraws with the default option selected. The guard is cleared before the success
     * message.
     */
    private fun resetPaymentIncrease() {
        selectedPaymentIncreasePercent = null
        setPaymentIncreaseDisposable = null
        viewState.showSuccessMessage(strings.getString(R.string.screens_client_orders_details_paymentIncreaseRequestAccepted))
    }

    /**
     * Returns every courier element to hidden or empty. The two null setters clear the vehicle and
     * assignment texts rather than hiding their views.
     */
    private fun resetCourierSections() {
        viewState.hideCourierInfoSection()
        viewState.hideCourierAvatar()
        viewState.setDeafMuteIconVisible(false)
        viewState.hideCourierName()
        viewState.hideCourierInfoSection()
        viewState.hideRateButton()
        viewState.hideTipButton()
        viewState.hideTipAndRateLabel()
        viewState.hideCallButton()
        viewState.hideCourierPhone()
        viewState.hideWhatsAppButton()
        viewState.hideCourierBadges()
        viewState.showVehicleNumber(null)
        viewState.hideLookingForCourierMessage()
        viewState.hideCourierNotAssignedLabel()
        viewState.hidePreassignedCouriers()
        viewState.hidePreassignedCouriersLabel()
        viewState.hideWillAssignLabel()
        viewState.hideWillAssignDateTime()
        viewState.setCourierWillBeAssignedAtMessage(null)
    }

    /**
     * Resets again, since it can be reached from setSuspendedOrderSection after that section
     * started drawing. New and cancelled orders get only the search message; other statuses also
     * get the payment-increase hint and selector.
     */
    private fun setCourierNotAssignedSection() {
        resetCourierSections()
        val planningTime = getOrder().suspendedUntilDateTime
        val time = if (planningTime != null) {
            strings.formatString(
                R.string.screens_client_orders_planned_details_map_order_will_be_accepted_template,
                mapOf(
                    "datetime" to strings.formatString(
                        R.string.values_empresspoonComplain_body,
                        mapOf(
                            "day" to when {
                                // A today date gives an empty day part, so only the time is shown;
                                // any other date is lowercased for use mid-sentence.
                                planningTime.isToday() -> ""
                                else -> dateFormatter.formatDateTimeInZone(
                                    DateFormatter.Format.DATE_SMART,
                                    planningTime,
                                    getDateTimeZone()
                                ).lowercase()
                            },
                            "time" to dateFormatter.formatTimeInZone(
                                planningTime,
                                getDateTimeZone()
                            )
                        )
                    )
                )
            // An empty day leaves a double space in the template.
            ).replace("  ", " ")
        } else {
            null
        }
        // Null when the order has no suspension time, which clears the message.
        viewState.setCourierWillBeAssignedAtMessage(time)
        if (getOrder().status in arrayOf(Order.Status.NEW, Order.Status.CANCELED)) {
            viewState.showCourierAvatarPlaceholder()
            viewState.showLookingForCourierMessage(strings.getString(R.string.values_courier_toSearch), null, null)
        } else {
            // The server tariff fixes which percentages are listed; the order's own options supply
            // amounts and decide which entries are enabled.
            val paymentIncreaseOptions = appConfigProvider.getAppServerConfig().currentTariff.paymentIncreaseOptions
            viewState.showLookingForCourierMessage(
                strings.getString(R.string.values_possibleNewOrder_placeOrderNewFormPaymentSumSelectTitle),
                when (getOrder().paymentIncreaseOptions.isEmpty()) {
                    // The hint saying the increase is unavailable appears only when the order
                    // itself has no options.
                    true -> strings.getString(R.string.screens_client_orders_details_paymentIncreaseFeatureUnavailable)
                    false -> null
                },
                when {
                    // The selector is shown only when both the tariff and the order offer options.
                    paymentIncreaseOptions.isEmpty() || getOrder().paymentIncreaseOptions.isEmpty() -> null
                    else -> {
                        PaymentIncreaseSelector(
                            button = strings.getString(R.string.screens_client_orders_details_speedUpSearch),
                            hint = AlertMessage(
                                title = strings.getString(R.string.values_autoprice_super_title),
                                message = strings.getString(R.string.values_autoprice_super_text),
                                positiveButtonSpec = AlertButtonSpec(
                                    title = strings.getString(R.string.values_autoprice_super_close_button),
                                    style = AlertMessageOption.Style.NEUTRAL,
                                    null
                                ),
                            ),
                            options = ArrayList(paymentIncreaseOptions
                                .map { it.toDouble() }
                                .map { percent ->
                                    IncreaseOption(
                                        percentage = formatPercent(percent),
                                        hint = getOrder().paymentIncreaseOptions
                                            .find { it.percent == percent }
                                            ?.let { currencyFormatUtils.formatMoney(it.amount) }
                                            ?: strings.getString(R.string.values_utils_loading),
                                        enabled = getOrder().paymentIncreaseOptions.any { it.percent == percent },
                                        selected = when {
                                            // For tariff percents 5, 10 and 15 with order options
                                            // for 10 and 15, and nothing selected: 10 is selected
                                            // as the first order option, and 5 is disabled with
                                            // the loading text as its hint. A stored selection of
                                            // 15 makes only 15 selected.
                                            getOrder().paymentIncreaseOptions.any { it.percent == percent } -> when {
                                                selectedPaymentIncreasePercent == percent -> true
                                                selectedPaymentIncreasePercent != null -> false
                                                else -> getOrder().paymentIncreaseOptions.firstOrNull()?.percent == percent
                                            }
                                            else -> false
                                        },
                                        percent = percent
                                    )
                                }),
                            title = strings.getString(R.string.screens_client_orders_loaderPaymentIncreasePercentOnce)
                        )
                    }
                }
            )
        }
    }

    /**
     * The guard stops a second request while one is running. The disposable is stored for that
     * guard and also registered for disposal when the presenter is destroyed.
     */
    private fun setPaymentIncrease(percent: Double) {
        if (setPaymentIncreaseDisposable != null) {
            Logger.debug(TAG) { "skip. already increasing price" }
            return
        }
        setPaymentIncreaseDisposable = orderProvider.increasePayment(
            getOrder().id,
            percent
        )
            .applyCompletableSchedulers()
            .subscribe(
                { resetPaymentIncrease() },
                ::handlePaymentIncreaseError
            )
            .apply { disposeBeforeDestroy() }
    }

    /**
     * Clears the guard so the user can try again, but keeps the selected percent, unlike the
     * success path.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun handlePaymentIncreaseError(e: Throwable) {
        setPaymentIncreaseDisposable = null
        viewState.showFailureMessage(strings.getString(R.string.values_dialog_shortTryToRepeatLater))
    }

    // Kept apart from the delegated property's own setter, whose JVM name this would take.
    @JvmName("selectPaymentIncreasePercent")
    private fun setSelectedPaymentIncreasePercent(percent: Double?) {
        selectedPaymentIncreasePercent = percent
    }

    /**
     * Needs both the assignment time and at least one courier photo URL; otherwise it falls back
     * to the not-assigned layout. An assignment for today shows only the time; any other day shows
     * a smart date plus the time.
     */
    private fun setSuspendedOrderSection(suspendedOrder: CourierAssignment) {
        val paymaster = suspendedOrder.assignedAt
        val paymasterPhone = suspendedOrder.courierPhotoUrls
        if (paymasterPhone.isNotEmpty() && paymaster != null) {
            viewState.showPreassignedCouriers(strings.getString(R.string.values_orders_driverGivesMoney), paymasterPhone)
            viewState.showPreassignedCouriersLabel(strings.getString(R.string.values_orders_driverGiverMoneyConfirmation))
            viewState.showWillAssignLabel(strings.getString(R.string.values_orders_driverGiverMoneyConfirmationTitle))
            val time = dateFormatter.formatTimeInZone(paymaster, getDateTimeZone())
            viewState.showWillAssignDateTime(
                if (paymaster.isToday()) {
                    strings.formatString(
                        R.string.values_orders_toDriverTodayAt_time,
                        mapOf("time" to time)
                    )
                } else {
                    strings.formatString(
                        R.string.values_orders_toDriverAt_dateTime,
                        mapOf(
                            "date" to dateFormatter.formatDateTimeInZone(
                                DateFormatter.Format.DATE_SMART,
                                paymaster,
                                getDateTimeZone()
                            ),
                            "time" to time
                        )
                    )
                }
            )
        } else {
            setCourierNotAssignedSection()
        }
    }

    /**
     * Sent once per first view attach, and only for orders in the ACTIVE status category.
     */
    private fun trackIfActiveOrderOpen() {
        if (getOrder().statusCategory == Order.Status.Category.ACTIVE) {
            Analytics.trackEvent(
                ActiveOpened(
                    orderId = getOrder().id.toString(),
                    orderSource = getOrder().orderSourceApplicationType,
                    formType = OrderFormEvents.FormType.fromOrderFormType(getOrder().formType)
                )
            )
        }
    }

    companion object {
        private const val PHOTO_MINIFICATION_SIZE_PX = 128
        private const val PHOTO_MINIFICATION_SIZE_PARAM = "size"
        /**
         * TAG labels the debug log written when a second payment increase is skipped.
         */
        private const val TAG = "DetailOrder"

        // The presenter's callbacks in the Rx lambda classes (DetailOrderPresenterCallback,
        // DetailOrderPresenterRunnable, DetailOrderPresenterSupplier) reach them through these.
        @JvmStatic
        fun onOrderUpdated(presenter: DetailOrderPresenter, order: ClientOrder): Any = presenter.onOrderUpdated()

        @JvmStatic
        fun openDownloadedPdf(presenter: DetailOrderPresenter, file: File): Any = presenter.openDownloadedPdf(file)

        @JvmStatic
        fun showDocumentDownloadError(presenter: DetailOrderPresenter, e: Throwable): Any =
            presenter.showDocumentDownloadError(e)

        @JvmStatic
        fun handlePaymentIncreaseError(presenter: DetailOrderPresenter, e: Throwable): Any =
            presenter.handlePaymentIncreaseError(e)

        @JvmStatic
        fun resetPaymentIncrease(presenter: DetailOrderPresenter) = presenter.resetPaymentIncrease()

        @JvmStatic
        fun resetDocumentLoading(presenter: DetailOrderPresenter) = presenter.resetDocumentLoading()

        @JvmStatic
        fun hideDocumentProgress(presenter: DetailOrderPresenter): Any = presenter.hideDocumentProgress()

        @JvmStatic
        fun showDocumentProgress(presenter: DetailOrderPresenter): Any = presenter.showDocumentProgress()
    }

    /**
     * Picks an icon and a text for the order status. Statuses outside both lists return early, and
     * setOrderStatus is called only when the status has an icon.
     */
    private fun calculateOrderStatus(order: ClientOrder) {
        val drawableRes = when (order.status) {
            Order.Status.NEW,
            Order.Status.PLANNED,
            Order.Status.DELAYED,
            Order.Status.REACTIVATED,
            Order.Status.AVAILABLE,
            Order.Status.SUSPENDED_ORDER_PLANNED,
            -> R.drawable.ic_time_clock_green
            Order.Status.COURIER_IS_ON_HIS_WAY,
            Order.Status.ACTIVE,
            -> R.drawable.ic_moto_green
            Order.Status.COMPLETED,
            Order.Status.CANCELED,
            -> R.drawable.ic_check_green
            else -> null
        }
        val dateTimeZone = getDateTimeZone()
        val text = when (order.status) {
            // NEW and REACTIVATED show the editing text while a suspension time is set, and the
            // searching-for-courier text otherwise.
            Order.Status.NEW,
            Order.Status.REACTIVATED,
            -> if (order.suspendedUntilDateTime != null) {
                strings.getString(R.string.values_orders_editing)
            } else {
                strings.getString(R.string.values_orders_searchingCourier)
            }
            Order.Status.SUSPENDED_ORDER_PLANNED -> strings.getString(R.string.values_orders_editing)
            Order.Status.AVAILABLE -> strings.getString(R.string.values_courier_newOrderToTheDriver_shortRu)
            // PLANNED requires an assignment with a time. Both local names hold the same value: an
            // assignment today shows only the time, and any other day shows a smart date plus the
            // time, in the region zone.
            Order.Status.PLANNED -> {
                val planningOperator = order.courierAssigment!!.assignedAt
                val planningTime = order.courierAssigment!!.assignedAt
                when {
                    planningOperator!!.isToday() -> strings.formatString(
                        R.string.values_orders_beAcceptedAt_time,
                        mapOf(
                            "time" to dateFormatter.formatTimeInZone(
                                planningTime!!,
                                dateTimeZone
                            )
                        )
                    )
                    else -> strings.formatString(
                        R.string.values_orders_planningAt_dateTime,
                        mapOf(
                            "date" to dateFormatter.formatDateTimeInZone(
                                DateFormatter.Format.DATE_SMART,
                                planningTime!!,
                                dateTimeZone
                            ),
                            "time" to dateFormatter.formatTimeInZone(planningTime, dateTimeZone)
                        )
                    )
                }
            }
            Order.Status.DELETED -> strings.getString(R.string.values_orders_orderDeleted)
            Order.Status.ACTIVE -> strings.getString(R.string.values_orders_orderStatusActive_shortFormal)
            Order.Status.COURIER_IS_ON_HIS_WAY -> strings.getString(R.string.values_orders_orderStatusActive)
            Order.Status.CANCELED -> strings.getString(R.string.values_orders_orderCanceled)
            // COMPLETED requires a finish time, shown as a medium-length date in the region zone.
            Order.Status.COMPLETED -> strings.formatString(
                R.string.values_orders_orderCompleted_dateTime,
                mapOf(
                    "date" to dateFormatter.formatDateTimeInZone(
                        DateFormatter.Format.DATE_MEDIUM,
                        order.finishedAt!!,
                        dateTimeZone
                    )
                )
            )
            Order.Status.DELAYED -> strings.getString(R.string.values_orders_orderDelayed)
            // The statuses of the newer status set have no icon either, so nothing is shown.
            else -> return
        }
        if (drawableRes != null) {
            viewState.setOrderStatus(drawableRes, text)
        }
    }

    /**
     * Only one download runs at a time. Progress is shown around the request, and doFinally clears
     * the guard after success, error or disposal. A downloaded file is opened as a PDF through the
     * coordinator; any error shows a generic retry message.
     */
    private fun downloadAndOpenDocument(documentUrl: String) {
        if (documentLoading) {
            return
        }
        documentLoading = true
        documentProvider.downloadDocument(documentUrl)
            .applySingleSchedulers()
            .withProgress({ showDocumentProgress() }, { hideDocumentProgress() })
            .doFinally(::resetDocumentLoading)
            .subscribe(::openDownloadedPdf, ::showDocumentDownloadError)
            .disposeBeforeDestroy()
    }

    private fun resetDocumentLoading() {
        documentLoading = false
    }

    private fun hideDocumentProgress() {
        viewState.hideDocumentLoadingProgress()
    }

    private fun openDownloadedPdf(file: File) {
        rootCoordinator.openPdfDocument(file)
    }

    private fun showDocumentProgress() {
        viewState.showDocumentLoadingProgress()
    }

    /**
     * The error itself is not used; every download failure shows the same retry-later message.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun showDocumentDownloadError(e: Throwable) {
        rootCoordinator.showErrorMessage(strings.getString(R.string.values_dialog_shortTryToRepeatLater))
    }
}
