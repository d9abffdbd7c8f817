/*
 * Drives the tip payment screen: on first attach it fetches the payment settings for the order,
 * stores them and asks the view to load the payment address. After that, each page address the
 * view reports is compared with the success and fail redirect addresses from those settings. A
 * success redirect marks the stored invoice as pending, waits for the payment status and hands
 * Complete to the listener, while a fail redirect hands over CloudTipsFail at once. Load and
 * payment errors show the same cantLoadPaymentForm message.
 */
package ru.mibetec.client.ui.cloudtips

import config.client.AppClientConfig
import app.localization.Strings as StringsProvider
import logging.Logger as AppLogger
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainThread
import quarotec.QuaroTecSettings
import io.reactivex.disposables.Disposable
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import app.tips.TipsSource

class CloudTipsPresenter(
        private val listener: (CloudTipsState) -> Unit,
        private val orderId: Long,
        private val tipsProvider: TipsSource,
        private val clientConfig: AppClientConfig,
        private val strings: StringsProvider,
) : BaseMoxyPresenter<CloudTipsView>() {

    /**
     * Both stay null until the settings load, and until then urlChanged ignores every address.
     */
    private var quaroTecSettings: QuaroTecSettings? = null
    private var pendingInvoiceId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadConfig()
    }

    fun urlChanged(url: String) {
        val quaroTecSettings = quaroTecSettings ?: return
        // Matching is exact string equality, so an address that differs by any character, such as
        // an added query, hits neither branch and is ignored.
        when (url) {
            quaroTecSettings.paymentRedirectSuccessUrl -> {
                val pendingInvoiceId = pendingInvoiceId ?: return
                // Loading shows once the chain subscribes, and doFinally hides it after success,
                // error or disposal. A failure in either the pending mark or the wait shows the
                // error text. The wait timeout is read from client config under
                // tips_status_update_timeout_sec.
                tipsProvider.markTipAsPending(pendingInvoiceId)
                        .observeOnMainThread()
                        .doOnSubscribe { viewState.showLoading() }
                        .andThen(tipsProvider.awaitForPayment(
                                orderId,
                                clientConfig.getInt(10, "tips_status_update_timeout_sec")
                        ).observeOnMainThread())
                        .doFinally { viewState.hideLoading() }
                        .subscribe(
                                { status -> listener(Complete(orderId, status)) },
                                { viewState.showError(strings.getString(R.string.cantLoadPaymentForm)) }
                        )
                        .disposeBeforeDestroy()
            }
            quaroTecSettings.paymentRedirectFailUrl -> listener(CloudTipsFail(orderId))
        }
    }

    /**
     * If loading fails, the error is logged and shown in the view. No page is loaded.
     */
    private fun loadConfig() {
        tipsProvider.obtainTipsPayment(orderId)
                .observeOnMainThread()
                .subscribe(
                        { quaroTecSettings ->
                            onQuaroTecSettingsLoaded(this, quaroTecSettings)
                        },
                        { e ->
                            AppLogger.e(e) { "Failed to load tip flow settings" }
                            viewState.showError(strings.getString(R.string.cantLoadPaymentForm))
                        }
                )
                .disposeBeforeDestroy()
    }

    // The page callbacks, static under the names CloudTipsPresenterFunction calls.
    companion object {
        @JvmStatic
        @JvmName("showLoadingView\$lambda\$0")
        fun showLoadingView(presenter: CloudTipsPresenter, disposable: Disposable): Any = presenter.viewState.showLoading()

        @JvmStatic
        @JvmName("onQuaroTecSettingsLoaded\$lambda\$1")
        fun onQuaroTecSettingsLoaded(presenter: CloudTipsPresenter, settings: QuaroTecSettings): Any = with(presenter) {
            // Settings are stored before loadUrl because redirects from the page reach urlChanged,
            // which reads them.
            settings.let { quaroTecSettings ->
                this.quaroTecSettings = quaroTecSettings
                pendingInvoiceId = quaroTecSettings.invoiceId
                viewState.loadUrl(quaroTecSettings.paymentUrl)
            }
        }

        @JvmStatic
        @JvmName("notifyTipsCompleted\$lambda\$2")
        fun notifyTipsCompleted(presenter: CloudTipsPresenter, status: TipPaymentStatus): Any =
            presenter.listener(Complete(presenter.orderId, status))

        @JvmStatic
        @JvmName("showUrlChangeError\$lambda\$3")
        fun showUrlChangeError(presenter: CloudTipsPresenter, error: Throwable): Any =
            presenter.viewState.showError(presenter.strings.getString(R.string.cantLoadPaymentForm))
    }
}
