/*
 * Shows an orders screen whose pages sit in a ViewPager2 with tabs, under a title, a search field,
 * a no-connection notice, a progress bar, a tip tooltip and a buyout-order button. A moxy
 * presenter drives the look through the view methods, and the fragment passes user input back to
 * it: debounced search text, page changes and clicks. initPages must run before page turns matter,
 * because the page-change callback and onViewPagerReady are set up only on the pager's first
 * pre-draw. A search query for a page reaches that page's fragment through childFragmentManager.
 * The search subscription and the tooltip belong to the view and are released in onDestroyView.
 */
package ru.mibetec.client.ui.orders_list.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.viewpager2.widget.ViewPager2
import app.scheduling.AppSchedulers
import app.ui.binding.TextLayoutBinding
import bindings.ItemBinding
import com.google.android.material.tabs.TabLayoutMediator
import ru.mibetec.base.ui.views.PopUpViewTooltip.Builder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.SwipeTouchListener
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.getRecyclerView
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.base.utils.onClick
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.orders_list.R
import ru.mibetec.client.ui.orders_list.databinding.FragmentOrdersListBinding
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment
import ru.mibetec.base.ui.views.PopUpViewTooltip as TooltipPopupView

class OrdersListFragment :
    BasePresenterFragment<OrdersListPresenter>(),
    OrdersListView,
    OrderPageListener {

    /**
     * moxyPresenter builds the presenter through presenterProvider; the cast throws
     * ClassCastException if the provider yields any other presenter type.
     */
    override val presenter: OrdersListPresenter by moxyPresenter {
        presenterProvider.get() as OrdersListPresenter
    }

    private val binding by viewBindingOf(FragmentOrdersListBinding::inflate)

    /** The page the screen factory opens this list on, from the "pageType" argument. */
    val pageTypeLazy = lazy { requireArguments().getSerializable("pageType") as OrderPageType }

    /**
     * Holds the search subscription made in onViewCreated; disposing it runs the emitter's
     * cancellable, which removes the text watcher.
     */
    private var searchDisposable: Disposable? = null

    /**
     * The tooltip on screen, or null; showTipsPopup closes the old one first, so at most one is
     * held.
     */
    private var tooltip: TooltipPopupView? = null

    private val lazyRippleColor = lazy {
        ViewUtils.getRippleColor(requireContext(), R.attr.dv_rippleColorWhite)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here detaches the watcher from the edit text whose view is going away.
        searchDisposable?.dispose()
        hideTipsPopup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // The same SwipeTouchListener instance gets both the touch and the scroll events of the
        // pager's inner RecyclerView.
        val recyclerView = binding.viewPager.getRecyclerView()
        val touchListener = SwipeTouchListener()
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.addOnScrollListener(touchListener)

        val searchEditText = binding.searchEditText
        // Every text change emits the whole text, with a null Editable sent as an empty string;
        // debounce passes on only text left unchanged for 600 ms, so typing "a" then "b" 200 ms
        // apart sends "ab" once, 600 ms after the "b". debounce with no scheduler given emits on
        // RxJava's computation scheduler.
        searchDisposable = Observable.create<String> { emitter ->
            val watcher = searchEditText.doAfterTextChanged { emitter.onNext(it?.toString().orEmpty()) }
            emitter.setCancellable { searchEditText.removeTextChangedListener(watcher) }
        }
            .subscribeOn(AppSchedulers.mainThreadScheduler)
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOnMainObservable()
            .subscribe {
                presenter.searchQueryChanged(it)
            }

        // setText("") also fires the watcher, so "" reaches the presenter a second time after the
        // debounce; the direct call makes the clear take effect at once.
        binding.clearSearchContainer.setOnClickListener {
            binding.searchEditText.setText("")
            presenter.searchQueryChanged("")
        }

        // With no ripple, the tab's look comes only from selectTab.
        binding.tabLayout.tabRippleColor = null

        binding.createBuyoutOrderView.onClick {
            presenter.createBuyoutOrderClick()
        }
    }

    override fun initPages() {
        // Keeps up to two pages on each side of the current one alive; with saving off the pager
        // does not restore its own position, and the start page comes from the presenter instead.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = MultiPageFragmentAdapter(this, 0)
        // Tab titles come from the presenter by position, and attach ties the tabs to the
        // adapter's pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = presenter.pageTitleAt(position)
        }.attach()
        // Runs once before the next draw, after the pager's first layout has reported page 0, so the
        // pager turns to the presenter's starting page; the callback hands it every later page change.
        // A turn replayed before that layout leaves the pager settling, its page never resumed: an
        // empty fake drag ends it.
        binding.viewPager.doOnPreDraw {
            if (binding.viewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE && binding.viewPager.beginFakeDrag()) binding.viewPager.endFakeDrag()
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = presenter.pageSelected(position)
            })
            presenter.onViewPagerReady()
        }
    }

    override fun showSearch() {
        binding.searchContainer.show()
    }

    override fun hideSearch() {
        binding.searchContainer.hide()
    }

    override fun clearSearchQuery() {
        binding.searchEditText.setText("")
    }

    override fun showTabs() {
        binding.tabLayout.isVisible = true
    }

    override fun hideTabs() {
        binding.tabLayout.isVisible = false
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun showNoConnection() {
        binding.noInternetContainer.show()
    }

    override fun hideNoConnection() {
        binding.noInternetContainer.hide()
    }

    override fun setNoConnectionCaption(text: String) {
        binding.noConnectionCaption.text = text
    }

    override fun showLoadingProgress() {
        binding.progressBar.show()
    }

    override fun hideLoadingProgress() {
        binding.progressBar.hide()
    }

    override fun showClearSearchButton() {
        binding.clearSearchContainer.show()
    }

    override fun hideClearSearchButton() {
        binding.clearSearchContainer.hide()
    }

    /**
     * Only tabs with a custom view are restyled; tabs without one are skipped by the safe calls.
     */
    override fun selectTab(position: Int) {
        // NB reset all tabs
        (0 until binding.tabLayout.tabCount).forEach {
            binding.tabLayout.getTabAt(it)?.customView?.also { view ->
                val itemTabBinding = TextLayoutBinding.bind(view)
                itemTabBinding.rootLayout.background = null
                itemTabBinding.titleView.setTextAppearance(R.style.DV_TextViewMedium)
                itemTabBinding.titleView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.dv_secondary_text_color)
                )
            }
        }

        // An out-of-range position gives a null tab, leaving every tab in the reset look.
        binding.tabLayout.getTabAt(position)?.customView?.also { view ->
            val itemTabBinding = TextLayoutBinding.bind(view)
            itemTabBinding.rootLayout.setBackgroundResource(R.drawable.bg_tab_selected)
            itemTabBinding.titleView.setTextAppearance(R.style.DV_TextViewBold)
            itemTabBinding.titleView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.dv_primary_text_color)
            )
        }
    }

    override fun exit() {
        // Leaves through the activity's back handling rather than closing the fragment itself.
        requireActivity().onBackPressed()
    }

    override fun setCurrentPageSearchQuery(query: String) {
        // page fragments are found by the tag ViewPager2 gives them
        val fragment =
            childFragmentManager.findFragmentByTag(
                "f" + binding.viewPager.currentItem
            ) as? OrdersPageFragment

        // If the page fragment for, say, item 1 (tag "f1") is not created yet or is another type,
        // the cast yields null and the query is dropped.
        fragment?.presenter?.setSearchQuery(query)
    }

    override fun selectPage(position: Int) {
        // When the position differs from the current one, the callback from initPages reports it
        // back through presenter.pageSelected.
        binding.viewPager.currentItem = position
    }

    override fun unlockTitleState() {}

    override fun lockTitleToExpandedState() {}

    override fun showTipsPopup(text: String) {
        // Closes any shown tooltip first, so repeated calls never stack popups.
        hideTipsPopup()
        val tipsLayoutBinding =
            ItemBinding.inflateWithButton(LayoutInflater.from(requireContext()))
        val popupView = tipsLayoutBinding.rootLayout
        tipsLayoutBinding.titleView.text = text
        // Needs a tab at index 1; with fewer than two tabs the non-null assertion throws.
        val anchor = binding.tabLayout.getTabAt(1)!!
        val tooltipBuilder = Builder.on(anchor.view)
        val tooltipView = tooltipBuilder.tooltip
        tooltipView.setCustomView(popupView)
        // Sizes are given in dp and converted to pixels: an 8 dp gap from the tab, a 6 dp arrow
        // and a 270 dp width.
        tooltipView.setDistanceWithView(dpToPxFromFragment(8))
        tooltipView.setArrowHeight(dpToPxFromFragment(6))
        tooltipView.setOverrideWidth(dpToPxFromFragment(270))
        tooltipView.setPosition(PopUpViewTooltip.Position.BOTTOM)
        tooltip = tooltipBuilder.show()
        // A tap on the tip body and a tap on extraView go to separate presenter calls.
        popupView.setOnClickListener { presenter.tipsPopupClick() }
        tipsLayoutBinding.extraView.setOnClickListener { presenter.tipsPopupCloseClick() }
        tooltip?.setArrowHeight(dpToPxFromFragment(6))
        tooltip?.setArrowWidth(dpToPxFromFragment(6))
    }

    override fun hideTipsPopup() {
        tooltip?.close()
        // Cleared so that a later hide or show does not close the same tooltip again.
        tooltip = null
    }

    override fun showCreateBuyoutOrderButton() {
        binding.createBuyoutOrderView.show()
    }

    override fun hideCreateBuyoutOrderButton() {
        binding.createBuyoutOrderView.hide()
    }

    override fun setNewYearMode() {
        // Swaps only the buyout button's icon; no method here sets the earlier icon back.
        binding.createBuyoutOrderView.setImageResource(R.drawable.ic_new_year_buyout)
    }

    companion object
}
