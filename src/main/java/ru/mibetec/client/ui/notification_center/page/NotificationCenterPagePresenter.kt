/*
 * Loads one category's notifications page by page into a per-category cache that the provider
 * owns, then sends them to the view as display items. loadMore chooses between a cached page and
 * an API call. Its subscriber updates the local list, the page counter and the flags that needMore
 * and onResumed read before they start another load. Click handlers index into the same
 * notifications list, so positions match the last list passed to setItems. The first load starts
 * from onResumed, while onFirstViewAttach only sets the empty-caption text.
 */
package ru.mibetec.client.ui.notification_center.page

import android.annotation.SuppressLint
import ru.mibetec.client.ui.notification_center.NotificationTexts
import app.analytics.Analytics
import app.analytics.events.NotificationCenterMessageOpenedEvent
import app.analytics.events.NotificationCenterPromocodeAppliedEvent
import clipboard.ClipboardProvider
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import logging.Logger
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import money.format.MoneyFormatter
import ru.mibetec.client.model.notification_center.NotificationCenterProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.model.analytics.events.NotificationCenterEvents

@InjectViewState
class NotificationCenterPagePresenter(
    val notificationCenterProvider: NotificationCenterProvider,
    val strings: Strings,
    val category: NotificationCategory,
    val unreadExists: Boolean,
    val clipboardProvider: ClipboardProvider,
    val dateFormatter: DateFormatter,
    val onEmptyMessageDisplayedListener: (NotificationCategory) -> Unit,
    val onEmptyMessageHiddenListener: (NotificationCategory) -> Unit,
    val currencyFormatUtils: MoneyFormatter
) : BaseMvpPresenter<NotificationCenterPageMvpView>() {

    /**
     * Accumulated notifications in display order: emptied on refresh or on an empty first page,
     * otherwise appended to with each loaded page.
     */
    val notifications = mutableListOf<Notification>()
    /**
     * Last page number that returned items; needMore asks for page + 1, and it stays unchanged
     * when a page comes back empty.
     */
    var page = 0
    /**
     * Set by the first successful load and never reset; a failed load leaves it false, so the next
     * onResumed tries again.
     */
    var isInitialLoadingComplete = false
    var noMoreItems = false
    var isDisplayingEmptyCaption = false
    /**
     * Set on subscribe and cleared in doFinally, so needMore and onResumed do not start a second
     * load while one is running.
     */
    var isLoadingData = false
    val pageSize = 20

    fun refresh() {
        // Page 1 with refresh clears the provider's cache and always goes to the API.
        loadMore(1, true)
    }

    fun promocodeOrderCreateClick(position: Int) {
        val notificationModel = notifications[position]
        val promocode = notificationModel.promocode
        // Without a promocode the click does nothing, and no analytics event is sent.
        if (promocode != null) {
            val promocodeValue = promocode.value
            viewState.openOrderFormWithPromocode(
                promocode.orderFormType,
                promocodeValue
            )
            Analytics.trackEvent(
                NotificationCenterPromocodeAppliedEvent(
                    promocodeValue,
                    notificationModel.id
                )
            )
        }
    }

    fun promocodeCopyClick(position: Int) {
        val promocodeClipboardValue = notifications[position].promocode?.value
        if (promocodeClipboardValue != null) {
            clipboardProvider.copy(promocodeClipboardValue)
            viewState.showMessage(
                strings.getString(R.string.notification_center_success_copy_message)
            )
        }
    }

    fun itemClick(position: Int) {
        val notificationModel = notifications[position]
        viewState.openNotificationDetails(notificationModel.id)
        Analytics.trackEvent(
            NotificationCenterMessageOpenedEvent(
                NotificationCenterEvents.Trigger.USER,
                unreadExists,
                notificationModel.id
            )
        )
    }

    fun needMore() {
        // With fewer than pageSize items the first page was short, so there is nothing more to
        // fetch; for example, 13 items returns here, while 20 items asks for page 2.
        if ((notifications.size < pageSize) || noMoreItems || isLoadingData) return
        loadMore(page + 1, false)
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        // Looks up a category-specific caption such as the key for category id 3; a missing or
        // blank string falls back to the generic empty message.
        val emptyCaptionText =
            strings.findString("notification_category_empty_${category.id}")?.takeIf {
                it.isNotBlank()
            } ?: strings.getString(R.string.notification_center_empty_message)
        viewState.setEmptyCaptionText(emptyCaptionText)
    }

    fun onResumed() {
        // Reports the current caption state on every resume, not only when it changes, so the
        // parent matches the visible page.
        if (isDisplayingEmptyCaption) {
            onEmptyMessageDisplayedListener(category)
        } else {
            onEmptyMessageHiddenListener(category)
        }
        if (!isInitialLoadingComplete && !isLoadingData) {
            loadMore(1, true)
        }
    }

    fun onPaused() {
    }

    private fun failureMessage() = "Failed to get notifications"

    @SuppressLint("CheckResult")
    fun loadMore(
        page: Int,
        refresh: Boolean = false
    ) {
        val provider = notificationCenterProvider
        val cache = provider.notificationMap
        // Clears the whole map, so cached items of every category are dropped, not only this one.
        if (page == 1 && refresh) {
            cache.clear()
        }
        val categoryId = category.id
        // Makes sure the list exists so the non-null assertion below cannot fail.
        if (!cache.containsKey(categoryId)) {
            cache[categoryId] = ArrayList()
        }
        val cachedNotifications = cache[categoryId]!!
        val single: Single<List<Notification>> =
            if (!refresh && page * pageSize <= cachedNotifications.size) {
                // the requested page is already cached
                Single.just(provider.getCachedPage(category, page, pageSize))
            } else {
                provider.api.getNotifications(categoryId.toString(), page, pageSize)
                    .map { response ->
                        val loaded = provider.toLocalNotifications(response)
                        // Appends loaded items to the end of the category's cache, so the cache
                        // order follows the order in which pages were loaded.
                        cachedNotifications.addAll(loaded)
                        loaded
                    }
                    // falls back to the cached page when loading fails and that page has items
                    .onErrorResumeNext { error ->
                        val cachedPage = provider.getCachedPage(category, page, pageSize)
                        // With nothing cached for this page, the original error reaches
                        // handleLoadError.
                        if (cachedPage.isEmpty()) {
                            Single.error<List<Notification>>(error)
                        } else {
                            Single.just<List<Notification>>(cachedPage)
                        }
                    }
            }
        single
            .observeOnMainSingle()
            .doOnSubscribe { isLoadingData = true }
            .doFinally { isLoadingData = false }
            .withProgressSingleDefaults(
                showProgress = {
                    if (refresh && isInitialLoadingComplete) {
                        viewState.showRefreshing()
                    } else {
                        viewState.showLoadingMore()
                    }
                },
                hideProgress = {
                    viewState.hideRefreshing()
                    viewState.hideLoadingMore()
                    viewState.loadingFinished()
                }
            )
            .subscribe({ it ->
                isInitialLoadingComplete = true
                // An empty result means there are no more items to load.
                if (it.isEmpty()) {
                    // an empty page means that there are no more items
                    if (page == 1) {
                        // Only an empty first page switches to the empty caption, locks scrolling
                        // and clears the list; an empty later page keeps the shown items.
                        isDisplayingEmptyCaption = true
                        viewState.showEmptyCaption()
                        viewState.lockScrolling()
                        onEmptyMessageDisplayedListener(category)
                        notifications.clear()
                        viewState.setItems(emptyList<Any>())
                    }
                    noMoreItems = true
                } else {
                    // The page counter moves only when items arrive, so a retry after an empty
                    // page asks for the same number again.
                    this.page = page
                    noMoreItems = false
                    isDisplayingEmptyCaption = false
                    viewState.hideEmptyCaption()
                    viewState.unlockScrolling()
                    onEmptyMessageHiddenListener(category)
                    // A refresh replaces the list instead of appending to it.
                    if (refresh) {
                        notifications.clear()
                    }
                    notifications.addAll(it)

                    // Rebuilds display items for the whole accumulated list, not just the new
                    // page.
                    viewState.setItems(notifications.map {
                        NotificationItem(
                            imageUrl = it.imageUrl,
                            discount = NotificationTexts.discount(it, strings, currencyFormatUtils),
                            title = it.title,
                            promocode = NotificationTexts.promocode(it, strings),
                            promocodeEnd = NotificationTexts.promocodeEnd(it, strings, dateFormatter),
                            promocodeButtonText = strings.getString(R.string.notification_center_promocode_copy_button_text),
                            category = it.categoryId
                        )
                    })
                }
            }, {
                handleLoadError(this, it)
            })
    }

    // Static forms of the load callbacks, as PresenterCallback calls them.
    companion object {
        @JvmStatic
        fun markLoading(presenter: NotificationCenterPagePresenter, disposable: Disposable): Any {
            presenter.isLoadingData = true
            return Unit
        }

        @JvmStatic
        fun handleLoadError(presenter: NotificationCenterPagePresenter, error: Throwable): Any = with(presenter) {
            error.let {
                Logger.e(it) { failureMessage() }
                viewState.showErrorMessage(
                    strings.getString(R.string.notification_center_error_load_message)
                )
                viewState.hideRefreshing()
                viewState.hideLoadingMore()
            }
        }
    }
}
