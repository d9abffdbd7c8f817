/*
 * Gson request body for an NPS survey result, with nullable order id, score and comment.
 */
package nps

import com.google.gson.annotations.SerializedName

data class NpsSurveyResultRequest(
    @SerializedName("order_id")
    val orderId: Long?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("comment")
    val comment: String?
)
