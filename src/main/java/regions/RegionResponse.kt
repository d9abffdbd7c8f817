package regions

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * Answer to the single-region request.
 */
class RegionResponse(
    @SerializedName("region") val region: RegionDto?,
) : BaseResponse()
