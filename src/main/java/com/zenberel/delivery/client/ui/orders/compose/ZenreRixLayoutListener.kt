/*
 * Reacts to global layout passes with behaviour chosen by kind, so one listener class serves
 * several targets. Kind 0 tells a ZenreRixRootFragment's presenter whether the input covers the
 * window, and kind 1 removes the bottom panel's shadow in CourierInstructionsFragment while its
 * content end is visible. Each branch casts target without checking it, so kind must match the
 * target's type.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment
import ru.alneria.sdk.map.IndoorControl
import ru.mibetec.base.utils.DimenUtils.dpToPx

class ZenreRixLayoutListener(val target: Any, val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    
    override fun onGlobalLayout() {
        when (kind) {
            
            0 -> (target as ZenreRixRootFragment).run {
                val windowRect = Rect()
                val decor = requireActivity().window.decorView.rootView

                decor.getWindowVisibleDisplayFrame(windowRect)

                val height = decor.height
                val visibleHeight = windowRect.bottom - windowRect.top

                // For example, a 2400 px decor with a 1500 px visible frame hides 900 px, which is
                // more than 800, so inputShown is called.
                val hiddenHeight = height - visibleHeight

                // more than 1/3 of the window is covered by the input
                if (hiddenHeight > height / 3) {
                    presenter.inputShown()
                } else {
                    presenter.inputHidden()
                }
            }
            
            1 -> (target as CourierInstructionsFragment).run {
                val visibleRect = Rect()
                binding.scrollView.getDrawingRect(visibleRect)

                val buttonTop = binding.contentEnd.y
                val buttonBottom =
                    buttonTop + binding.contentEnd.height

                // Elevation drops to zero only when contentEnd's whole height lies inside the
                // scroll view's drawing rect; otherwise the panel gets an 8 dp shadow.
                if (visibleRect.top <= buttonTop && visibleRect.bottom >= buttonBottom) {
                    binding.bottomPanel.elevation = 0f
                } else {
                    binding.bottomPanel.elevation =
                        dpToPx(requireActivity(), 8).toFloat()
                }
            }
            
            else -> IndoorControl.b(target as IndoorControl)
            
        }
        
    }
    
}
