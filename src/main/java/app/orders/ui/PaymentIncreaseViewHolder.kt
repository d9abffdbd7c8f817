/*
 * Holds an order row's view binding with two callbacks, one showing an alert by title and message
 * and one reporting a payment-increase tap with a Long id. A color pair is resolved once when the
 * holder is built.
 */
package app.orders.ui

import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.getColor
import ui.colors.ColorPair
import databinding.OrderItemBinding

class PaymentIncreaseViewHolder(val binding: OrderItemBinding,
                                private val onShowAlertMessage: (title: String?, message: String?) -> Unit,
                                private val onPaymentIncreaseClicked: (Long) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    // Pair of colors resolved from the item view's context
    val colors = ColorPair(
            getColor(binding.root.context, R.color.address_text_color),
            getColor(binding.root.context, R.color.mixed_items_text_color_res_2))
}
