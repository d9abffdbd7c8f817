package payments

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodItemBinding

/**
 * View holder for [PaymentAddressViewItem]
 */
class PaymentAddressViewHolder(
    val binding: PaymentMethodItemBinding,
    val onPaymentAddressClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
