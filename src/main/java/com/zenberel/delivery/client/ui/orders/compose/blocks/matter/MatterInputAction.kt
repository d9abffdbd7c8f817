/*
 * Sends the matter block's text callbacks to its presenter: when i is 0 the text is stored as the
 * matter, and any other i marks input as finished.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

class MatterInputAction(
    val fragment: ZenreRixMatterFragment,
    val i: Int
) : Function1<String, Unit> {
    override fun invoke(t: String) {
        when(i) {
            0 -> {
                fragment.presenter.onMatterChanged(t)
            }
            else -> {
                fragment.presenter.onMatterInputComplete()
            }
        }
    }

}
