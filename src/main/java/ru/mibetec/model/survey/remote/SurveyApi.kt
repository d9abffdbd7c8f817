/*
 * Declares Retrofit calls to fetch an unfinished survey by GET and to post a survey result in the
 * request body, each returning an RxJava Single.
 */
package ru.mibetec.model.survey.remote

import retrofit2.http.Body as a
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import io.reactivex.Single
import network.BaseResponse
import survey2.SurveyResponse
import survey2.SurveyResultRequest

interface SurveyApi {

    @f_2("survey-segmentation")
    fun queryUnfinishedSurvey(): Single<SurveyResponse>

    @o_2("save-survey-result")
    fun submitSurveyResult(@a request: SurveyResultRequest): Single<BaseResponse>
}
