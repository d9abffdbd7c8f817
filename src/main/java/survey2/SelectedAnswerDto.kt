/*
 * Gson-mapped pair of a question id and its selected answer id.
 */
package survey2

import com.google.gson.annotations.SerializedName

data class SelectedAnswerDto(
    @SerializedName("question_id") val questionId: Int,
    @SerializedName("answer_id") val selectedAnswer: Int
)
