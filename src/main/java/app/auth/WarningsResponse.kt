/*
 * Holds a reply's general warning texts and, optionally, warnings tied to parameters as an
 * ErrorsDto.
 */
package app.auth

import com.google.gson.annotations.SerializedName
import app.dto2.ErrorsDto
import network.BaseResponse

class WarningsResponse : BaseResponse() {

    @SerializedName("warnings")
    private lateinit var warnings: List<String>

    @SerializedName("parameter_warnings")
    private var parameterWarnings: ErrorsDto? = null

    /**
     * Visible only inside this module.
     */
    internal fun getParameterWarnings() = parameterWarnings

    fun getWarnings() = warnings

}
