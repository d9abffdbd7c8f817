/*
 * Copies the NPS survey flag and the optional previous score out of an NpsSurveyDto into a value
 * with field-based equality.
 */
package appconfig2

import app.dto3.NpsSurveyDto

class NpsSurvey(
        dto: NpsSurveyDto
) {
    val isTimeToShowNpsSurvey: Boolean = dto.isTimeToShowNpsSurvey
    val previousNpsSurveyScore: Int? = dto.previousNpsSurveyScore

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NpsSurvey) {
            return false
        }
        if (isTimeToShowNpsSurvey != other.isTimeToShowNpsSurvey) {
            return false
        }
        if (previousNpsSurveyScore != other.previousNpsSurveyScore) {
            return false
        }
        return true
    }

    /**
     * A null previous score hashes to 0. For example, true with no score gives 1231 * 31 + 0 =
     * 38161, using Java's Boolean hash of 1231.
     */
    override fun hashCode() =
        isTimeToShowNpsSurvey.hashCode() * 31 + previousNpsSurveyScore.hashCode()

    override fun toString() =
        "NpsSurvey(isTimeToShowNpsSurvey=$isTimeToShowNpsSurvey, previousNpsSurveyScore=$previousNpsSurveyScore)"
}
