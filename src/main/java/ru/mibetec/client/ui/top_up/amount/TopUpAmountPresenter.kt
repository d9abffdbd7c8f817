/*
 * Drives the top-up amount screen by holding the entered amount, an input-error flag and a loading
 * flag, and pushing title, input text and button state to the view. A button click passes the
 * loading, error and empty-amount guards, then a check against the configured minimum, and only
 * then requests top-up methods for the amount. A successful response hands the payment URLs to the
 * coordinator. A failed one is turned into a message or an input error, chosen by the server's
 * error type and parameter code. hasInputError is set by some server errors and blocks further
 * clicks until onAmountEntered clears it.
 */
package ru.mibetec.client.ui.top_up.amount

import app.localization.Strings
import app.api.error.toMessage
import topup.TopUpBalanceProvider
import appconfig.AppConfigProvider
import money.format.MoneyFormatter
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.isPositive
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.ui.top_up.R
import ru.mibetec.client.ui.top_up.TopUpReadyListener
import topupbalance.TopUpBalanceMethodResponse
import java.math.BigDecimal

class TopUpAmountPresenter(
    private val coordinator: TopUpReadyListener,
    private val strings: Strings,
    private val topUpBalanceProvider: TopUpBalanceProvider,
    private val appConfigProvider: AppConfigProvider,
    private val currencyFormatUtils: MoneyFormatter
) : BaseMoxyPresenter<TopUpAmountView>() {

    /**
     * Read once at construction; the !! makes creating the presenter throw when the server config
     * has no top-up provider.
     */
    private val paymentProvider = appConfigProvider.getAppServerConfig().findTopUpBalanceProvider()!!

    /**
     * A zero or negative default becomes null, so the field starts empty and the button inactive.
     */
    private var enteredAmount: BigDecimal? = paymentProvider.defaultAmount.amount.takeIf { it.isPositive() }
    private var hasInputError: Boolean = false
    /**
     * True while a request is in flight, so repeated clicks don't send a second request.
     */
    private var isLoading: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.navigation_add_balance_amount_title))
        viewState.setSubtitle(strings.getString(R.string.navigation_add_balance_amount_subtitle))
        viewState.setUserInput(getEnteredAmountString())
        refreshFabButtonState()
    }

    private fun getEnteredAmountString(): String {
        // A null amount yields an empty string, which clears the input field.
        return enteredAmount?.let { currencyFormatUtils.formatAmount(it) } ?: ""
    }

    private fun refreshFabButtonState() {
        // The button only reflects whether any amount is present; the minimum is checked later, on
        // click.
        if (enteredAmount != null) {
            viewState.setFabActive()
        } else {
            viewState.setFabInactive()
        }
    }

    fun backClick() {
        viewState.exit()
    }

    fun fabClick() {
        // Guard order: in-flight request, unresolved server input error, then no amount at all;
        // each returns silently.
        if (isLoading) return
        if (hasInputError) return
        val enteredAmount = this.enteredAmount ?: return

        // При попытке пополнить на сумму меньше минимальной подставляем в поле минимальную сумму и показываем текст ошибки
        if (paymentProvider.minAmount.amount.isPositive() && enteredAmount < paymentProvider.minAmount.amount) {
            // With a minimum of 100 and 50 entered, the field becomes 100 and the error is shown
            // with no request sent, so the next click sends 100. A minimum of zero or less turns
            // this check off.
            this.enteredAmount = paymentProvider.minAmount.amount
            viewState.setUserInput(getEnteredAmountString())
            refreshFabButtonState()
            viewState.showErrorMessage(
                String.format(
                    strings.getString(R.string.payment_min_error),
                    currencyFormatUtils.formatMoney(paymentProvider.minAmount)
                )
            )
            return
        }

        requestTopUpMethods(enteredAmount)
    }

    private fun requestTopUpMethods(amount: BigDecimal) {
        // Results are delivered on the main thread, the progress callbacks wrap the request, and
        // the subscription is disposed before the presenter is destroyed.
        topUpBalanceProvider
            .topUpBalanceMethods(paymentProvider.billProvider.label, amount)
            .observeOnMainSingle()
            .withProgressSingleDefaults(
                { onRequestStarted() },
                { onRequestFinished() }
            )
            .subscribe(
                { handleTopUpMethodsResponse(it) },
                { handleTopUpError(it) }
            ).disposeBeforeDestroy()
    }

    private fun onRequestStarted() {
        isLoading = true
        viewState.setFabLoading()
    }

    private fun onRequestFinished() {
        isLoading = false
        // Puts the button back to active; the error branches below can then set it inactive.
        viewState.setFabActive()
    }

    private fun handleTopUpMethodsResponse(response: TopUpBalanceMethodResponse) {
        val successResponse = response.method
        // A response without a method counts as failure and shows the generic error.
        if (successResponse != null) {
            viewState.hideKeyboard()
            coordinator.topUpReady(
                successResponse.paymentUrl,
                successResponse.successUrl ?: successResponse.callbackUrl!!,
                successResponse.failureUrl
            )
        } else {
            viewState.showErrorMessage(strings.getString(R.string.app_generic_error))
        }
    }

    private fun handleTopUpError(e: Throwable) {
        // The handler reads apiErrors, so it expects the error to be an ApiException.
        e as ApiException
        // If any error is about invalid parameters, only the first parameter code decides the
        // reaction; all other errors go to the joined message below.
        if (e.apiErrors.any { it.apiErrorType == ApiErrorType.INVALID_PARAMETERS }) {
            // Завернули все возможные ошибки от бэка, которые можно получить, в пользовательские действия
            when (e.getFirstParameterCode()) {
                // Некорректное значение типа пополнения
                ApiParameterErrorType.INVALID_PAYMENT_TYPE -> {
                    viewState.showErrorMessage(strings.getString(R.string.app_generic_error))
                    viewState.setFabActive()
                }
                // Введена сумма меньше допустимого минимума
                ApiParameterErrorType.AMOUNT_LESS_THAN_MINIMUM_AMOUNT -> {
                    viewState.showErrorMessage(strings.getString(R.string.payment_amount_less_than_min_error))
                    // Shows the minimum as formatted money in the field; enteredAmount itself is
                    // left unchanged here.
                    viewState.setUserInput(currencyFormatUtils.formatMoney(paymentProvider.minAmount))
                }
                // Некорректное значение суммы
                ApiParameterErrorType.INVALID_AMOUNT -> {
                    // The flag makes fabClick ignore clicks until the user edits the amount.
                    hasInputError = true
                    viewState.showInputError(strings.getString(R.string.payment_invalid_amount_error))
                    viewState.setFabInactive()
                }
                else -> {
                    hasInputError = true
                    viewState.showInputError(strings.getString(R.string.app_generic_error))
                    viewState.setFabInactive()
                }
            }
            return
        }
        // Прочие ошибки показываем одним сообщением через запятую
        viewState.showErrorMessage(e.apiErrors.map { it.toMessage(strings) }.joinToString(", "))
        viewState.setFabActive()
    }

    fun onAmountEntered(amount: BigDecimal) {
        // Editing clears a pending input error before the new amount is stored, so the next click
        // is accepted.
        if (hasInputError) {
            viewState.clearInputError()
            hasInputError = false
        }
        enteredAmount = amount
        refreshFabButtonState()
    }

    /** Static forms of the request callbacks, as TopUpAmountSupplier and TopUpAmountResultHandler call them. */
    companion object {
        @JvmStatic
        fun onRequestStarted(presenter: TopUpAmountPresenter): Any = presenter.onRequestStarted()

        @JvmStatic
        fun onRequestFinished(presenter: TopUpAmountPresenter): Any = presenter.onRequestFinished()

        @JvmStatic
        fun handleTopUpMethodsResponse(presenter: TopUpAmountPresenter, response: TopUpBalanceMethodResponse): Any =
            presenter.handleTopUpMethodsResponse(response)

        @JvmStatic
        fun handleTopUpError(presenter: TopUpAmountPresenter, error: Throwable): Any = presenter.handleTopUpError(error)
    }
}
