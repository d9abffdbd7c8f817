/*
 * Wraps the list of survey answers read from the answers key.
 */
package app.dto2

import com.google.gson.annotations.SerializedName
import survey.SurveyAnswerDto

data class SurveyResultsDto @JvmOverloads constructor(
    @SerializedName("answers")
    val answers: List<SurveyAnswerDto>
)
