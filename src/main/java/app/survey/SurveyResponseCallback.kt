/*
 * Handles the result of a survey load for SurveyRepository, and the mode passed at construction
 * picks the action. Mode 0 clears the owner's cached survey. Any other mode converts a
 * SurveyResponse into the local Survey model, stores it on the owner and returns it wrapped in
 * ValueHolder.
 */
package app.survey

import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import survey2.SurveyResponse

class SurveyResponseCallback(
    private val owner: SurveyRepository,
    private val mode: Int
) : Function1<Any?, Any?> {

    // Mode 0 drops the cached survey, any other mode maps a loaded survey response
    override fun invoke(response: Any?): Any? = when (mode) {
        0 -> {
            owner.currentSurvey = null
            Unit
        }

        else -> {
            // A response is kept only if some question has code "for_what"; otherwise the result
            // is ValueHolder(null) and currentSurvey is left as it was. A response that isn't a
            // SurveyResponse makes the cast throw.
            val validSurvey = (response as SurveyResponse).takeIf { resp ->
                resp.questions?.any { it.code == "for_what" } == true
            }

            if (validSurvey != null) {
                // A missing question id, title or answer list throws IllegalArgumentException, a
                // missing answerId or answerTitle throws NullPointerException, and a missing
                // isFinal becomes false.
                val questions = (validSurvey.questions ?: emptyList()).map { q ->
                    SurveyQuestion(
                        id = q.id ?: throw IllegalArgumentException("Required value was null."),
                        code = q.code,
                        title = q.title ?: throw IllegalArgumentException("Required value was null."),
                        possibleAnswers = (q.answers ?: throw IllegalArgumentException("Required value was null.")).map { a ->
                            SurveyAnswer(
                                id = a.answerId!!,
                                code = a.answerCode,
                                title = a.answerTitle!!,
                                descriptionHtml = a.descriptionHtml,
                                isFinal = a.isFinal ?: false
                            )
                        }
                    )
                }

                val newSurvey = Survey(questions)
                owner.currentSurvey = newSurvey
                ValueHolder(newSurvey)
            } else {
                ValueHolder(null)
            }
        }
    }
}
