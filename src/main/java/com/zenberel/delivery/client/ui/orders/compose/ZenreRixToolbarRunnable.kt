/*
 * Runnable that sets the fragment's bottom toolbar shadow: kind 0 clears the elevation, and any
 * other kind sets it to 8 dp converted to pixels.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.base.utils.clearElevation
import ru.mibetec.base.utils.dpToPxFromFragment

class ZenreRixToolbarRunnable(val fragment: ZenreRixRootFragment, val kind: Int) :
    Runnable {
    
    override fun run() {
        when(kind) {
            
            0 -> fragment.run {
                // When the fragment has no view, nothing changes and binding is not touched.
                if (view != null) {
                    binding.bottomToolbar.clearElevation()
                }
            }
            
            else -> fragment.run {
                if (view != null) {
                    binding.bottomToolbar.elevation =
                        dpToPxFromFragment(this, 8).toFloat()
                }
            }
            
        }
        
    }
    
}
