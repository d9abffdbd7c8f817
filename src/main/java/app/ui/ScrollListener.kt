package app.ui

import androidx.core.widget.NestedScrollView
import ru.mibetec.base.ui.views.ShadowView

/**
 * Updates a shadow's alpha each time the scroll view it is attached to scrolls.
 */
class ScrollListener(private val shadowView: ShadowView) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        shadowView.updateAlpha()
    }
}
