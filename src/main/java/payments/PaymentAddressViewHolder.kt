package payments

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.F0_2
import app.binding.BottomPanelDialogBinding

/**
 * View holder for [PaymentAddressViewItem]
 */
class PaymentAddressViewHolder(
    val binding: BottomPanelDialogBinding,
    val onPaymentAddressClicked: (PaymentAddressViewItem) -> Unit
) : F0_2(binding.root as ConstraintLayout)
