/*
 * Retrofit GET that streams a document from a full URL passed with each call, returned as a raw
 * response body.
 */
package com.zenberel.delivery.client.model.document

import retrofit2.http.GET as f_2
import retrofit2.http.Streaming as w_2
import retrofit2.http.Url as y_2
import io.reactivex.Single
import okhttp3.ResponseBody

interface DocumentApi {
    @f_2
    @w_2
    fun downloadDocument(@y_2 url: String): Single<ResponseBody>
}
