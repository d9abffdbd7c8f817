/*
 * Routes RecyclerView scroll callbacks by type code. Type 0 pages a PagingScrollTracker, 2
 * refreshes a ShadowView and 4 fades an onboarding overlay. Type 5 tells a recipient points
 * presenter whether the list rests at its top.
 */
package ui.scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.ui.views.ShadowView
import ru.mibetec.client.ui.onboarding.OnBoardingFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment

/** Scroll listener whose behaviour is selected by [type]; [target] is the object it works on. */
class ScrollHandler(val target: Any, val type: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Types other than 0, 2 and 4 only run the default scroll handling.
        when (type) {
            0 -> {
                val it = target as PagingScrollTracker
                if (dy > 0) {
                    it.firstVisibleItem = it.layoutManager.childCount
                    it.totalItemCount = it.layoutManager.itemCount
                    // With the first visible position 30, 10 children shown and 50 items, 30 + 10 >=
                    // 50 * 0.8 passes, so the 80% mark triggers a load.
                    if (!it.loading && it.layoutManager.findFirstVisibleItemPosition() + it.firstVisibleItem >= it.totalItemCount * 0.8) {
                        // The flag is set before emitting, so later scrolls skip the request while
                        // it runs. It is synchronized on the tracker, the same lock
                        // PagingScrollTracker takes.
                        synchronized(it) {
                            it.loading = true
                        }
                        it.subject.onNext(Unit)
                    }
                }
            }
            2 -> {
                super.onScrolled(recyclerView, dx, dy)
                (target as ShadowView).updateAlpha()
            }
            4 -> {
                val target = target as OnBoardingFragment
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = recyclerView.computeHorizontalScrollOffset()
                val scrollExtent = recyclerView.computeHorizontalScrollExtent()
                // Example: offset 500, extent 1000 and range 4000 give 500 * 100 / 3000, about
                // 16.7%. With 4 items a page is 33.3%, so dragPercentage is 0.5 and the opacity is
                // 0.5.
                val scrollPercentage = scrollOffset * 100.0f /
                        (recyclerView.computeHorizontalScrollRange() - scrollExtent)
                val dragPercentage = scrollPercentage / (100.0f / (recyclerView.getAdapter()!!.getItemCount() - 1))
                // Fully transparent once one page has been scrolled
                val currentXOpacity = 1.0f - dragPercentage
                target.binding.fadeView.setAlpha(currentXOpacity)
                // Past the first page the opacity goes negative, and the view is removed from
                // layout instead of drawn.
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
        // Only type 5 reacts to scroll state changes; every other type ignores them.
        if (this.type == 5) {
            val fragment = target as RecipientPointsPageFragment
            // 0 is the idle scroll state
            if (newState == 0) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                // With no completely visible item the position is -1, which also reports not on
                // top.
                if (firstVisible != 0) {
                    // This is reported on each return to idle, not only when the position changes,
                    // so the presenter may get repeated calls.
                    fragment.presenter.listIsNotOnTop()
                } else {
                    fragment.presenter.listIsOnTop()
                }
            }
        }
    }
}
