/*
 * A full-screen dialog for picking a date, a start time and an end time from three scrolling lists
 * inside a bottom panel. Its arguments arrive as a Parameters bundle built by createArgs. On every
 * onStart they are handed to the presenter, which answers through the TimePickerView methods: it
 * fills the three adapters, scrolls the lists, sets titles, button state and error text. Centering
 * an item, pressing the button or collapsing the panel is reported back to the presenter, which
 * receives the parent fragment as its time-selected listener in onCreate. The panel starts
 * collapsed and slides open just after onStart, and an animated dismissal works by collapsing it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.base.BaseDialogFragment
import com.zenberel.delivery.client.R
import databinding.TimePickerFragmentBinding
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.ui.list.MixedItemsAdapter
import moxy.ktx.moxyPresenter
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isTouchInside
import ru.mibetec.base.utils.viewBindingOf

class TimePickerFragment : BaseDialogFragment(), TimePickerView {

    /**
     * Stored in the arguments under the key "parameters" and read back by the parameters property,
     * so the dialog must be created with arguments from createArgs.
     */
    @Parcelize
    data class Parameters(
            val date: LocalDate?,
            val defaultStart: LocalTime?,
            val defaultEnd: LocalTime?,
            val previousPointDate: LocalDate?,
            val previousPointStart: LocalTime?,
            val previousPointEnd: LocalTime?,
            val addressPosition: Int,
            val error: String?,
            val minRequiredTimeStart: LocalDateTime?,
            val minRequiredTime: LocalDateTime?,
            val firstPointDate: LocalDate?
    ) : Parcelable

    /**
     * The moxyPresenter delegate calls this provider to build the presenter, so injection must be
     * done before the presenter is first touched in onCreate.
     */
    @Inject
    lateinit var presenterProvider: Provider<TimePickerPresenter>

    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Stays null until onViewCreated finds a context, and vibrate() does nothing while it is null.
     */
    private var vibrator: Vibrator? = null

    /**
     * One adapter per column, and setViewModel replaces its items wholesale.
     */
    private val dateAdapter: MixedItemsAdapter = MixedItemsAdapter()
    private val startTimeAdapter: MixedItemsAdapter = MixedItemsAdapter()
    private val endTimeAdapter: MixedItemsAdapter = MixedItemsAdapter()

    override fun getTheme() = R.style.TimePickerDialogFragment

    // Представление
    override fun setTitle(title: String) {
        binding.ttvTitle.text = title
    }

    override fun setDateTitle(text: String) {
        binding.ttvDateTitle.text = text
    }

    override fun setStartTimeTitle(text: String) {
        binding.ttvStartTimeTitle.text = text
    }

    override fun setEndTimeTitle(text: String) {
        binding.ttvEndTimeTitle.text = text
    }

    override fun setButtonText(text: String) {
        binding.vButton.text = text
    }

    /**
     * A list is replaced only when its argument is non-null, so the presenter can refresh one
     * column and leave the others untouched. The unchecked cast accepts any element type, and
     * notifyDataSetChanged redraws every row of a replaced list.
     */
    override fun setViewModel(dates: List<*>?, startTimes: List<*>?, endTimes: List<*>?) {
        dates?.let {
            dateAdapter.items = it as List<Any>
            dateAdapter.notifyDataSetChanged()
        }
        startTimes?.let {
            startTimeAdapter.items = it as List<Any>
            startTimeAdapter.notifyDataSetChanged()
        }
        endTimes?.let {
            endTimeAdapter.items = it as List<Any>
            endTimeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A null index leaves that list's scroll position as it is.
     */
    override fun setSelectedPositions(dateIndex: Int?, startTimeIndex: Int?, endTimeIndex: Int?) {
        dateIndex?.let { binding.dateRecyclerView.scrollToPosition(it) }
        startTimeIndex?.let { binding.startTimeRecyclerView.scrollToPosition(it) }
        endTimeIndex?.let { binding.endTimeRecyclerView.scrollToPosition(it) }
    }

    override fun setButtonState(enabled: Boolean) {
        binding.vButton.isEnabled = enabled
    }

    /**
     * The animated path only starts collapsing the panel and does not close the dialog itself. The
     * collapse then reaches the presenter through the position callback set in onViewCreated.
     */
    override fun dismiss(animated: Boolean) {
        if (animated) {
            binding.bottomPanel.collapse(true)
        } else {
            super.dismiss()
        }
    }

    override fun vibrate() {
        // A one-shot pulse of 1 ms at amplitude 150, on the platform's scale of 1 to 255.
        vibrator?.vibrate(VibrationEffect.createOneShot(1, 150))
    }

    override fun showError(errorText: String) {
        binding.error.text = errorText
        binding.error.visibility = View.VISIBLE
    }

    override fun hideError() {
        binding.error.text = null
        binding.error.visibility = View.GONE
    }

    val binding by viewBindingOf(TimePickerFragmentBinding::inflate)
    /**
     * Lazy, so the bundle is read on first use; the !! throws if the arguments were built without
     * createArgs.
     */
    val parameters by lazy { requireArguments().getParcelable<Parameters>("parameters")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a parent fragment implementing TimePickerCallbacks2. Showing this dialog
        // from an activity or another fragment fails here with a cast exception.
        presenter.setTimeSelectedListener(parentFragment as TimePickerCallbacks2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        with(presenter) {
            // Runs on every onStart, so coming back from the background sends the original
            // parameters and error to the presenter again.
            onDataSet(parameters.date, parameters.defaultStart, parameters.defaultEnd,
                    parameters.previousPointDate, parameters.previousPointStart, parameters.previousPointEnd,
                    parameters.addressPosition, parameters.firstPointDate)
            onErrorSet(parameters.error)
        }

        // The window fills the screen so that the bottom panel can slide within it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back is consumed on key-up and turned into an animated collapse instead of the dialog's
        // immediate close. Other keys and the key-down event fall through with false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss(true)
                true
            } else {
                false
            }
        }
        // Open the panel shortly after the dialog has been shown
        Handler(Looper.getMainLooper()).postDelayed({ binding.bottomPanel.expand(true) }, 10)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collapsed without animation so that the delayed expand in onStart slides the panel in
        // from its hidden state.
        binding.bottomPanel.collapse(false)

        context?.let {
            vibrator = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        binding.dateRecyclerView.adapter = dateAdapter
        binding.startTimeRecyclerView.adapter = startTimeAdapter
        binding.endTimeRecyclerView.adapter = endTimeAdapter

        binding.dateRecyclerView.setOnItemCenteredListener { position -> presenter.onDateCentered(position) }
        binding.startTimeRecyclerView.setOnItemCenteredListener { position -> presenter.onStartCentered(position) }
        binding.endTimeRecyclerView.setOnItemCenteredListener { position -> presenter.onEndCentered(position) }

        binding.vButton.setOnClickListener { presenter.onButtonClicked() }
        // Any position other than EXPANDED is reported, whether the collapse came from the arrow,
        // the back key or a drag.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onViewCollapsed()
            }
        }
        binding.ivArrowUp.setOnClickListener { binding.bottomPanel.collapse(true) }
        // Decides whether a touch belongs to a child that can still scroll up. Inside a list, the
        // panel defers to that list only while it can scroll upward. Elsewhere on the panel
        // content, true stops the drag from moving the panel, and outside it, false lets the panel
        // handle the gesture.
        binding.bottomPanel.canChildScrollUpCallback = { _, ev ->
            when {
                binding.dateRecyclerView.isTouchInside(ev) -> binding.dateRecyclerView.canScrollVertically(-1)
                binding.startTimeRecyclerView.isTouchInside(ev) -> binding.startTimeRecyclerView.canScrollVertically(-1)
                binding.endTimeRecyclerView.isTouchInside(ev) -> binding.endTimeRecyclerView.canScrollVertically(-1)

                binding.timePickerBottomPanelConstraintLayout.isTouchInside(ev) -> true

                else -> false
            }
        }

        // Swallow clicks on the panel so they do not reach the root view
        binding.timePickerBottomPanelConstraintLayout.setOnClickListener { }
    }

    companion object Companion {
        /**
         * Builds the bundle under the same key that the parameters property reads.
         */
        fun createArgs(parameters: Parameters) = bundleOf(
                "parameters" to parameters
        )
    }

}
