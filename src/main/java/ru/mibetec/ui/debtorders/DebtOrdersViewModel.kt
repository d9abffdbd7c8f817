package ru.mibetec.ui.debtorders

import app.localization.Strings
import app.localization.TranslationStrings
import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import com.talledor.base.mvvm.MviViewModel
import money.format.MoneyFormatter
import ru.mibetec.model.debtorders.DebtOrdersProvider

class DebtOrdersViewModel(
    private val appConfigProvider: AppConfigProvider,
    val coordinator: DebtOrdersListener,
    private val currencyFormatUtils: MoneyFormatter,
    private val debtOrdersProvider: DebtOrdersProvider,
    private val strings: Strings
) : MviViewModel<DebtOrdersState, Nothing>() {

    override fun initialState(): DebtOrdersState {
        // Any Strings that is not TranslationStrings throws ClassCastException here and again in
        // the failure branch.
        val translationStrings = strings as TranslationStrings
        return DebtOrdersState(
            title = translationStrings.getString(R.string.debt_orders_title),
            text = translationStrings.getString(R.string.debt_orders_text),
            hint = translationStrings.getString(R.string.debt_orders_hint),
            body = DebtOrdersContent(listOf()),
            // The payment button is shown only when the config provides an instructions url
            button = ((appConfigProvider as AppConfigRepository).getAppClientConfig()
                .values["debt_orders_payment_instructions_url"] as String?)
                ?.let { url ->
                    PaymentButton(
                        text = translationStrings.getString(R.string.debt_orders_button),
                        url = url
                    )
                }
        )
    }

    /**
     * Runs once, on first attach. Loaded records replace the empty list, and any exception swaps
     * the body for the failure text.
     */
    override fun onFirstAttach() {
        launch {
            try {
                val records = debtOrdersProvider.load()
                updateState {
                    // Each debt is formatted with the currency of its own record.
                    copy(body = DebtOrdersContent(
                        records.map { record ->
                            DebtRecord(record.date, currencyFormatUtils.format(record.debt, record.currency))
                        }
                    ))
                }
            } catch (e: Exception) {
                updateState {
                    copy(body = DebtOrdersFailure((strings as TranslationStrings).getString(R.string.debt_orders_failure)))
                }
            }
        }
    }
}
