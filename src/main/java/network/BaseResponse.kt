package network

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Базовый класс для ответов сервера.
 */
open class BaseResponse {

    /**
     * Признак успешности запроса
     */
    @SerializedName("is_successful")
    val isSuccessful = false

    /**
     * Список ошибок если они имеются
     */
    @SerializedName("errors")
    val errors: List<String>? = null

    /**
     * Дополнительные параметры к ошибке если они имеются
     */
    @SerializedName("parameter_errors")
    val parameterErrors: JsonElement? = null

    /**
     * Новая сессия пользователя, если она имеется
     */
    @SerializedName("session")
    val session: String? = null

    /**
     * дата время сервера
     */
    @SerializedName("server_datetime")
    val serverDatetime: String? = null
}
