package ru.mibetec.client.ui.bank_card_binding.binding

import app.localization.Strings
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowCallbacks
import ru.mibetec.client.ui.bank_card_binding.error.RedirectToFailException
import ru.mibetec.client.ui.bank_card_binding.error.WebErrorException
import com.zenberel.delivery.client.R

/**
 * Bank card binding WebView screen presenter.
 */
class BankCardBindingPresenter(
    private val coordinator: BankCardBindingFlowCallbacks,
    private val strings: Strings,
    private val bindingUrl: String,
    private val successUrl: String,
    private val failUrl: String
) : BaseMoxyPresenter<BankCardBindingMvpView>() {

    /**
     * Forwards the back click to the coordinator.
     */
    fun backClick() {
        coordinator.backClick()
    }

    /**
     * Moxy calls this only for the first view attached to this presenter, so the title and the
     * first load are not repeated on later attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.bank_card_title))
        viewState.loadUrl(bindingUrl)
    }

    /**
     * React to the URL change in the WebView.
     *
     * @param url New URL.
     */
    fun urlChanged(url: String) {
        // Only an exact, case-insensitive match counts; any other URL, such as one with extra
        // query parameters, is ignored.
        when {
            // Successful binding of the card.
            url.equals(successUrl, ignoreCase = true) -> {
                viewState.showSuccessMessage(strings.getString(R.string.bank_card_success_message))
                coordinator.bindingSuccess()
            }
            // Redirect to the fail URL.
            url.equals(failUrl, ignoreCase = true) -> {
                recordNonFatal(RedirectToFailException())
                viewState.showFailureMessage(strings.getString(R.string.bank_card_failure_message))
                coordinator.bindingFailed()
            }
        }
    }

    /**
     * WebView reported an error.
     */
    fun webViewErrorReceived() {
        // The error is only recorded: the screen stays open and the coordinator is not told, so
        // the user can still go back.
        recordNonFatal(WebErrorException())
    }
}
