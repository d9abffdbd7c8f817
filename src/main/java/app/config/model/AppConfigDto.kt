package app.config.model

import com.google.gson.annotations.SerializedName as b
import com.google.gson.JsonElement as h
import network.BaseResponse

class AppConfigDto : BaseResponse() {
    /**
     * Defaults to null, and the private setter keeps outside code from replacing it.
     */
    @field:b("client_side_config")
    var clientSideConfig: h? = null
        private set
}
