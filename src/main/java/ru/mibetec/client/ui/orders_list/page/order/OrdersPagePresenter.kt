/*
 * Drives one page of the orders list, active or completed as chosen by type: it fetches orders
 * from the repository, turns each OrderDetails into an OrderItem row and pushes the rows to the
 * view. onFirstViewAttach shows the first emission of the page's orders flow and keeps the debt
 * flag updated. After that, loadMore handles refresh, paging and search, and the flags
 * isLoadingData, isInitialLoadingComplete, noMoreItems and lastLoadedSearchQuery decide which
 * request and which progress indicator each later call gets. The orders field holds the last
 * rendered list, and the click handlers look orders up in it by id. The tips and payment-increase
 * flows keep their pending order and choice in fields between the opening call and the result
 * callback.
 */
package ru.mibetec.client.ui.orders_list.page.order

import app.dialog.AlertButtonSpec
import app.dialog.AlertMessage
import app.analytics.Analytics
import android.annotation.SuppressLint
import appconfig.AppConfigProvider
import money.format.MoneyFormatter
import ru.mibetec.model.holiday.HolidayProvider
import io.reactivex.disposables.Disposable
import ui.orders.ListItem
import ui.orders.OrdersWarningItem
import app.localization.Strings
import logging.Logger
import app.orders.ui.PropertyObserver
import app.orders.ui.PaymentIncreaseAction
import app.orders.ui.SingletonCallback
import app.delivery.model.Address
import ru.mibetec.model.order.local.Order.Id as OrderIdParams
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.model.region.RegionsProvider2 as RegionsProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.formatPercent
import ru.mibetec.base.utils.isToday
import ru.mibetec.base.utils.isZero
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.R
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.client.ui.cloudtips.CloudTipsState
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.list.order.OrderItem
import ru.mibetec.model.analytics.events.CourierTipsEvents
import app.analytics.events.Failure
import app.analytics.events.Opened
import app.analytics.events.OrderListActiveOrderTapped
import app.analytics.events.Success
import ru.mibetec.client.ui.cloudtips.CloudTipsFail
import ru.mibetec.client.ui.cloudtips.Complete
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.order.OrderEntity
import ru.mibetec.model.order.ErrorResult
import ru.mibetec.model.order.OrderListener as OrdersListener
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.DataResult
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentStatus
import app.tips.TipsPopupsControl
import ru.mibetec.model.order.local.OrderDetails
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * One instance serves one page, and type must be ACTIVE or COMPLETED because onFirstViewAttach and
 * loadMore throw for any other value. ordersProvider is cast to OrdersRepository and listener to
 * OrdersListFragment throughout, so those concrete types are required at runtime.
 */
class OrdersPagePresenter(
    //region DI
    private val coordinator: OrderListActions,
    private val appConfigProvider: AppConfigProvider,
    private val ordersProvider: OrdersListener,
    private val strings: Strings,
    private val type: OrderPageType,
    private val listener: OrderPageListener,
    private val dateFormatter: DateFormatter,
    private val currencyFormatUtils: MoneyFormatter,
    private val tipsPopupsControl: TipsPopupsControl,
    private val regionsProvider: RegionsProvider,
    private val holidayProvider: HolidayProvider,
    //endregion
) : BaseMoxyPresenter<OrdersPageView>() {

    /**
     * Rebuilt from type's string form on every read, so logs from the two pages can be told apart.
     */
    private val tag: String get() = "OrdersPage-$type"

    /**
     * True from subscription until termination of a loadMore request; onResumed and orderCanceled
     * skip starting another load while it is set.
     */
    private var isLoadingData = false
    /**
     * The list last rendered. orderClick, rateClick and tipsClick use first{} on it and throw for
     * an id it lacks; menuClick and the other lookups skip such ids.
     */
    private var orders: List<OrderDetails> = emptyList()
    /**
     * Updated from hasDebtOrdersSubject. Each change shows or hides the view's static warning;
     * the list's warning item follows when handleNonEmptyOrders rebuilds the list.
     */
    private var hasDebtOrders: Any? by PropertyObserver(this)
    /**
     * Built fresh from strings on each read and placed as the list's leading warning row.
     */
    val ordersDebtWarning: OrdersDebtWarning
        get() = OrdersDebtWarning(strings.getString(R.string.orders_list_debt_accept_button), strings.getString(R.string.orders_list_debt_warning))
    /**
     * Set by the first non-empty data result and never reset; from then on, non-refresh loads page
     * through the resource instead of refreshing.
     */
    private var isInitialLoadingComplete: Boolean = false
    /**
     * True between handleEmptyOrders and handleNonEmptyOrders; it picks the empty-message callback
     * in onResumed and the progress indicator in loadMore.
     */
    private var isDisplayingEmptyCaption = false
    /**
     * Set when a data result is empty and cleared when one is not; needMore does nothing while it
     * is set.
     */
    private var noMoreItems = false
    /**
     * The query of the last successful data result, or null for no filter; loadMore uses it as its
     * default query and setSearchQuery compares against it.
     */
    private var lastLoadedSearchQuery: String? = null
    /**
     * Holds only the latest loadMore subscription; setSearchQuery and onDestroy dispose it.
     */
    private var pageLoadingDisposable: Disposable? = null
    /**
     * Added to scrollY before the thresholds in onListScrolledY are checked.
     */
    private var additionalScrollOffset = 0
    /**
     * The order whose payment-increase dialog was opened last; setPaymentIncrease clears it when
     * it sends the request.
     */
    private var selectedOrderId: OrderIdParams? = null
    /**
     * The chosen increase percent, compared by Double equality against the option percents; null
     * means nothing is chosen.
     */
    private var selectedPaymentIncreaseOption: Double? = null
    /**
     * Order of the last tipsClick, reused by leaveTipRetryClick to reopen the same order.
     */
    private var tipOrderId: OrderIdParams? = null

    /**
     * Sets the static texts and icons, then takes only the first emission of the page's orders
     * flow; later list changes arrive through loadMore. If the flow completes without emitting,
     * firstOrError fails and the failure is only logged. The debt subscription stays open until
     * destroy.
     */
    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        viewState.setEmptyCaptionText(
            when (type) {
                OrderPageType.ACTIVE -> strings.getString(R.string.orders_list_empty_active_header)
                OrderPageType.COMPLETED -> strings.getString(R.string.orders_list_empty_completed_header)
                else -> throw RuntimeException("Wrong page type")
            }
        )
        viewState.setCreateOrderAction(strings.getString(R.string.orders_list_empty_create_order_title), strings.getString(R.string.orders_list_empty_create_order_subtitle))
        viewState.setCreateBuyoutOrderAction(strings.getString(R.string.buyout_empty_active_title), strings.getString(R.string.buyout_empty_active_subtitle))
        // Any holiday other than NEW_YEAR, or none, gets the normal icons.
        when (holidayProvider.getActiveHoliday()) {
            Holiday.NEW_YEAR -> viewState.setNewYearIcons()
            else -> viewState.setNormalIcons()
        }

        // A non-empty first emission renders rows without the SingletonCallback item because
        // isVolumeVisible defaults to false here.
        when (type) {
            OrderPageType.ACTIVE -> (ordersProvider as OrdersRepository).activeOrdersFlow
            OrderPageType.COMPLETED -> (ordersProvider as OrdersRepository).completedOrdersFlow
            else -> throw RuntimeException("Wrong page type")
        }
            .firstOrError()
            .observeOnMain()
            .subscribe({ table ->
                when {
                    table.isNotEmpty() -> {
                        handleNonEmptyOrders(table)
                    }
                    else -> {
                        handleEmptyOrders()
                    }
                }
            }, { e ->
                Logger.logError(e, tag) { "Failed to handle order update" }
            })
            .disposeBeforeDestroy()

        (ordersProvider as OrdersRepository).hasDebtOrdersSubject
            .observeOnMain()
            .subscribe { hasDebtOrders = it }
            .disposeBeforeDestroy()
    }

    /**
     * The active page shows the create-order actions, hides the buyout action when the server
     * config disallows it and calls showDaltaTra; the completed page shows a plain caption.
     * Scrolling is locked and the page listener is told the empty message is shown.
     */
    private fun handleEmptyOrders() {
        isDisplayingEmptyCaption = true
        when (type) {
            OrderPageType.ACTIVE -> {
                viewState.showEmptyActions()
                if (!appConfigProvider.getAppServerConfig().isBuyoutAllowed)
                    viewState.hideBuyoutAction()
                viewState.showDaltaTra()
            }
            else -> viewState.showEmptyCaption()
        }
        viewState.lockScrolling()
        (listener as OrdersListFragment).createPresenter().onPageDisplayedEmptyMessage(type)
        // Cleared so click lookups and showTipsPopupIfNeeded see no orders while the empty state
        // is up.
        orders = emptyList()
        viewState.setItems(emptyList<ListItem>())
    }

    /**
     * Replaces orders and rebuilds every row. Orders without addresses are dropped by mapNotNull,
     * so row positions can differ from positions in orders. When both extras apply, the two add(0)
     * calls give [warning, SingletonCallback, rows...].
     */
    private fun handleNonEmptyOrders(content: List<OrderDetails>, isVolumeVisible: Boolean = false) {
        orders = content
        isDisplayingEmptyCaption = false
        viewState.hideEmptyCaption()
        viewState.hideEmptyActions()
        viewState.unlockScrolling()
        (listener as OrdersListFragment).createPresenter().onPageHiddenEmptyMessage(type)

        viewState.setItems(orders
            .mapNotNull { createOrderItem(it) }
            .toMutableList().also {
                if (isVolumeVisible && type == OrderPageType.ACTIVE) {
                    it.add(0, SingletonCallback.INSTANCE)
                }
            }
            .apply {
                // hasDebtOrders is typed Any?, so only a Boolean true adds the warning; null or
                // any other value does not.
                if (hasDebtOrders == true)
                    add(0, OrdersWarningItem(ordersDebtWarning))
            })
    }

    /**
     * Returns null for an order with no addresses, which leaves that order without a row. An
     * unknown regionId falls back to the current region, and that region's timezone is used for
     * every date on the row.
     */
    private fun createOrderItem(order: OrderDetails): ListItem? {
        if (order.addresses.isEmpty()) {
            Logger.logError(null, tag) { "Invalid order. Skipping" }
            return null
        }
        val region = regionsProvider.getRegionById(order.regionId) ?: regionsProvider.getCurrentRegion()
        val zone = region.timezone
        with(order) {
            val tipStatus = this.tipPaymentStatus
            val tipsAvailable = this.isTipsEnabled
            val rateable = this.isRateable
            val orderRating = this.rating
            val orderStatus = this.status
            val orderPoints = this.addresses

            // Earliest visited address while the order is neither completed nor canceled;
            // otherwise, or when nothing is visited, the first address. Example: A unvisited, B
            // visited at 10:00, C visited at 9:00, status ACTIVE gives C; the same points with
            // COMPLETED give A.
            val firstPoint = orderPoints.filter(Address::hasVisitedDateTime).sortedBy(Address::visitedDateTime).firstOrNull()?.takeIf { orderStatus != Order.Status.COMPLETED && orderStatus != Order.Status.CANCELED }
                ?: orderPoints[0]

            // List minus removes only the first element equal to firstPoint.
            val otherPoints = orderPoints - firstPoint

            // Among the other unvisited points, the first whose execution has started, else the
            // last of them. When every other point is visited, the second address is used, or null
            // for a single-address order. Example: points A, B, C with firstPoint A, B and C
            // unvisited and none started gives C.
            val arrivalAddress = otherPoints.filter { !it.hasVisitedDateTime }.takeIf { list -> list.isNotEmpty() }?.let {
                it.firstOrNull { it.isExecutionStarted } ?: it.last()
            } ?: orderPoints.getOrNull(1)

            // The shown status becomes COURIER_IS_ON_HIS_WAY whenever the arrival point is
            // unvisited and its execution has started, whatever the stored status.
            val displayStatus = if (arrivalAddress?.hasVisitedDateTime == false && arrivalAddress.isExecutionStarted == true) {
                Order.Status.COURIER_IS_ON_HIS_WAY
            } else {
                orderStatus
            }

            val orderId = this.id
            val payment = currencyFormatUtils.formatMoney(this.payment)

            val number = strings.formatString(R.string.order_number, mapOf("number" to this.name))

            // First choice is the expected arrival start. If the interval has no start, the result
            // is null and the chain falls through to the client start time, then to a status text.
            val orderDurationText = arrivalAddress?.expectedPointArrival?.let { interval ->
                interval.from?.let { start ->
                    val daysDiff = Days.daysBetween(DateTime.now(zone).toLocalDate(), start.withZone(zone).toLocalDate()).days
                        .takeIf { it.absoluteValue != 0 }
                    // daysDiff is null when the start falls on today in the region's zone, so day
                    // is empty and only the time shows. A start two days ahead gives daysDiff 2
                    // and a DATE_SMART date.
                    val day = daysDiff?.let {
                        dateFormatter.formatDateTimeInZone(DateFormatter.Format.DATE_SMART, start, zone)
                    }
                        .orEmpty()
                    val time = dateFormatter.formatTimeInZone(start, zone)
                    val formatted = strings.formatString(R.string.order_delivery_date, mapOf("day" to day, "time" to time))
                        .lowercase()
                        .trim()

                    strings.formatString(R.string.order_duration_format, mapOf("datetime" to formatted))
                }
            } ?: arrivalAddress?.clientStartDateTime?.let { date ->
                val day = date.isToday().takeIf { it }
                    ?.let { "" }
                    ?: dateFormatter.formatDateTimeInZone(DateFormatter.Format.DATE_SMART, date, zone).lowercase(Locale.getDefault())
                // This branch formats the time with the TIME format, while the expected-arrival
                // branch uses formatTimeInZone.
                val time = dateFormatter.formatDateTimeInZone(DateFormatter.Format.TIME, date, zone)
                val formattedDay = strings.formatString(R.string.order_delivery_date, mapOf("day" to day, "time" to time))

                // Two adjacent spaces become one. A run of three leaves two, because replace makes
                // a single pass.
                strings.formatString(R.string.order_duration_format, mapOf("datetime" to formattedDay))
                    .replace("  ", " ")
            } ?: when (displayStatus) {
                Order.Status.REACTIVATED -> strings.getString(R.string.order_status_reactivated)
                Order.Status.CANCELED -> strings.getString(R.string.order_status_canceled)
                Order.Status.NEW -> strings.getString(R.string.order_status_new)
                Order.Status.AVAILABLE -> strings.getString(R.string.order_status_available)
                Order.Status.ACTIVE -> strings.getString(R.string.order_status_active)
                Order.Status.COURIER_IS_ON_HIS_WAY -> strings.getString(R.string.order_status_courier_is_on_his_way)
                // With a null finishedAt the date is empty and trim removes the resulting edge
                // spaces. Statuses not listed give a null text.
                Order.Status.COMPLETED -> {
                    val date = finishedAt?.toLocalDate()?.let { dateFormatter.formatLocalDateInZone(DateFormatter.Format.DATE_MEDIUM, it, zone) }.orEmpty()
                    strings.formatString(R.string.order_status_completed, mapOf("date" to date)).trim()
                }
                Order.Status.DELAYED -> strings.getString(R.string.order_status_delayed)
                Order.Status.DELETED -> strings.getString(R.string.order_status_deleted)
                Order.Status.PLANNED -> strings.getString(R.string.order_status_planned)
                Order.Status.SUSPENDED_ORDER_PLANNED -> strings.getString(R.string.order_status_suspended_order_planned)
                else -> null
            }
            // Tags are independent: return in progress, payment error only for UNPAID, and
            // rescheduled whenever suspendedUntilDateTime is set.
            val returnState = when {
                isReturnInProgress -> strings.getString(R.string.return_tag)
                else -> null
            }
            val paymentState = when (paymentStatus) {
                PaymentStatus.UNPAID -> strings.getString(R.string.payment_error_tag)
                else -> null
            }
            val rescheduledState = when {
                suspendedUntilDateTime != null -> strings.getString(R.string.rescheduled_tag)
                else -> null
            }
            // Requires a non-null addressString on firstPoint; !! throws otherwise.
            val senderAddress = firstPoint.addressString!!
            val senderStatus = firstPoint.hasVisitedDateTime
            val recipientAddress = arrivalAddress?.addressString
            val senderDotType = if (senderStatus) OrderItem.DotType.FILLED else OrderItem.DotType.OUTLINED
            // NONE only when there is no arrival point; otherwise the dot is filled once the point
            // is visited.
            val recipientDotType = if (arrivalAddress != null) if (arrivalAddress.hasVisitedDateTime) OrderItem.DotType.FILLED else OrderItem.DotType.OUTLINED else OrderItem.DotType.NONE

            // Shows "any time" when the start time is empty and the point is not yet visited.
            // Otherwise it shows a from–to range only when both client times exist. The whole
            // interval is hidden for completed and canceled orders.
            val senderInterval = (firstPoint.isEmptyTimeStart
                .takeIf { it && !senderStatus }
                ?.let {
                    LabeledText(strings.getString(R.string.order_list_any_time), "", separateWithDoubleColon = false)
                }
                ?: run {
                    if (firstPoint.clientStartDateTime != null && firstPoint.clientFinishDateTime != null) {
                        val label = strings.formatString(R.string.order_list_todo, mapOf("time" to " ")).trim().toString()
                        val time = strings.formatSpannable(R.string.order_list_interval, mapOf("from" to dateFormatter.formatTimeInZone(firstPoint.clientStartDateTime!!, zone), "to" to dateFormatter.formatTimeInZone(firstPoint.clientFinishDateTime!!, zone)))
                        LabeledText(label, time, separateWithDoubleColon = false)
                    } else {
                        null
                    }
                })
                ?.takeIf { orderStatus != Order.Status.COMPLETED && orderStatus != Order.Status.CANCELED }
            // Same rules as the sender interval, except that it is not hidden for completed or
            // canceled orders and is null when there is no arrival point.
            val recipientInterval = arrivalAddress?.isEmptyTimeStart
                ?.takeIf { it }
                ?.let {
                    if (arrivalAddress.hasVisitedDateTime) {
                        null
                    } else {
                        it
                    }
                }
                ?.let {
                    LabeledText(strings.getString(R.string.order_list_any_time), "", separateWithDoubleColon = false)
                }
                ?: run {
                    if (arrivalAddress?.clientStartDateTime != null && arrivalAddress.clientFinishDateTime != null) {
                        val label = strings.formatString(R.string.order_list_todo, mapOf("time" to " ")).trim().toString()
                        val time = strings.formatSpannable(R.string.order_list_interval, mapOf("from" to dateFormatter.formatTimeInZone(arrivalAddress.clientStartDateTime!!, zone), "to" to dateFormatter.formatTimeInZone(arrivalAddress.clientFinishDateTime!!, zone)))

                        LabeledText(label, time, separateWithDoubleColon = false)
                    } else {
                        null
                    }
                }
            // extra points beyond the shown pair, displayed as "+N"
            val moreSenders = when {
                // Example: 4 points with 2 visited gives 2 − 1 = "+1". With none visited the count
                // is −1, which takeIf turns into null.
                orderPoints.size == 2 -> 0
                orderPoints.size == orderPoints.count { it.hasVisitedDateTime } -> 0
                else -> orderPoints.count { it.hasVisitedDateTime } - 1
            }.takeIf { it > 0 }?.let { "+$it" }
            // Example: 4 points with 1 visited gives 3 unvisited − 1 = "+2". With 4 points all
            // visited, or none visited, it also gives 4 − 2 = "+2".
            val moreRecipients = when {
                orderPoints.size == 2 -> 0
                orderPoints.size == orderPoints.count { it.hasVisitedDateTime } -> orderPoints.size - 2
                orderPoints.size != orderPoints.count { !it.hasVisitedDateTime } -> orderPoints.count { !it.hasVisitedDateTime } - 1
                else -> orderPoints.size - 2
            }.takeIf { it > 0 }?.let { "+$it" }

            // True when the order is rateable and not rated yet (its stars take the rating), or
            // when the rating is above zero.
            val isZeroRated = orderRating == null && rateable || orderRating != null && orderRating > 0
            val rateLabel = if (rateable) strings.getString(R.string.rate_order_label) else null
            // An unrated order gets −1.
            val rate: Int = orderRating ?: -1
            val isRateButtonVisisble = rateable && orderRating == null
            // Needs the remote flag "is_tips_enabled", tips enabled on the order, and a tip that
            // is neither PAID nor PENDING.
            val isTipsButtonVisible = appConfigProvider.getAppClientConfig().getBoolean("is_tips_enabled", false) &&
                tipsAvailable &&
                tipStatus != TipPaymentStatus.PAID && tipStatus != TipPaymentStatus.PENDING
            // PAID requires a non-null tipAmount, since !! throws otherwise. For any other status,
            // the without-fee text shows only when tips are available.
            val tips = when (tipStatus) {
                TipPaymentStatus.PAID -> {
                    val tipSum = currencyFormatUtils.formatMoney(this.tipAmount!!)
                    strings.formatString(R.string.tip_amount, mapOf("amount" to tipSum))
                }
                TipPaymentStatus.PENDING -> strings.getString(R.string.tips_status_in_progress)
                else -> when {
                    tipsAvailable -> strings.getString(R.string.order_payment_without_fee)
                    else -> null
                }
            }
            // A non-zero amount without VAT takes precedence over one with VAT; when both are zero
            // there is no label.
            val noVat = when {
                !firstPoint.paymentWithoutVat.amount.isZero() -> strings.getString(R.string.order_payment_without_vat)
                !firstPoint.paymentWithVat.amount.isZero() -> strings.getString(R.string.order_payment_vat_included)
                else -> null
            }
            // Shown only after the sender point is visited and while the shown status is not
            // COMPLETED.
            val orderNoVat = noVat.takeIf { senderStatus && displayStatus != Order.Status.COMPLETED }

            val hasPaymentIncrease = this.isPaymentIncreaseApplied
            // The action is offered only for AVAILABLE orders that carry increase options.
            val paymentIncreaseAction = if (this.paymentIncreaseOptions.isNotEmpty() && orderStatus == Order.Status.AVAILABLE) {
                PaymentIncreaseAction(
                    button = strings.getString(R.string.payment_increase_title),
                    hint = AlertMessage(
                        title = strings.getString(R.string.payment_increase_info),
                        message = strings.getString(R.string.payment_increase_info_message),
                        positiveButtonSpec = AlertButtonSpec(
                            title = strings.getString(R.string.payment_increase_info_action),
                            style = AlertMessageOption.Style.NEUTRAL,
                            onClick = null
                        )
                    )
                )
            } else {
                null
            }

            // Arguments are positional, so their order must match OrderItem's parameter order.
            return OrderItem(
                OrderIdParams(orderId),
                payment,
                number,
                displayStatus,
                orderDurationText,
                returnState,
                paymentState,
                senderAddress,
                recipientAddress,
                senderDotType,
                recipientDotType,
                senderInterval,
                recipientInterval,
                moreSenders,
                moreRecipients,
                isZeroRated,
                rateLabel,
                rate,
                isRateButtonVisisble,
                isTipsButtonVisible,
                tips,
                orderNoVat,
                hasPaymentIncrease
            )
        }
    }

    /**
     * Analytics is sent only from the active page, after navigation.
     */
    fun orderClick(orderId: OrderIdParams) {
        orders.first { it.id == orderId.id }.let {
            coordinator.orderDetailsClick(it)

            if (type == OrderPageType.ACTIVE) {
                with(it) {
                    Analytics.trackEvent(
                        OrderListActiveOrderTapped(
                            orderId = id.toString(),
                            orderSource = orderSourceApplicationType,
                            formType = OrderFormEvents.FormType.from(formType)
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike the other click handlers, an id missing from orders is ignored here.
     */
    fun menuClick(orderId: OrderIdParams) {
        orders.firstOrNull { it.id == orderId.id }?.let {
            coordinator.orderMenuClick(it)
        }
    }

    fun createOrderClick() {
        coordinator.createOrderClick()
    }

    fun createBuyoutOrderClick() {
        coordinator.createBuyoutOrderClick()
    }

    /**
     * Throws if the id is not in orders.
     */
    fun rateClick(orderId: OrderIdParams, rating: Int) {
        orders.first { it.id == orderId.id }.let {
            coordinator.rateClick(it, rating)
        }
    }

    //region tips
    fun tipsClick(orderId: OrderIdParams) {
        // tipOrderId is stored before the screen opens so a retry reopens the same order. The
        // order must have a courier, since !! throws otherwise.
        orders.first { it.id == orderId.id }.let { order ->
            tipOrderId = orderId
            val courierId = order.courier!!.id
            Analytics.trackEvent(
                Opened(
                    courierId = courierId.toString(),
                    orderId = orderId.toString(),
                    entryPoint = CourierTipsEvents.EntryPoint.ORDER_LIST
                )
            )
            viewState.openQuaroTec(orderId.id)
        }
    }

    /**
     * Resends the empty-message state to the page listener. Before the first non-empty load, the
     * displayed variant is sent even when no caption is shown. A refresh with the full progress
     * bar starts unless a load is running.
     */
    fun onResumed() {
        if (!isDisplayingEmptyCaption && isInitialLoadingComplete) {
            (listener as OrdersListFragment).createPresenter().onPageHiddenEmptyMessage(type)
        } else {
            (listener as OrdersListFragment).createPresenter().onPageDisplayedEmptyMessage(type)
        }
        if (!isLoadingData) {
            loadMore(refresh = true, withProgress = true)
        }
    }

    /**
     * A failure reports and returns without refreshing. A Complete with PENDING status shows the
     * pending message, and any other status counts as success. Both Complete outcomes force a
     * refresh and close the screen. A missing order or courier sends the string "null" as the
     * courierId.
     */
    fun onTipsResult(result: CloudTipsState) {
        when (result) {
            is CloudTipsFail -> {
                onQuaroTecFail(result.orderId)
                return
            }

            is Complete -> {
                val orderId = result.orderId
                if (result.status != TipPaymentStatus.PENDING) {
                    val courierId = orders.find { it.id == orderId }?.courier?.id.toString()
                    Analytics.trackEvent(
                        Success(
                            courierId = courierId,
                            orderId = orderId.toString(),
                            entryPoint = CourierTipsEvents.EntryPoint.ORDER_LIST
                        )
                    )
                    viewState.showTipFinishedSuccess(strings.getString(R.string.success_tip_message))
                } else {
                    viewState.showTipFinishedPending(strings.getString(R.string.payment_outcome_pending))
                }
                loadMore(refresh = true, force = true)

                viewState.closeQuaroTec()
            }
        }
    }

    fun tipsPopupClick() {
        viewState.hideTipsPopup()
    }

    fun tipsPopupCloseClick() {
        viewState.hideTipsPopup()
    }

    fun tipsDialogDismissed() {

    }

    /**
     * Does nothing if no tip flow was started.
     */
    fun leaveTipRetryClick() {
        tipOrderId?.let {
            viewState.openQuaroTec(it.id)
        }

    }

    /**
     * courierId becomes "null" when the order is not in orders or has no courier.
     */
    private fun onQuaroTecFail(orderId: Long) {
        val courierId = orders.find { it.id == orderId }?.courier?.id.toString()
        Analytics.trackEvent(
            Failure(
                courierId = courierId,
                orderId = orderId.toString(),
                entryPoint = CourierTipsEvents.EntryPoint.ORDER_LIST
            )
        )
        viewState.showTipFinishedFail(strings.getString(R.string.tip_courier_fail_title), strings.getString(R.string.tip_courier_fail_message))
    }
    //endregion

    //region pagination
    fun setAdditionalScrollOffset(offset: Int) {
        this.additionalScrollOffset = offset
    }

    /**
     * Pages only while the last data result was non-empty.
     */
    fun needMore() {
        if (!noMoreItems) {
            loadMore()
        }
    }

    /**
     * Forces a hard refresh unless a load is already running.
     */
    fun orderCanceled() {
        if (!isLoadingData) {
            loadMore(refresh = true, force = true)
        }
    }

    /**
     * Cancels the running request before reloading. A blank query becomes null, meaning no filter,
     * so repeating the loaded query reloads nothing.
     */
    fun setSearchQuery(query: String) {
        if (lastLoadedSearchQuery != query) {
            pageLoadingDisposable?.dispose()
            loadMore(refresh = true, force = false, searchQuery = query.takeIf { it.isNotBlank() })
        }
    }

    /**
     * Two thresholds with a gap between them. With contentHeight 1000 and no offset, scrollY 2100
     * shows the button, 900 hides it, and 1500 leaves it as it is. Any scroll hides the tips
     * popup.
     */
    fun onListScrolledY(contentHeight: Int, scrollY: Int) {
        if (contentHeight * 2 < scrollY + additionalScrollOffset) {
            viewState.appearScrollUpButtonIfNeeded()
        } else if (contentHeight > scrollY + additionalScrollOffset) {
            viewState.disappearScrollUpButtonIfNeeded()
        }
        viewState.hideTipsPopup()
    }

    fun refresh() {
        loadMore(refresh = true)
    }

    fun onScrollUpClicked() {
        viewState.scrollUp()
    }

    /**
     * The searchQuery default is read when the call is made, so plain refreshes keep the current
     * filter. On both pages, a refresh or a load before the first data uses the repository's
     * refresh or filter call. Otherwise the call pages through the resource, and each outcome is
     * mapped into a DataResult or an ErrorResult.
     */
    private fun loadMore(refresh: Boolean = false, force: Boolean = false, searchQuery: String? = lastLoadedSearchQuery, withProgress: Boolean = false) {
        val single = when (type) {
            OrderPageType.ACTIVE -> {
                // force is passed as hard only on this refresh path; paging ignores it.
                if (!refresh && isInitialLoadingComplete) {
                    // next pages come from the already loaded list
                    (ordersProvider as OrdersRepository).activeOrdersResource.loadMore()
                        .map<OrderEntity> { DataResult((it.data as List<OrderDetails>?).orEmpty()) }
                        .onErrorReturn { ErrorResult(it) }
                } else {
                    (ordersProvider as OrdersRepository).refreshActiveOrders(hard = force)
                        .map { it.exceptionOrNull()?.let(::ErrorResult) ?: DataResult((ordersProvider.activeOrdersResource.getData() as List<OrderDetails>?).orEmpty()) }
                }
            }
            OrderPageType.COMPLETED -> {
                if (!refresh && isInitialLoadingComplete) {
                    val completedOrders = (ordersProvider as OrdersRepository).completedOrdersResource
                    // The cursor must be read before the assignment below, or the comparison would
                    // always be true.
                    val isSameQuery = completedOrders.cursor == searchQuery
                    completedOrders.cursor = searchQuery
                    // a changed query is requested again, otherwise the loaded data is reused
                    (if (!isSameQuery) completedOrders.update() else completedOrders.loadMore())
                        .map<OrderEntity> { DataResult((it.data as List<OrderDetails>?).orEmpty()) }
                        .onErrorReturn { ErrorResult(it) }
                } else {
                    // Passes force through as the hard-refresh flag, and reads the filtered list
                    // back from completedOrdersResource.
                    ordersProvider.filterCompletedOrders(searchQuery, force)
                        .map { it.exceptionOrNull()?.let(::ErrorResult) ?: DataResult(((ordersProvider as OrdersRepository).completedOrdersResource.getData() as List<OrderDetails>?).orEmpty()) }
                }
            }
            else -> throw RuntimeException("Wrong page type")
        }
            .observeOnMain()
            .doOnSubscribe { isLoadingData = true }
            .doFinally { isLoadingData = false }

        // withProgress, or a load before any data or empty caption, shows the full bar. Otherwise
        // a plain refresh with no queries, or an empty list, shows refreshing. A refresh to a new
        // non-null query shows the top loader, and anything else shows load-more. hideProgress
        // hides all of them.
        pageLoadingDisposable = single
            .withProgressSingleDefaults(
                showProgress = {
                    when {
                        withProgress -> viewState.showProgressBar()
                        isInitialLoadingComplete || isDisplayingEmptyCaption -> {
                            if ((refresh && isInitialLoadingComplete && searchQuery == null && lastLoadedSearchQuery == null) || orders.isEmpty())
                                viewState.showRefreshing()
                            else {
                                if (searchQuery != null && refresh && searchQuery != lastLoadedSearchQuery)
                                    viewState.showLoadingTop() else viewState.showLoadingMore()
                            }
                        }
                        else -> viewState.showProgressBar()
                    }
                },
                hideProgress = {
                    viewState.hideRefreshing()
                    viewState.hideLoadingMore()
                    viewState.loadingFinished()
                    viewState.hideLoadingTop()
                    viewState.hideProgressBar()
                }
            )
            .subscribe({ result ->
                when (result) {
                    is DataResult -> {
                        val content: List<OrderDetails> = result.data
                        // Updated only on data results, so after an error setSearchQuery with the
                        // same query loads again.
                        lastLoadedSearchQuery = searchQuery
                        if (content.isEmpty()) {
                            // A later empty page only marks the end and keeps the current rows;
                            // only a refresh or a load before the first data shows the empty
                            // state.
                            if (!isInitialLoadingComplete || refresh) {
                                handleEmptyOrders()
                            }
                            noMoreItems = true
                        } else {
                            if (orders.isEmpty()) {
                                // Leaving the empty state hides what showDaltaTra showed.
                                viewState.hideDaltaTra()
                            }
                            isInitialLoadingComplete = true
                            noMoreItems = false
                            // The rows shown are replaced by this result's content, with
                            // isVolumeVisible on.
                            handleNonEmptyOrders(content, true)
                            if (type == OrderPageType.COMPLETED)
                                (listener as OrdersListFragment).createPresenter().onCompletedItemsLoaded(content)
                            // The popup is considered only on refresh, never on paging.
                            if (refresh) {
                                showTipsPopupIfNeeded()
                            }
                        }
                    }
                    is ErrorResult -> {
                        // A mapped ErrorResult is only logged; only a stream error below shows the
                        // error message.
                        Logger.logError(result.throwable, tag) { "Failed to get orders" }
                    }
                }
                return@subscribe
            }, { e ->
                Logger.logError(e, tag) { "Failed to get notifications" }
                viewState.showErrorMessage(strings.getString(R.string.generic_error))
                viewState.hideRefreshing()
                viewState.hideLoadingMore()
                return@subscribe
            })
    }

    /**
     * Runs for the completed page only, at most once while tipsPopupShown stays false, and only
     * with the remote flag on. The row index counts only orders with addresses, matching the rows
     * createOrderItem keeps, plus one for the debt warning. SingletonCallback is added only on the
     * active page. Example: orders [X without tips, Y with tips] with a debt warning give index 2.
     */
    private fun showTipsPopupIfNeeded() {
        if (type != OrderPageType.COMPLETED) {
            return
        }
        val popupsControl = tipsPopupsControl
        if (popupsControl.tipsPopupShown) {
            return
        }
        if (!popupsControl.configProvider.getAppClientConfig().getBoolean("is_tips_enabled", false)) {
            return
        }
        val tipsIndex = orders.filter { it.addresses.isNotEmpty() }.indexOfFirst { it.isTipsEnabled }
        val orderIndex = if (tipsIndex >= 0) {
            tipsIndex + if (hasDebtOrders == true) 1 else 0
        } else {
            null
        }
        orderIndex?.let {
            popupsControl.tipsPopupShown = true
            viewState.showTipsPopup(it, strings.getString(R.string.tips_popup_message))
        }
    }
    //endregion

    fun onDebtOrdersWarningPressed() {
        coordinator.onDebtOrdersWarningPressed()
    }

    fun onPaused() {
        viewState.hideTipsPopup()
    }

    /**
     * pageLoadingDisposable is not registered through disposeBeforeDestroy, so it is disposed
     * here.
     */
    override fun onDestroy() {
        pageLoadingDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Builds one option per tariff percent. An option is enabled only when the order has a
     * suggestion with the same percent. Example: tariff [5, 10, 15] and suggestions [10, 15] with
     * no earlier choice give 5 disabled with the adequate hint, and 10 selected.
     */
    fun onPaymentIncreaseClicked(id: OrderIdParams) {
        val order = orders.find { it.id == id.id } ?: return
        if (order.paymentIncreaseOptions.isEmpty()) {
            return
        }
        // Reopening the dialog for the same order keeps the earlier choice; a different order
        // drops it.
        if (selectedOrderId?.id != id.id) {
            selectedPaymentIncreaseOption = null
        }
        val percentOptions = appConfigProvider.getAppServerConfig().currentTariff.paymentIncreaseOptions
        val paymentIncreaseOptions = percentOptions.map {
            val value = it.toDouble()
            val option = order.paymentIncreaseOptions.find { suggestion -> suggestion.percent == value }
            PaymentIncreaseOption(
                text = formatPercent(value),
                hint = option?.let { option -> currencyFormatUtils.formatWithSign(option.amount) } ?: strings.getString(R.string.payment_suggestion_adequate),
                message = buildString {
                    append(strings.getString(R.string.modal_current_payment_text))
                    append('\n')
                    append(currencyFormatUtils.formatMoney(order.payment))
                    append("\n\n")
                    if (option != null) {
                        append(strings.getString(R.string.modal_increased_payment_text))
                        append('\n')
                        append(currencyFormatUtils.formatMoney(option.amount))
                    }
                },
                enabled = option != null,
                selected = option != null && (selectedPaymentIncreaseOption == value || (selectedPaymentIncreaseOption == null && order.paymentIncreaseOptions.firstOrNull()?.percent == value)),
                percent = value
            )
        }
        selectedOrderId = id
        // Stored so the positive button works even when the user never changes the option.
        selectedPaymentIncreaseOption = paymentIncreaseOptions.find { it.selected }?.percent
        val alertMessage = AlertMessage(
            title = strings.getString(R.string.payment_suggestion_alert_title),
            positiveButtonSpec = AlertButtonSpec(
                title = strings.getString(R.string.button_increase),
                style = AlertMessageOption.Style.PRIMARY,
            ) {
                setPaymentIncrease()
            },
            negativeButtonSpec = AlertButtonSpec(
                title = strings.getString(R.string.button_cancel),
                style = AlertMessageOption.Style.FLAT_SECONDARY,
                onClick = null
            )
        )
        viewState.showPaymentIncreasePopUp(alertMessage, paymentIncreaseOptions)
    }

    /**
     * Called when the user picks an option in the dialog.
     */
    fun onPaymentIncreaseOptionSelected(percent: Double) {
        selectedPaymentIncreaseOption = percent
    }

    /**
     * Sends nothing unless both an order and a percent are set. Both are cleared before the
     * request, so a second tap cannot resend it.
     */
    private fun setPaymentIncrease() {
        selectedOrderId?.let { orderId ->
            selectedPaymentIncreaseOption?.let { value ->
                selectedOrderId = null
                selectedPaymentIncreaseOption = null
                ordersProvider.increasePayment(orderId.id, value)
                    .observeOnMain()
                    .subscribe({
                        viewState.showMessage(strings.getString(R.string.payment_incerease_success))
                    }, {
                        viewState.showErrorMessage(strings.getString(R.string.payment_incerease_fail))
                    })
                    .disposeBeforeDestroy()
            }
        }
    }
}
