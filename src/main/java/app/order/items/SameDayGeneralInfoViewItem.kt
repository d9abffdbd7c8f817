/*
 * Turns an order's backpayment details into a list item, pairing non-blank details with a
 * translated same-day heading and leaving the labeled text null otherwise.
 */
package app.order.items

import app.localization.Strings
import app.localization.TranslationStrings
import adapter.ViewItem
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.order.local.OrderDetails

data class SameDayGeneralInfoViewItem private constructor(
    val backpaymentDetails: LabeledText?
) : ViewItem() {

    /**
     * Whitespace-only details such as "  " count as blank, so they produce null just as missing
     * details do.
     */
    constructor(order: OrderDetails, strings: Strings) : this(
        order.backpaymentDetails?.takeIf { !it.isNullOrBlank() }
            // 2131952564: string resource id of the label
            ?.let { LabeledText((strings as TranslationStrings).getString(R.string.same_day_general_info), it, true) }
    )

    override fun getViewType() = R.id.same_day_general_info
}
