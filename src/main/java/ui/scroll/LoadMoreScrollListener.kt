/*
 * Asks for more orders while the user scrolls down a linear list. On each downward scroll it reads
 * how many rows are laid out and how many the adapter holds, then calls the callback once the
 * shown rows reach 80% of the list.
 */
package ui.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageCallbacks

class LoadMoreScrollListener(val onLoadMore: OrdersPageCallbacks) : RecyclerView.OnScrollListener() {
    /**
     * Holds the count of laid-out child views, not a position.
     */
    var firstVisibleItem: Int = 0
    var totalItemCount: Int = 0

    /** Forgets the counts of the last scroll, as for a list that has just been reloaded. */
    fun reset() {
        firstVisibleItem = 0
        totalItemCount = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewManager = recyclerView.layoutManager
        if (viewManager != null && viewManager is LinearLayoutManager) {
            val linearLayoutManager = viewManager as LinearLayoutManager
            if (dy > 0) {
                firstVisibleItem = linearLayoutManager.childCount
                totalItemCount = linearLayoutManager.itemCount
                if (linearLayoutManager.findFirstVisibleItemPosition() + firstVisibleItem >= totalItemCount * 0.8) {
                    onLoadMore.invoke()
                }
            }
        }
    }
}
