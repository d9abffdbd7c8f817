/*
 * Holds a non-null survey flag and an optional previous score.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

data class NpsSurveyDto(
    @SerializedName("is_time_to_show_nps_survey")
    val isTimeToShowNpsSurvey: Boolean,

    @SerializedName("previous_nps_survey_score")
    val previousNpsSurveyScore: Int?
)
