package regions

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The region list of the config request, with the id of the user's current region.
 */
class RegionsConfigResponse(
    @SerializedName("regions") val regions: List<RegionDto>?,
    @SerializedName("current_region_id") val currentRegionId: Long?,
) : BaseResponse()
