package api.template

import com.google.gson.h

/**
 * Key, type and value are each nullable and must be checked before use.
 */
data class ApiTemplateParamDto(
    @P5.b("key") 
    val key: String?,
    @P5.b("type") 
    val type: String?,
    @P5.b("value") 
    val value: h?
)
