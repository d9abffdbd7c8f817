/*
 * Shows one registration survey question by hosting a QuestionFragment, and forwards FAB taps and
 * resume events to its Moxy presenter. The presenter drives this view through showSurvey,
 * setFabButtonState, error snackbars and touch blocking. The fragment keeps the last FAB state, so
 * a tap reaches the presenter only while that state is ACTIVE.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import snackbar.showFragmentSnackbar
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.RegistrationStepSurveyFragmentBinding
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.survey.single.QuestionFragment

class RegistrationSurveyFragment :
    BasePresenterFragment<RegistrationSurveyPresenter>(),
    RegistrationSurveyView {

    private val binding by viewBinding(RegistrationStepSurveyFragmentBinding::inflate)

    /**
     * Null until the presenter first sets a state, so taps before then are ignored.
     */
    private var fabButtonState: FabButtonState? = null

    /**
     * Read lazily from the arguments built by getArguments, and 0 when the key is absent.
     */
    val surveyIndexLazy: Lazy<Int> = lazy { requireArguments().getInt(PARAM_SURVEY_INDEX, 0) }

    // The injected presenterProvider builds it; a parent (or its presenter) must be a SurveyHost.
    override val presenter: RegistrationSurveyPresenter by moxyPresenter {
        presenterProvider.get() as RegistrationSurveyPresenter
    }

    companion object {
        private const val PARAM_SURVEY_INDEX = "index"

        /**
         * Builds the bundle that surveyIndexLazy reads. The caller must set it as this fragment's
         * arguments.
         */
        fun getArguments(surveyIndex: Int): Bundle = Bundle().apply {
            putInt(PARAM_SURVEY_INDEX, surveyIndex)
        }
    }

    override fun blockUserInteraction() {
        binding.blockingLayout.blockTouches = true
    }

    override fun resumeUserInteraction() {
        binding.blockingLayout.blockTouches = false
    }

    override fun onResume() {
        super.onResume()
        // The presenter re-sends its survey on every resume, so the FAB state is recomputed after
        // returning to this screen.
        presenter.onResumed()
        ViewUtils.hideKeyboard(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabContainer.setOnClickListener {
            if (fabButtonState == FabButtonState.ACTIVE) {
                presenter.onFabClicked()
            }
        }
    }

    override fun showSurvey(surveyIndex: Int, title: String, description: String) {
        // Replace drops any earlier question fragment in the container, so only the latest one is
        // shown. The value 100 is passed to QuestionFragment as it is.
        childFragmentManager.beginTransaction()
            .replace(R.id.surveyFragmentContainer, QuestionFragment.getInstance(surveyIndex, title, 100, description))
            .commit()
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        // Stored before the UI changes so the click handler in onViewCreated sees the new state.
        // LOADING shows fabProgress with an empty icon, and the other two states hide it.
        fabButtonState = buttonState
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.fabIcon.setImageResource(R.drawable.arrow_white)
                binding.fabProgress.visibility = View.GONE
            }

            FabButtonState.INACTIVE -> {
                binding.fabIcon.setImageResource(R.drawable.arrow_rojo)
                binding.fabProgress.visibility = View.GONE
            }

            FabButtonState.LOADING -> {
                binding.fabIcon.setImageResource(R.drawable.empty)
                binding.fabProgress.visibility = View.VISIBLE
            }
        }
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root
}
