/*
 * Describes one selectable order form type row for a list adapter: its display strings, an
 * optional icon and badges, its selection state, and the view type it reports.
 */
package orderform

import adapter.ViewItem
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.order.OrderFormType

data class FormTypeViewItem(
    val formType: OrderFormType,
    val icon: Int?,
    val title: String,
    val price: String?,
    val priceNote: String?,
    val primaryBadge: String?,
    val secondaryBadge: String?,
    val description: String?,
    val isSelected: Boolean,
    val isSyveViaEnabled: Boolean,
) : ViewItem() {

    override fun getViewType(): Int = R.id.form_type_int
}
