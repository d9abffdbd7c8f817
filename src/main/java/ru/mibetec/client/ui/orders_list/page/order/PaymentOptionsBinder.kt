/*
 * Applies one payment-increase option to the bottom sheet. It sets the option's message as the
 * title and marks only the child at selectedIndex as selected. If the index is out of range, no
 * child is marked. It then reports the option's percent to the presenter.
 */
package ru.mibetec.client.ui.orders_list.page.order

import android.widget.LinearLayout
import androidx.core.view.children
import ru.mibetec.client.ui.orders_list.databinding.BottomSheetPaymentOptionsBinding

class PaymentOptionsBinder(
    private val views: BottomSheetPaymentOptionsBinding,
    private val option: PaymentIncreaseOption,
    private val fragment: OrdersPageFragment,
    private val selectedIndex: Int,
) :
    Function0<Unit> {
    override operator fun invoke() {
        views.titleTextView.setText(option.message)
        (views.optionsLayout as LinearLayout).children.forEachIndexed { index, view ->
            view.isSelected = selectedIndex == index
        }
        fragment.presenter.onPaymentIncreaseOptionSelected(option.percent)
    }
}
