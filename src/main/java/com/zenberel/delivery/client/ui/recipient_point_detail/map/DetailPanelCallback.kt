/*
 * Two callbacks link a bottom panel to the fragment's scrollView. DetailPanelCallback returns true
 * for a touch only when the scrollView is scrolled away from its top and the touch lands inside
 * it. DetailPanelPositionCallback locks or unlocks scrolling on each panel position change, then
 * passes the position to the presenter, which hands it to the view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import android.view.MotionEvent
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isTouchInside

class DetailPanelCallback(private val fragment : DetailRecipientPointMapFlowFragment)
    : (BottomPanel,MotionEvent) -> Boolean{
    override fun invoke(bottomPanel: BottomPanel, event: MotionEvent): Boolean {
        with(fragment){
            return scrollView?.let {
                // canScrollVertically(-1) is true when the content can still move up; if
                // scrollView is null the result is false.
                it.canScrollVertically(-1) && it.isTouchInside(event)
            } ?: false
        }
    }
}

class DetailPanelPositionCallback(private val fragment : DetailRecipientPointMapFlowFragment)
    : (BottomPanel.Position, Boolean) -> Unit{
    override fun invoke(position: BottomPanel.Position, flag: Boolean) {
        with(fragment){
            // Only positions other than MIDDLE and COLLAPSED unlock scrolling; isScrollLocked
            // stops the listener being set or cleared twice.
            if(position != BottomPanel.Position.MIDDLE && position != BottomPanel.Position.COLLAPSED){
                if(isScrollLocked){
                    scrollView?.setOnTouchListener(null)
                    isScrollLocked = false
                }
            } else {
                if(presenter.detailsAttached){
                    // Scrolls the details back to the top
                    scrollView?.let {
                        it.smoothScrollBy(0 - it.scrollX, 0 - it.scrollY, false)
                    }
                }
                if(!isScrollLocked){
                    // A listener that returns true consumes every touch, so the content cannot
                    // scroll while the panel is MIDDLE or COLLAPSED.
                    scrollView?.setOnTouchListener { _, _ -> true }
                    isScrollLocked = true
                }
            }
            when(position){
                BottomPanel.Position.EXPANDED -> presenter.setDetailsBottomPanelPosition(BottomPanelPosition.EXPANDED)
                BottomPanel.Position.MIDDLE -> presenter.setDetailsBottomPanelPosition(BottomPanelPosition.MIDDLE)
                BottomPanel.Position.COLLAPSED -> presenter.setDetailsBottomPanelPosition(BottomPanelPosition.COLLAPSED)
            }
        }
    }
}
