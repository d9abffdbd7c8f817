package app.dto2

import survey.SurveyAnswerDto

/**
 * UserDto.equals compares these by value, so the same answers in another order are not equal.
 */
data class SurveyResultsDto @JvmOverloads constructor(
    @P5.b("answers")
    val answers: List<SurveyAnswerDto>
)
