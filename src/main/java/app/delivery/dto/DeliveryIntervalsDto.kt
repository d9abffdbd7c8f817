package app.delivery.dto

import app.common.dto.BaseDto
import com.google.gson.annotations.SerializedName

class DeliveryIntervalsDto : BaseDto() {

    @SerializedName("intervals") var intervals: List<DeliveryIntervalDto>? = null

}
