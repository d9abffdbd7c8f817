/*
 * Reacts to a view's layout changes on a target chosen by kind. Kind 1 refreshes a ShadowView's
 * alpha on every layout pass, and other kinds do nothing.
 */
package app.layout

import android.view.View
import ru.mibetec.base.ui.views.ShadowView

class LayoutChangeDispatcher(
    val target: Any,
    val kind: Int
): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            1 -> {
                // The target must be a ShadowView for kind 1, or this cast throws
                // ClassCastException.
                val shadowView = target as ShadowView
                shadowView.updateAlpha()
            }
            else -> Unit
        }
    }
}
