package ui.scroll

import android.view.View
import androidx.recyclerview.widget.B_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0_2
import androidx.recyclerview.widget.t0_2
import com.google.firebase.messaging.p_2
import ru.mibetec.base.ui.views.ShadowView
import ru.mibetec.client.ui.onboarding.OnBoardingFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import widget.FloatingView

/** Scroll listener whose behaviour is selected by [type]; [target] is the object it works on. */
class ScrollHandler(val target: Any, val type: Int) : t0_2() {

    /**
     * Each type casts target to a fixed class, so a target of the wrong class throws
     * ClassCastException on the first scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                val it = target as PagingScrollTracker
                // Only downward scrolls are checked.
                if (dy > 0) {
                    it.firstVisibleItem = it.layoutManager.G()
                    it.totalItemCount = it.layoutManager.Q()
                    // With Z0() = 10, firstVisibleItem = 30 and totalItemCount = 50, 10 + 30 >= 50
                    // * 0.8 passes, so the 80% mark triggers a load.
                    if (!it.loading && it.layoutManager.Z0() + it.firstVisibleItem >= it.totalItemCount * 0.8) {
                        // Only this branch and the tracker's init set loading, and neither clears
                        // it, so it emits once until loading is set back to false.
                        synchronized(it) {
                            it.loading = true
                        }
                        it.subject.onNext(Unit)
                    }
                }
            }
            1 -> {
                val it = target as p_2
                super.onScrolled(recyclerView, dx, dy)
                val anchorView: View = it.c as FloatingView
                // Subtracting dy moves the view with the content, and the translation is never
                // clamped.
                anchorView.setTranslationY(anchorView.getTranslationY() - dy)
            }
            2 -> {
                super.onScrolled(recyclerView, dx, dy)
                (target as ShadowView).updateShadow()
            }
            3 -> {
                target as B_2
                val scrollXOffset = recyclerView.computeHorizontalScrollOffset()
                val scrollYOffset = recyclerView.computeVerticalScrollOffset()
                val minimumRange = target.a
                val verticalRange = target.s.computeVerticalScrollRange()
                // The scroll offsets come from recyclerView while both ranges come from target.s.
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
                        // With r = 100, range 400 and offset 150: l = (150 + 50) * 100 / 400 = 50,
                        // and k = min(100, 10000 / 400) = 25.
                        target.l = ((scrollYOffset + f / 2.0f) * f / verticalRange).toInt()
                        target.k = Math.min(target.r, target.r * target.r / verticalRange)
                    }
                    if (target.u) {
                        val f2 = target.q.toFloat()
                        target.o = ((scrollXOffset + f2 / 2.0f) * f2 / horizontalRange).toInt()
                        target.n = Math.min(target.q, target.q * target.q / horizontalRange)
                    }
                    val i = target.v
                    if (i == 0 || i == 1) {
                        target.l(1)
                    }
                }
            }
            4 -> {
                val target = target as OnBoardingFragment
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = recyclerView.computeHorizontalScrollOffset()
                val scrollExtent = recyclerView.computeHorizontalScrollExtent()
                // With range 3000, extent 1000 and offset 500 this is 25%. Three items give 100 /
                // 2 = 50 per page, so drag is 0.5 and alpha is 0.5.
                val scrollPercentage = scrollOffset * 100.0f /
                        (recyclerView.computeHorizontalScrollRange() - scrollExtent)
                // !! throws when no adapter is set. With one item the divisor is float Infinity,
                // not an exception.
                val dragPercentage = scrollPercentage / (100.0f / (recyclerView.getAdapter()!!.getItemCount() - 1))
                // Fully transparent once one page has been scrolled
                val currentXOpacity = 1.0f - dragPercentage
                target.binding.fadeView.setAlpha(currentXOpacity)
                // Alpha goes negative past one page, and the GONE branch covers that as well as
                // zero.
                if (currentXOpacity > 0.0) {
                    target.binding.fadeView.setVisibility(View.VISIBLE)
                } else {
                    target.binding.fadeView.setVisibility(View.GONE)
                }
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only type 5 reacts to state changes, and every other type ignores them.
        if (this.type == 5) {
            val fragment = target as RecipientPointsPageFragment
            // 0 is the idle scroll state
            if (newState == 0) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.c1(0, layoutManager.G(), true, false)
                // A null result maps to -1, so a list with no visible item also reports not on
                // top.
                if ((if (firstVisible == null) -1 else o0_2.S(firstVisible)) != 0) {
                    fragment.presenter.listIsNotOnTop()
                } else {
                    fragment.presenter.listIsOnTop()
                }
            }
        }
    }
}
