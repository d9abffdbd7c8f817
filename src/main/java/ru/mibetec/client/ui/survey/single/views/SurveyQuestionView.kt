/*
 * Shows one survey question as a title above a column of answer buttons, rebuilt from scratch each
 * time a question is assigned. Each button forwards its click, paired with whichever question is
 * assigned at click time, to onAnswerClicked. updateSelection re-marks the existing buttons
 * without rebuilding them, by comparing each button's answer with the chosen one.
 */
package ru.mibetec.client.ui.survey.single.views

import ru.mibetec.client.ui.survey.databinding.SurveyQuestionBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import com.zenberel.delivery.client.R

class SurveyQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var question: SurveyQuestion? = null
        set(value) {
            field = value
            if (value == null) return
            binding.title.text = value.title
            // Clearing first stops the buttons of a previous question from staying above the new
            // ones.
            binding.answers.removeAllViews()
            val inflater = LayoutInflater.from(context)
            for (answer in value.possibleAnswers) {
                // attachToRoot is false so the button takes layout params from the answers
                // container but is added explicitly below; the cast fails if the layout's root is
                // not a SurveyAnswerView.
                val button = inflater.inflate(
                    R.layout.item_survey_answer,
                    binding.answers,
                    false
                ) as SurveyAnswerView
                button.answer = answer
                // Selection uses equality, so an answer equal to selectedAnswer marks its button
                // even if it is a different instance.
                button.isSelected = value.selectedAnswer == answer
                // Reports the click together with the question shown at click time
                button.onAnswerClicked = { clickedAnswer ->
                    question?.let { onAnswerClicked(it, clickedAnswer) }
                }
                binding.answers.addView(button)
            }
        }

    var onAnswerClicked: (SurveyQuestion, SurveyAnswer) -> Unit = { _, _ -> }

    /**
     * Passing this as parent attaches the inflated views to this layout on first access.
     */
    val binding: SurveyQuestionBinding by lazy {
        SurveyQuestionBinding.inflate(LayoutInflater.from(context), this)
    }

    fun updateSelection(selectedAnswer: SurveyAnswer?) {
        for (answersView in answerViews) {
            // A null selectedAnswer unselects every button that holds an answer.
            answersView.isSelected = (answersView.answer == selectedAnswer)
        }
    }

    /**
     * Builds a new list on each read and casts every child, which holds while only the question
     * setter adds children.
     */
    private val answerViews: List<SurveyAnswerView>
        get() {
            val list = arrayListOf<SurveyAnswerView>()
            for (i in 0 until binding.answers.childCount) {
                val answerView = binding.answers.getChildAt(i) as SurveyAnswerView
                list.add(answerView)
            }
            return list
        }
}
