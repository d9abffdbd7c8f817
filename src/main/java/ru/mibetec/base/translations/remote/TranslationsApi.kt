package ru.mibetec.base.translations.remote

import Va.f_2
import Va.t_2
import io.reactivex.Single
import app.translations.TranslationsResponse

interface TranslationsApi {

	/**
	 * The optional timestamp is sent as updated_from_datetime.
	 */
	@f_2("translations")
	fun queryTranslations(@t_2("updated_from_datetime") lastUpdateDateTime: String?): Single<TranslationsResponse>

}
