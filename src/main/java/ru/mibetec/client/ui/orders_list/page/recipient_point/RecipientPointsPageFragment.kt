/*
 * Shows a paged list as a passive view. The Moxy presenter drives it through the
 * RecipientPointsPageView methods. The fragment sends pull-to-refresh, scroll-up taps, scroll
 * offsets and next-page requests back to the presenter. The adapter is created with the fragment,
 * so it outlives each view. The scroll tracker and its subscription exist only between
 * onViewCreated and onDestroyView. loadingFinished clears the tracker's loading flag so that
 * paging can go on.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import app.ui.list.MixedItemsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import io.reactivex.disposables.Disposable
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.orders_list.R
import ru.mibetec.client.ui.orders_list.databinding.FragmentRecipientPointsPageBinding
import ui.scroll.PagingScrollTracker
import ui.scroll.ScrollHandler
import snackbar.showFragmentSnackbar

class RecipientPointsPageFragment : BaseFragment(), RecipientPointsPageView {

    @Inject
    lateinit var presenterProvider: Provider<RecipientPointsPagePresenter>

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    private var scrollTracker: PagingScrollTracker? = null

    /**
     * Disposed in onDestroyView so that needMore is not called after the view is gone.
     */
    private var scrollSubscription: Disposable? = null

    private val binding by viewBindingOf(FragmentRecipientPointsPageBinding::inflate)
    /**
     * moxyPresenter gets the instance from presenterProvider, so injection must finish before the
     * presenter is first read.
     */
    val presenter: RecipientPointsPagePresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Built with the fragment rather than the view, so the same adapter is reattached each time
     * the view is recreated.
     */
    private val adapter = MixedItemsAdapter(RecipientPointsPageCallbacks(this, 1))

    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the adapter survives view recreation, the flag is already set on later calls.
        // RecyclerView rejects changing it while the adapter has observers, so it is set only
        // once.
        if (!adapter.hasStableIds()) {
            adapter.setHasStableIds(true)
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener { presenter.refresh() }
        scrollTracker = PagingScrollTracker(binding.recycler, binding.recycler.layoutManager as LinearLayoutManager)
        // Each tracker emission asks the presenter for the next page. The emitted scroll info is
        // ignored.
        scrollSubscription = scrollTracker?.subject?.subscribe { userScrollInfo ->
            presenter.needMore()
        }
        binding.scrollUpButton.setOnClickListener { presenter.onScrollUpClicked() }
        // On every scroll change, reports the recycler height and its current vertical scroll
        // offset in pixels.
        binding.recycler.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            presenter.onListScrolledY(
                binding.recycler.height,
                binding.recycler.computeVerticalScrollOffset()
            )
        }

        binding.recycler.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.recycler.addOnScrollListener(ScrollHandler(this, 5))
    }

    override fun onDestroyView() {
        // Disposing before dropping the tracker stops paging requests coming from a view that is
        // being destroyed.
        scrollSubscription?.dispose()
        scrollSubscription = null
        scrollTracker = null
        super.onDestroyView()
    }

    // endregion

    // region View
    override fun setItems(items: List<*>) {
        // Saves the layout manager state before the new list is submitted and restores it
        // afterwards, so the scroll position is kept. Null entries are filtered out first.
        val state = binding.recycler.layoutManager?.onSaveInstanceState()
        adapter.submitList(items.filterNotNull())
        binding.recycler.layoutManager?.onRestoreInstanceState(state)
    }

    override fun showLoadingTop() {
        // Showing the header adds content at the top, so the state is saved and restored the same
        // way to keep the list from jumping.
        val state = binding.recycler.layoutManager?.onSaveInstanceState()
        adapter.setHeaderVisible(true)
        binding.recycler.layoutManager?.onRestoreInstanceState(state)
    }

    override fun hideLoadingTop() {
        adapter.setHeaderVisible(false)
    }

    override fun showLoadingMore() {
        adapter.setFooterVisible(true)
    }

    override fun hideLoadingMore() {
        adapter.setFooterVisible(false)
    }

    override fun loadingFinished() {
        // Разрешаем трекеру снова запрашивать следующую страницу
        scrollTracker?.let {
            // The lock is the tracker object itself, so any other code that changes loading must
            // lock the same object for the update to be exclusive.
            synchronized(it) {
                it.loading = false
            }
        }
    }

    override fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideProgressBar() {
        // Скрываем индикатор загрузки
        binding.progressBar.hide()
    }

    override fun showProgressBar() {
        // Показываем индикатор загрузки
        binding.progressBar.show()
    }

    override fun showEmptyCaption() {
        // Отображаем блок пустого списка
        binding.emptyContainer.show()
    }

    override fun hideEmptyCaption() {
        // Скрываем блок пустого списка
        binding.emptyContainer.hide()
    }

    override fun setEmptyCaptionText(text: String) {
        binding.emptyCaption.text = text
    }

    override fun appearScrollUpButtonIfNeeded() {
        binding.scrollUpButton.fadeIn()
    }

    override fun disappearScrollUpButtonIfNeeded() {
        binding.scrollUpButton.fadeOut()
    }

    override fun lockScrolling() {
        // Stops the list from passing nested scrolls to its parents. Its own scrolling still
        // works.
        binding.recycler.isNestedScrollingEnabled = false
    }

    override fun unlockScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    override fun scrollUp() {
        // Jumps straight to the first item without animation.
        binding.recycler.scrollToPosition(0)
    }

    override fun showMessage(text: String) {
        showFragmentSnackbar(message = text, style = SnackbarStyle.SUCCESS)
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(message = text, style = SnackbarStyle.ERROR)
    }

    override fun hideDaltaTra() {
        // Removes the child fragment in volume_discount_container if one is present. When none is
        // found, nothing happens.
        val fragment = childFragmentManager.findFragmentById(R.id.volume_discount_container)
        if (fragment != null) {
            childFragmentManager.commit { remove(fragment) }
        }
    }
    // endregion

    companion object
}
