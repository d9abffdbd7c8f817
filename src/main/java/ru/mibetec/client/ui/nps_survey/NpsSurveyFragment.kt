/*
 * Shows the NPS survey as a bottom-sheet dialog and relays user actions to a Moxy presenter that
 * pushes texts and the selected score back through the view interface. The dialog window is
 * stretched to fullscreen. The panel starts collapsed and is expanded 300 ms after the view is
 * created. The rate row is filled with eleven buttons for scores 0 to 10. A button's score is also
 * its index in the row's list, so the presenter can use the same number for the score and for the
 * button to highlight. Confirm, close and any panel position other than EXPANDED all go to the
 * presenter, which dismisses the dialog.
 */
package ru.mibetec.client.ui.nps_survey

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.base.BaseDialogFragment
import databinding.FragmentNpsSurveyBottomSheetBinding
import javax.inject.Provider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.base.utils.viewBindingOf

class NpsSurveyFragment : BaseDialogFragment(), NpsSurveyMvpView {
    companion object {
        /** The presenter factory reads orderId and previousScore back from the arguments. */
        fun openNpsSurvey(fragment: Fragment, orderId: Long, npsSurveyScore: Int?) {
            val survey = NpsSurveyFragment()
            survey.arguments = bundleOf("orderId" to orderId, "previousScore" to npsSurveyScore)
            // The dialog is attached to the caller's child fragment manager, so it belongs to that
            // fragment and not to the activity.
            survey.show(fragment.childFragmentManager, "NpsSurveyFragment")
        }
    }

    private val binding by viewBindingOf(FragmentNpsSurveyBottomSheetBinding::inflate)
    /**
     * This is cleared in onDestroyView, so a pending expand timer cannot reach a view that has
     * been destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * The presenter is built from the injected provider on first access, so settings must be
     * injected before then.
     */
    private val presenter by moxyPresenter { settings.get() }

    @Inject
    lateinit var settings: Provider<NpsSurveyPresenter>

    override fun getTheme(): Int = R.style.NoFloating_BottomSheetDialog

    override fun exit() {
        dismiss()
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun setPositiveCaption(text: String) {
        binding.positiveCaption.text = text
    }

    override fun setNegativeCaption(text: String) {
        binding.negativeCaption.text = text
    }

    override fun setPreviousScoreCaption(text: CharSequence) {
        binding.previousScoreCaptionView.text = text
    }

    override fun hidePreviousScoreCaption() {
        binding.previousScoreCaptionView.hide()
    }

    override fun setCommentHint(text: String) {
        binding.commentLayout.hint = text
    }

    override fun setButtonText(text: String) {
        binding.confirmButton.text = text
    }

    /**
     * Every button is deactivated first so that only one stays activated. The index is the score,
     * for example 7 selects the button labelled "7". An index outside 0..10 throws.
     */
    override fun selectRateButton(index: Int) {
        val buttons = binding.rateRow.buttons
        for (button in buttons) {
            button.isActivated = false
        }
        buttons[index].isActivated = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = binding.root
        // The panel starts collapsed and is opened later by the delayed expand in onViewCreated.
        binding.panel.collapse(false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // force the bottom sheet to be fullscreen
        val window = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is assigned only after the collapse in onCreateView. Any later non-expanded
        // position, such as the user dragging the sheet down, makes the presenter exit.
        binding.panel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onViewCollapsed()
            }
        }
        binding.confirmButton.setOnClickListener {
            presenter.confirmClick(binding.comment.text?.toString())
        }
        binding.closeButton.setOnClickListener {
            presenter.closeClick()
        }
        // The panel receives true while the scroll view is not at its top, meaning it can still
        // scroll upward.
        binding.panel.canChildScrollUpCallback = { _, _ ->
            binding.scrollView.canScrollVertically(-1)
        }

        // fill the rate row with score buttons from 0 to 10
        val rateRow = binding.rateRow
        // The buttons list lives on the row view, so a second pass would duplicate all eleven
        // buttons.
        if (rateRow.initialized) throw IllegalStateException("Double initialization")
        rateRow.initialized = true
        rateRow.gravity = Gravity.CENTER
        for (index in 0..10) {
            // Only the first button has no left margin: 0 dp for score 0 and 5 dp for scores 1 to
            // 10.
            val marginDp = if (index > 0) 5 else 0
            // Passing rateRow with attach false gives the button LinearLayout.LayoutParams without
            // adding it yet, and the cast below depends on that.
            val rowButton = LayoutInflater.from(rateRow.context)
                .inflate(R.layout.nps_survey_rate_button, rateRow, false) as TextView
            rowButton.text = index.toString()
            rowButton.setOnClickListener {
                // Each lambda captures its own index, so the button for score 3 reports 3. The
                // listener is read at click time, so it can be set after this loop.
                rateRow.buttonClickListener?.invoke(index)
            }
            val layoutParams = rowButton.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(rowButton.context.dpToPx(marginDp), 0, 0, 0)
            rowButton.layoutParams = layoutParams
            // Buttons are added in score order, which keeps the list index equal to the score.
            rateRow.buttons.add(rowButton)
            rateRow.addView(rowButton)
        }

        binding.rateRow.buttonClickListener = { value ->
            presenter.rateButtonClick(value)
        }
        // expand the panel after a short delay
        Single
            .timer(300, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .subscribe {
                // This runs on the main thread after 300 ms. Clearing disposables in onDestroyView
                // cancels it if the view goes away first.
                binding.panel.expand(true)
            }
            .addTo(disposables)
    }
}
