/*
 * Gson-mapped payload holding a template string and a nullable list of parameter entries.
 */
package api.template

import com.google.gson.annotations.SerializedName

data class ApiTemplateDto(
    @SerializedName("template") 
    val template: String?,
    
    @SerializedName("values") 
    val values: List<ApiTemplateParamDto?>?
)
