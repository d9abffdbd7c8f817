package app.auth

import app.dto2.ErrorsDto
import network.BaseResponse

class WarningsResponse : BaseResponse() {

    /**
     * getWarnings throws if "warnings" was not set. parameterWarnings may be null.
     */
    @P5.b("warnings")
    private lateinit var warnings: List<String>

    @P5.b("parameter_warnings")
    private var parameterWarnings: ErrorsDto? = null

    fun getParameterWarnings() = parameterWarnings

    fun getWarnings() = warnings

}
