package regions

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that sets the user's current region.
 */
class ChangeRegionRequest(
    @SerializedName("region_id") val regionId: Long,
)
