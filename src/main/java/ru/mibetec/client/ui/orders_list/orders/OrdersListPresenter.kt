/*
 * Drives the orders list screen by holding an ordered, fixed set of three tabs with their titles,
 * tracking the selected tab and telling the Moxy view what to show. The adapter reads pages
 * through getPagesCount, pageTypeAt and pageTitleAt, so every tab position is an index into the
 * insertion order of pages. Search is shown only while the completed tab is selected and its last
 * load returned orders, and the tips popup is guarded by flags in TipsPopupsControl.
 */
package ru.mibetec.client.ui.orders_list.orders

import android.annotation.SuppressLint
import app.localization.Strings
import app.tips.TipsPopupsControl
import appconfig.AppConfigProvider
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.R
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.holiday.HolidayProvider
import ru.mibetec.model.order.local.OrderDetails

@InjectViewState
class OrdersListPresenter(
    private val configProvider: AppConfigProvider,
    private val coordinator: CreateBuyoutOrderListener,
    private val holidayProvider: HolidayProvider,
    private val initialPageType: OrderPageType,
    private val strings: Strings,
    private val tipsPopupsControl: TipsPopupsControl
) : BaseMoxyPresenter<OrdersListView>() {

    @Suppress("JoinDeclarationAndAssignment")
    private val pages: LinkedHashMap<OrderPageType, String>
    private var selectedPage: OrderPageType = OrderPageType.ACTIVE
    /**
     * Set only by onCompletedItemsLoaded and combined with selectedPage in
     * refreshSearchVisibility.
     */
    private var shouldShowSearchInCompleted = false

    init {
        pages = linkedMapOf(
            OrderPageType.ACTIVE to strings.getString(R.string.orders_filter_active_orders),
            OrderPageType.COMPLETED to strings.getString(R.string.orders_filter_completed_orders),
            OrderPageType.RECIPIENT_POINTS to strings.getString(R.string.orders_filter_recipient_points)
        )
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(R.string.listorders_layout_title))
        viewState.setNoConnectionCaption(strings.getString(R.string.orders_list_status_no_connection))
        viewState.showTabs()
        viewState.hideNoConnection()

        viewState.initPages()
        when (holidayProvider.getActiveHoliday()) {
            Holiday.NEW_YEAR -> viewState.setNewYearMode()
            else -> {}
        }

        // Example: initialPageType COMPLETED gives index 1, so tab 1 is selected; -1 occurs only
        // if the type is not a key of pages, and then ACTIVE stays selected.
        val initialPage = pages.toList().indexOfFirst { it.first == initialPageType }
        if (initialPage != -1) {
            selectedPage = pages.toList()[initialPage].first
            viewState.selectTab(initialPage)
        }
        refreshSearchVisibility()
    }

    private fun refreshSearchVisibility() {
        if (selectedPage == OrderPageType.COMPLETED && shouldShowSearchInCompleted) {
            viewState.showSearch()
        } else {
            viewState.hideSearch()
        }
    }

    fun getPagesCount(): Int = pages.size

    /**
     * A position outside 0..2 makes toList()[position] throw IndexOutOfBoundsException.
     */
    fun pageTypeAt(position: Int) = pages.toList()[position].first

    fun pageTitleAt(position: Int) = pages.toList()[position].second

    /**
     * An empty message on the visible tab locks the collapsing title; on ACTIVE it also hides the
     * buyout button.
     */
    fun onPageDisplayedEmptyMessage(pageType: OrderPageType) {
        if (pageType == selectedPage) {
            viewState.lockTitleToExpandedState()
        }
        if (pageType == OrderPageType.ACTIVE) {
            viewState.hideCreateBuyoutOrderButton()
        }
    }

    fun onPageHiddenEmptyMessage(pageType: OrderPageType) {
        if (pageType == selectedPage) {
            viewState.unlockTitleState()
        }
        // The button only returns when the server config allows buyouts, even if the list is no
        // longer empty.
        if (pageType == OrderPageType.ACTIVE && configProvider.getAppServerConfig().isBuyoutAllowed) {
            viewState.showCreateBuyoutOrderButton()
        }
    }

    fun onViewPagerReady() {
        // Uses selectedPage rather than initialPageType, so after pageSelected the pager returns
        // to the tab last chosen.
        val index = pages.toList().indexOfFirst { it.first == selectedPage }
        viewState.selectPage(index)
    }

    fun pageSelected(position: Int) {
        viewState.hideTipsPopup()
        selectedPage = pages.toList()[position].first
        viewState.selectTab(position)
        refreshSearchVisibility()
    }

    fun createBuyoutOrderClick() {
        coordinator.createBuyoutOrderClick()
    }

    fun searchQueryChanged(query: String) {
        // Queries of one or two characters are ignored: "ab" returns early, "" clears the filter
        // and hides the clear button, and "abc" is applied.
        if (query.length <= 2 && query.isNotEmpty()) {
            return
        }
        viewState.setCurrentPageSearchQuery(query)
        if (query.isNotBlank()) viewState.showClearSearchButton() else viewState.hideClearSearchButton()
    }

    fun clearSearchClick() {
        // Clearing sends the empty query directly, bypassing the length check in
        // searchQueryChanged.
        viewState.clearSearchQuery()
        viewState.setCurrentPageSearchQuery("")
    }

    fun onCompletedItemsLoaded(orders: List<OrderDetails>) {
        // An empty completed list hides search even while the completed tab is selected.
        shouldShowSearchInCompleted = orders.isNotEmpty()
        refreshSearchVisibility()

        // show tips popup for orders page
        if (selectedPage == OrderPageType.ACTIVE) {
            if (orders.any { it.isTipsEnabled }) {
                // The popup needs at least one tips-enabled order, not already shown, not
                // suppressed, and "is_tips_enabled" true in client config, which defaults to
                // false.
                if (!tipsPopupsControl.tipsPopupShown &&
                    !tipsPopupsControl.isTipsSuppressed &&
                    tipsPopupsControl.configProvider.getAppClientConfig().getBoolean("is_tips_enabled", false)
                ) {
                    // The flag is set before showing, so later loads never show the popup again
                    // while it stays true.
                    tipsPopupsControl.tipsPopupShown = true
                    viewState.showTipsPopup(strings.getString(R.string.tips_popup_body))
                }
            }
        }
    }

    fun tipsPopupClick() {
        // click on tips button
        viewState.hideTipsPopup()
    }

    fun tipsPopupCloseClick() {
        viewState.hideTipsPopup()
    }

    fun completedTabMoved() {
        viewState.hideTipsPopup()
    }
}
