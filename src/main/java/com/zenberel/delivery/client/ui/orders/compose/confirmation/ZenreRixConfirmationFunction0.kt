/*
 * Wraps one of two fragment actions as a no-argument function: kind 0 opens the PDF viewer and
 * returns Unit; any other kind returns a presenter from presenterProvider.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import ru.mibetec.base.utils.openPdfViewerInStoreForFragment

class ZenreRixConfirmationFunction0(
    @JvmField val fragment: ZenreRixConfirmationFragment,
    @JvmField val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            openPdfViewerInStoreForFragment(fragment)
            Unit
        }
        else -> fragment.presenterProvider.get()
    }
}
