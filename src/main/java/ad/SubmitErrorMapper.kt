/*
 * Bundles three functions, chosen by kind, over a captured source and Boolean. Kind 0 sets an
 * address's same-day interval. Kind 1 turns a submit failure into a calculation of API and
 * parameter errors, merges those errors into the form's current suggestions and returns a failed
 * Single. Other kinds hand an order draft to RecipientPointsPagePresenter.handleOrder.
 */
package ad

import ru.mibetec.model.compose_order.local.ZenreRixForm
import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenter
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ru.mibetec.model.order.OrderDraft

class SubmitErrorMapper(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val strict: Boolean
) : Function1<Any?, Any?> {

    /**
     * The secondary constructor fixes kind to 1, the error-mapping branch.
     */
    constructor(source: ZenreRixForm, strict: Boolean) : this(1, source, strict)

    // kind selects which of the bundled functions runs
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val interval = source as SameDayDeliveryInterval?
                val oldData = input as ComposeAddressData
                // strict can only set the changed-by-user flag, never clear it: an old false with
                // strict true gives true, and an old true stays true. The interval is replaced
                // even when it is null.
                oldData.copy(
                    isDeliveryIntervalChangedByUser = oldData.isDeliveryIntervalChangedByUser || strict,
                    sameDayDeliveryInterval = interval
                )
            }
            1 -> {
                val viewModel = source as ZenreRixForm
                val error = input as Throwable
                var calculation: ZenreRixCalculation? = null
                // A failure that is not an ApiException leaves calculation null, so suggestions
                // are not touched and the Single carries a null calculation.
                val apiException = error as? ApiException
                if (apiException != null) {
                    // If parameterErrors is not of the expected JSON type, the safe cast passes
                    // null to both parsers.
                    calculation = ZenreRixCalculation(
                        apiErrors = apiException.apiErrors.map { RawApiErrorCode(it.rawCode) },
                        parameterErrors = CalculationParser.parseParameterErrors(
                            null,
                            apiException.parameterErrors as? com.google.gson.j_2
                        ),
                        addressParameterErrors = CalculationParser.parseAddressParameterErrors(
                            null,
                            apiException.parameterErrors as? com.google.gson.j_2,
                            strict
                        )
                    )
                }

                // The suggestions are copied into a local so each add call can build on the
                // previous result; the subject receives only the final value.
                var currentSuggestions = viewModel.suggestions

                // Both must be non-null, so a form with no suggestions yet gets no update.
                if (calculation != null && currentSuggestions != null) {

                    calculation.parameterErrors.forEach { entry ->
                        entry.errors.forEach {
                            currentSuggestions =
                                currentSuggestions!!.addParameterError(entry.errorLabels.value, it)
                        }
                    }
                    calculation.addressParameterErrors.forEach { (k, v) ->
                        v.forEach { item ->
                            item.errors.forEach {
                                currentSuggestions = currentSuggestions!!.addAddressParameterError(
                                    k,
                                    item.parameter,
                                    it
                                )
                            }
                        }
                    }

                    // Subscribers get one emission after all errors are merged, not one per error.
                    viewModel.suggestionsSubject.onNext(currentSuggestions!!)
                }

                // The original throwable is wrapped rather than rethrown, so downstream handlers
                // see SubmitOrderException holding the parsed calculation, which may be null.
                Single.error<Any?>(
                    ZenreRixForm.SubmitOrderException(
                        calculation,
                        error
                    )
                )
            }
            else -> RecipientPointsPagePresenter.handleOrder(
                strict,
                source as RecipientPointsPagePresenter,
                input as OrderDraft
            )
        }
    }
}
