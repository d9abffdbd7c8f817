/*
 * Drives the debt orders screen through a single MVI state. initialState is built at once from
 * translated strings and app config, with an empty row list as the body. onAttach then loads the
 * orders in a coroutine and replaces only the body, so the texts and the button keep their initial
 * values. The Strings dependency must be a TranslationStrings, or the casts throw.
 */
package ru.mibetec.ui.debtorders

import app.localization.Strings
import app.localization.TranslationStrings
import appconfig.AppConfigProvider
import com.talledor.base.mvvm.MviViewModel
import kotlinx.coroutines.launch
import money.format.MoneyFormatter
import ru.mibetec.model.debtorders.DebtOrdersProvider

class DebtOrdersViewModel(
    private val appConfigProvider: AppConfigProvider,
    val coordinator: DebtOrdersListener,
    private val currencyFormatUtils: MoneyFormatter,
    private val debtOrdersProvider: DebtOrdersProvider,
    private val strings: Strings
) : MviViewModel<Nothing, DebtOrdersState>() {

    override fun initialState(): DebtOrdersState {
        val translationStrings = strings as TranslationStrings
        return DebtOrdersState(
            title = translationStrings.getString(R.string.debt_orders_title),
            text = translationStrings.getString(R.string.debt_orders_text),
            hint = translationStrings.getString(R.string.debt_orders_hint),
            body = DebtOrdersContent(listOf()),
            // The payment button is shown only when the config provides an instructions url
            button = (appConfigProvider.getAppClientConfig()
                .entries["debt_orders_payment_instructions_url"] as String?)
                ?.let { url ->
                    PaymentButton(
                        text = translationStrings.getString(R.string.debt_orders_button),
                        url = url
                    )
                }
        )
    }

    /**
     * Runs on attach. Loaded records replace the empty list, and any exception swaps the body for
     * the failure text.
     */
    override fun onAttach() {
        launch {
            try {
                // Each order keeps its name and has its amount formatted by the money formatter,
                // in the same order. An empty order list yields an empty content body.
                val records = debtOrdersProvider.getDebtOrders().orders
                // The copy starts from the current state at update time, so only the body changes.
                updateState(currentState().copy(body = DebtOrdersContent(
                    records.map { record ->
                        DebtRecord(record.name, currencyFormatUtils.formatAmount(record.amount))
                    }
                )))
            } catch (e: Exception) {
                // Any exception from loading or mapping replaces the body with the translated
                // failure text.
                updateState(currentState().copy(body = DebtOrdersFailure((strings as TranslationStrings).getString(R.string.debt_orders_failure))))
            }
        }
    }
}
