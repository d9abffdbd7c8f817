/*
 * Retrofit endpoint that fetches translations; Retrofit leaves out the timestamp query when it is
 * null.
 */
package ru.mibetec.base.translations.remote

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single
import app.translations.TranslationsResponse

interface TranslationsApi {

	@GET("translations")
	fun queryTranslations(@Query("updated_from_datetime") lastUpdateDateTime: String?): Single<TranslationsResponse>

}
