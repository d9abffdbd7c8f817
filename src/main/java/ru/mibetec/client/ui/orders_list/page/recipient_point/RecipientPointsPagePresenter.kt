/*
 * Drives the recipient-points page of the orders list. It loads points from the repository behind
 * recipientPointsProvider, keeps them in recipientPoints, and pushes formatted items, the empty
 * caption and progress indicators to the view. Every load goes through loadMore, which is called
 * from refresh, onResumed and needMore. loadMore disposes the previous chain, picks a cached
 * stream, a forced update or a fetch, and wraps the result as DataEvent or ErrorEvent before
 * handling it on the main thread. The flags isInitialLoadingComplete, isDisplayingEmptyCaption,
 * isLoadingData, listScrolledDown and noMoreItems are shared by the scroll callbacks, onResumed
 * and the load result. They decide which indicator appears and whether paging continues.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import android.annotation.SuppressLint
import app.delivery.model.RecipientPoint
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import logging.Logger
import app.tracking.Tracker
import app.ui.list.RecipientPointItem
import io.reactivex.disposables.Disposable
import org.joda.time.Duration
import phone.PhoneFormatProvider
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.order.DataEvent
import ru.mibetec.model.order.ErrorEvent
import ru.mibetec.model.order.OrderCallback
import ru.mibetec.model.order.OrderDraft
import ru.mibetec.model.order.RecipientPointsRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/** The component hands the points source on as OrderCallback; it is the RecipientPointsRepository. */
private val OrderCallback.recipientPointsResource
    get() = (this as RecipientPointsRepository).recipientPointsResource

/**
 * regionsProvider is read only in createOrderItem, where it resolves a point's region for date
 * formatting.
 */
class RecipientPointsPagePresenter(
    val coordinator : RecipientPointDetailsListener,
    val firebaseConfigProvider : FirebaseConfigProviderContract,
    val recipientPointsProvider : OrderCallback,
    val strings : Strings,
    val listener : OrderPageListener,
    val dateFormatter : DateFormatter,
    val phoneFormatProvider : PhoneFormatProvider,
    val regionsProvider : Tracker
) : BaseMvpPresenter<RecipientPointsPageView>() {

    /**
     * Holds the points from the latest non-empty load, or an emptied list after an empty first
     * load or refresh. Each non-empty load replaces the whole list rather than appending, and
     * orderClick searches it.
     */
    private val recipientPoints : MutableList<RecipientPoint> = mutableListOf()
    /**
     * Added to scrollY in onListScrolledY. The view sets it through setAdditionalScrollOffset.
     */
    private var additionalScrollOffset = 0

    /**
     * Останавливает / запускает обновление заказов при скроле списка.
     */
    private var listScrolledDown = false

    /**
     * Список загружен целиком и не нужно делать новых запросов при скроле
     */
    private var noMoreItems = false

    /**
     * Пользователю показано сообщение о пустом списке
     */
    private var isDisplayingEmptyCaption = false

    /**
     * Первоначальная загрузка страницы завершена
     */
    private var isInitialLoadingComplete = false

    /**
     * Загружаем страницу
     */
    private var isLoadingData = false

    /**
     * Дисповзабл цепочки загрузки данных и показа вьюх
     */
    private var pageLoadingDisposable : Disposable? = null

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        // The header string serves as the empty-caption text and is set once, when the first view
        // attaches.
        viewState.setEmptyCaptionText(strings.getString(R.string.list_recipient_points_header))
    }

    override fun onDestroy() {
        // Disposing the pending load keeps its callbacks from touching the view state after the
        // presenter is destroyed.
        pageLoadingDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Shows the scroll-up button past twice the content height and hides it below one content
     * height, leaving a band where nothing changes. Example with contentHeight 1000 and offset
     * 100: scrollY 2000 gives 2100 and shows it, 1500 gives 1600 and changes nothing, and 850
     * gives 950 and hides it.
     */
    fun onListScrolledY(contentHeight : Int, scrollY : Int) {
        when {
            contentHeight * 2 < scrollY + additionalScrollOffset -> {
                viewState.appearScrollUpButtonIfNeeded()
            }

            contentHeight > scrollY + additionalScrollOffset -> viewState.disappearScrollUpButtonIfNeeded()
        }
    }

    fun onScrollUpClicked() {
        viewState.scrollUp()
    }

    fun setAdditionalScrollOffset(offset : Int) {
        this.additionalScrollOffset = offset
    }

    /**
     * listScrolledDown stops onResumed from reloading while the user is away from the top. Any
     * refresh result clears it.
     */
    fun listIsOnTop() {
        listScrolledDown = false
    }

    fun listIsNotOnTop() {
        listScrolledDown = true
    }

    /**
     * refresh=true bypasses the cached stream in favour of fetch. An empty result then replaces
     * the list, even after the first load.
     */
    fun refresh() {
        loadMore(refresh = true)
    }

    /**
     * On every resume, reports the page's current empty-caption state to the orders list
     * presenter. listener must be an OrdersListFragment, or the cast throws.
     */
    fun onResumed() {
        if (isDisplayingEmptyCaption) {
            (listener as OrdersListFragment).createPresenter()
                .onPageDisplayedEmptyMessage(OrderPageType.RECIPIENT_POINTS)

        } else {
            (listener as OrdersListFragment).createPresenter()
                .onPageHiddenEmptyMessage(OrderPageType.RECIPIENT_POINTS)
        }

        // Reloads with the full-screen progress bar unless a load is already running or the list
        // is scrolled down.
        if (!isLoadingData && !listScrolledDown) {
            loadMore(true, showProgressBar = true)
        }
    }

    @SuppressLint("CheckResult")
    fun loadMore(refresh : Boolean = false, force: Boolean = false, showProgressBar: Boolean = false) {
        // Disposing first means only the latest request can update the view; a superseded chain's
        // result is dropped.
        pageLoadingDisposable?.dispose()
        // If the first load has finished and this is not a refresh, the cached dataSubject stream
        // is read. Otherwise force picks update and anything else picks fetch. Example: needMore
        // after the first load reads dataSubject, while refresh uses fetch.
        pageLoadingDisposable = (if (!refresh && isInitialLoadingComplete) {
            recipientPointsProvider.recipientPointsResource.dataSubject()
                .map<OrderDraft> { DataEvent(it) }
                .onErrorReturn { throwable : Throwable -> ErrorEvent(throwable) }
        } else {
            if (force) {
                // update's result carries the points in its data field, which is cast to a list
                // here.
                recipientPointsProvider.recipientPointsResource.update()
                    .map { it.data as List<*> }
                    .map<OrderDraft> {
                        DataEvent(it)
                    }
                    .onErrorReturn { throwable : Throwable -> ErrorEvent(throwable) }
            } else {
                // Each branch's onErrorReturn turns repository errors into an ErrorEvent. The
                // subscriber only logs that event, so such errors never reach the error callback
                // below.
                recipientPointsProvider.recipientPointsResource.fetch()
                    .map<OrderDraft> {
                        DataEvent(it)
                    }
                    .onErrorReturn { throwable : Throwable -> ErrorEvent(throwable) }
            }

        })
            .observeOnMainSingle()
            .doOnSubscribe { isLoadingData = true }
            .doFinally { isLoadingData = false }
            .withProgressSingleDefaults(
                minDuration = Duration.ZERO,
                showProgress = {
                    if (showProgressBar) {
                        // The explicit progress-bar request wins, and the early return keeps any
                        // other indicator from also showing.
                        viewState.showProgressBar()
                        return@withProgressSingleDefaults
                    }

                    if (isInitialLoadingComplete || isDisplayingEmptyCaption) {
                        // Once loaded, or while the empty caption shows, a refresh or an empty
                        // list uses the refresh indicator and paging uses the footer. Example:
                        // needMore with 20 points shown calls showLoadingMore. Before any data,
                        // the full-screen bar is used.
                        if (refresh && isInitialLoadingComplete || recipientPoints.isEmpty()) {
                            viewState.showRefreshing()
                        } else {
                            viewState.showLoadingMore()
                        }
                    } else {
                        viewState.showProgressBar()
                    }
                },
                hideProgress = {
                    viewState.hideRefreshing()
                    viewState.hideLoadingMore()
                    viewState.hideProgressBar()
                    viewState.hideLoadingTop()
                    viewState.loadingFinished()
                })
            .subscribe(
                { event ->
                    if (refresh) {
                        // Runs for error events too, so after any refresh result onResumed may
                        // reload again.
                        listScrolledDown = false
                    }

                    when (event) {
                        is ErrorEvent -> {
                            Logger.e(event.throwable) { "Failed to get orders" }
                        }

                        is DataEvent -> {
                            @Suppress("UNCHECKED_CAST")
                            val orders = event.data as List<RecipientPoint>
                            if (orders.isEmpty()) {
                                // Only a first load or a refresh clears the items and shows the
                                // caption. An empty result from the cached stream leaves the
                                // current items in place.
                                if (!isInitialLoadingComplete || refresh) {
                                    isDisplayingEmptyCaption = true
                                    viewState.showEmptyCaption()
                                    viewState.lockScrolling()
                                    (listener as OrdersListFragment).createPresenter()
                                        .onPageDisplayedEmptyMessage(OrderPageType.RECIPIENT_POINTS)
                                    recipientPoints.clear()
                                    viewState.setItems(listOf<Any>())
                                }

                                // Set for every empty result, so needMore stops requesting until a
                                // non-empty load clears it.
                                noMoreItems = true
                                return@subscribe
                            } else {
                                // Tells the view that items appeared after an empty list, before
                                // the list is filled.
                                if (recipientPoints.isEmpty()) {
                                    viewState.onFirstItemsLoaded()
                                }

                                isInitialLoadingComplete = true

                                noMoreItems = false
                                isDisplayingEmptyCaption = false
                                viewState.hideEmptyCaption()
                                viewState.unlockScrolling()
                                (listener as OrdersListFragment).createPresenter()
                                    .onPageHiddenEmptyMessage(OrderPageType.RECIPIENT_POINTS)
                                // The list is replaced rather than appended, so every result must
                                // hold all points to show.
                                recipientPoints.clear()
                                recipientPoints += orders
                                viewState.setItems(
                                    orders.map { createOrderItem(it) }
                                )
                            }
                        }

                    }
                },
                { throwable ->
                    Logger.e(throwable) { "Failed to get notifications" }
                    // Only errors that were not turned into an ErrorEvent upstream land here. This
                    // path shows a message and hides the refresh and load-more indicators itself.
                    viewState.showErrorMessage(strings.getString(R.string.rcv_something_went_wrong))

                    viewState.hideRefreshing()
                    viewState.hideLoadingMore()
                })
    }

    /**
     * Called while the user pages through the list. It does nothing after an empty result until a
     * non-empty load resets noMoreItems.
     */
    fun needMore() {
        if (!noMoreItems) {
            loadMore()
        }
    }

    /**
     * The id must belong to a point from the last loaded list; first throws NoSuchElementException
     * otherwise.
     */
    fun orderClick(id : Long) {
        coordinator.recipientPointDetailsClick(
            recipientPoints.first { it.id == id }
        )
    }

    private fun createOrderItem(recipientPoint : RecipientPoint) : RecipientPointItem {
        val regionId = recipientPoint.regionId
        // Falls back to the selected region when the point's regionId is not found. The region's
        // time zone is used only for the completed date.
        val region = regionsProvider.findRegionById(regionId)
            ?: regionsProvider.selectedRegion()
        val regionTimeZone = region.timezone

        // addressString must be non-null, because the !! below throws otherwise.
        return RecipientPointItem(
            recipientPointId = recipientPoint.id,
            number = strings.formatString(
                R.string.order_number_placeholder,
                mapOf("number" to recipientPoint.orderName)
            ),
            status = recipientPoint.status,
            statusText = when (recipientPoint.status) {
                // Statuses with no branch here get a null statusText.
                Order.Status.NEW -> strings.getString(R.string.order_status_processing)
                Order.Status.AVAILABLE -> strings.getString(R.string.order_status_available)
                Order.Status.ACTIVE -> strings.getString(R.string.order_status_active)
                Order.Status.COURIER_IS_ON_HIS_WAY -> strings.getString(R.string.order_status_courier)
                Order.Status.COMPLETED -> {
                    // Embeds the visited date, formatted in the region's zone. Without a visited
                    // date the placeholder gets an empty string, and trim removes leading or
                    // trailing whitespace from the result.
                    strings.formatString(
                        R.string.order_status_completed,
                        mapOf(
                            "date" to (recipientPoint.visitedDateTime?.let {
                                dateFormatter.formatLocalDateInZone(
                                    format = Format.DATE_MEDIUM,
                                    localDate = it.toLocalDate(),
                                    targetTimeZone = regionTimeZone
                                )
                            } ?: ""
                                    )
                        )
                    ).trim()
                }

                Order.Status.CANCELED -> strings.getString(R.string.order_status_canceled)
                Order.Status.DELAYED -> strings.getString(R.string.order_status_delayed)
                Order.Status.DELETED -> strings.getString(R.string.order_status_deleted)
                Order.Status.REACTIVATED -> strings.getString(R.string.order_status_reactivated)
                Order.Status.PLANNED -> strings.getString(R.string.order_status_planned)
                Order.Status.SUSPENDED_ORDER_PLANNED -> strings.getString(R.string.order_status_suspended_order_planned)
                else -> null
            },
            address = recipientPoint.addressString!!
        )
    }
}
