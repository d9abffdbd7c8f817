/*
 * Scroll listener whose behaviour depends on mode. Mode 0 only stores the latest scroll state in
 * lastPosition. Any other mode treats target as an OnBoardingFragment and reports dragging, idle
 * and changes of the first completely visible item to its presenter. lastPosition serves both
 * uses, so in mode 0 it holds a scroll state rather than an item position.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.onboarding.OnBoardingFragment

class ScrollTracker(
    val target: Any,
    val mode: Int,
) : RecyclerView.OnScrollListener() {
    var lastPosition: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> lastPosition = newState
            else -> {
                val fragment = target as OnBoardingFragment
                // RecyclerView reports 1 for dragging and 0 for idle.
                if (newState == 1) fragment.createPresenter().onScrollDragging()
                // On idle, a position change is reported before onScrollIdle, and only when the
                // position differs from the last one reported; lastPosition starts at 0, so first
                // settling on item 0 is not reported.
                if (newState == 0) {
                    val layoutManager = fragment.layoutManager
                    if (layoutManager != null) {
                        // The position is -1 when no item is completely visible, so an empty
                        // result counts as a change from any real position.
                        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (firstVisibleItemPosition != lastPosition) {
                            lastPosition = firstVisibleItemPosition
                            fragment.createPresenter()
                                .onVisiblePositionChanged(firstVisibleItemPosition)
                        }
                    }
                    fragment.createPresenter().onScrollIdle()
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
