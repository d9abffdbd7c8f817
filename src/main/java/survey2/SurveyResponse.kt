/*
 * Gson wrapper holding the survey's questions under the JSON key survey, null when absent.
 */
package survey2

import com.google.gson.annotations.SerializedName

data class SurveyResponse(
    @SerializedName("survey") val questions: List<SurveyQuestionDto>? = null
)
