/*
 * One discount step: completed and target delivery counts plus the discount percentage as a
 * string, all nullable.
 */
package welrorel

import com.google.gson.annotations.SerializedName

data class DaltaTraStepDto(
    @SerializedName("completed_deliveries_count")
    val completedDeliveries: Int?,

    @SerializedName("target_deliveries_count")
    val totalDeliveries: Int?,

    @SerializedName("discount_percentage")
    val totalDiscount: String?
)
