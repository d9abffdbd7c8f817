/*
 * Gson model placing the selected answer pairs under the JSON key survey_answers.
 */
package survey2

import com.google.gson.annotations.SerializedName

data class SurveyResultRequest(
    @SerializedName("survey_answers") val answers: List<SelectedAnswerDto>
)
