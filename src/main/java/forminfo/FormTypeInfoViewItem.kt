/*
 * One adapter row pairing a title with an icon; getViewType is what the adapter matches to choose
 * this row's layout.
 */
package forminfo

import adapter.ViewItem
import app.localization.Strings
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.order.OrderFormType

/** The order confirmation row that says what the chosen form type means. */
data class FormTypeInfoViewItem(val title: String, val icon: Int) : ViewItem() {

    /**
     * The when covers all three form types as an expression, so a new type fails to compile until
     * it gets a text.
     */
    constructor(formType: OrderFormType, strings: Strings) : this(
        strings.getString(
            when (formType) {
                OrderFormType.ASAP -> 2131952554
                OrderFormType.SAME_DAY -> 2131952592
                OrderFormType.STANDARD -> 2131952596
            }
        ),
        R.drawable.ic_info
    )

    override fun getViewType(): Int = 2131361933
}
