/*
 * Response body extending BaseResponse, with the optional top-up method under the JSON key
 * "method".
 */
package topupbalance

import com.google.gson.annotations.SerializedName
import network.BaseResponse

class TopUpBalanceMethodResponse private constructor(
    @SerializedName("method")
    val method: TopUpBalanceMethodDto?
) : BaseResponse()
