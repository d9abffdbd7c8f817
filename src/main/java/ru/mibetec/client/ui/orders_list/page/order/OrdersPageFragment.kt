/*
 * Shows a paged list of orders in a RecyclerView and acts as the passive view for
 * OrdersPagePresenter. Input goes one way: item callbacks, pull-to-refresh, the empty-state cards,
 * the debt warning and scroll offsets are forwarded to presenter methods. The presenter in turn
 * calls the overridden view methods to swap items, toggle loaders and empty states, and show
 * snackbars, sheets and popups. Paging relies on one load-more scroll listener that lives as long
 * as the fragment and is reset through loadingFinished. Tip flows run as a child bottom panel
 * fragment found again by a shared tag, and at most one tip tooltip is held in currentPopup.
 */
package ru.mibetec.client.ui.orders_list.page.order

import app.snackbar.SnackbarActionConfig
import app.orders.ui.OrdersListAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ru.mibetec.base.ui.views.PopUpViewTooltip.Builder
import moxy.ktx.moxyPresenter
import app.dialog.AlertMessage
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.ui.alerts.alert
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.onClick
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.orders_list.R
import ru.mibetec.client.ui.orders_list.databinding.BottomSheetPaymentOptionsBinding
import ru.mibetec.client.ui.orders_list.databinding.FragmentOrdersPageBinding
import ru.mibetec.client.ui.orders_list.databinding.OptionRadioButtonBinding
import ru.mibetec.client.ui.orders_list.databinding.OrderListTipBinding
import ui.scroll.LoadMoreScrollListener
import snackbar.showFragmentSnackbar
import ru.mibetec.base.ui.views.PopUpViewTooltip as SnackbarView

class OrdersPageFragment : BasePresenterFragment<OrdersPagePresenter>(), OrdersPageView {
    companion object {
        private const val TIP_FLOW_TAG = "CloudTipsFragment"
    }

    /**
     * moxyPresenter keeps the presenter in moxy's store, so it outlives view recreation. The cast
     * throws if presenterProvider yields any other type.
     */
    override val presenter: OrdersPagePresenter by moxyPresenter { presenterProvider.get() as OrdersPagePresenter }

    /**
     * Lazy, so the adapter is built on first use with callbacks bound to the presenter. Because
     * the fragment outlives its view, the same adapter is reattached when the view is rebuilt;
     * that is why the stable-id check in onViewCreated is needed.
     */
    private val adapter by lazy {
        OrdersListAdapter(
            presenter::orderClick,
            presenter::menuClick,
            presenter::rateClick,
            presenter::tipsClick,
            presenter::onDebtOrdersWarningPressed,
            this::alert,
            presenter::onPaymentIncreaseClicked
        )
    }

    /**
     * Created once per fragment instance and added to the recycler in onViewCreated;
     * loadingFinished calls reset on this same instance.
     */
    private val scrollListener =
        LoadMoreScrollListener(
            OrdersPageCallbacks(this, 1)
        )
    private val binding by viewBindingOf(FragmentOrdersPageBinding::inflate)

    /**
     * The only tooltip kept. It is dismissed and cleared before a new one is shown and in
     * hideTipsPopup, so two are never tracked at once.
     */
    private var currentPopup: SnackbarView? = null

    /**
     * With nested scrolling off, the recycler stops sharing its scroll with nested-scrolling
     * parents; unlockScrolling turns it back on.
     */
    override fun lockScrolling() {
        binding.recycler.isNestedScrollingEnabled = false
    }

    override fun unlockScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    /**
     * Builds one row per option in a fresh bottom-sheet layout, then shows it through alert. With
     * an empty list the sheet has no rows and a null title.
     */
    override fun showPaymentIncreasePopUp(message: AlertMessage, options: List<PaymentIncreaseOption>) {
        val bindings = BottomSheetPaymentOptionsBinding.inflate(layoutInflater)
        val params = LinearLayout.LayoutParams(
            0, // width 0 + weight 1 to make it same width
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f // weight 1
        )
        // The index is passed to the binder along with the option, so each row's handler knows its
        // place in the list.
        options.forEachIndexed { i, option ->
            val optionBinder = PaymentOptionsBinder(bindings, option, this, i)

            val optionItemLayout = OptionRadioButtonBinding.inflate(layoutInflater)
            optionItemLayout.textView.text = option.text
            optionItemLayout.textView.isEnabled = option.enabled
            optionItemLayout.hintTextView.text = option.hint
            optionItemLayout.hintTextView.isEnabled = option.enabled
            // A disabled row keeps its click listener, but a disabled view does not react to touch
            // clicks.
            optionItemLayout.root.isEnabled = option.enabled
            optionItemLayout.root.isSelected = option.selected

            optionItemLayout.root.setOnClickListener { optionBinder() }
            bindings.optionsLayout.addView(optionItemLayout.root, params)
        }

        // The title comes from the first selected option. If none is selected it is set to null,
        // which clears the text.
        bindings.titleTextView.text = options.firstOrNull { it.selected }?.message
        alert(message, AlertStyle.BOTTOM_SHEET_DIALOG, bindings.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 42 counts as a cancelled order. Any other code
        // or result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 42) presenter.orderCanceled()
    }

    /**
     * The view comes from the binding delegate, not from the passed inflater, and the container is
     * not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Pause and resume are forwarded so the presenter can follow whether the page is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        presenter.onPaused()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stable ids must be set before the adapter is attached. RecyclerView rejects the change
        // once the adapter has registered observers, so a view rebuilt on return leaves them set.
        if (!adapter.hasStableIds()) adapter.setHasStableIds(true)
        binding.recycler.adapter = adapter
        // No item animator, so item updates are applied without change animations.
        binding.recycler.itemAnimator = null
        binding.recycler.layoutManager = LinearLayoutManager(requireContext()).apply {
            initialPrefetchItemCount = 20
        }
        binding.recycler.addOnScrollListener(scrollListener)
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout for them.
        binding.recycler.setHasFixedSize(true)
        binding.refresher.setOnRefreshListener { presenter.refresh() }

        binding.includeEmptyActionsDefault.root.onClick { presenter.createOrderClick() }
        binding.includeEmptyActionsBuyout.root.onClick { presenter.createBuyoutOrderClick() }
        binding.debtWarning.root.onClick { presenter.onDebtOrdersWarningPressed() }
        binding.scrollUpButton.setOnClickListener { scrollUp() }

        // Every scroll change reports the viewport height and the current vertical offset. The
        // coordinates passed to the listener are ignored.
        binding.recycler.setOnScrollChangeListener { _, _, _, _, _ ->
            presenter.onListScrolledY(binding.recycler.height, binding.recycler.computeVerticalScrollOffset())
        }
        binding.recycler.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Saving the layout manager state before swapping items and restoring it afterwards keeps the
     * user at the same scroll position instead of jumping.
     */
    override fun setItems(items: List<Any?>) {
        with(binding.recycler) {
            val positionState = layoutManager?.onSaveInstanceState()
            this@OrdersPageFragment.adapter.setItems(items)
            layoutManager?.onRestoreInstanceState(positionState)
        }
    }

    /**
     * A null warning hides the block and clears both texts; a non-null one shows it with its title
     * and subtitle.
     */
    override fun setStaticWarning(warning: OrdersDebtWarning?) = with(binding.debtWarning) {
        root.setVisible(warning != null)
        title.text = warning?.title
        subtitle.text = warning?.subtitle
    }

    override fun closeQuaroTec() {
        // The fragment is found by the tag used in openQuaroTec. This is a no-op if the flow is not
        // showing.
        val pagesFragment = childFragmentManager.findFragmentByTag(TIP_FLOW_TAG)
        (pagesFragment as? TrivialBottomPanelFlowFragment)?.collapse()
    }

    override fun showTipFinishedSuccess(message: String) {
        showFragmentSnackbar(message, SnackbarStyle.SUCCESS)
    }

    override fun showTipFinishedFail(message: String, buttonText: String) {
        showFragmentSnackbar(
            message,
            SnackbarStyle.ERROR,
            action = SnackbarActionConfig(buttonText) { presenter.leaveTipRetryClick() }
        )
    }

    override fun showTipFinishedPending(message: String) {
        showFragmentSnackbar(message, SnackbarStyle.NEUTRAL)
    }

    override fun showDaltaTra() {
        binding.daltaTraFragmentContainer.show()
    }

    override fun hideDaltaTra() {
        binding.daltaTraFragmentContainer.hide()
    }

    override fun openUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun openQuaroTec(orderId: Long) {
        val provider = CloudTipsProvider(orderId, this)
        val fragment = TrivialBottomPanelFlowFragment.create(
            provider,
            onDismissed = { presenter.tipsDialogDismissed() },
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.FILL
        )
        // closeQuaroTec looks the fragment up by this tag, so both must use TIP_FLOW_TAG.
        fragment.show(childFragmentManager, TIP_FLOW_TAG)
    }

    /**
     * Any previous tooltip is dismissed first. If the item at this position has no laid-out
     * holder, for example because it is scrolled off screen, or the row has no statusIcon view,
     * the method ends with no popup shown.
     */
    override fun showTipsPopup(position: Int, text: String) {
        currentPopup?.dismiss()
        currentPopup = null

        val item = binding.recycler.findViewHolderForAdapterPosition(position) ?: return
        val itemView = item.itemView
        val iconTipsView = itemView.findViewById<View>(R.id.statusIcon)
        if (iconTipsView != null) {
            val orderListTipBinding = OrderListTipBinding.inflate(LayoutInflater.from(requireContext()))
            val rootView = orderListTipBinding.root

            orderListTipBinding.textView.text = text

            // The tooltip is anchored to the row's status icon, placed above it and given the
            // inflated tip layout. currentPopup becomes whatever show returns.
            currentPopup = Builder.on(iconTipsView).let {
                val tips = it.tooltip as SnackbarView
                tips.setCustomView(rootView)
                tips.setDistanceWithView(dpToPxFromFragment(8)) // вертикальный отступ от текущей вью
                tips.setArrowHeight(dpToPxFromFragment(6))
                tips.setOverrideWidth(dpToPxFromFragment(270))
                tips.setPosition(PopUpViewTooltip.Position.TOP)
                it.show()
            }

            // A tap on the tip body and a tap on its kind view go to different presenter methods,
            // so the close control does not also count as a body click.
            rootView.setOnClickListener {
                presenter.tipsPopupClick()
            }

            orderListTipBinding.kind.setOnClickListener {
                presenter.tipsPopupCloseClick()
            }

            // Arrow height and width are applied to the shown popup after show.
            currentPopup?.setArrowHeight(dpToPxFromFragment(6))
            currentPopup?.setArrowWidth(dpToPxFromFragment(6))
        }
    }

    override fun hideTipsPopup() {
        currentPopup?.dismiss()
        currentPopup = null
    }
    override fun scrollUp() {
        val viewUnder = binding.recycler.findContainingItemView(binding.recycler.getChildAt(0))
        // When the first child cannot be mapped to a view holder, the position falls back to 0,
        // which leads to the plain jump to the top.
        val itemNumber = viewUnder?.let { binding.recycler.getChildViewHolder(it) }?.absoluteAdapterPosition ?: 0
        // Far from the top (first visible item past position 15), this jumps to row 14 and then
        // smooth-scrolls to the top instead of animating through the whole list. The layout
        // listener added here starts the smooth scroll once, after the jump is laid out, and then
        // removes itself. For example, if the first visible item is at 40, the list jumps to 14
        // and animates up from there. At 15 or less, or with no child at all (position 0), it
        // jumps straight to the top.
        if (itemNumber > 15) {
            binding.recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    binding.recycler.removeOnLayoutChangeListener(this)
                    binding.recycler.smoothScrollToPosition(0)
                }
            })
            binding.recycler.scrollToPosition(14)
        } else {
            binding.recycler.scrollToPosition(0)
        }
    }

    /**
     * Removes the top loading row. Unlike showLoadingTop, it does not save and restore the scroll
     * position around the change.
     */
    override fun hideLoadingTop() {
        adapter.setLoadingTop(false)
    }
    /**
     * Called when the presenter reports that a load is done. It resets the shared load-more
     * listener.
     */
    override fun loadingFinished() {
        scrollListener.reset()
    }

    /**
     * The load-more and top loading indicators are adapter rows, not separate views, so they
     * scroll with the list.
     */
    override fun showLoadingMore() {
        adapter.setLoadingMore(true)
    }

    override fun hideLoadingMore() {
        adapter.setLoadingMore(false)
    }

    /**
     * Fades the scroll-up button in or out; the presenter decides when, using the scroll reports
     * from onScrollChange.
     */
    override fun disappearScrollUpButtonIfNeeded() {
        binding.scrollUpButton.fadeOut()
    }

    override fun setEmptyCaptionText(text: String) {
        binding.includeLoadingTop.emptyCaption.text = text
    }

    override fun setCreateBuyoutOrderAction(title: String, body: String) {
        binding.includeEmptyActionsBuyout.title.text = title
        binding.includeEmptyActionsBuyout.body.text = body
    }

    override fun setCreateOrderAction(title: String, body: String) {
        binding.includeEmptyActionsDefault.title.text = title
        binding.includeEmptyActionsDefault.body.text = body
    }

    /**
     * Swaps both empty-state cards to the create icons; setNormalIcons switches them back to the
     * repeat icons.
     */
    override fun setNewYearIcons() {
        binding.includeEmptyActionsDefault.icon.setImageResource(R.drawable.ic_empty_orders_create)
        binding.includeEmptyActionsBuyout.icon.setImageResource(R.drawable.ic_empty_buyout_create)
    }

    override fun setNormalIcons() {
        binding.includeEmptyActionsDefault.icon.setImageResource(R.drawable.ic_empty_orders_repeat)
        binding.includeEmptyActionsBuyout.icon.setImageResource(R.drawable.ic_empty_buyout_repeat)
    }

    override fun showEmptyActions() {
        binding.emptyActionsScrollView.show()
    }

    override fun hideEmptyActions() {
        binding.emptyActionsScrollView.hide()
    }

    override fun showEmptyCaption() {
        binding.includeLoadingTop.root.show()
    }

    override fun hideEmptyCaption() {
        binding.includeLoadingTop.root.hide()
    }

    override fun appearScrollUpButtonIfNeeded() {
        binding.scrollUpButton.fadeIn()
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    /**
     * Same save-and-restore of the layout state as setItems, so inserting the top loading row does
     * not move the visible rows.
     */
    override fun showLoadingTop() {
        with(binding.recycler) {
            val positionState = layoutManager?.onSaveInstanceState()
            this@OrdersPageFragment.adapter.setLoadingTop(true)
            layoutManager?.onRestoreInstanceState(positionState)
        }
    }

    override fun hideProgressBar() {
        binding.progressBar.hide()
    }

    override fun showMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.SUCCESS)
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }
    /**
     * Drives the pull-to-refresh spinner directly. Its refresh listener only calls
     * presenter.refresh, so the presenter must call hideRefreshing to stop it.
     */
    override fun showRefreshing() {
        binding.refresher.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.refresher.isRefreshing = false
    }

    /**
     * Hides only the buyout card; the default create-order card stays visible.
     */
    override fun hideBuyoutAction() {
        binding.includeEmptyActionsBuyout.root.hide()
    }
}
