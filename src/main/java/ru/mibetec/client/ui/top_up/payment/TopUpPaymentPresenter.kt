package ru.mibetec.client.ui.top_up.payment

import appconfig.AppConfigProvider
import app.localization.Strings
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.client.ui.top_up.PaymentListener
import ru.mibetec.client.ui.top_up.R
import ru.mibetec.client.ui.top_up.payment.error.WebErrorException

@InjectViewState
class TopUpPaymentPresenter(
    private val appConfigProvider: AppConfigProvider,
    private val coordinator: PaymentListener,
    private val strings: Strings,
    private val paymentUrl: String,
    private val successUrl: String,
    private val failUrl: String?,
) : BaseMoxyPresenter<TopUpWebPaymentView>() {

    fun backClick() {
        coordinator.backClick()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.top_up_web_payment_title))
        viewState.loadUrl(paymentUrl)
    }

    /**
     * Returns true when the URL contains any configured entry, and the coordinator then handles it
     * instead of the web view. A missing parameter gives an empty list, so nothing is intercepted.
     * Empty entries, for example from a trailing newline, are skipped.
     */
    fun shouldOverrideUrlLoading(url: String): Boolean {
        // Deep link prefixes come from the app config as a newline-separated list
        val deepLinks = appConfigProvider.getAppClientConfig().entries["top_up_balance_deep_links"]
            ?.split("\n")?.filter { it.isNotEmpty() } ?: emptyList()
        if (deepLinks.any { url.contains(it) }) {
            coordinator.openDeepLink(url)
            return true
        }
        return false
    }

    fun urlChanged(url: String) {
        // The URL must equal the whole string, ignoring case. Success is checked first, and other
        // URLs are ignored. When failUrl is null, failure is never detected.
        if (url.equals(successUrl, ignoreCase = true)) {
            viewState.showSuccessMessage(strings.getString(R.string.top_up_web_payment_success_message))
            coordinator.paymentSuccess()
            return
        }
        if (failUrl != null && url.equals(failUrl, ignoreCase = true)) {
            viewState.showFailureMessage(strings.getString(R.string.top_up_web_payment_failed_message))
            coordinator.paymentFailed()
            return
        }
    }

    fun webViewErrorReceived() {
        // Only records a non-fatal error; the screen is left unchanged.
        recordNonFatal(WebErrorException())
    }
}
