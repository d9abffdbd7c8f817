/*
 * Loads one notification by id for a details bottom panel and pushes its fields to the Moxy view
 * state. On first attach it searches the notifications the provider already holds and falls back
 * to the API, with delayed progress around the load. The loaded notification is kept in a field
 * that the promocode handlers read later. The remaining handlers only forward user actions to the
 * view as commands such as collapse, dismiss or openLink.
 */
package ru.mibetec.client.ui.notification_center.details

import android.annotation.SuppressLint

import ru.mibetec.client.ui.notification_center.NotificationTexts

import app.analytics.Analytics
import clipboard.ClipboardProvider
import money.format.MoneyFormatter as CurrencyFormatUtils
import ru.mibetec.base.formatter.date.DateFormatter
import app.analytics.events.NotificationCenterPromocodeAppliedEvent
import io.reactivex.Maybe
import io.reactivex.functions.Function
import app.localization.Strings
import logging.Logger
import ru.mibetec.client.model.notification_center.NotificationCenterProvider
import org.joda.time.Duration
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.ProgressDelayController
import ru.mibetec.base.utils.observeOnMainMaybe
import ru.mibetec.client.model.notification_center.local.Notification
import com.zenberel.delivery.client.R

class NotificationDetailsPresenter(
    private val strings: Strings,
    private val notificationCenterProvider: NotificationCenterProvider,
    private val notificationId: Long,
    private val clipboardProvider: ClipboardProvider,
    private val dateFormatter: DateFormatter,
    private val currencyFormatUtils: CurrencyFormatUtils
) : BaseMvpPresenter<NotificationDetailsView>() {

    /**
     * Null until the load in onFirstViewAttach succeeds, so promocode clicks before then do
     * nothing.
     */
    private var notification: Notification? = null

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both button sets start hidden, so neither appears before the notification's promocode
        // state is known.
        viewState.hideCloseButton()
        viewState.hidePromocodeButtons()

        // Look the notification up among the loaded pages first, otherwise request it from the API
        val provider = notificationCenterProvider
        // Joins the lists of every loaded page into one list and ignores the map keys; if an id
        // appears on two pages, firstOrNull takes the first match.
        val notifications = provider.notificationMap.map { it.value }.flatten()
        val cached = notifications.firstOrNull { it.id == notificationId }
        // When the id is already in memory, the Maybe completes without a network call.
        val maybe: Maybe<Notification> = if (cached != null) {
            val found = notifications.firstOrNull { it.id == notificationId }
            if (found != null) Maybe.just(found) else Maybe.empty()
        } else {
            // Only reached when the id is not in the snapshot; an API error resumes from that same
            // snapshot, and reaches the error handler when the id is not found there.
            provider.api.getNotification(notificationId)
                .flatMapMaybe { response ->
                    provider.onNotificationLoaded(response, cached, notificationId)
                }
                .onErrorResumeNext(Function { error: Throwable ->
                    val found = notifications.firstOrNull { it.id == notificationId }
                    if (found != null) Maybe.just(found) else Maybe.error(error)
                })
        }

        // Progress is shown only after a delay and then kept for a minimum duration
        val progressController = ProgressDelayController(
            showProgress = { viewState.showLoading() },
            hideProgress = { viewState.hideLoading() },
            delay = Duration(500L),
            minDuration = Duration(1000L),
        )

        // doOnSubscribe schedules the progress, and flatMap holds the item until
        // remainingDelayCompletable completes. doFinally hides the progress after success, empty
        // completion, error or disposal.
        maybe.observeOnMainMaybe()
            .doOnSubscribe { progressController.scheduleShow() }
            .flatMap { progressController.remainingDelayCompletable().andThen(Maybe.just(it)) }
            .observeOnMainMaybe()
            .doFinally { progressController.hide() }
            .subscribe(
                { notification ->
                    this.notification = notification
                    // The success callback only runs with an emitted item. An empty Maybe calls
                    // neither callback and leaves the panel with its initial hidden buttons.
                    displayNotificationDetails(notification!!)
                },
                { error ->
                    Logger.e(error, typedMessage = { "Failed to get notification" })
                },
            )
            .disposeOnDestroy()
    }

    /**
     * The fragment callback calls this for every bottom-panel position except EXPANDED.
     */
    fun onViewCollapsed() {
        viewState.dismiss()
    }

    /**
     * Does nothing when no notification is loaded or it has no promocode; otherwise opens the
     * order form first and then logs the code with the notification id.
     */
    fun promocodeOrderCreateClick() {
        notification?.promocode?.let { promocode ->
            val code = promocode.value
            viewState.openOrderFormWithPromocode(promocode.orderFormType, code)

            // Cannot be null here, because the safe call above already found a promocode on this
            // notification.
            val id = notification!!.id
            Analytics.trackEvent(NotificationCenterPromocodeAppliedEvent(code, id))
        }
    }

    /**
     * Copies only the code value and confirms with a message; a null notification, promocode or
     * value skips both steps.
     */
    fun promocodeCopyClick() {
        notification?.promocode?.value?.let { promocode ->
            clipboardProvider.copy(promocode)
            viewState.showMessage(strings.getString(R.string.notification_details_message))
        }
    }

    fun onOpenUrlError() {
        viewState.showError(strings.getString(R.string.notification_details_error))
    }

    /**
     * Close, back and outside clicks all only collapse the panel; the dismissal follows through
     * onViewCollapsed when the panel reports its new position.
     */
    fun onCloseClick() {
        viewState.collapse()
    }

    fun onBackPressed() {
        viewState.collapse()
    }

    fun onClickOutside() {
        viewState.collapse()
    }

    fun onLinkClick(link: String) {
        viewState.openLink(link)
    }

    /**
     * Each optional part is either shown or explicitly hidden. For example, a notification with a
     * null imageUrl gets hideImage instead of a stale image.
     */
    fun displayNotificationDetails(notification: Notification) {
        notification.imageUrl?.let { url ->
            viewState.loadImage(url)
        } ?: viewState.hideImage()

        // NotificationTexts returns null when a text does not apply to this notification, and the
        // elvis then turns that into the matching hide call.
        NotificationTexts.discount(notification, strings, currencyFormatUtils)
            ?.let {
                viewState.showDiscount(it)
            }
            ?: viewState.hideDiscount()

        NotificationTexts.promocode(notification, strings)
            ?.let {
                viewState.showPromoCode(it)
            }
            ?: viewState.hidePromoCode()

        NotificationTexts.promocodeEnd(notification, strings, dateFormatter)
            ?.let {
                viewState.showExpiration(it)
            }
            ?: viewState.hideExpiration()

        viewState.setTitle(notification.title)
        viewState.setBody(notification.body)

        // The promocode buttons and the close button are mutually exclusive. With a promocode, the
        // labelled promocode buttons show and the close button stays hidden; otherwise the
        // reverse.
        if (notification.promocode != null) {
            viewState.showPromocodeButtons(strings.getString(R.string.notification_details_promocode_buttons))
            viewState.hideCloseButton()
        } else {
            viewState.hidePromocodeButtons()
            viewState.showCloseButton(strings.getString(R.string.notification_details_close_button))
        }
    }

    // Static forms of the progress callbacks, as NotificationDetailsPresenterFunction calls them.
    companion object {
        /**
         * Each helper returns whatever the view state method returns, typed as Any.
         */
        @JvmStatic
        fun showLoading(presenter: NotificationDetailsPresenter): Any = presenter.viewState.showLoading()

        @JvmStatic
        fun hideLoading(presenter: NotificationDetailsPresenter): Any = presenter.viewState.hideLoading()
    }
}
