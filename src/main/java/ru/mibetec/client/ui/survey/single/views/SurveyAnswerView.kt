/*
 * A button that shows one survey answer's title and passes that answer to onAnswerClicked when
 * tapped.
 */
package ru.mibetec.client.ui.survey.single.views

import widget.BaseButton

import android.content.Context
import android.util.AttributeSet

import ru.mibetec.model.survey.local.SurveyAnswer

class SurveyAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseButton(context, attrs, defStyleAttr) {

    var answer: SurveyAnswer? = null
        set(value) {
            field = value
            // Setting null keeps the previous title on the button.
            if (value == null) return
            text = value.title
        }

    var onAnswerClicked: ((SurveyAnswer) -> Unit) = { }

    init {
        setOnClickListener {
            // A tap before any answer is assigned does nothing.
            val answer = answer ?: return@setOnClickListener
            onAnswerClicked(answer)
        }
    }
}
