/*
 * Routes a selection callback to the presenter by kind: 0 passes an Int weight position, 1 an Int
 * transport position, and any other kind a typed string read as a custom weight.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

class SelectionListener(val fragment: ZenreRixTransportAndWeightFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.presenter.onWeightSelected(p1 as Int)
            }
            1 -> {
                fragment.presenter.onTransportTypeSelected(p1 as Int)
            }
            else -> {
                // Empty or non-numeric text reaches the presenter as null.
                fragment.presenter.onCustomWeightChanged((p1 as String).toIntOrNull())
            }
        }
    }
}
