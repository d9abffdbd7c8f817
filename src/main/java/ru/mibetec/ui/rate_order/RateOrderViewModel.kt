/*
 * Drives a screen where the user rates a finished order. It holds the comment, the chosen star
 * value and the offered rating options, and every write to them rebuilds the screen state through
 * pushState. On attach it fetches the order on the main thread, and it closes the screen at once
 * if pending is set. Changing the star value loads that value's options. sendRating posts the
 * rating, then maybeRequestAppReview checks remote settings and the last review time before either
 * asking for an in-app review or closing. A timer made when the review launches is started on
 * pause and cancelled on resume or attach.
 */
package ru.mibetec.ui.rate_order

import app.analytics.Analytics
import android.os.CountDownTimer
import app.review.AppReviewService as AppReviewProvider
import app.review.AppReviewProvider as AppReviewProviderImpl
import com.talledor.base.mvvm.MviViewModel
import app.analytics.events.RatingSentEvent
import app.localization.Strings
import logging.Logger
import money.format.MoneyFormatter
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.model.rate_order.RateOrderProvider
import ru.mibetec.model.order.OrderListener
import app.scheduling.AppSchedulers
import kotlin.properties.Delegates

class RateOrderViewModel(
    val initialRating: Int,
    private val orderId: Long,
    @JvmField internal val appReviewProvider: AppReviewProvider,
    val currencyFormatUtils: MoneyFormatter,
    private val orderProviderContract: OrderListener,
    private val rateOrderProvider: RateOrderProvider,
    val strings: Strings,
) : MviViewModel<RateOrderMarker, RateOrderModel>() {

    @JvmField internal var pending = false
    var orderLoaded = false
    var comment: String by Delegates.observable("") { _, _, _ -> pushState() }
    var ratingGroundTypeState: RatingGroundTypeState by Delegates.observable(RatingGroundTypeState()) { _, _, _ -> pushState() }
    /**
     * pushState runs before the options load, so the new star value shows at once while the list
     * still holds the old value's options until the load returns; writing the same value only
     * rebuilds state.
     */
    var selectedOrderRating: Int by Delegates.observable(initialRating) { _, old, new -> pushState(); if (old != new) loadRatingOptions(new) }
    @JvmField internal var timer: CountDownTimer? = null

    /**
     * The first state shows rating 0 rather than initialRating and uses placeholder texts until
     * the order arrives.
     */
    override fun initialState(): RateOrderModel =
        RateOrderModel(
            strings.getString(R.string.rating_congratulations),
            "...",
            "...",
            buildRatingGroundItems(ratingGroundTypeState),
            hint = strings.getString(R.string.rating_additional_server_response),
            rating = 0,
            comment = comment,
            continueButtonText = strings.getString(R.string.action_send)
        )

    /**
     * Only options, rating and comment are replaced in a copy of the current state, so texts set
     * by the order load survive each rebuild.
     */
    private fun pushState() {
        updateState(currentState().copy(options = buildRatingGroundItems(ratingGroundTypeState), rating = selectedOrderRating, comment = comment))
    }

    override fun onAttach() {
        // This method never sets orderLoaded, so whether later attaches fetch again depends on
        // what the load handler does.
        if (!orderLoaded) {
            orderProviderContract.run {
                findOrderMaybe(orderId)
                    .observeOn(AppSchedulers.mainThreadScheduler)
                    .subscribe(
                        // Runs on the main thread because of observeOn: the order's price and rating show, and its
                        // rating options load.
                        { OrderLoadHandler(this@RateOrderViewModel, 0).invoke(it) },
                        {
                            // A failed lookup is only logged, and the screen keeps its placeholder
                            // texts.
                            Logger.logError(it) { "Failed to find order for rating" }
                        }
                    )
            }
        }
        // Coming back cancels a countdown left running from a pause, so it never finishes.
        timer?.cancel()
        timer = null
        if (pending) {
            sendEffect(CloseScreen)
        }
    }

    override fun onResume() {
        timer?.cancel()
        timer = null
    }

    override fun onPause() {
        // timer is null until a review has launched, so an ordinary pause starts nothing; after a
        // launch, the next pause starts the countdown.
        timer?.start()
    }

    /**
     * Maps each (id, text) pair of types to an Option, in order, marked chosen when ids holds that
     * id; for example types [(a, Fast), (b, Polite)] with ids {b} give Fast unchosen and Polite
     * chosen.
     */
    private fun buildRatingGroundItems(rgState: RatingGroundTypeState): MutableList<Option> {
        val items: MutableList<Option> = ArrayList(rgState.types.size)
        for ((id, text) in rgState.types) {
            items += Option(id, text, rgState.ids.contains(id))
        }
        return items
    }

    /**
     * Runs after a successful send: it logs the event, refreshes completed orders in the
     * background, then either asks for a review or closes. Every path ends in CloseScreen, and the
     * review path sends it from its callbacks instead.
     */
    private fun maybeRequestAppReview() {
        Analytics.trackEvent(RatingSentEvent.INSTANCE)
        loadOrders()
        val reviewProvider = appReviewProvider as AppReviewProviderImpl
        if (reviewProvider.settings.getBoolean("is_in_app_review_enabled", false)) {
            val rating = selectedOrderRating
            val settings = reviewProvider.settings
            // The rating must reach the in_app_review_min_rating setting, read with a default of
            // 5, so with defaults a 4 skips the review and a 5 goes on to the day check.
            if (settings.getBoolean("is_in_app_review_enabled", false)
                && rating >= settings.getInt(5, "in_app_review_min_rating")
            ) {
                val lastShown: DateTime? = reviewProvider.lastReviewShownAt
                // Review is shown again only after the configured number of days
                if (lastShown == null
                    || Days.daysBetween(lastShown, DateTime.now()).days >= settings.getInt(60, "in_app_review_display_gap_days")
                ) {
                    reviewProvider.requestReview(
                        onLaunch = {
                            // Started when the screen pauses, the timer stores the review's time after 300 ms.
                            timer = RateOrderTimer(this)
                            sendEffect(CloseScreen)
                        },
                        onResult = { _ ->
                            sendEffect(CloseScreen)
                        }
                    )
                    // Returning skips the CloseScreen below, because the review callbacks close
                    // the screen themselves.
                    return
                }
            }
            sendEffect(CloseScreen)
        } else {
            sendEffect(CloseScreen)
        }
    }

    /** Sends the rating with the comment and option ids read at the tap, then goes on to the review step. */
    fun sendRating(comment: String, ids: Set<String>) {
        // The star value is read at send time; a failure is only logged, so the screen stays open
        // and the user can send again.
        rateOrderProvider.rateOrder(orderId, selectedOrderRating, comment, ids)
            .observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe({ maybeRequestAppReview() }, { Logger.logError(it) { "Failed to rate order" } })
    }

    /** Offers the rating options of [rating], none of them chosen. */
    fun loadRatingOptions(rating: Int) {
        rateOrderProvider.getRatingOptions(rating)
            .observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe({ ratingGroundTypeState = RatingGroundTypeState(it) }, { Logger.logError(it) { "Failed to load rating options" } })
    }

    fun loadOrders() {
        // The result is dropped, and an error is only logged as a warning.
        orderProviderContract.filterCompletedOrders(null, true)
            .subscribe({}, { Logger.w(it) })
    }
}
