/*
 * Packs several ZenreRixAddressFragment callbacks into one Function0 class, and the constructor id
 * picks the branch when it is invoked.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.getColorFromFragment

/**
 * Parameterless callbacks of [ZenreRixAddressFragment], selected by [id].
 */
class AddressFragmentAction(
    val fragment: ZenreRixAddressFragment,
    val id: Int
) : Function0<Any?> {

    /**
     * Id 0 runs the header click and returns Unit, id 1 returns a fresh presenter from the
     * provider, and any other id returns a color.
     */
    override fun invoke(): Any? = when(id) {
        0 -> with(ZenreRixAddressFragment.Companion) {
            fragment.presenter.courierInstructionsHeaderClick()
            Unit
        }
        1 -> fragment.presenterProvider.get()
        else -> with(ZenreRixAddressFragment.Companion) {
            getColorFromFragment(fragment, R.color.mixed_items_text_color_res_1)
        }
    }
}
