package ru.mibetec.client.ui.cloudtips

import config.client.AppClientConfig
import app.localization.Strings as StringsProvider
import logging.Logger as AppLogger
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainThread
import quarotec.QuaroTecSettings
import app.tips.TipsSource

class CloudTipsPresenter(
        private val listener: (CloudTipsState) -> Unit,
        private val orderId: Long,
        private val tipsProvider: TipsSource,
        private val clientConfig: AppClientConfig,
        private val strings: StringsProvider,
) : BaseMoxyPresenter<CloudTipsView>() {

    private var quaroTecSettings: QuaroTecSettings? = null
    private var pendingInvoiceId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadConfig()
    }

    fun urlChanged(url: String) {
        // URLs seen before the settings load cannot be matched against the redirect URLs, so they
        // are dropped.
        val quaroTecSettings = quaroTecSettings ?: return
        when (url) {
            quaroTecSettings.paymentRedirectSuccessUrl -> {
                // A success redirect without an invoice id reports nothing.
                val pendingInvoiceId = pendingInvoiceId ?: return
                tipsProvider.markTipAsPending(pendingInvoiceId)
                        .observeOnMainThread()
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnTerminate { viewState.hideLoading() }
                        .andThen(tipsProvider.awaitForPayment(
                                orderId,
                                clientConfig.getInt(10, "tips_status_update_timeout_sec")
                        ).observeOnMainThread())
                        .subscribe(
                                { status -> listener(Complete(orderId, status)) },
                                { viewState.showError(strings.getString(R.string.cantLoadPaymentForm)) }
                        )
                        .disposeBeforeDestroy()
            }
            // A fail redirect is reported straight away, with no server call.
            quaroTecSettings.paymentRedirectFailUrl -> listener(CloudTipsFail(orderId))
        }
    }

    /**
     * If loading fails, the error is only logged. No page is loaded and the view shows no error.
     */
    private fun loadConfig() {
        tipsProvider.obtainTipsPayment(orderId)
                .observeOnMainThread()
                .subscribe(
                        { quaroTecSettings ->
                            this.quaroTecSettings = quaroTecSettings
                            pendingInvoiceId = quaroTecSettings.invoiceId
                            viewState.loadUrl(quaroTecSettings.paymentUrl)
                        },
                        { e -> AppLogger.e(e) { "Failed to load tip flow settings" } }
                )
                .disposeBeforeDestroy()
    }
}
