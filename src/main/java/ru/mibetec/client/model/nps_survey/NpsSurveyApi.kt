/*
 * Retrofit API posting an NPS survey result, reporting only success or failure.
 */
package ru.mibetec.client.model.nps_survey

import io.reactivex.Completable
import nps.NpsSurveyResultRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface NpsSurveyApi {
    @POST("save-nps-survey-result")
    fun saveResult(@Body request: NpsSurveyResultRequest): Completable
}
