/*
 * Presents the details of one order. Each time it needs the order, it reads it from the root
 * coordinator, turns it into formatted strings and list items, and pushes them to a Moxy view
 * state. onFirstViewAttach subscribes to updates for that order, and each emission runs
 * renderOrder, which calls the header, status-button, status, info, comments, documents and
 * address renderers in a fixed order. The only state held here is which address cards are expanded
 * and whether a document download is in progress. User actions are passed on to the two
 * coordinators, the clipboard, analytics or the view.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.net.Uri
import clipboard.ClipboardProvider
import com.zenberel.delivery.client.model.document.DocumentDownloader
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressInfoItem
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressItem
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AdditionalAddressInfoItemType
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailItem
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem
import com.zenberel.utils.DateUtils
import currency.CurrencyFormatProvider
import java.util.Locale
import java.util.concurrent.TimeUnit
import logging.Logger
import orderstatus.OrderStatusFormatter
import phone.PhoneFormatProvider
import resources.R
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DateTimeConverter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.EstimatedTime
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.client.model.tips.TipsPopupsControl
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ZenreRixEvent
import ru.mibetec.model.analytics.events.CourierCallEvent
import ru.mibetec.model.analytics.events.OrderDetailsOpenedEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.appconfig.AppConfigProvider2
import ru.mibetec.model.order.OrderProvider2
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderContact
import ru.mibetec.model.order.local.OrderPoint
import ru.mibetec.model.order.local.PaymentStatus
import ru.mibetec.model.region.RegionsProvider2
import ru.mibetec.model.vehicle_type.VehicleTypeProvider
import schedulers.SchedulerProvider
import app.localization.Strings as StringProvider
import app.core.time.Clock2 as Clock

class DetailOrderV2Presenter(
    private val rootCoordinator: DetailOrderDetailsActions,
    private val containerCoordinator: FullscreenDetailOrderV2FlowContract,
    private val strings: StringProvider,
    private val dateFormatter: DateFormatter2,
    private val appConfigProvider: AppConfigProvider2,
    private val orderProvider: OrderProvider2,
    private val phoneFormatProvider: PhoneFormatProvider,
    private val clipboardProvider: ClipboardProvider,
    private val vehicleTypesProvider: VehicleTypeProvider,
    private val fullscreenMode: Boolean,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val documentProvider: DocumentDownloader,
    private val clock: Clock,
    private val tipsPopupsControl: TipsPopupsControl,
    private val regionsProvider: RegionsProvider2
) : BaseMoxyPresenter<DetailOrderV2View>() {
    companion object

    /**
     * Guards against overlapping downloads. While it is true, downloadAndOpenDocument returns at
     * once, and it goes back to false only inside the lambda given to the download chain.
     */
    private var downloading = false

    /**
     * Expanded or collapsed state of address cards, keyed by the card's position in order.points.
     * It lives across re-renders, so a card stays open when an order update redraws the list;
     * because the key is a position, the state follows the index and not the point itself.
     */
    private val expandedItems = mutableMapOf<Int, Boolean>()

    /**
     * Hides every section the status renderer may later show, so that state left from a previous
     * order or a previous render does not carry over into the next one.
     */
    private fun resetViewState() {
        viewState.hideHeader()
        viewState.hideStatus()
        viewState.hideAddresses()
        viewState.hideDocumentsButton()
        viewState.hideOrderInfo()
        viewState.hideScheduleInfo()
        viewState.hideStatusBadge()
        viewState.hideTips()
        viewState.hideDeliveryInfo()
        viewState.hideOrderPhone()
        viewState.hideRouteButton()
        viewState.hideCommentsState()
        viewState.hideSupportButton()
        viewState.hideErrorState()
        viewState.hideItemsMenu()
        viewState.hideInfoButton()
    }

    /**
     * Empty state: everything is hidden as in resetViewState, the location hint is hidden as well,
     * and a single no-data message is shown.
     */
    private fun showNoDataState() {
        resetViewState()

        viewState.hideLocationHint()
        viewState.showNoDataMessage(strings.getString(R.string.order_message_no_data))
    }

    /**
     * The region's own time zone is used, falling back to the default region's zone when the
     * region id is unknown; the same fallback is repeated in every renderer that formats times.
     */
    private fun showScheduleInfo() {
        val region = regionsProvider.getRegion(order.regionId)
        val timeZone = region?.timeZone ?: regionsProvider.getDefaultRegion().timeZone
        // Callers reach this only from renderOrderStatus after checking that deliveryWindow is not
        // null, which is what makes the non-null assertion hold.
        val orderDeliveryWindow = order.deliveryWindow!!
        val lastEndTime = orderDeliveryWindow.endTime
        val items = orderDeliveryWindow.schedule
        // A schedule is shown only when it has at least one entry and the window has an end time;
        // otherwise the whole block falls back to the no-data state.
        if (items.isNotEmpty() && lastEndTime != null) {
            viewState.showScheduleList(items, strings.getString(R.string.order_message_delivery))
            viewState.showScheduleHeader(strings.getString(R.string.order_message_place_order_at))
            viewState.showScheduleFooter(strings.getString(R.string.order_message_order))
            viewState.showScheduleSubtitle(
                if (DateUtils.isToday(lastEndTime)) {
                    strings.formatString(R.string.order_message_will_be_taken_at, mapOf(
                        "time" to dateFormatter.formatTime(lastEndTime, timeZone)
                    ))
                } else {
                    strings.formatString(R.string.order_message_will_be_taken_at, mapOf(
                        "date" to dateFormatter.formatDateTime(DateFormatter.Format.DATE_SMART, lastEndTime, timeZone),
                        "time" to dateFormatter.formatTime(lastEndTime, timeZone)
                    ))
                }
            )
        } else {
            showNoDataState()
        }
    }

    /**
     * Sends the details-opened analytics event only for orders that carry the
     * shouldTrackDetailsOpened flag, using the formatted id, the analytics label and the form type
     * mapped to its analytics form type.
     */
    private fun trackFormOpened() {
        if (order.shouldTrackDetailsOpened) {
            Analytics.trackEvent(
                OrderDetailsOpenedEvent(
                    Order.formatId(order.id),
                    order.analyticsLabel,
                    OrderFormEvents.FormType.fromOrderFormType(order.formType)
                )
            )
        }
    }

    /**
     * Builds the floor, porch and door-code suffix that is appended to an address line. Each null
     * or empty part is skipped, and the non-empty ones are joined with ", ".
     */
    private fun buildAddressSubtitle(address: OrderPoint): String {
        val subtitleParts = mutableListOf<String>()
        if (!address.floor.isNullOrEmpty()) {
            subtitleParts += "${address.floor} ${strings.getString(R.string.address_floor)}"
        }
        if (!address.porch.isNullOrEmpty()) {
            subtitleParts += "${address.porch} ${strings.getString(R.string.address_port)}"
        }
        if (!address.doorCode.isNullOrEmpty()) {
            subtitleParts += "${address.doorCode} ${strings.getString(R.string.address_door_code)}"
        }
        // The leading ", " is added only when at least one part exists. For example, floor "3",
        // porch "2" and an empty door code give ", 3 <floor>, 2 <porch>", and no parts give an
        // empty string, so the address text is left unchanged.
        return subtitleParts.joinToString(prefix = if (subtitleParts.isNotEmpty()) ", " else "")
    }

    /**
     * Button set depends on courier assignment: with a courier, the assigned message and the
     * cancel button are shown; without one, only the action button text is set.
     */
    private fun updateStatusButtons() {
        if (order.isCourierAssigned) {
            viewState.showStatusMessage(strings.getString(R.string.order_dialog_assigned_message))
            viewState.showCancelButton()
        } else {
            viewState.showActionButtonText(strings.getString(R.string.order_button_message))
            viewState.hideActionButton()
        }

        // Chat is offered only while no courier is assigned and the order does not mark chat as
        // unavailable.
        if (order.isCourierAssigned || order.isChatUnavailable) {
            viewState.hideChatButton()
        } else {
            viewState.showChatButton()
        }
    }

    /**
     * Rebuilds the whole address list on every call, including after each expand or collapse, by
     * mapping each point to an AddressItem whose key is its index.
     */
    private fun renderAddresses() {
        val region = regionsProvider.getRegion(order.regionId)
        val timeZone = region?.timeZone ?: regionsProvider.getDefaultRegion().timeZone
        viewState.showAddresses(order.points.mapIndexed { index, address ->
            AddressItem(
                address.addressText + buildAddressSubtitle(address),
                mutableListOf<AddressInfoItem>().apply {
                    // A visited point with a visit time shows that time, as a time only for today
                    // and otherwise with a smart date. The pickup window below is used only when
                    // this case does not apply.
                    if (address.isVisited && address.visitedAt != null) {
                        add(
                            AddressInfoItem(
                                strings.getString(R.string.address_attempt),
                                if (DateUtils.isToday(address.visitedAt)) {
                                    dateFormatter.formatTime(address.visitedAt!!, timeZone)
                                } else {
                                    dateFormatter.formatDateTime(DateFormatter.Format.DATE_SMART, address.visitedAt!!, timeZone)
                                },
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null
                            )
                        )
                    } else {
                        val startTime = address.pickupFrom
                        val endTime = address.pickupTo
                        // Chooses one of three pickup texts. With both bounds it shows "from–to"
                        // on the start date, with only a start it shows "at", and with only an end
                        // it shows "before" on the end date. With neither bound no pickup row is
                        // added.
                        val text = when {
                            startTime != null && endTime != null -> {
                                val date = dateFormatter.formatDate(
                                    DateFormatter.Format.DATE_SHORTEST_SMART,
                                    DateTimeConverter.fromLocalDateTime(startTime.toLocalDateTime())
                                )
                                val from = dateFormatter.formatLocalTime(startTime.toLocalTime())
                                val to = dateFormatter.formatLocalTime(endTime.toLocalTime())
                                strings.formatString(
                                    R.string.delivery_window_pick_up_orders_at_from_to,
                                    mapOf("date" to date, "from" to from, "to" to to)
                                )
                            }
                            startTime != null -> {
                                val date = dateFormatter.formatDate(
                                    DateFormatter.Format.DATE_SHORTEST_SMART,
                                    DateTimeConverter.fromLocalDateTime(startTime.toLocalDateTime())
                                )
                                val time = dateFormatter.formatLocalTime(startTime.toLocalTime())
                                strings.formatString(
                                    R.string.delivery_window_pick_up_orders_at,
                                    mapOf("date" to date, "time" to time)
                                ).format()
                            }
                            endTime != null -> {
                                val date = dateFormatter.formatDate(
                                    DateFormatter.Format.DATE_SHORTEST_SMART,
                                    DateTimeConverter.fromLocalDateTime(endTime.toLocalDateTime())
                                )
                                val time = dateFormatter.formatLocalTime(endTime.toLocalTime())
                                strings.formatString(
                                    R.string.delivery_window_pick_up_orders_before,
                                    mapOf("date" to date, "time" to time)
                                ).format()
                            }
                            else -> null
                        }

                        if (text != null) {
                            add(
                                AddressInfoItem(
                                    strings.getString(R.string.delivery_window_pick_up_orders),
                                    text,
                                    null,
                                    AdditionalAddressInfoItemType.INFO,
                                    null
                                )
                            )
                        }
                    }

                    // The contact-person phone row is always added, carrying the phone icon and
                    // the PHONE type so the view can treat it as callable.
                    add(
                        AddressInfoItem(
                            strings.getString(R.string.address_contact_person),
                            phoneFormatProvider.get().formatPhone(address.contactPhone),
                            null,
                            AdditionalAddressInfoItemType.PHONE,
                            R.drawable.ic_phone
                        )
                    )

                    // Amounts to collect and to return each appear only when present and non-zero,
                    // formatted by the current currency formatter.
                    if (address.amountToCollect != null && !address.amountToCollect.isZero()) {
                        add(
                            AddressInfoItem(
                                strings.getString(R.string.address_to_collect),
                                currencyFormatProvider.get().formatMoney(address.amountToCollect),
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null
                            )
                        )
                    }
                    if (address.amountToReturn != null && !address.amountToReturn.isZero()) {
                        add(
                            AddressInfoItem(
                                strings.getString(R.string.address_to_return),
                                currencyFormatProvider.get().formatMoney(address.amountToReturn),
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null
                            )
                        )
                    }
                    if (!address.eta.isNullOrEmpty()) {
                        add(
                            AddressInfoItem(
                                strings.getString(R.string.address_eta),
                                address.eta,
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null
                            )
                        )
                    }
                    if (!address.courierInstructions.isNullOrEmpty()) {
                        add(
                            AddressInfoItem(
                                strings.getString(R.string.address_courier_instructions),
                                address.courierInstructions,
                                null,
                                AdditionalAddressInfoItemType.INFO,
                                null
                            )
                        )
                    }
                    // Imported points get an extra row with only an info icon and explanatory text
                    // and no title.
                    if (address.isImported) {
                        add(
                            AddressInfoItem(
                                null,
                                strings.getString(R.string.info_import_address),
                                R.drawable.ic_info,
                                AdditionalAddressInfoItemType.INFO,
                                null
                            )
                        )
                    }
                    // Paid-waiting row, if buildDeliveryTimeItem produces one for this point.
                    buildDeliveryTimeItem(address)?.let(::add)
                    // A download row is added when the point has a signature, a photo or both;
                    // onAddressNoteClick later decides which of the two to open.
                    if (!address.signatureUrl.isNullOrEmpty() || !address.photoUrl.isNullOrEmpty()) {
                        add(
                            AddressInfoItem(
                                null,
                                strings.getString(R.string.address_download_photos_or_sign),
                                null,
                                AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN,
                                null
                            )
                        )
                    }
                },
                status = if (address.isCurrent && address.estimatedStartTime != null && address.estimatedFinishTime != null) {
                    // Status line for the current point only, and only when both estimated times
                    // exist. The template is split into a leading part and a time part for
                    // EstimatedTime.
                    val titleText = strings.getString(R.string.delivery_window_common_time_range)
                    // The split position is taken from the raw template, not from the formatted
                    // text. This works because no placeholder comes before {startTime}, so the
                    // text in front of it is the same in both. For example, "Arrives
                    // {startTime}–{finishTime}" gives 8, and the formatted "Arrives 14:00–15:00"
                    // splits into "Arrives " and "14:00–15:00". The template must contain
                    // {startTime}.
                    val indexOfBigTime = titleText.indexOf("{startTime}")
                    val startTime = dateFormatter.formatTime(address.estimatedStartTime!!, timeZone)
                    val endTime = dateFormatter.formatTime(address.estimatedFinishTime!!, timeZone)
                    val title = strings.formatCharSequence(R.string.delivery_window_common_time_range, mapOf(
                        "startTime" to startTime,
                        "finishTime" to endTime
                    ))
                    // showNumber marks visited points. showPhone is false only for the last point;
                    // with three points, indexes 0 and 1 show the phone and index 2 does not.
                    EstimatedTime(
                        title.subSequence(0, indexOfBigTime),
                        title.subSequence(indexOfBigTime, title.length),
                        false
                    )
                } else null,
                showNumber = address.isVisited,
                showPhone = order.points.size != index + 1,
                isExpanded = expandedItems[index] == true,
                key = index
            )
        })
    }

    /**
     * Renders the courier/contact block. With a contact, completed orders get the rating and tips
     * lines, and other orders get the phone row. Without a contact, planned orders with a delivery
     * window get the schedule, and all other orders get the no-data state.
     */
    private fun renderOrderStatus() {
        resetViewState()

        val startTime = order.startTime
        // An order counts as planned only if it has a start time and its status is PLANNED or
        // SUSPENDED_ORDER_PLANNED.
        val isPlannedOrder =
            startTime != null && (order.status == Order.Status.SUSPENDED_ORDER_PLANNED || order.status == Order.Status.PLANNED)
        val isOrderCompleted = order.status == Order.Status.COMPLETED

        if (order.contact != null) {
            viewState.showContactName(order.contact!!.name)
            // A photo URL, resized when configured, is shown when present; when
            // buildStatusPhotoUrl returns null, the location hint is hidden instead.
            buildStatusPhotoUrl()?.let { viewState.showPhotoUrl(it) } ?: viewState.hideLocationHint()

            val setCallText = order.contact!!.isCallAvailable
            // The call button is shown, with the default text, only when the contact allows calls;
            // otherwise just the button text is changed.
            if (setCallText) {
                viewState.showCallButton()
                viewState.setCallButtonText(strings.getString(R.string.order_default_call_text))
            } else {
                viewState.setCallButtonText(strings.getString(R.string.order_call_courier))
            }
            val canCallCourier = appConfigProvider.clientConfig.canCallCourier
            // For completed orders, score and tips start empty and are filled only when they
            // apply. Which of them is non-empty decides how the rating line is built below.
            if (isOrderCompleted) {
                var score = ""
                var tips = ""

                // A support cancellation shows its reason and suppresses the score; a missing
                // rating is treated as 0, so only a positive rating produces a score string.
                if (order.isCancelledBySupport) {
                    viewState.showCancellationReason(strings.getString(R.string.order_dialog_order_cancelled_by_support))
                } else if ((order.rating ?: 0) > 0) {
                    score = strings.formatString(
                        R.string.order_rate_label,
                        mapOf("score" to order.rating.toString())
                    )
                }

                // Paid tips produce a tips label. Otherwise, if a tip can still be given, a prompt
                // is shown. The extra popup appears only in fullscreen mode and only while
                // tipsPopupsControl allows it, and it is marked as shown immediately so later
                // renders do not repeat it.
                if (appConfigProvider.clientConfig.isTipsEnabled) {
                    if (order.tipAmount != null && order.tipPaymentStatus == TipPaymentStatus.PAID) {
                        tips = strings.formatString(
                            R.string.order_completed_with_tips_label,
                            mapOf("amount" to currencyFormatProvider.get().formatMoney(order.tipAmount!!))
                        )
                    } else if (order.isTipAvailable && order.tipPaymentStatus != TipPaymentStatus.PAID) {
                        viewState.showTipsPrompt(strings.getString(R.string.order_rate_tips_prompt))
                        if (tipsPopupsControl.shouldShowTipsPopup() && fullscreenMode) {
                            tipsPopupsControl.markTipsPopupShown()
                            viewState.showTipsMessage(strings.getString(R.string.rate_order_tips_message))
                        }
                    }

                    // With both parts, the score and the lower-cased tips are combined into one
                    // line, for example score "Rated 5" and tips "Tips 100" become one label built
                    // from "Rated 5" and "tips 100". With only one part, that part is shown alone,
                    // and with neither, no line is shown.
                    if (score.isNotEmpty() && tips.isNotEmpty()) {
                        viewState.showRatingLine(
                            strings.formatString(
                                R.string.order_rate_tips_label,
                                mapOf("rate" to score, "tips" to tips.lowercase(Locale.ROOT))
                            )
                        )
                    } else {
                        if (score.isNotEmpty()) {
                            viewState.showRatingLine(score)
                        }
                        if (tips.isNotEmpty()) {
                            viewState.showRatingLine(tips)
                        }
                    }
                }
            } else {
                // The phone row is shown for a non-completed order only when a phone exists and
                // the order is not cancelled.
                if (order.contact!!.phone != null && order.status != Order.Status.CANCELED) {
                    viewState.showPhoneRow()

                    // Masked numbers are neither shown nor offered for calling
                    if (order.contact!!.phone !is PhoneNumber.Masked) {
                        // Both the phone text and its actions depend on the formatter returning a
                        // value; the courier phone section depends only on the client config flag.
                        phoneFormatProvider.get().formatPhone(order.contact!!.phone)?.let {
                            viewState.showPhone(it)
                            viewState.showPhoneActions()
                        }
                        if (canCallCourier) {
                            viewState.showCourierPhoneSection()
                        }
                    }
                }
            }
        } else if (!isPlannedOrder || order.deliveryWindow == null) {
            // No contact and not a planned order with a delivery window.
            showNoDataState()
        } else {
            // No contact, but a planned order with a delivery window.
            showScheduleInfo()
        }

    }

    private fun renderDocumentsButton() {
        // Uses the same four URL checks as showItemsMenu, so the documents entry is offered
        // exactly when that menu would have at least one item.
        val hasDocuments = order.primaryItemUrl.isNullOrEmpty()
            .not() || order.secondaryItemUrl.isNullOrEmpty()
            .not() || order.documentUrls.isNullOrEmpty()
            .not() || order.additionalItemUrl.isNullOrEmpty()
            .not()
        if (hasDocuments) {
            viewState.showDocumentsMessage(strings.getString(R.string.order_message_documents))
        } else {
            viewState.hideDocumentsSection()
        }
    }

    private fun renderDeliveryWindow(activeAddress: OrderPoint?) {
        val region = regionsProvider.getRegion(order.regionId)
        val timeZone = region?.timeZone ?: regionsProvider.getDefaultRegion().timeZone
        // The window is hidden when there is no current point, either estimate is missing, or the
        // order is cancelled. A present arrival deadline takes priority over the estimated range.
        if (activeAddress == null ||
            activeAddress.estimatedStartTime == null ||
            activeAddress.estimatedFinishTime == null ||
            order.status == Order.Status.CANCELED
        ) {
            viewState.hideDeliveryWindow()
        } else if (activeAddress.arrivalDeadline != null) {
            // The deadline template is split at its "~" so the view can style the part from "~" on
            // differently. The split index comes from the raw template, so "~" must appear in it
            // and come before {time}.
            val titleText = strings.getString(R.string.order_time_delivery_before)
            val indexOfSmallTime = titleText.indexOf("~")

            val title = strings.formatCharSequence(R.string.order_time_delivery_before, mapOf(
                "time" to dateFormatter.formatTime(activeAddress.arrivalDeadline!!, timeZone)
            ))
            viewState.showDeliveryWindow(
                EstimatedTime(
                    title.subSequence(0, indexOfSmallTime),
                    title.subSequence(indexOfSmallTime, title.length),
                    false
                )
            )
        } else {
            // Same template and split as the current-point status in renderAddresses.
            val titleText = strings.getString(R.string.delivery_window_common_time_range)
            val indexOfBigTime = titleText.indexOf("{startTime}")

            val startTime = dateFormatter.formatTime(activeAddress.estimatedStartTime!!, timeZone)
            val finishTime = dateFormatter.formatTime(activeAddress.estimatedFinishTime!!, timeZone)
            val title = strings.formatCharSequence(R.string.delivery_window_common_time_range, mapOf(
                "startTime" to startTime,
                "finishTime" to finishTime
            ))
            viewState.showDeliveryWindow(
                EstimatedTime(
                    title.subSequence(0, indexOfBigTime),
                    title.subSequence(indexOfBigTime, title.length),
                    false
                )
            )
        }
    }

    private fun renderHeader() {
        // The header's main text is the order's payment amount, formatted as money.
        viewState.showAddressText(currencyFormatProvider.get().formatMoney(order.paymentAmount))

        // The order number is shown only outside fullscreen mode.
        if (!fullscreenMode) {
            viewState.showOrderNumber(
                strings.formatString(
                    R.string.order_with_number,
                    mapOf("orderNumber" to order.orderNumber)
                )
            )
        } else {
            viewState.hideOrderNumber()
        }

        // Only UNPAID produces a payment status text; every other status passes null.
        viewState.setPaymentStatus(
            when (order.paymentStatus) {
                PaymentStatus.UNPAID -> strings.getString(R.string.order_status_unpaid)
                else -> null
            }
        )

        renderStatusBadge(order)

        val paymentNote = if (order.hasPaymentNote) {
            strings.getString(R.string.order_payment_note)
        } else {
            ""
        }
        viewState.setPaymentNote(paymentNote)
        // If several points are flagged as current, the last one wins.
        val activeAddress = order.points.lastOrNull { it.isCurrent }
        renderDeliveryWindow(activeAddress)

        if (activeAddress != null) {
            if (order.status != Order.Status.COMPLETED && order.status != Order.Status.CANCELED) {
                viewState.showNextAddress(activeAddress.addressText!!)
                // The index passed to the view is 1-based; for example, a current point at list
                // position 2 is shown as 3.
                viewState.setNextAddressIndex(order.points.indexOf(activeAddress) + 1)
            } else {
                viewState.hideNextAddress()
                viewState.hideCurrentAddress()
            }
        } else {
            viewState.hideCurrentAddress()
            if (order.status != Order.Status.COMPLETED && order.status != Order.Status.CANCELED) {
                // With no current point on an unfinished order, the first point is shown as next.
                // This requires a non-empty points list and a non-null address text.
                viewState.showNextAddress(order.points.first().addressText!!)
            } else {
                viewState.hideNextAddress()
            }
        }
    }

    private fun renderOrderInfo() {
        // Collects the info rows that apply to this order and shows them as one list, or hides the
        // list when it would be empty.
        val region = regionsProvider.getRegion(order.regionId)
        val timeZone = region?.timeZone ?: regionsProvider.getDefaultRegion().timeZone

        val infoModels = mutableListOf<OrderInfoItem>()

        if (order.createdAt != null) {
            infoModels += OrderInfoItem(
                strings.getString(R.string.order_created_time),
                dateFormatter.formatDateTime(DateFormatter.Format.DATE_TIME_LONG, order.createdAt, timeZone)
            )
        }
        if (order.formType != null) {
            infoModels += OrderInfoItem(
                strings.getString(R.string.order_vehicle),
                when (order.formType) {
                    OrderFormType.ASAP -> strings.getString(R.string.order_vehicle_asap)
                    OrderFormType.STANDARD -> strings.getString(R.string.order_vehicle_standard)
                    // The same-day label takes its hour count from server config and uses 4 when
                    // the config gives no value.
                    OrderFormType.SAME_DAY -> strings.formatString(
                        R.string.same_day_order_vehicle_template,
                        mapOf(
                            "hours" to (appConfigProvider.serverConfig
                                .sameDayDelivery
                                .hours
                                ?: 4).toString()
                        )
                    )
                    else -> order.formType.getLabel()
                }
            )
        }
        // With new vehicle classes, the row shows the weight text alone. Otherwise it shows the
        // vehicle type name with the lower-cased weight, or the weight alone when no type name is
        // found. Both paths require weight to be non-null.
        if (vehicleTypesProvider.isNewVehicleClassesEnabled()) {
            infoModels += OrderInfoItem(
                strings.getString(R.string.order_vehicle_class_new),
                order.weight!!
            )
        } else {
            val vehicleType = vehicleTypesProvider.getVehicleType(order.vehicleTypeId)
            val vehicleTypeName = vehicleType?.name ?: ""
            infoModels += OrderInfoItem(
                strings.getString(R.string.order_vehicle_class),
                if (vehicleTypeName.isNotEmpty()) {
                    strings.formatString(
                        R.string.vehicle_type_and_order_weight,
                        mapOf(
                            "type" to vehicleTypeName,
                            "weight" to order.weight!!.lowercase(Locale.ROOT)
                        )
                    )
                } else {
                    order.weight!!
                }
            )
        }
        if (!order.deliveryTimeText.isNullOrEmpty()) {
            infoModels += OrderInfoItem(
                strings.getString(R.string.order_delivery_time),
                order.deliveryTimeText!!
            )
        }
        // Cost is listed only when it is non-zero.
        if (!order.cost.isZero()) {
            infoModels += OrderInfoItem(
                strings.getString(R.string.order_cost),
                currencyFormatProvider.get().formatMoney(order.cost)
            )
        }
        // The payment method row is always added. Cash names the payment point's address, or an
        // empty string if no point is marked as the payment point. Card, QIWI and payment-system
        // payments name the configured provider, or an empty string.
        infoModels += OrderInfoItem(
            strings.getString(R.string.paymentMethodTitle), when (order.paymentMethod) {
                PaymentMethod.CASH -> strings.formatString(
                    R.string.order_payment_method_cash,
                    mapOf("address" to order.points.find { it.isPaymentPoint }?.addressText.orEmpty())
                )
                PaymentMethod.BANK_CARD, PaymentMethod.QIWI, PaymentMethod.PAYMENT_SYSTEM -> strings.formatString(
                    R.string.order_payment_method_credit,
                    mapOf("system" to appConfigProvider.serverConfig.orderPaymentProvider?.name.orEmpty())
                )
                PaymentMethod.LEGAL_ENTITY -> strings.getString(R.string.order_payment_method_legal_entity)
            }
        )
        if (!order.specialConditions.isNullOrEmpty()) {
            infoModels += OrderInfoItem(
                strings.getString(R.string.specialConditions),
                order.specialConditions!!
            )
        }

        // At least one row, the payment method, is always present by this point.
        if (infoModels.isNotEmpty()) {
            viewState.showOrderInfoList(infoModels, strings.getString(R.string.order_info))
        } else {
            viewState.hideOrderInfoList()
        }
    }

    private fun renderCommentsState() {
        viewState.showCommentsState()
        val hasComments = order.points.any { it.comment.isNullOrEmpty().not() }
        if (hasComments) {
            viewState.showCommentsHint(strings.getString(R.string.comment_address_empty_title))
        } else {
            viewState.showCommentsState()
        }
    }

    /**
     * Maps each status to one of three badge colours: active, planned or cancelled (completed
     * shares the cancelled colour). Statuses not listed map to null.
     */
    private fun renderStatusBadge(order: Order) {
        val region = regionsProvider.getRegion(order.regionId)
        val timeZone = region?.timeZone ?: regionsProvider.getDefaultRegion().timeZone
        val statusColor = when (order.status) {
            Order.Status.ACTIVE -> R.drawable.active_status_color
            Order.Status.COURIER_IS_ON_HIS_WAY -> R.drawable.active_status_color
            Order.Status.PLANNED -> R.drawable.planned_status_color
            Order.Status.AVAILABLE -> R.drawable.planned_status_color
            Order.Status.REACTIVATED -> R.drawable.planned_status_color
            Order.Status.SUSPENDED_ORDER_PLANNED -> R.drawable.planned_status_color
            Order.Status.CANCELED -> R.drawable.cancelled_status_color
            Order.Status.COMPLETED -> R.drawable.cancelled_status_color
            Order.Status.NEW -> R.drawable.planned_status_color
            Order.Status.DELAYED -> R.drawable.planned_status_color
            else -> null
        }
        val statusText = OrderStatusFormatter.format(order, strings, dateFormatter, timeZone)
        // The badge is set only when both the colour and the formatted status text are non-null;
        // otherwise the view is not called.
        statusColor?.let { statusText?.let { status -> viewState.setStatusBadge(status, it) } }
    }

    private fun downloadAndOpenDocument(url: String) {
        // A tap while a download is already running is dropped instead of queued.
        if (downloading) {
            return
        }
        downloading = true

        // Downloads through documentProvider with the loading indicator driven by
        // DelayedProgressSingleTransformer's show and hide callbacks, and registers the
        // subscription through addDisposable.
        val disposable = documentProvider.downloadDocument(url)
            .E(SchedulerProvider.io())
            .compose(DelayedProgressSingleTransformer(
                { viewState.showDocumentLoading() },
                { viewState.hideDocumentLoading() }
            ))
            .o { downloading = false }
            .subscribe({
                // On success, the downloaded result is handed to the root coordinator to open; on
                // any error, a generic document-loading error is shown instead.
                rootCoordinator.openDocument(it!!)
            }, {
                rootCoordinator.showError(strings.getString(R.string.error_loading_document_file))
            })

        addDisposable(disposable)
    }

    /**
     * Returns the contact photo URL, with a size query added when the client config enables photo
     * resizing.
     */
    private fun buildStatusPhotoUrl(): String? {
        val urlTemplate = appConfigProvider.clientConfig.isCourierPhotoResizeEnabled
        val url = order.contact!!.photoUrl
        // With resizing enabled and a non-empty URL, size=128 is appended as a query parameter, so
        // "...?a=1" becomes "...?a=1&size=128". Otherwise the URL is returned as is, which may be
        // null or empty.
        return if (urlTemplate && url != null && url.isNotEmpty()) {
            val uri = Uri.parse(url)
            uri.buildUpon()
                .appendQueryParameter("size", "128")
                .build()
                .toString()
        } else {
            url
        }
    }

    /**
     * Builds the paid-waiting row for a point, or returns null. A row is considered only when the
     * point has a waiting fee with a paid-waiting start and a non-zero amount.
     */
    private fun buildDeliveryTimeItem(address: OrderPoint): AddressInfoItem? {
        val waitingFee = address.waitingFee
        if (waitingFee != null &&
            waitingFee.paidWaitingStart != null &&
            waitingFee.amount != null &&
            waitingFee.amount?.isZero() == false
        ) {
            // A visited point with at least one paid minute shows the duration and the charged
            // amount; with zero paid minutes it falls through to the countdown below.
            if (address.isVisited) {
                if (waitingFee.paidMinutes > 0) {
                    return AddressInfoItem(
                        strings.getString(R.string.order_driver_dropped_not_finished),
                        String.format(
                            "%s (%s)",
                            DateUtils.formatDuration(address.waitingFee!!.paidMinutes),
                            currencyFormatProvider.get().formatMoney(address.waitingFee?.amount!!)
                        ),
                        null,
                        AdditionalAddressInfoItemType.INFO,
                        null
                    )
                }
            }
            // Minutes until paid waiting begins, truncated toward zero. For example, a start 10
            // min 30 s ahead gives 630000 ms, which becomes 10.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(
                address.waitingFee?.paidWaitingStart!!.millis - clock.now().millis
            )
            // The countdown row appears only while the start is at least one full minute ahead; a
            // start less than a minute away or in the past yields null.
            return if (minutes > 0L) {
                AddressInfoItem(
                    strings.getString(R.string.order_driver_waking_on_paid),
                    DateUtils.formatDuration(minutes.toInt()),
                    null,
                    AdditionalAddressInfoItemType.INFO,
                    null
                )
            } else {
                null
            }
        } else {
            return null
        }
    }

    /**
     * Not cached: every access asks the root coordinator, so each renderer sees whatever order it
     * currently holds.
     */
    private val order: Order
        get() = rootCoordinator.getOrder()

    /**
     * Runs the renderers in a fixed order and then always tells the view that loading has
     * finished.
     */
    private fun renderOrder() {
        if (order is Order) {
            renderHeader()
            updateStatusButtons()
            renderOrderStatus()
            renderOrderInfo()
            renderCommentsState()
            renderDocumentsButton()
            renderAddresses()
        }
        viewState.finishLoading()
    }

    fun onRetry() {
        viewState.showLoading()
    }

    fun onReload() {
        viewState.showLoading()
    }

    fun openChat() {
        rootCoordinator.openChat()
    }

    fun openSupport() {
        rootCoordinator.openSupport()
    }

    fun openMap() {
        rootCoordinator.openMap()
    }

    fun openRoute() {
        rootCoordinator.openRoute()
    }

    fun openOrderEdit() {
        rootCoordinator.openOrderEdit()
    }

    /**
     * Collapsing or expanding records the new state under the card's key and redraws the whole
     * address list.
     */
    fun onAddressCollapsed(item: AddressItem) {
        expandedItems[item.key] = false
        renderAddresses()
    }

    fun onAddressExpanded(item: AddressItem) {
        expandedItems[item.key] = true
        renderAddresses()
    }

    fun onCallAddressPhone(item: AddressItem) {
        // A key outside the points list yields null and nothing happens. A found point must have a
        // contact phone, and the number is dialled only if the raw value formats.
        val address = order.points.getOrElse(item.key, { null })
        address?.let {
            val phone = phoneFormatProvider.get().formatRawPhone(address.contactPhone!!.raw)
            phone?.let {
                viewState.dialPhone(it)
            }
        }
    }

    fun onCallOrderPhone() {
        // The call analytics event is sent only when the raw phone formats successfully, just
        // before dialling.
        val phone = phoneFormatProvider.get().formatRawPhone(order.contact!!.phone!!.raw)
        phone?.let {
            Analytics.trackEvent(ZenreRixEvent(
                Order.formatId(order.id),
                order.analyticsLabel,
                OrderContact.format(order.contact!!.id),
                OrderFormEvents.FormType.fromOrderFormType(order.formType)
            ))
            viewState.dialPhone(it)
        }
    }

    fun onChatClick() {
        viewState.openChatScreen()
    }

    fun onCopyPhone() {
        // Copies the display-formatted phone and confirms with a message; if formatting yields
        // null, nothing is copied or shown.
        phoneFormatProvider.get().formatPhone(order.contact!!.phone)?.let { phone ->
            clipboardProvider.copy(phone)
            rootCoordinator.showMessage(strings.getString(R.string.action_copied))
        }
    }

    fun onOpenUrl() {
        rootCoordinator.openUrl(order.contact!!.photoUrl!!)
    }

    fun onOrderItemClick(item: DetailItem) {
        when (item) {
            // Primary and secondary items, and documents, are downloaded and opened in the app,
            // while the additional item is opened as a URL. A document index that no longer exists
            // is ignored.
            DetailItem.PrimaryItem -> downloadAndOpenDocument(order.primaryItemUrl!!)
            DetailItem.SecondaryItem -> downloadAndOpenDocument(order.secondaryItemUrl!!)
            is DetailItem.DocumentItem -> order.documentUrls
                .getOrNull(item.index)
                ?.let(::downloadAndOpenDocument)
            DetailItem.AddItem -> rootCoordinator.openUrl(order.additionalItemUrl!!)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The emitted order is ignored: each emission just triggers renderOrder, which reads the
        // order again through the getter. Errors are only logged, so the screen keeps its last
        // render.
        addDisposable(orderProvider
            .observeOrder(order.id)
            .O(SchedulerProvider.main())
            .subscribe(
                {
                    renderOrder()
                }, {
                    Logger.logError(it) { "Failed to handle order update" }
                }
            ))
        // Renders once right away without waiting for the first emission, then sends the opened
        // event.
        renderOrder()
        trackFormOpened()
    }

    fun showItemsMenu() {
        // Menu entries are built in a fixed order: primary, secondary, one DocumentItem per
        // document URL by index, then the additional item. onOrderItemClick maps each entry back
        // to its URL.
        val hasPrimaryItem = order.primaryItemUrl.isNullOrEmpty().not()
        val hasSecondaryItem = order.secondaryItemUrl.isNullOrEmpty().not()
        val hasDocuments = order.documentUrls.isNullOrEmpty().not()
        val hasAddItem = order.additionalItemUrl.isNullOrEmpty().not()
        viewState.showItems(mutableListOf<DetailItem>().apply {
            if (hasPrimaryItem) {
                add(DetailItem.PrimaryItem)
            }
            if (hasSecondaryItem) {
                add(DetailItem.SecondaryItem)
            }
            if (hasDocuments) {
                order.documentUrls.forEachIndexed { index, _ ->
                    add(DetailItem.DocumentItem(index))
                }
            }
            if (hasAddItem) {
                add(DetailItem.AddItem)
            }
        })
    }

    fun onAddressNoteClick(addressItem: AddressItem) {
        // A point's photo takes priority over its signature; a point with neither, or a key out of
        // range, opens nothing.
        val address = order.points.getOrElse(addressItem.key, { null })
        address?.let {
            if (!address.photoUrl.isNullOrEmpty()) {
                rootCoordinator.openUrl(address.photoUrl!!)
            } else if (!address.signatureUrl.isNullOrEmpty()) {
                rootCoordinator.openUrl(address.signatureUrl!!)
            }
        }
    }

    fun onInfoClick() {
        viewState.showInfoDialog()
    }

    fun onCourierProfileClick() {
        rootCoordinator.openCourierProfile()
    }

    fun onOrderHelpClick() {
        rootCoordinator.openOrderHelp()
    }

    /**
     * Tab changes are handled by the container coordinator, not by this presenter.
     */
    fun onTabSelected(index: Int) {
        containerCoordinator.selectTab(index)
    }

    fun showErrorMessage() {
        rootCoordinator.showError(strings.getString(R.string.title_error))
    }

    fun showCallPhone() {
        // The courier-call event is tracked only for ACTIVE and COURIER_IS_ON_HIS_WAY orders, but
        // the call itself is started for any status. It requires a contact with a phone.
        if (order.status == Order.Status.ACTIVE || order.status == Order.Status.COURIER_IS_ON_HIS_WAY) {
            Analytics.trackEvent(CourierCallEvent(
                Order.formatId(order.id),
                order.analyticsLabel,
                OrderContact.format(order.contact!!.id),
                OrderFormEvents.FormType.fromOrderFormType(order.formType)
            ))
        }
        viewState.callPhone(order.contact!!.phone!!.raw)
    }
}
