/*
 * Shows the buyout order form in a web view and watches for the page that confirms a new order.
 * reload gets an authenticated form URL and asks the view to load it. It then waits on a
 * CompletableSubject that onPageLoaded or onPageError settles only when the reported URL equals
 * waitingUrl. When shouldOverrideLoading sees the order-done path, onOrderCreated refreshes user,
 * config and order data, may load a survey, opens order details and exits. A failed load shows an
 * error block whose retry button runs reload again.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.annotation.SuppressLint
import android.net.Uri
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject
import app.localization.Strings
import logging.Logger
import app.factories.ConfigRepository
import app.di.factory.ComposeBuyoutOrderWebProvider
import app.di.factory.AuthConfigHolder
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.model.order.OrdersRepository
import app.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey

class ComposeBuyoutOrderWebPresenter(
    private val composeBuyoutOrderWebProvider: ComposeBuyoutOrderWebProvider,
    private val authProvider: AuthProvider,
    private val surveyProvider: SurveyRepository,
    private val appConfigProvider: AppConfigProvider,
    private val strings: Strings,
    private val orderProvider: OrdersRepository,
    private val zenreRixInfoProvider: ConfigRepository,
) : BaseMvpPresenter<ComposeBuyoutOrderWebMvpView>() {

    private var formUrl: String? = null
    /**
     * URL the current pageLoading subject waits for; callbacks reporting any other URL leave the
     * subject untouched.
     */
    private var waitingUrl: String? = null
    /**
     * Replaced on every loadPage call, so only the latest load's subject is settled.
     */
    private var pageLoading: CompletableSubject? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.compose_buyout_order_web_title))
        reload()
    }

    fun onCloseButtonClicked() {
        viewState.exit()
    }

    fun onPageError(url: String) {
        if (waitingUrl == url) {
            // The error flows through flatMapCompletable in reload and ends in onCriticalError.
            pageLoading?.onError(Exception("Failed to load url"))
        }
    }

    fun onPageLoaded(url: String) {
        if (waitingUrl == url) {
            pageLoading?.onComplete()
        }
    }

    fun onRetryButtonClicked() {
        reload()
    }

    private fun reload() {
        // Both views are hidden first so a retry starts from a blank screen with only the progress
        // indicator.
        viewState.hideWebView()
        viewState.hideErrorBlock()
        // Auth and config here come through the AuthConfigHolder view of the injected provider,
        // not the constructor's authProvider and appConfigProvider.
        val webProvider = composeBuyoutOrderWebProvider as AuthConfigHolder
        webProvider.authProvider
            .authenticateWithUrl(webProvider.appConfigProvider.getAppClientConfig().orderFormBuyoutWebFormUri!!.toString())
            .observeOnMainSingle().flatMapCompletable { url ->
                formUrl = url
                // The chain completes, and showWebView runs, only after the view reports this same
                // URL as loaded.
                loadPage(url)
            }.withProgressCompletableDefaults(
                { viewState.showLoadingProgress() },
                { viewState.hideLoadingProgress() }
            ).subscribe({ viewState.showWebView() }, { onCriticalError() })
            .disposeOnDestroy()
    }

    private fun onCriticalError() {
        viewState.setErrorText(strings.getString(R.string.error_look_like_something_went_wrong))
        viewState.setRetryButtonTitle(strings.getString(R.string.retry))
        viewState.hideWebView()
        viewState.showErrorBlock()
    }

    /**
     * Returns true to stop the web view navigating. Example: path /a/order/done/123 gives segments
     * [a, order, done, 123]; "order" is at 1 and "done" at 2 = 1 + 1, so order 123 is handled. Any
     * other path returns false and loads normally.
     */
    fun shouldOverrideLoading(url: String): Boolean {
        val uri = Uri.parse(url)
        val orderSegmentIndex = uri.pathSegments.indexOf("order")
        val doneSegmentIndex = uri.pathSegments.indexOf("done")
        // A ".../order/done/{orderId}" page means the order has been created
        if (orderSegmentIndex != -1 && doneSegmentIndex == orderSegmentIndex + 1) {
            val orderIdString = uri.pathSegments[doneSegmentIndex + 1]
            onOrderCreated(orderIdString.toLong())
            return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    private fun onOrderCreated(orderId: Long) {
        // The three refreshes are fire-and-forget: nothing waits for them and their errors are
        // only logged, so navigation below never depends on them.
        authProvider.refreshUser().subscribe({ }, { Logger.log(null) { "Failed to update user" } })
        zenreRixInfoProvider.refresh()
        orderProvider.refreshActiveOrders(true).subscribe({ }, { error -> Logger.error(error) { "Failed to update orders list" } })
        viewState.hideWebView()

        // The flag defaults to true when the config lacks it, so the survey is loaded unless it is
        // switched off.
        val showSurvey = appConfigProvider.getAppClientConfig().getBoolean("is_survey_enabled_in_order_details", true)
        val survey = if (showSurvey) {
            surveyProvider.loadSurvey()
        } else {
            Single.just(ValueHolder<Survey?>(null))
        }

        // onErrorReturn turns a failed survey load into an empty holder, so the screen always
        // navigates to order details and exits.
        survey.observeOnMainSingle().withProgressSingleDefaults(
            { viewState.showLoadingProgress() },
            { viewState.hideLoadingProgress() }
        ).onErrorReturn { ValueHolder(null) }.subscribe { surveyHolder ->
            val survey = surveyHolder.value
            // With a survey, details open with false and the survey opens on top; without one,
            // details open with true.
            if (survey != null) {
                viewState.openOrderDetails(orderId, false)
                viewState.openSurvey(survey)
                viewState.exit()
            } else {
                viewState.openOrderDetails(orderId, true)
                viewState.exit()
            }
        }.disposeOnDestroy()
    }

    private fun loadPage(url: String): Completable {
        // A new subject per load keeps callbacks from an earlier attempt from settling this one.
        pageLoading = CompletableSubject.create()
        waitingUrl = url
        viewState.loadUrl(url)
        return pageLoading!!
    }
}
