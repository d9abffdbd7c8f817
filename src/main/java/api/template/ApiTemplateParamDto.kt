/*
 * Gson-mapped template parameter whose key and type are strings while its value stays an untyped
 * JsonElement.
 */
package api.template

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

data class ApiTemplateParamDto(
    @SerializedName("key") 
    val key: String?,
    @SerializedName("type") 
    val type: String?,
    @SerializedName("value") 
    val value: JsonElement?
)
