package volumediscountdto

import com.google.gson.annotations.SerializedName
import network.BaseResponse
import welrorel.DaltaTraStateDto

/** The volume discount of the current period; null when the client has none. */
class DaltaTraResponse : BaseResponse() {
    @SerializedName("volume_discount")
    val state: DaltaTraStateDto? = null
}
