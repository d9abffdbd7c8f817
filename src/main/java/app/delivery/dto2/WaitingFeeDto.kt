/*
 * Gson-mapped waiting record with arrival time, an optional start of paid waiting, an optional
 * compensation fee and the minutes waited.
 */
package app.delivery.dto2

import com.google.gson.annotations.SerializedName

data class WaitingFeeDto(
    @SerializedName("arrival_datetime")
    val arrivalDateTime: String,
    @SerializedName("start_paid_waiting_datetime")
    val startPaidWaitingDatetime: String?,
    @SerializedName("wait_compensation_fee_amount")
    val waitCompensationFeeAmount: Double?,
    @SerializedName("wait_minutes")
    val waitMinutes: Int
)
