/*
 * Dispatches one value callback to the courier instructions fragment by kind. Kind 0 expands the
 * bottom panel, and kind 1 passes an amount to the presenter. Kind 2 passes instructions text and
 * any kind above 4 passes a card number. Kinds 3 and 4 keep the fragment's snackbar state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import java.math.BigDecimal
import ru.mibetec.base.ui.snackbar.SnackbarBuilder

class CourierInstructionsInputListener(val fragment : CourierInstructionsFragment, val kind : Int ) : Function1<Any, Unit> {
    override fun invoke(value : Any) {
        when (kind) {
            0 -> fragment.binding.bottomPanel.expand(true)
            1 -> {
                // Kind 1 expects a BigDecimal; any other value type throws ClassCastException
                // here.
                val amount = value as BigDecimal
                // While the amount text is being set from code, the amount is not passed to the
                // presenter.
                if (!fragment.binding.moneyAmountEditText.settingText) {
                    fragment.presenter.amountChanged(amount)
                }
            }
            2 -> fragment.presenter.instructionsChanged(value as String)
            3 -> fragment.currentSnackbar = value as SnackbarBuilder
            4 -> fragment.snackbarShown = false
            else -> fragment.presenter.cardNumberChanged(value as String)
        }
    }

}
