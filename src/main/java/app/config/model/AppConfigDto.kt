/*
 * Response body whose client_side_config Gson fills as raw JSON; only deserialization can set it.
 */
package app.config.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import network.BaseResponse

class AppConfigDto : BaseResponse() {
    @field:SerializedName("client_side_config")
    var clientSideConfig: JsonElement? = null
        private set
}
