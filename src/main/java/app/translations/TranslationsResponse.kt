/*
 * Gson-mapped response with current and old translation lists, read through getters. Either list
 * is null when its JSON key is absent.
 */
package app.translations

import com.google.gson.annotations.SerializedName
import network.BaseResponse

class TranslationsResponse : BaseResponse() {

    @SerializedName("translations")
    private var translations : List<TranslationDto>? = null

    @SerializedName("old_translations")
    private var oldTranslations : List<TranslationDto>? = null

    fun getTranslations() : List<TranslationDto>? = translations

    fun getOldTranslations() : List<TranslationDto>? = oldTranslations

}
