package listeners

import android.view.View
import app.dayinterval.DeliveryIntervalViewHolder
import app.dayinterval.DeliveryIntervalViewItem
import app.ui.dateitems.DateViewHolder
import app.ui.dateitems.DateViewItem
import payments.PaymentAddressViewHolder
import payments.PaymentAddressViewItem

/**
 * A row click that hands the bound item to its holder's callback; kind picks the holder type:
 * 2 a delivery date, 13 a delivery interval, 15 a payment address (by its index).
 */
class ItemClickListener(
    private val kind: Int,
    private val holder: Any,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (holder as DateViewHolder).onDateClicked(item as DateViewItem)
            13 -> (holder as DeliveryIntervalViewHolder).onDeliveryIntervalClicked(item as DeliveryIntervalViewItem)
            else -> (holder as PaymentAddressViewHolder).onPaymentAddressClicked((item as PaymentAddressViewItem).addressIndex)
        }
    }
}
