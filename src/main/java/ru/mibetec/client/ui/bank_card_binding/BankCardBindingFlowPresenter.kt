/*
 * Runs one bank card binding flow inside an inner router and reports its outcome through the
 * callback, then leaves with goBack. On first attach it shows the explanation screen and requests
 * a binding config, which is published through a behavior subject. explanationProceed then swaps
 * in a web view built from that config's URLs. The web view's result, or a back click that
 * refreshes the cards, leads to one of three steps: FIRST for a close, SECOND for a failure and
 * THIRD for a success. The card list snapshot and the wait subscription are the state shared
 * between these paths.
 */
package ru.mibetec.client.ui.bank_card_binding

import app.analytics.Analytics
import app.analytics.events.AddBankCardBindingOpenedEvent
import app.analytics.events.AddBankCardCloseEvent
import app.analytics.events.AddBankCardErrorEvent
import app.analytics.events.AddBankCardExplanationBackClickEvent
import app.analytics.events.AddBankCardScreenOpenedEvent
import app.analytics.events.AddBankCardSuccessEvent
import app.bankcard.BankCardProvider
import bankcard.BankCardBindingConfig
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import app.localization.Strings
import logging.Logger
import app.nav.ScreenRouter
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.base.utils.withProgress
import ru.mibetec.model.bank_card.local.BankCard

class BankCardBindingFlowPresenter(
    innerRouter: ScreenRouter,
    private val callback: (BankCardBindingStepType) -> Unit,
    private val screenFactory: BankCardBindingMarker,
    private val strings: Strings,
    private val flowType: BankCardBindingFlowType,
    private val bankCardProvider: BankCardProvider
) : BaseMoxyFlowPresenter<BankCardBindingFlowMvpView>(innerRouter),
    BankCardBindingExplanationContract,
    BankCardBindingFlowCallbacks {

    /**
     * Set when the waitForBinding subscription starts; while it is not disposed,
     * isWaitForBindingInProgress is true and backClick is ignored.
     */
    private var waitForBindingDisposable: Disposable? = null
    /**
     * A BehaviorSubject keeps the latest config, so a subscriber that arrives after the request
     * finished still gets it, and explanationProceed can read it via value.
     */
    private val _bindingConfigSubject = BehaviorSubject.create<BankCardBindingConfig>()
    override fun getBindingConfigObservable(): Observable<BankCardBindingConfig> = _bindingConfigSubject
    /**
     * Cards as they were when the presenter was built; both waitForBinding and
     * refreshCardsWithFallback receive this list.
     */
    private val initialBankCards: List<BankCard> = bankCardProvider.getCards()
    private val isWaitForBindingInProgress: Boolean
        get() = waitForBindingDisposable?.isDisposed == false

    //BankCardBindingExplanationContract
    override fun explanationProceed() {
        // Until a config has been emitted, value is null and proceeding does nothing.
        _bindingConfigSubject.value?.let {
            val bindingUrl = it.bindingUrl
            val successUrl = it.successUrl
            val failUrl = it.failUrl
            // replace puts the web view in place of the explanation screen instead of stacking it.
            innerRouter.replace(screenFactory.webViewScreen(bindingUrl, successUrl, failUrl))
            Analytics.trackEvent(AddBankCardBindingOpenedEvent(flowType.toAnalyticsFlowType()))
        }
    }

    override fun explanationBackClick() {
        Analytics.trackEvent(AddBankCardCloseEvent(flowType.toAnalyticsFlowType()))
        Analytics.trackEvent(AddBankCardExplanationBackClickEvent(flowType.toAnalyticsFlowType()))
        // FIRST is the close step, the same one backClick reports when no card is found.
        callback(BankCardBindingStep.FIRST)
        innerRouter.goBack()
    }

    override fun backClick() {
        // While a success wait runs, back is dropped, so a close cannot be reported on top of a
        // pending success.
        if (isWaitForBindingInProgress) return

        // The emitted boolean picks success or close in handleBackClickOutcome; progress is shown
        // on subscribe.
        disposeBeforeDestroy(
            bankCardProvider
                .refreshCardsWithFallback(initialBankCards)
                .observeOnMain()
                .doOnSubscribe { viewState.setFullscreenProgressVisible(true) }
                .subscribe { isBankCardFound ->
                    handleBackClickOutcome(this, isBankCardFound)
                }
        )
    }

    //BankCardBindingFlowCallbacks
    override fun bindingSuccess() {
        // Drops any earlier wait first, so repeated success callbacks leave only one active wait.
        waitForBindingDisposable?.dispose()
        disposeBeforeDestroy(
            bankCardProvider.waitForBinding(initialBankCards)
                .observeOnMain()
                .withProgress(this.viewState::setFullscreenProgressVisible)
                .doOnSubscribe { waitForBindingDisposable = it }
                .subscribe { processBindingSuccess() }
        )
    }

    /**
     * SECOND is the failure step.
     */
    override fun bindingFailed() {
        Analytics.trackEvent(AddBankCardErrorEvent(flowType.toAnalyticsFlowType()))
        callback(BankCardBindingStep.SECOND)
        innerRouter.goBack()
    }

    /**
     * The explanation screen is shown before the config request, so it is on screen while the
     * request runs.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        //show first
        innerRouter.replace(screenFactory.explanationScreen())
        Analytics.trackEvent(AddBankCardScreenOpenedEvent(flowType.toAnalyticsFlowType()))
        // The response is copied field by field into a BankCardBindingConfig.
        val success = bankCardProvider.requestNewBankCardBinding()
            .map { BankCardBindingConfig(bindingUrl = it.bindingUrl, successUrl = it.successUrl, failUrl = it.failUrl) }
            .observeOnMain()
            .subscribe(
                { _bindingConfigSubject.onNext(it) },
                { e ->
                    handleBindingError(this, e)
                }
            )
        // The request is tied to the presenter's lifetime.
        disposeBeforeDestroy(success)
    }

    /**
     * Shared by bindingSuccess and by a back click that finds a card; THIRD is the success step.
     */
    private fun processBindingSuccess() {
        Analytics.trackEvent(AddBankCardSuccessEvent(flowType.toAnalyticsFlowType()))
        callback(BankCardBindingStep.THIRD)
        innerRouter.goBack()
    }
    companion object {
        private const val TAG = "BankCardBinding"

        // The flow's callbacks, static as BankCardBindingPresenterFunction calls them.
        @JvmStatic
        fun handleBindingError(presenter: BankCardBindingFlowPresenter, error: Throwable): Any = with(presenter) {
            error.let { e ->
                Logger.error(e) { "Failed to request bank card binding" }
                // raw numbers are string resource ids
                val errorMessage = if (e is ApiException && e.apiErrors.any { it.apiErrorType == ApiErrorType.CARD_ALREADY_EXISTS }) {
                    strings.getString(R.string.bank_card_binding_flow_1)
                } else if (e is ApiException && e.apiErrors.any { it.apiErrorType == ApiErrorType.REQUESTS_LIMIT_EXCEEDED }) {
                    strings.getString(R.string.bank_card_binding_flow_2)
                } else {
                    when {
                        // Otherwise the first API error's raw code picks the message; a non-API
                        // error, or an empty error list, gets the generic failure text.
                        e is ApiException && e.apiErrors.isNotEmpty() -> strings.getErrorMessage(e.apiErrors.first().rawCode)
                        else -> strings.getString(R.string.bank_card_failure_message)
                    }
                }

                viewState.showError(errorMessage)
                // After an error, the flow is left without calling the callback.
                innerRouter.goBack()
            }
        }

        /**
         * Shows the same fullscreen progress that backClick turns on when it subscribes.
         */
        @JvmStatic
        fun showBackClickProgress(presenter: BankCardBindingFlowPresenter, disposable: Disposable): Any =
            presenter.viewState.setFullscreenProgressVisible(true)

        @JvmStatic
        fun handleBackClickOutcome(presenter: BankCardBindingFlowPresenter, isBankCardFound: Boolean): Any = with(presenter) {
            // true goes the success way with THIRD; false logs a close and reports FIRST.
            if (isBankCardFound) {
                processBindingSuccess()
            } else {
                Analytics.trackEvent(AddBankCardCloseEvent(flowType.toAnalyticsFlowType()))
                callback(BankCardBindingStep.FIRST)
                innerRouter.goBack()
            }
        }

        /**
         * Sets the same field that bindingSuccess fills in doOnSubscribe, which
         * isWaitForBindingInProgress reads.
         */
        @JvmStatic
        fun storeWaitDisposable(presenter: BankCardBindingFlowPresenter, disposable: Disposable): Any {
            presenter.waitForBindingDisposable = disposable
            return Unit
        }

        /**
         * Emits into the subject just as the success handler in onFirstViewAttach does.
         */
        @JvmStatic
        fun emitBindingConfig(presenter: BankCardBindingFlowPresenter, config: BankCardBindingConfig): Any =
            presenter._bindingConfigSubject.onNext(config)
    }
}
