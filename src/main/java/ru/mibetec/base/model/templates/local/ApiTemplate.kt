/*
 * Holds a template string with its typed parameters, and turns several input forms into one JSON
 * output. Every input constructor ends in the DTO constructor, which passes each parameter DTO
 * through ApiTemplateParam.create. toJsonObject writes the template and values back out.
 */
package ru.mibetec.base.model.templates.local

import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject
import api.template.ApiTemplateDto
import api.template.ApiTemplateParamDto

/**
 * Local api template
 */
@Parcelize
data class ApiTemplate(val template: String, val keyValues: List<ApiTemplateParam>): Parcelable, Serializable {

    companion object {

        private fun parseParams(values: List<ApiTemplateParamDto>): List<ApiTemplateParam> {
            val params = mutableListOf<ApiTemplateParam>()
            values.forEach { valueDtoItem ->
                params.add(ApiTemplateParam.create(valueDtoItem))
            }
            return params
        }
    }

    constructor() : this("", listOf())

    /**
     * Throws if the template, the values list or any element of that list is null.
     */
    constructor(dto: ApiTemplateDto) : this(dto.template!!, parseParams(dto.values!!.map { it!! }))

    constructor(jsonString: String) : this(GsonBuilder().create().fromJson(jsonString, ApiTemplateDto::class.java))

    constructor(json: JSONObject) : this(GsonBuilder().create().fromJson(json.toString(), ApiTemplateDto::class.java))

    /**
     * Expects the "text" member to serialize to a JSON object; that text is parsed again through
     * the JSONObject constructor.
     */
    constructor(element: JsonObject) : this(JSONObject(element.get("text").toString()))

    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put("template", template)
            put("values", JSONArray(keyValues.map { it.toJsonObject() }))
        }
    }
}
