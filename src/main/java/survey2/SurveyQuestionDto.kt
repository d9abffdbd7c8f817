/*
 * Gson model of one survey question, with answer options typed as SurveyAnswerDto from the survey
 * package.
 */
package survey2

import com.google.gson.annotations.SerializedName
import survey.SurveyAnswerDto

/**
 * Every field is nullable with a null default, so a JSON key may be absent.
 */
data class SurveyQuestionDto(
    @SerializedName("question_id") val id: Int? = null,
    @SerializedName("question_code") val code: String? = null,
    @SerializedName("question") val title: String? = null,
    @SerializedName("answers") val answers: List<SurveyAnswerDto>? = null
)
