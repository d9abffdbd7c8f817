/*
 * Hosts an order-composition form whose blocks are child fragments, each in its own FrameLayout
 * container, together with a price bar, a price-details bottom panel, a surge-price tooltip and a
 * submit button. Clicks, scrolling, keyboard changes and lost connectivity go to a Moxy presenter,
 * which calls back through the ZenreRixRootView methods to change the screen. displayForm diffs
 * the requested block list against the attached fragments and adds or removes fragments and
 * containers in one transaction. onStart registers a keyboard layout listener and a network
 * callback, and onStop removes both and clears the cached price so the next displayPrice redraws.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.recyclerview.widget.DiffUtil

import app.core.context.BaseFragment
import app.core.context.BaseFragmentActivity
import ru.mibetec.base.ui.base.ScreenAnimation
import app.dialog.AlertButtonSpec
import dialog.showAlert
import ui.tariff_details.entries.ItemDiffCallback
import snackbar.showFragmentSnackbar
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import javax.inject.Provider
import app.snackbar.SnackbarActionConfig
import ru.mibetec.base.ui.views.PopUpViewTooltip as SnackbarView
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.visible

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ZenreRixRootFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationMarker

import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.views.PopUpViewTooltip
import ru.mibetec.base.utils.ViewAnimationListener
import ru.mibetec.base.utils.collapse
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.expand
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.ui.volume_discount.DaltaTraFragment

import moxy.ktx.moxyPresenter

import javax.inject.Inject

class ZenreRixRootFragment : BaseFragment(), ZenreRixRootView, ZenreRixConfirmationMarker {

    /**
     * The binding comes from the viewBindingOf delegate and is used from onCreateView on, so view
     * methods must not run before the view exists.
     */
    val binding by viewBindingOf(ZenreRixRootFragmentBinding::inflate)

    /**
     * The tooltip currently shown by displaySurgePricePopup, or null when none is shown;
     * hideSurgePricePopup reads it and then clears it.
     */
    private var surgePriceTooltip: SnackbarView? = null

    /**
     * Evaluated once, on first access, and cached afterwards; the cast throws if the result is not
     * Parameters, and both getScreenName and releaseResources depend on it.
     */
    val args: Parameters by lazy {
        ZenreRixRootFunction(this, 2)() as Parameters
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixRootPresenter>

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var formSharedReferenceHolder: ZenreRixSession

    /**
     * moxyPresenter takes the presenter from presenterProvider only when Moxy needs a new
     * instance, so injection must finish before presenter is first read.
     */
    val presenter: ZenreRixRootPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The screen name is the origin appended to "ZenreRix", for example origin X gives
     * "ZenreRixX".
     */
    override fun getScreenName(): String = "ZenreRix${args.origin}"

    /**
     * Recomputed on every read from the current child fragments, so it follows the fragment
     * manager's order, not the order of views in the container.
     */
    private val blockFragments: List<LazyZenreRixBlock<*>>
        get() = childFragmentManager.fragments
            .filterIsInstance<LazyZenreRixBlock<*>>()

    /**
     * The last model drawn by displayPrice, used to skip identical redraws; it is reset to null in
     * onStop, so the first price after a restart always redraws.
     */
    private var priceViewModel: ZenreRixPriceViewModel? = null

    /**
     * The keyboard counts as visible when the visible frame is under 85% of the root height: with
     * a root of 2000 px the threshold is 1700, so a frame of 1100 means visible and 1900 means
     * hidden.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The decor view's listener can fire while this fragment has no view, and presenter
        // updates are skipped then.
        if (view != null) {
            val rootView = requireActivity().window.decorView.rootView
            val visibleFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            presenter.isKeyboardVisible = visibleFrame.height() < rootView.height * 0.85f
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            // onLost is called off the main thread, so the view update is posted, and view is
            // checked again because it may be gone by the time the post runs.
            view?.post {
                if (view != null) {
                    hidePriceDescription()
                    displayPrice(ZenreRixPriceViewModel(false))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fragments restored by the fragment manager need containers whose ids equal their
        // container ids, so one FrameLayout is rebuilt for each attached block, in blockFragments
        // order, with that block's layout params.
        return binding.root.apply {
            // Recreate a container for every block fragment that is already attached
            val blocksContainer = findViewById<LinearLayout>(R.id.order_compose_blocks_container)
            blockFragments.forEachIndexed { index, fragment ->
                val blockView = FrameLayout(requireContext())
                blockView.id = fragment.id
                blocksContainer.addView(blockView, index, fragment.composeBlock.getLayoutParams())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so both hooks are active only while the fragment
        // is started.
        requireActivity().window.decorView.rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request is built with no extra conditions, and only onLost is overridden.
        cm.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }

    override fun onStop() {
        super.onStop()
        priceViewModel = null
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.unregisterNetworkCallback(networkCallback)
        requireActivity().window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // The presenter is told about the stop after both hooks have been removed.
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates the adds and removes of block containers made by displayForm.
        binding.blocksContainer.layoutTransition = LayoutTransition()
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.clearButton.setOnClickListener { presenter.onResetButtonClicked() }
        binding.orderPriceContainer.setOnClickListener { presenter.onPriceClicked() }
        binding.priceDescriptionOverlay.setOnClickListener { presenter.onPriceDescriptionClicked() }
        // Adds the strike-through bit to the existing paint flags without clearing the others.
        binding.priceBeforeDiscount.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        binding.submitButton.setOnClickListener { presenter.onSubmitOrderClicked() }
        binding.submitButton.tag = "submitButton"

        // The price-details panel starts collapsed; hidePriceDescription calls collapse with true.
        binding.bottomPanel.collapse(false)
        // Any position other than COLLAPSED is reported to the presenter as expanded.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position == BottomPanel.Position.COLLAPSED) presenter.priceDescriptionCollapsed() else presenter.priceDescriptionExpanded()
        }

        // Only upward scrolls, where the new scrollY is below the old one, reach the presenter.
        binding.blocksScroll.setOnScrollChangeListener { _: androidx.core.widget.NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY < oldScrollY) presenter.scrolledUp()
        }
    }

    override fun releaseResources() {
        val origin = args.origin
        val referenceOrder = args.referenceOrderId
        // Removes every session with the same origin and reference order id, including duplicates;
        // sessions for other origins or orders stay.
        ZenreRixSession.sessions.removeAll { it.origin == origin && it.referenceOrderId == referenceOrder }
    }

    private fun findBlockFragment(block: ZenreRixBlock): LazyZenreRixBlock<*> {
        // first throws if no attached block fragment has this block, so callers need the block to
        // be on the form.
        return blockFragments.first { it.composeBlock == block }
    }

    override fun hideKeyboard() {
        // Returns quietly when nothing has focus or the focused view is not attached to a window.
        val currentFocus = requireActivity().currentFocus ?: return
        val token = currentFocus.windowToken ?: return
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token, 0)
    }

    override fun recreate() {
        requireActivity().recreate()
        // Zero enter and exit animations let the recreation happen without a visible transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    override fun unlockFormInteractions() {
        // blockTouches = true blocks touches on the form, and false lets them through.
        binding.blocksContainer.blockTouches = false
    }

    override fun lockFormInteractions() {
        binding.blocksContainer.blockTouches = true
    }

    override fun displayClearButton() {
        binding.clearButton.visibility = View.VISIBLE
    }

    override fun hideClearButton() {
        binding.clearButton.visibility = View.GONE
    }

    override fun showDaltaTra() {
        // The check keeps repeated calls, or a fragment manager that already restored the
        // fragment, from stacking a second DaltaTraFragment into the same container.
        if (childFragmentManager.findFragmentById(R.id.volume_discount_view) == null) {
            childFragmentManager.commit {
                add(R.id.volume_discount_view, DaltaTraFragment())
            }
        }
    }

    override fun displayPrice(priceViewModel: ZenreRixPriceViewModel) {
        // All work, including the presenter callback, is skipped when the model equals the last
        // one shown.
        if (this.priceViewModel != priceViewModel) {
            this.priceViewModel = priceViewModel
            val isLoading = priceViewModel.isLoading
            val oldPrice = priceViewModel.priceBeforeDiscount
            // INVISIBLE rather than GONE keeps the price text's space, so the bar does not resize
            // while loading.
            if (isLoading) {
                binding.orderPriceTextView.visibility = View.INVISIBLE
                binding.priceLoadingView.visibility = View.VISIBLE
            } else {
                binding.orderPriceTextView.visibility = View.INVISIBLE
                binding.orderPriceTextView.visible()
                binding.priceLoadingView.visibility = View.INVISIBLE
                if (priceViewModel.isSurgePricing) {
                    binding.surgedPriceIcon.visible()
                } else {
                    binding.surgedPriceIcon.visibility = View.GONE
                }
                binding.orderPriceTextView.text = priceViewModel.price
                // A non-blank old price is shown struck through and the current price turns grey;
                // a null or blank one hides it and restores the primary text colour.
                if (!oldPrice.isNullOrBlank()) {
                    binding.priceBeforeDiscount.visibility = View.VISIBLE
                    binding.priceBeforeDiscount.text = oldPrice
                    binding.orderPriceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_warm_grey_400))
                } else {
                    binding.priceBeforeDiscount.visibility = View.GONE
                    binding.orderPriceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_primary_text))
                }
                // With no detail lines the arrow is hidden and the bar is not clickable, so
                // onPriceClicked cannot fire.
                if (priceViewModel.priceDetailsLines.isEmpty()) {
                    binding.priceExpandArrow.gone()
                    binding.orderPriceContainer.isClickable = false
                } else {
                    binding.priceExpandArrow.visible()
                    binding.orderPriceContainer.isClickable = true
                }
            }
            // Called in both the loading and loaded cases, then the details are rebuilt from the
            // model just stored.
            presenter.onPriceDisplayAnimationComplete()
            updatePriceDetails()
        }
    }

    private fun updatePriceDetails() {
        // Returns without changes when no price model is held.
        val model = priceViewModel ?: return
        val priceDetails = model.priceDetailsLines
        // The details list is rebuilt from scratch on each call, never updated in place.
        binding.priceDetailsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        if (model.isSurgePricing) {
            // With attachToRoot true, inflate returns the container itself; the search finds the
            // surge line's text because the container was just emptied and this line is its only
            // child.
            inflater.inflate(R.layout.view_order_price_detail_surge_line, binding.priceDetailsContainer, true)
                .findViewById<TextView>(R.id.text)
                .text = model.surgeDescription
        }
        priceDetails.forEach {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // after its texts and colour are set.
            val view = inflater.inflate(R.layout.view_order_price_detail_line, binding.priceDetailsContainer, false)
            val titleTextView = view.findViewById<TextView>(R.id.order_price_details_title)
            val priceTextView = view.findViewById<TextView>(R.id.order_price_details_price)
            titleTextView.text = it.title
            priceTextView.text = it.amount
            // colorRes is a colour resource id, resolved against the current context.
            priceTextView.setTextColor(ContextCompat.getColor(requireContext(), it.colorRes))
            binding.priceDetailsContainer.addView(view)
        }
    }

    override fun hidePrice() {
        binding.orderPriceContainer.collapse()
    }

    override fun showPrice() {
        binding.orderPriceContainer.expand()
    }

    override fun setPriceInteractive(interactive: Boolean) {
        binding.orderPriceContainer.isClickable = interactive
    }

    override fun displayForm(blocks: List<ZenreRixBlock>) {
        // Reads the attached block fragments in on-screen order through their containers' ids,
        // falling back to blockFragments when no container holds a block fragment.
        val fragments = (0 until binding.blocksContainer.childCount)
            .mapNotNull {
                val childView = binding.blocksContainer.getChildAt(it)
                childFragmentManager.findFragmentById(childView.id) as? LazyZenreRixBlock<*>
            }
            .takeIf { it.isNotEmpty() } ?: blockFragments

        val oldBlocks = fragments.map { it.composeBlock }
        // An identical block list leaves the form as it is and opens no transaction.
        if (oldBlocks == blocks) {
            return
        }

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // With move detection off, a block that changes place counts as removed and inserted. For
        // example, old [A, B, C] and new [A, C, D] remove B and add D at index 2.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(oldBlocks, blocks), false)

        // Removals run before insertions, so the indexes passed to addView match the new list:
        // after B goes the container holds [A, C], and D lands at index 2, giving [A, C, D].
        fragments.forEachIndexed { i, fragment ->
            if (diff.convertOldPositionToNew(i) == DiffUtil.DiffResult.NO_POSITION) {
                val fragmentView = fragment.view
                // The fragment's parent view is its FrameLayout container, which is removed along
                // with the fragment.
                val blockView = fragmentView?.parent as? View
                if (blockView != null) {
                    binding.blocksContainer.removeView(blockView)
                }
                transaction.remove(fragment)
            }
        }

        blocks.forEachIndexed { i, block ->
            if (diff.convertNewPositionToOld(i) == DiffUtil.DiffResult.NO_POSITION) {
                // A generated id gives each new container an id that no other view uses, which the
                // transaction then uses to place the fragment.
                val blockView = FrameLayout(requireContext()).apply { id = View.generateViewId() }
                binding.blocksContainer.addView(blockView, i, block.getLayoutParams())
                transaction.add(blockView.id, block.createFragment())
            }
        }
        // All removals and additions are committed together in one transaction.
        transaction.commit()
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun scrollToBlock(block: ZenreRixBlock) {
        requireView().findFocus()?.clearFocus()
        (requireActivity() as BaseFragmentActivity).hideKeyboard(requireView())
        val blocksScroll = binding.blocksScroll
        // Measured once the blocks are laid out: a form view made again on the way back from the
        // confirmation, which replays this command from onStart, holds its block views (and its
        // restored scroll) only after its first layout.
        blocksScroll.doOnLayout {
            // The block's container is the parent of the fragment's view, and its offset is what
            // the scroll uses.
            val blockContainer = findBlockFragment(block).requireView().parent as View
            val scrollY = blocksScroll.scrollY
            val point = Point()
            blocksScroll.accumulateOffsetToRoot(blockContainer.parent, blockContainer, point)
            // Scrolling by point.y minus scrollY ends at point.y: with point.y 900 and scrollY 300
            // the view scrolls down by 600.
            blocksScroll.scrollBy(0, point.y - scrollY)
        }
    }

    override fun showPriceDescriptionOverlay() {
        binding.priceDescriptionOverlay.isClickable = true
        binding.priceDescriptionOverlay.visibility = View.VISIBLE
        // Clearing the listener drops the one set by hidePriceDescriptionOverlay, which would
        // otherwise hide the overlay at the end of this fade-in.
        binding.priceDescriptionOverlay.animate().alpha(1f).setListener(null).start()
    }

    override fun hidePriceDescriptionOverlay() {
        // The bottom panel is hidden at once, while the overlay fades out and is only made gone
        // when the fade ends.
        binding.bottomPanel.visibility = View.GONE
        binding.priceDescriptionOverlay.isClickable = false
        binding.priceDescriptionOverlay.animate().alpha(0f).setListener(ViewAnimationListener {
            binding.priceDescriptionOverlay.gone()
        }).start()
    }

    override fun displaySurgePricePopup(text: String) {
        // Inflated with no parent; the view is added to the tooltip below with wrap-content size.
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_price_tip_popup, null).apply {
            findViewById<TextView>(R.id.text).text = text
        }

        val builder = PopUpViewTooltip.Builder({ requireContext() }, binding.surgedPriceIcon)
        val tooltip = builder.tooltip as SnackbarView
        tooltip.isClickToHide = true
        tooltip.setListenerClose {}
        builder.width = ViewGroup.LayoutParams.WRAP_CONTENT
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The tooltip's default custom view is swapped for the inflated popup view.
        tooltip.removeView(tooltip.customView)
        tooltip.customView = view
        tooltip.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tooltip.setArrowHeight(requireContext().dpToPx(6))
        tooltip.setArrowWidth(requireContext().dpToPx(6))
        tooltip.setDistanceWithView(requireContext().dpToPx(32))
        tooltip.setPosition(PopUpViewTooltip.Position.TOP)
        tooltip.setCorner(requireContext().dpToPx(8))
        // The shown tooltip is kept so hideSurgePricePopup can remove it later.
        surgePriceTooltip = builder.show()
    }

    override fun hideSurgePricePopup(animate: Boolean) {
        // With no tooltip shown the method returns without notifying the presenter.
        val tooltip = surgePriceTooltip ?: return
        // The animated path calls dismiss; the other removes the tooltip's parent from its own
        // parent at once.
        if (animate) {
            tooltip.dismiss()
        } else {
            val viewGroup = tooltip.parent as ViewGroup?
            if (viewGroup != null) {
                (viewGroup.parent as ViewGroup?)?.removeView(viewGroup)
            }
        }
        // In both paths the reference is cleared before the presenter is told.
        surgePriceTooltip = null
        presenter.onSurgePriceViewDismissed()
    }

    override fun displayPriceDescription() {
        // The panel is made visible first because hidePriceDescriptionOverlay leaves it GONE.
        binding.bottomPanel.visibility = View.VISIBLE
        binding.bottomPanel.expand(true)
    }

    override fun hidePriceDescription() {
        binding.bottomPanel.collapse(true)
    }

    override fun priceDescriptionArrowDown() {
        // The rotation is absolute, 0 for down and 180 for up, so repeated calls end in the same
        // state.
        binding.priceExpandArrow.animate().rotation(0f).start()
    }

    override fun priceDescriptionArrowUp() {
        binding.priceExpandArrow.animate().rotation(180f).start()
    }

    override fun showPaymentDialog() {
        // This requires the Payment block to be attached and to be a ZenreRixPaymentFragment.
        // Otherwise the lookup or the cast throws.
        val paymentBlock = findBlockFragment(ZenreRixBlock.Payment) as ZenreRixPaymentFragment
        paymentBlock.presenter.selectPaymentMethodRequestedWithoutCash()
    }

    override fun displayFormLoadingProgress() {
        // The toolbars and blocks are made INVISIBLE, so they keep their size behind the loading
        // view.
        binding.loadingView.visible()
        binding.topToolbar.visibility = View.INVISIBLE
        binding.bottomToolbar.visibility = View.INVISIBLE
        binding.blocksContainer.visibility = View.INVISIBLE
    }

    override fun hideFormLoadingProgress() {
        binding.loadingView.gone()
        binding.topToolbar.visible()
        binding.bottomToolbar.visible()
        requireView().postDelayed({
            if (view != null) {
                binding.blocksContainer.visible()
            }
        }, 300L)
        binding.blocksContainer.visible()
    }

    override fun displaySubmitOrderTitle(buttonTitle: String) {
        binding.submitButton.text = buttonTitle
    }

    override fun displayScreenTitle(screenTitle: String) {
        binding.title.text = screenTitle
    }

    override fun setClearButtonText(text: String) {
        binding.clearButton.text = text
    }

    override fun displayResetFormPrompt() {
        showAlert(
            title = getString(R.string.order_compose_creation_prompt_reset_title),
            message = getString(R.string.order_compose_creation_prompt_reset_text),
            positiveOption = AlertButtonSpec(getString(R.string.order_compose_creation_prompt_reset_negative), AlertMessageOption.Style.PRIMARY) {
                // Only the positive button resets the form; the cancel button has no action.
                presenter.onResetConfirmed()
            },
            negativeOption = AlertButtonSpec(getString(R.string.common_cancel), AlertMessageOption.Style.FLAT_SECONDARY, null),
        )
    }

    override fun showSubmitOrderButton() {
        binding.submitButton.visibility = View.VISIBLE
    }

    override fun hideSubmitOrderButton() {
        // INVISIBLE keeps the button's space in the bottom toolbar.
        binding.submitButton.visibility = View.INVISIBLE
    }

    override fun showSubmitOrderButtonContainer() {
        // The expand is posted to the toolbar's message queue, so it runs after the work already
        // queued for that view.
        binding.bottomToolbar.post {
            binding.bottomToolbar.expand()
        }
    }

    override fun hideSubmitOrderButtonContainer() {
        // Collapsing is skipped when the fragment has no view.
        if (view != null) {
            binding.bottomToolbar.collapse()
        }
    }

    override fun displaySubmitOrderProgress() {
        // The progress indicator takes the button's place, and hideSubmitOrderProgress swaps them
        // back.
        binding.submitButton.visibility = View.INVISIBLE
        binding.submitProgress.visibility = View.VISIBLE
    }

    override fun hideSubmitOrderProgress() {
        binding.submitButton.visibility = View.VISIBLE
        binding.submitProgress.visibility = View.INVISIBLE
    }

    override fun openOrderConfirmationScreen() {
        (requireActivity() as BaseFragmentActivity).hideKeyboard(requireView())
        val fragment = ZenreRixConfirmationFragment()
        // The confirmation fragment gets this fragment as its target before the activity shows it
        // with a slide animation.
        fragment.setTargetFragment(this, 0)
        (requireActivity() as BaseFragmentActivity).showFragment(fragment, null, ScreenAnimation.SLIDE)
    }

    override fun displaySubmitOrderError(message: String, actionConfig: SnackbarActionConfig?) {
        // Without a given action the snackbar gets a plain action labelled with the common "got
        // it" string.
        val config = actionConfig ?: SnackbarActionConfig(resources.getString(R.string.common_got_it))
        showFragmentSnackbar(message, SnackbarStyle.ERROR, config)
    }

    override fun displayBuyoutError(message: String) {
        showFragmentSnackbar(
            message,
            SnackbarStyle.ERROR,
            SnackbarActionConfig(resources.getString(R.string.failed_to_buyout_registration_link_action))
        )
    }

    override fun displayPromoCodeAppliedMessage(message: String) {
        showFragmentSnackbar(message, SnackbarStyle.SUCCESS)
    }

    fun hideKeyboard2() {
        hideKeyboard()
    }

    companion object {
        private const val ARG_ARGS = "ARG_ARGS"

        fun newInstance(args: Parameters): ZenreRixRootFragment {
            return ZenreRixRootFragment().apply {
                // The parameters are stored as a Serializable under ARG_ARGS, while args reads the
                // separate extras ZenreRixActivity puts (ZenreRixRootFunction kind 2), so the screen
                // opens through ZenreRixActivity.
                arguments = bundleOf(
                    ARG_ARGS to args
                )
            }
        }
    }
}
