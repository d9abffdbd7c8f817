package app.tariff2

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * Top-level response; the available_form_types array is exposed as syveVia.
 */
data class SyveViaResponse(
    @SerializedName("available_form_types")
    val syveVia: List<SyveViaDto>
): BaseResponse()
