/*
 * Response body extending BaseResponse whose intervals list Gson fills; null if absent.
 */
package app.delivery.dto

import network.BaseResponse as BaseDto
import com.google.gson.annotations.SerializedName

class DeliveryIntervalsDto : BaseDto() {

    @SerializedName("intervals") var intervals: List<DeliveryIntervalDto>? = null

}
