package focus

import android.view.View
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment

/**
 * Focus listener of a courier-instructions field; kind 2 is the card-number field, whose gaining
 * focus is reported to the presenter.
 */
class WeightFocusListener(private val fragment: CourierInstructionsFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 2 && hasFocus) fragment.presenter.cardNumberFocused()
    }
}
