package welrorel

import P5.b

/**
 * totalDeliveries maps the target count; the percentage stays a nullable String.
 */
data class DaltaTraStepDto(
    @b("completed_deliveries_count")
    val completedDeliveries: Int?,

    @b("target_deliveries_count")
    val totalDeliveries: Int?,

    @b("discount_percentage")
    val totalDiscount: String?
)
