// ScrollHandler's kinds that no caller in this app builds: library listeners (RecyclerView fast scroller, a floating
// view) R8 merged into it; moved here unchanged from ScrollHandler.kt; out of the build (README)
package ui.scroll

import android.view.View
import androidx.recyclerview.widget.B_2
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.p_2
import widget.FloatingView

/**
 * Dispatches on type; any kind other than 1 and 3 returns without doing anything.
 */
internal fun ScrollHandler.uncalledKinds(recyclerView: RecyclerView, dx: Int, dy: Int) {
    when (type) {
        1 -> {
            val it = target as p_2
            super.onScrolled(recyclerView, dx, dy)
            val anchorView: View = it.c as FloatingView
            // Subtracts each scroll step from the view's translation, so a downward scroll of 30
            // px lifts the view by 30 px.
            anchorView.setTranslationY(anchorView.getTranslationY() - dy)
        }
        3 -> {
            target as B_2
            val scrollXOffset = recyclerView.computeHorizontalScrollOffset()
            val scrollYOffset = recyclerView.computeVerticalScrollOffset()
            val minimumRange = target.a
            val verticalRange = target.s.computeVerticalScrollRange()
            // A flag is set only when the content range is larger than the visible size and that
            // size is at least a; the horizontal axis below follows the same rule with q.
            target.t = verticalRange - target.r > 0 && target.r >= minimumRange
            val horizontalRange = target.s.computeHorizontalScrollRange()
            target.u = horizontalRange - target.q > 0 && target.q >= minimumRange
            if (!target.t && !target.u) {
                if (target.v != 0) {
                    target.l(0)
                }
            } else {
                if (target.t) {
                    val f = target.r.toFloat()
                    // For r = 400, an offset of 600 and a range of 2000: (600 + 200) * 400 / 2000
                    // = 160.
                    target.l = ((scrollYOffset + f / 2.0f) * f / verticalRange).toInt()
                    // With integer division, 400 * 400 / 2000 gives 80, and the result is capped
                    // at r.
                    target.k = Math.min(target.r, target.r * target.r / verticalRange)
                }
                if (target.u) {
                    val f2 = target.q.toFloat()
                    target.o = ((scrollXOffset + f2 / 2.0f) * f2 / horizontalRange).toInt()
                    target.n = Math.min(target.q, target.q * target.q / horizontalRange)
                }
                val i = target.v
                // Any other value of v leaves l uncalled.
                if (i == 0 || i == 1) {
                    target.l(1)
                }
            }
        }
    }
}
