/*
 * Infers soft keyboard visibility on every global layout by comparing the root view's height with
 * the window's visible frame. When the keyboard shows, the height gap becomes the fragment's
 * bottomGap and the scroll wrapper's bottom padding. When it hides, the content scrolls back to
 * its origin and the padding is cleared. The BooleanRef carries the previous visibility between
 * calls, so the presenter hears only transitions.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.graphics.Rect
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class KeyboardLayoutListener(
    private val f: AddressSelectionFragment,
    private val wasKeyboardVisible: Ref.BooleanRef,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (f.view == null) {
            // The layout callback may arrive after the fragment's view is gone
            return
        }

        val rect = Rect()
        f.binding.rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = f.binding.rootView.height
        val heightDiff = screenHeight - (rect.bottom - rect.top)
        // A gap above 15% of the root height counts as a keyboard: with a 2000 px root and a 1200
        // px visible frame, 800 > 300.
        f.keyboardVisible = heightDiff > screenHeight * 0.15
        if (f.keyboardVisible) {
            f.bottomGap = heightDiff
            f.updateOverlayTranslation()

            // Bottom padding equal to the keyboard height lets fields hidden under the keyboard
            // scroll into view.
            f.binding.middleContainerWrapper.setPadding(
                f.binding.middleContainerWrapper.paddingLeft,
                f.binding.middleContainerWrapper.paddingTop,
                f.binding.middleContainerWrapper.paddingRight,
                heightDiff
            )
        } else {
            // Scrolling by minus the current offsets returns the view to (0, 0).
            f.binding.middleContainerScrollView.smoothScrollBy(
                0 - f.binding.middleContainerScrollView.scrollX,
                0 - f.binding.middleContainerScrollView.scrollY
            )
            f.binding.middleContainerWrapper.setPadding(
                f.binding.middleContainerWrapper.paddingLeft,
                f.binding.middleContainerWrapper.paddingTop,
                f.binding.middleContainerWrapper.paddingRight,
                0
            )
        }

        // Two layouts in a row with the keyboard shown report only the first one, because the
        // stored state already says visible.
        if (f.keyboardVisible && !wasKeyboardVisible.element) {
            f.presenter.onKeyboardDisplayed()
        } else if (!f.keyboardVisible && wasKeyboardVisible.element) {
            f.presenter.onKeyboardHidden()
        }

        wasKeyboardVisible.element = f.keyboardVisible
    }
}
