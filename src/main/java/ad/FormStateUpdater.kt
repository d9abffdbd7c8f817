/*
 * Applies one captured Boolean to the input, chosen by kind: it sets a flag on a
 * ComposeAddressData copy, is passed on to the response parser, or decides whether a semantics
 * property is set.
 */
package ad

import app.dto.ZenreRixResponse

class FormStateUpdater(
    @JvmField val enabled: Boolean,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    // kind selects which of the bundled functions runs
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // copy returns a new instance with only this flag replaced, so the caller must use the
            // result.
            0 -> (input as ComposeAddressData).copy(isExpanded = enabled)
            1 -> CalculationParser.fromResponse(input as ZenreRixResponse, enabled)
            2 -> (input as ComposeAddressData).copy(isApartmentNumberChangedByUser = enabled)
            else -> {
                // When enabled is false the receiver is left as it is and only Unit comes back.
                val receiver = input as androidx.compose.ui.semantics.w_2
                if (enabled) {
                    (receiver as androidx.compose.ui.semantics.k_2).g(
                        androidx.compose.ui.semantics.s_2.K,
                        "Strings.DefaultErrorMessage"
                    )
                }
                Unit
            }
        }
}
