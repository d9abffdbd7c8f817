/*
 * Hosts a standalone survey with a toolbar, an embedded question fragment, an action button, a
 * fab, a back button and a thank-you overlay, all driven by a Moxy presenter through the
 * StandaloneSurveyView methods. Input leaves the screen through the click listeners set in
 * onViewCreated and through onBackPressed, which hands the decision to the presenter. The
 * presenter then calls the show, hide and set methods below to update the views. The last fab
 * state it set is kept in buttonState.
 */
package ru.mibetec.client.ui.survey.standalone

import ru.mibetec.client.ui.survey.databinding.FragmentStandaloneSurveyBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.commit

import moxy.ktx.moxyPresenter

import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.survey.R
import ru.mibetec.client.ui.survey.single.QuestionFragment

import app.util.showSnackbar

class StandaloneSurveyFragment : BasePresenterFragment<StandaloneSurveyPresenter>(),
    StandaloneSurveyView {

    private val binding by viewBinding(FragmentStandaloneSurveyBinding::inflate)
    @JvmField
    var buttonState = ButtonState.INACTIVE

    /**
     * The cast fails if the provider yields anything but a StandaloneSurveyPresenter.
     */
    override val presenter: StandaloneSurveyPresenter by moxyPresenter {
        presenterProvider.get() as StandaloneSurveyPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every button gets the same listener type with its own number: 0 action button, 1 back, 2
        // fab, 3 thank-you close.
        binding.actionButton.setOnClickListener(SurveyButtonClickListener(this, 0))
        binding.backButton.setOnClickListener(SurveyButtonClickListener(this, 1))
        // The fab moves on to the next question.
        binding.fab.setOnClickListener(SurveyButtonClickListener(this, 2))
        binding.thankYouScreen.button.setOnClickListener(SurveyButtonClickListener(this, 3))
    }

    /**
     * Always returns true after delegating, so the presenter alone decides what back does.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showActionButton() {
        binding.actionButton.visibility = View.VISIBLE
    }

    override fun hideActionButton() {
        // INVISIBLE keeps the button's space in the layout, unlike HIDDEN in setActionButtonState,
        // which uses GONE.
        binding.actionButton.visibility = View.INVISIBLE
    }

    override fun setActionButtonTitle(title: CharSequence) {
        binding.actionButton.text = title
    }

    override fun setCloseButtonTitle(title: CharSequence) {
        binding.thankYouScreen.button.text = title
    }

    override fun setActionButtonState(state: ButtonState) {
        // ACTIVE and INACTIVE both show the button and differ only in whether it is enabled.
        when (state) {
            ButtonState.ACTIVE -> {
                binding.actionButton.isEnabled = true
                binding.actionButton.visibility = View.VISIBLE
            }
            ButtonState.INACTIVE -> {
                binding.actionButton.isEnabled = false
                binding.actionButton.visibility = View.VISIBLE
            }
            ButtonState.HIDDEN -> {
                binding.actionButton.isEnabled = false
                binding.actionButton.visibility = View.GONE
            }
        }
    }

    override fun setFabButtonState(state: ButtonState) {
        buttonState = state
        // The fab is never disabled here: INACTIVE only swaps the icon, and HIDDEN leaves the last
        // icon in place.
        when (state) {
            ButtonState.ACTIVE -> {
                binding.fab.visibility = View.VISIBLE
                binding.fabIcon.setImageResource(R.drawable.ic_fab_check_active)
            }
            ButtonState.INACTIVE -> {
                binding.fab.visibility = View.VISIBLE
                binding.fabIcon.setImageResource(R.drawable.ic_fab_check_inactive)
            }
            ButtonState.HIDDEN -> {
                binding.fab.visibility = View.GONE
            }
        }
    }

    override fun showActionProgress() {
        binding.actionProgressBar.visibility = View.VISIBLE
    }

    override fun hideActionProgress() {
        binding.actionProgressBar.visibility = View.GONE
    }

    override fun blockUserInteraction() {
        // While set, touches on the whole layout are held back, e.g. during a pending action.
        binding.blockLayout.blockTouches = true
    }

    override fun resumeUserInteraction() {
        binding.blockLayout.blockTouches = false
    }

    override fun showThankYouScreen(message: CharSequence) {
        binding.thankYouScreen.titleView.text = message
        binding.thankYouScreen.rootLayout.visibility = View.VISIBLE
    }

    override fun hideThankYouScreen() {
        binding.thankYouScreen.rootLayout.visibility = View.GONE
    }

    override fun setBackButtonVisible(isVisible: Boolean) {
        binding.backButton.setVisible(isVisible)
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        binding.toolbar.setVisible(isVisible)
    }

    override fun showSurvey(requestId: Int, title: String, description: String) {
        // Replacing the container's fragment means a repeated call swaps in a fresh question
        // fragment instead of stacking one.
        val fragment = QuestionFragment.getInstance(requestId, title, description = description)
        childFragmentManager.commit {
            replace(R.id.container, fragment, null)
        }
        binding.tooltipsContainer.visibility = View.VISIBLE
    }

    override fun hideSurvey() {
        // Only the tooltips are hidden; the question fragment stays in its container.
        binding.tooltipsContainer.visibility = View.GONE
    }

    override fun showErrorMessage(text: String) {
        showSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun closeScreen() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    companion object
}
