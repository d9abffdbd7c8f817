package app.orders.ui

import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.utils.getColor
import ui.colors.ColorPair
import databinding.OrderItemBinding

/**
 * Colors are resolved once, when the holder is created, not on each bind, so later context changes
 * are not picked up.
 */
class PaymentIncreaseViewHolder(val binding: OrderItemBinding,
                                private val onShowAlertMessage: (title: String?, message: String?) -> Unit,
                                private val onPaymentIncreaseClicked: (Long) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    // Pair of colors resolved from the item view's context
    val colors = ColorPair(
            getColor(binding.root.context, 2131101118),
            getColor(binding.root.context, 2131101116))
}
