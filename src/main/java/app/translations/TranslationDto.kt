package app.translations

import com.google.gson.annotations.SerializedName

/**
 * Перевод из API.
 */
data class TranslationDto(
    /**
     * Код перевода.
     */
    @SerializedName("code") val code: String?,
    /**
     * Значение перевода.
     */
    @SerializedName("value") val value: String?)
