/*
 * Shows a full-screen dialog in which the user picks a same-day delivery date and time interval
 * from two scrolling lists inside a bottom panel. The fragment is a passive view for a Moxy
 * presenter. It forwards list centering, button taps, back presses, outside taps and panel
 * position changes to the presenter. The presenter calls back the display and hide methods to fill
 * the lists, toggle loaders, and set texts and errors. The panel is collapsed instantly when the
 * view is created, and onStart then expands it with animation.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.DiffUtil
import app.ui.base.BaseDialogFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import app.ui.list.MixedItemsAdapter
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.SameDayTimePickerFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenterFactory
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ui.tariff_details.entries.ItemDiffCallback

class SameDayTimePickerFragment : BaseDialogFragment(), SameDayTimePickerView {
    companion object {
        private const val PARAMETERS_KEY = "parameters"

        /**
         * Puts the parameters into the arguments bundle, which the framework restores on
         * recreation; lazyHolder reads them back under the same key.
         */
        fun create(parameters: Parameters) = SameDayTimePickerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARAMETERS_KEY, parameters)
            }
        }
    }

    @Parcelize
    data class Parameters(
        val defaultDeliverInterval: SameDayDeliveryInterval?,
        val addressPosition: Int,
        val error: String?
    ) : Parcelable

    @Inject
    lateinit var presenterFactory: SameDayTimePickerPresenterFactory


    /**
     * Evaluated on first access only; it throws if the fragment was not built through create,
     * because of requireArguments and the non-null assertion.
     */
    val lazyHolder = lazy {
        requireArguments().getParcelable<Parameters>(PARAMETERS_KEY)!!
    }

    /**
     * The cast assumes the injected factory returns a SameDayTimePickerPresenter, so
     * presenterFactory must be injected before the presenter is first created.
     */
    val presenter: SameDayTimePickerPresenter by moxyPresenter { presenterFactory.get() as SameDayTimePickerPresenter }
    /**
     * The adapters are fields rather than view state, so their current items outlive the view and
     * serve as the old side of the next diff.
     */
    private val datesAdapter = MixedItemsAdapter(SameDayTimePickerHandler(this, 0))
    private val intervalsAdapter = MixedItemsAdapter(SameDayTimePickerHandler(this, 1), 0.toByte())

    val binding by viewBindingOf(SameDayTimePickerFragmentBinding::inflate)

    override fun getTheme(): Int {
        return R.style.SameDayFullScreenDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)

        // Returning true consumes every key event, including the back press on ACTION_DOWN, so the
        // dialog never closes itself on back; only the back release is passed to the presenter.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                presenter.onBackButtonClick()
            }
            true
        }
        // Initialization is posted to the main looper with a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            binding.bottomSheetBehavior.expand(animated = true)
        }, 10)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starting collapsed without animation gives the delayed expand in onStart a collapsed
        // state to animate from, since onViewCreated runs before onStart.
        binding.bottomSheetBehavior.collapse(animated = false)

        binding.dateRecyclerView.adapter = datesAdapter
        binding.timeRecyclerView.adapter = intervalsAdapter
        // With no item animator, diff updates to the interval list are applied without item
        // animations.
        binding.timeRecyclerView.itemAnimator = null

        binding.dateRecyclerView.setOnItemCenteredListener { position -> presenter.onDateCentered(position) }
        binding.timeRecyclerView.setOnItemCenteredListener { position -> presenter.onDeliveryIntervalCentered(position) }

        binding.selectTimeButton.setOnClickListener { presenter.onSelectButtonClicked() }

        binding.bottomSheetBehavior.onPositionChangedCallback = SameDayTimePickerPanelHandler(this, 0) as (BottomPanel.Position, Boolean) -> Unit
        binding.rootLayout.setOnClickListener { presenter.onClickOutsideDialog() }
        // Reports true while either list can still scroll toward its start (direction -1), so the
        // panel knows a child still has content above.
        binding.bottomSheetBehavior.canChildScrollUpCallback = { _, _ ->
            binding.dateRecyclerView.canScrollVertically(-1) || binding.timeRecyclerView.canScrollVertically(-1)
        }

        // Intercepts clicks on the panel content
        binding.contentContainer.setOnClickListener { }
    }


    override fun displayAvailableDatesLoading() {
        binding.availableDatesLoader.visibility = View.VISIBLE
    }

    override fun hideAvailableDatesLoading() {
        binding.availableDatesLoader.visibility = View.GONE
    }

    /**
     * The current items are captured before replacement so DiffUtil, with move detection on,
     * dispatches only the changes; for example, old [a, b, c] and new [a, c] yield one removal.
     * The cast assumes the list holds no nulls.
     */
    override fun displayAvailableDeliveryIntervals(intervals: List<Any?>) {
        val oldData = intervalsAdapter.items
        intervalsAdapter.items = intervals as List<Any>
        DiffUtil.calculateDiff(ItemDiffCallback(oldData, intervals), true).dispatchUpdatesTo(intervalsAdapter)
    }

    override fun changeSelectButtonState(isEnabled: Boolean) {
        binding.selectTimeButton.isEnabled = isEnabled
    }

    override fun displaySelectButtonText(text: String) {
        binding.selectTimeButton.text = text
    }

    override fun displayDeliveryIntervalsLoading() {
        binding.availableIntervalsLoader.visibility = View.VISIBLE
    }

    override fun hideDeliveryIntervalsLoading() {
        binding.availableIntervalsLoader.visibility = View.GONE
    }

    /**
     * Selection is shown by smoothly scrolling the list to the given position, not by marking an
     * item.
     */
    override fun selectDeliveryInterval(position: Int) {
        binding.timeRecyclerView.smoothScrollToPosition(position)
    }

    override fun selectDate(position: Int) {
        binding.dateRecyclerView.smoothScrollToPosition(position)
    }

    override fun displayAvailableDates(dates: List<Any?>) {
        val oldData = datesAdapter.items
        datesAdapter.items = dates as List<Any>
        DiffUtil.calculateDiff(ItemDiffCallback(oldData, dates), true).dispatchUpdatesTo(datesAdapter)
    }

    /**
     * An animated dismiss only collapses the panel, while a non-animated one closes the dialog at
     * once through the base dismiss.
     */
    override fun dismiss(showAnimated: Boolean) {
        if (showAnimated) {
            binding.bottomSheetBehavior.collapse(animated = showAnimated)
        } else {
            super.dismiss()
        }
    }

    override fun displayError(errorText: String) {
        binding.errorTextView.text = errorText
        binding.errorTextView.visibility = View.VISIBLE
    }

    override fun hideError() {
        binding.errorTextView.visibility = View.GONE
    }

    override fun displayTitle(title: String, dateTitle: String, intervalTitle: String) {
        binding.titleTextView.text = title
        binding.dateTextView.text = dateTitle
        binding.intervalTextView.text = intervalTitle
    }
}
