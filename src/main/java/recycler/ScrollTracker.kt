package recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0_2
import androidx.recyclerview.widget.t0_2
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView
import ru.mibetec.client.ui.onboarding.OnBoardingFragment

class ScrollTracker(
    val target: Any,
    val mode: Int,
) : t0_2() {
    /**
     * In mode 0 this stores the last scroll state. In other modes it stores the last reported
     * first visible position.
     */
    var lastPosition: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> lastPosition = newState
            else -> {
                val fragment = target as OnBoardingFragment
                // Here 1 is the dragging state and 0 is the idle state.
                if (newState == 1) fragment.createPresenter().onScrollDragging()
                if (newState == 0) {
                    val layoutManager = fragment.layoutManager
                    if (layoutManager != null) {
                        val firstVisibleItemPosition = layoutManager.c1(
                            0,
                            layoutManager.G(),
                            true,
                            false
                        )?.let {
                            // The position is -1 when c1 returns null, so an empty result counts
                            // as a change from any real position.
                            o0_2.S(
                                it
                            )
                        } ?: -1
                        // A position is reported only when it differs from the one reported last.
                        // onScrollIdle still runs on every idle state, even without a layout
                        // manager.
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
        when (mode) {
            // The runnable is posted only while the last stored scroll state is not idle, so
            // scrolls after the list has settled post nothing.
            0 -> if (lastPosition != 0) {
                val stickyView = target as StickyRecyclerView
                recyclerView.post(StickyScrollRunnable(stickyView, 1))
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }
}
