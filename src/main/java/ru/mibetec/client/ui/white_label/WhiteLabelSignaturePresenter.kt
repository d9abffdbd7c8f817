/*
 * Drives an editor for the white label text. On first attach it fills the view with the starting
 * value, the save button state, the texts and an optional length limit. onWhiteLabelChanged keeps
 * userInput in step with typing, and onSaveClicked sends that value through the provider. A
 * successful save can also enable SMS for an order, then reports back to the listener; otherwise
 * it shows field or snackbar errors. Both back actions and a successful save send
 * SignatureEventFinal to the listener.
 */
package ru.mibetec.client.ui.white_label

import app.analytics.Analytics
import app.analytics.events.WhiteLabelEnabled
import app.analytics.events.WhiteLabelSuggestionPopupShown
import app.api.error.RawApiErrorCode
import app.api.error.ApiErrorFormatter
import appconfig.AppConfigProvider
import app.delivery.model.OrderIdParams
import io.reactivex.Completable
import io.reactivex.Single
import app.localization.Strings
import money.format.MoneyFormatter
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import app.analytics3.UserPropertyItem
import network.whitelabel.ChangeWhitelabelResponse
import ru.mibetec.model.compose_order.OrderSmsNotificationManager
import app.alvovik.WhiteLabelProvider

class WhiteLabelSignaturePresenter(
    private val whitelabelProvider: WhiteLabelProvider,
    private val listener: (SignatureEvent) -> Unit,
    private val strings: Strings,
    private val whiteLabel: String?,
    private val whiteLabelMaxLength: Int?,
    private val showContext: WhiteLabelSignatureView.ShowContext,
    private val currencyFormatUtils: MoneyFormatter,
    private val appConfigProvider: AppConfigProvider,
    private val orderSmsNotificationManager: OrderSmsNotificationManager,
) : BaseMoxyPresenter<WhiteLabelSignatureView>() {
    /**
     * Starts as the passed white label, or empty when it is null. Only onWhiteLabelChanged updates
     * it, and only for input within the limit; onSaveClicked sends exactly this value.
     */
    private var userInput = whiteLabel.orEmpty()

    fun onBackButtonClick() {
        listener.invoke(SignatureEventFinal())
    }

    fun onBackPressed() {
        listener.invoke(SignatureEventFinal())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (whiteLabelMaxLength != null) {
            // One extra character is allowed so that exceeding the limit can be detected
            viewState.setInputMaxLength(whiteLabelMaxLength + 1)
        }
        viewState.displayInput(userInput)
        // Save is enabled only when there is text, so an empty or null starting value opens with
        // the button disabled.
        if (userInput.isNotEmpty()) {
            viewState.setButtonState(true)
        } else {
            viewState.setButtonState(false)
        }

        // The title embeds the named recipient SMS fee from the current tariff, formatted by the
        // money formatter.
        viewState.displayTitle(strings.formatString(R.string.white_label_signature_header, mapOf("sms_fee" to currencyFormatUtils.formatMoney(appConfigProvider.getAppServerConfig().currentTariff.namedRecipientSmsNotificationFee))))
        viewState.displayInputHint(strings.getString(R.string.white_label_signature_sender_name))
        viewState.showHint(strings.getString(R.string.white_label_signature_footer))
        viewState.setInputHint(strings.getString(R.string.white_label_signature_hint))
        viewState.displayMessageExample(strings.getString(R.string.white_label_signature_example))
        viewState.showKeyboard()
        Analytics.trackEvent(WhiteLabelSuggestionPopupShown((showContext.analyticsLabel)))
    }

    fun onSaveClicked() {
        whitelabelProvider.editProfile(userInput)
            .flatMap { response: ChangeWhitelabelResponse ->
                if (showContext is WhiteLabelSignatureView.ShowContext.Order && response.isSuccessful && whiteLabel == null) {
                    // SMS is enabled for the order only in the Order context, on a successful
                    // response, and when no white label existed before. In every other case an
                    // empty Completable is used; andThen still passes the original response on to
                    // the subscriber.
                    orderSmsNotificationManager.enableSmsForOrder(showContext.orderId)
                } else {
                    Completable.complete()
                }.andThen(Single.just(response))
            }
            .observeOnMainSingle()
            .doOnSubscribe {
                // The button is disabled while the request runs, so another save tap cannot start
                // a second request.
                viewState.setButtonState(false)
                viewState.setLoadingState(true)
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the button and the loading
                // indicator are always restored.
                viewState.setButtonState(true)
                viewState.setLoadingState(false)
            }
            .subscribe(
                { response: ChangeWhitelabelResponse ->
                    val successful = response.isSuccessful
                    val errors = response.whitelabelErrors
                    // There are three outcomes: success closes the editor, field-level errors go
                    // under the input, and anything else becomes a snackbar of generic errors.
                    if (successful) {
                        // The enabled event fires only the first time a white label is set, that
                        // is, when none was passed in.
                        if (whiteLabel == null) {
                            Analytics.trackEvent(WhiteLabelEnabled((showContext.analyticsLabel)))
                        }
                        Analytics.trackUserProperty(UserPropertyItem(true))
                        listener.invoke(SignatureEventFinal())
                    } else if (errors.isNotEmpty()) {
                        // Each field error is cast to String, turned into a localized parameter
                        // message and joined with ", ".
                        viewState.showInputError(errors.joinToString(", ") { error -> strings.getParameterErrorMessage(error as String) })
                    } else {
                        viewState.showSnackBarError(response.genericErrors.map { error -> RawApiErrorCode(error as String) }
                            .joinToString(", ") { error -> ApiErrorFormatter.format(error, strings) }, false)
                    }
                },
                {
                    // Any failure in the chain, including the order SMS step, shows the same short
                    // generic message.
                    viewState.showSnackBarError(strings.getString(R.string.general_else_error_message_short), false)
                }
            ).disposeBeforeDestroy()
    }

    fun onWhiteLabelChanged(userInput: String) {
        // Example: with a limit of 20, a 21st character (allowed by the limit + 1 input length) is
        // cut back to 20 and the cut-off snackbar is shown. userInput keeps its previous value.
        if (whiteLabelMaxLength != null && userInput.length > whiteLabelMaxLength) {
            viewState.displayInput(userInput.substring(0, whiteLabelMaxLength))
            viewState.showSnackBarError(strings.getString(R.string.white_label_cut_off_error), true)
            return
        }
        this.userInput = userInput
        if (userInput.isNotEmpty()) {
            viewState.displayMessageExample(strings.formatString(R.string.white_label_suggest_change_confirm, mapOf("sender_name_for_recipients" to userInput)))
            viewState.setButtonState(true)
        } else {
            viewState.displayMessageExample(null)
            viewState.setButtonState(false)
        }
        // Clears any field error left from an earlier save once the input is accepted.
        viewState.showInputError("")
    }
}
