/*
 * Shows one survey question page, made of a title, a description and a container of
 * SurveyQuestionView rows. QuestionPresenter adds the question with addQuestion and then refers to
 * it by SurveyQuestion in show, hide, select and scroll calls. The fragment resolves each such
 * call by scanning the container's children for an equal question. Answer taps on a row go back to
 * presenter.onAnswerClicked. The additionalPadding argument, in dp, becomes the root view's bottom
 * padding and is also added to the margin kept below a question when scrolling to it.
 */
package ru.mibetec.client.ui.survey.single

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.survey.databinding.FragmentSurveyBinding
import ru.mibetec.client.ui.survey.single.views.SurveyQuestionView
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import com.zenberel.delivery.client.R

class QuestionFragment : BasePresenterFragment<QuestionPresenter>(), QuestionView {
    companion object {
        /**
         * Stores the arguments under the keys the lazy properties read back. Title and description
         * must be non-null because those reads use !!. additionalPadding defaults to 0 dp.
         */
        @JvmStatic
        fun getInstance(
            index: Int, title: String,
            additionalPadding: Int = 0,
            description: String
        ) = QuestionFragment().apply {
            val bun = Bundle()
            bun.putString("title", title)
            bun.putString("description", description)
            bun.putInt("index", index)
            bun.putInt("additionalPadding", additionalPadding)
            arguments = bun
        }
    }

    private val binding by viewBindingOf(FragmentSurveyBinding::inflate)

    /**
     * Read from the arguments on first access, and requireArguments throws if the fragment was
     * created without a bundle.
     */
    val title by lazy { requireArguments().getString("title")!! }
    val description by lazy { requireArguments().getString("description")!! }
    val index by lazy { requireArguments().getInt("index") }
    private val additionalPadding by lazy { requireArguments().getInt("additionalPadding") }

    override val presenter: QuestionPresenter by moxyPresenter { presenterProvider.get() as QuestionPresenter }

    /**
     * Each child of questions is cast to SurveyQuestionView, so the container must hold only such
     * views. The list is rebuilt on every call.
     */
    private fun getQuestionViews(): ArrayList<SurveyQuestionView> {
        val list = arrayListOf<SurveyQuestionView>()
        for (i in 0 until binding.questions.childCount) {
            val view = binding.questions.getChildAt(i) as SurveyQuestionView
            list.add(view)
        }
        return list
    }

    /**
     * Matches rows by equality of their question and returns null for a question never added,
     * which callers turn into an exception with !!.
     */
    private fun findQuestionView(question: SurveyQuestion) =
        getQuestionViews().firstOrNull { q -> q.question == question }

    override fun showTitle(title: CharSequence) {
        binding.titleView.setTextOrHide(title)
    }

    override fun showDescription(description: CharSequence) {
        binding.descriptionView.setTextOrHide(description)
    }

    /**
     * The question must already have been added through addQuestion.
     */
    override fun scrollIntoView(question: SurveyQuestion) {
        val view = findQuestionView(question)!!
        // Position of the question view inside the scroll container
        val point = Point()
        binding.root.accumulateOffset(view.parent, view, point)
        // top is the question's bottom edge and bottom is the visible bottom edge. For example,
        // with y 500, height 100, scrollY 200 and root height 400, top is 600 and bottom is 600. A
        // padding of 64 px then gives 664 > 600, so the view scrolls by 64.
        val top = point.y + view.height
        val bottom = binding.root.scrollY + binding.root.height
        val padding = requireContext().dpToPx(32 + additionalPadding)
        if (top + padding > bottom) {
            binding.root.smoothScrollBy(0, top + padding - bottom)
        }
    }

    override fun addQuestion(question: SurveyQuestion) {
        // Inflated with attachToRoot false so the layout params come from the container, while the
        // row itself is added explicitly below.
        val child = LayoutInflater.from(requireContext()).inflate(R.layout.item_survey_question, binding.questions, false) as SurveyQuestionView

        child.question = question

        // The row reports its own question and the tapped answer.
        child.onAnswerClicked = { q, a ->
            presenter.onAnswerClicked(q, a)
        }

        binding.questions.addView(child)
    }

    override fun showQuestion(question: SurveyQuestion) {
        val view = findQuestionView(question)!!
        view.visibility = View.VISIBLE
    }

    override fun hideQuestion(question: SurveyQuestion) {
        val view = findQuestionView(question)!!
        // GONE removes the row from layout, so the rows below it move up.
        view.visibility = View.GONE
    }

    override fun selectAnswer(question: SurveyQuestion, answer: SurveyAnswer?) {
        val view = findQuestionView(question)!!
        view.updateSelection(answer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the page bottom padding so it is not covered by the space that additionalPadding
        // reserves.
        ViewUtils.setBottomPadding(binding.rootView, requireContext().dpToPx(additionalPadding))
    }
}
