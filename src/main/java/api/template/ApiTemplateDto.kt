package api.template

/**
 * Both fields are nullable, so a key absent from the payload arrives as null.
 */
data class ApiTemplateDto(
    @P5.b("template") 
    val template: String?,
    
    @P5.b("values") 
    val values: List<ApiTemplateParamDto?>?
)
