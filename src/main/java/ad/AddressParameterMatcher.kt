/*
 * Predicate over address parameter errors: matcherType 0 or 1 checks whether the error's parsed
 * parameter equals the stored one, and any other type passes both to
 * CourierInstructionsPresenter.matchesParameter.
 */
package ad

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenter
import ru.mibetec.model.compose_order.remote.AddressParameter

class AddressParameterMatcher(
    val parameter: AddressParameter,
    val matcherType: Int
) : (ComposeAddressParameterError) -> Boolean {
    override fun invoke(p1: ComposeAddressParameterError): Boolean {
        return when (matcherType) {
            0 -> p1.parameter == parameter
            1 -> p1.parameter == parameter
            else -> CourierInstructionsPresenter.matchesParameter(parameter, p1)
        }
    }
}
