/*
 * Displays one step of the onboarding survey in one of two modes. In question mode, a newly
 * inflated SurveyQuestionView replaces the question shown before. In description mode, each
 * possible answer becomes a custom tab view above an HTML description. The presenter drives
 * everything through the view methods, and answer clicks from either mode, next and previous
 * clicks, and back presses all go back to it. highlightAnswer needs showQuestion to have run
 * first, and highlightSelectedTab needs showAnswerTabs to have built tabs whose custom views are
 * SurveyAnswerView.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.showSnackbar
import com.pixplicity.sharp.Sharp
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.onboarding_survey.R
import ru.mibetec.client.ui.onboarding_survey.databinding.OnboardingSurveyFragmentBinding
import ru.mibetec.client.ui.onboarding_survey.databinding.SurveyAnswerViewBinding
import ru.mibetec.client.ui.survey.single.views.SurveyAnswerView
import ru.mibetec.client.ui.survey.single.views.SurveyQuestionView
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class OnboardingSurveyFragment : BaseMoxyFragment<OnboardingSurveyPresenter>(), OnboardingSurveyView {

    companion object Factory {
        fun newInstance(): OnboardingSurveyFragment {
            val fragment = OnboardingSurveyFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override val presenter: OnboardingSurveyPresenter by moxyPresenter { presenterProvider.get() }

    val binding: OnboardingSurveyFragmentBinding by viewBinding(OnboardingSurveyFragmentBinding::inflate)

    /**
     * Reads the first child of questionRootView on each access; with no child yet, getChildAt
     * gives null and the cast throws.
     */
    private val questionView: SurveyQuestionView
        get() = binding.questionRootView.getChildAt(0) as SurveyQuestionView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener(::onNextClicked)
        binding.previousButtonImageView.setOnClickListener(::onPreviousClicked)
    }

    private fun onNextClicked(view: View) {
        presenter.onNextClicked()
    }

    private fun onPreviousClicked(view: View) {
        presenter.onPreviousClicked()
    }

    override fun showSubtitle(subtitle: String) {
        binding.subtitleView.text = subtitle
    }

    override fun showTitle(title: CharSequence) {
        // The view is shown before its text is set, since hideTitle may have hidden it on an
        // earlier step.
        binding.titleView.show()
        binding.titleView.text = title
    }

    override fun hideTitle() {
        binding.titleView.hide()
    }

    override fun showDescription(description: CharSequence) {
        binding.descriptionView.show()
        binding.descriptionView.text = description
    }

    override fun hideDescription() {
        binding.descriptionView.hide()
    }

    override fun hideNextButton() {
        binding.nextButton.hide()
    }

    override fun showNextButton() {
        binding.nextButton.show()
    }

    override fun enableNextButton() {
        binding.nextButton.isEnabled = true
    }

    override fun disableNextButton() {
        binding.nextButton.isEnabled = false
    }

    override fun showPreviousButton() {
        binding.previousButtonImageView.show()
    }

    override fun hidePreviousButton() {
        binding.previousButtonImageView.hide()
    }

    override fun showNextButtonText(buttonText: String) {
        binding.nextButton.text = buttonText
    }

    override fun showQuestion(question: SurveyQuestion, questionTitle: CharSequence?) {
        // Switches to question mode; showAnswerTabs does the opposite swap, so only one container
        // is visible at a time.
        binding.questionModeContainer.show()
        binding.descriptionModeContainer.hide()
        // attachToRoot is false so the view gets layout params from questionRootView but is added
        // only after the old question is removed below.
        val questionView = LayoutInflater.from(requireContext()).inflate(
            R.layout.survey_question_view,
            binding.questionRootView,
            false
        ) as SurveyQuestionView
        questionView.question = question
        questionView.onAnswerClicked = { clickedQuestion, answer ->
            presenter.onAnswerClicked(clickedQuestion, answer)
        }
        // With a null title, the question view keeps the title that setting the question gave it.
        if (questionTitle != null) {
            questionView.binding.title.text = questionTitle
        }
        // Clearing first keeps exactly one child, which the questionView getter relies on when it
        // reads index 0.
        binding.questionRootView.removeAllViews()
        binding.questionRootView.addView(questionView)
    }

    override fun highlightAnswer(question: SurveyQuestion, answer: SurveyAnswer?) {
        // Acts on whichever question is currently shown; a null answer is passed through to
        // updateSelection unchanged.
        questionView.updateSelection(answer)
    }

    override fun showAnswerTabs(question: SurveyQuestion, selectedAnswer: SurveyAnswer) {
        binding.questionModeContainer.hide()
        binding.descriptionModeContainer.show()
        // Tabs are rebuilt from scratch on each call, so repeated calls do not stack duplicate
        // tabs.
        binding.answersTabsView.removeAllTabs()
        val answers = question.possibleAnswers
        for (answer in answers) {
            val tab = binding.answersTabsView.newTab()
            val answerView = SurveyAnswerViewBinding.inflate(layoutInflater, null, false).root
            answerView.answer = answer
            // A click selects this tab at once and reports the answer together with the question
            // captured from this call.
            answerView.onAnswerClicked = { clickedAnswer ->
                binding.answersTabsView.selectTab(tab)
                presenter.onAnswerClicked(question, clickedAnswer)
            }
            tab.setCustomView(answerView)
            binding.answersTabsView.addTab(tab)
        }
    }

    override fun highlightSelectedTab(question: SurveyQuestion, selectedAnswer: SurveyAnswer) {
        // Each tab is marked selected exactly when its answer equals selectedAnswer. For example,
        // with three answers and the second one selected, tab 1 is selected and tabs 0 and 2 are
        // cleared. If no answer matches, every tab is cleared and selectTab is not called.
        for (i in 0 until binding.answersTabsView.tabCount) {
            val tab = binding.answersTabsView.getTabAt(i)!!
            val tabView = tab.customView as SurveyAnswerView
            if (tabView.answer == selectedAnswer) {
                binding.answersTabsView.selectTab(tab)
                tabView.isSelected = true
            } else {
                tabView.isSelected = false
            }
        }
    }

    override fun unblockTouches() {
        binding.overlayView.blockTouches = false
    }

    override fun blockTouches() {
        binding.overlayView.blockTouches = true
    }

    override fun showProgress() {
        binding.actionProgress.show()
    }

    override fun hideProgress() {
        binding.actionProgress.hide()
    }

    override fun showDescriptionHtml(description: String) {
        // The description is parsed as HTML so its markup shows as styled text.
        binding.answerDescriptionView.text = Html.fromHtml(description)
    }

    override fun showError(message: String) {
        // The snackbar is attached to the fragment's root view, which this call requires to be a
        // FrameLayout.
        showSnackbar(message, SnackbarStyle.ERROR, requireView() as FrameLayout)
    }

    override fun showSvgIllustration(illustrationSvg: String) {
        // Sharp parses the SVG markup into a drawable.
        val newDrawable = Sharp.loadString(illustrationSvg).drawable
        val oldDrawable = binding.illustrationView.drawable
        // Fade from the currently shown illustration if there is one
        if (oldDrawable != null) {
            // Layer 0 is the old drawable and layer 1 the new one. On a later call, the old
            // drawable is the previous TransitionDrawable, so the layers nest.
            val transitionDrawable = TransitionDrawable(arrayOf(oldDrawable, newDrawable))
            binding.illustrationView.setImageDrawable(transitionDrawable)
            // With cross fade disabled, the old layer stays opaque while the new one fades in over
            // it across the 500 ms transition.
            transitionDrawable.setCrossFadeEnabled(false)
            transitionDrawable.startTransition(500)
        } else {
            binding.illustrationView.setImageDrawable(newDrawable)
        }
    }

    /**
     * Behaves like the previous button in spirit: the press goes to the presenter and true is
     * returned regardless.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }
}
