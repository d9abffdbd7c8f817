/*
 * Declares one Retrofit GET request to captcha-url, delivered once as an RxJava Single.
 */
package com.zenberel.delivery.client.ui.registration.captcha.remote

import captcha.CaptchaResponse
import retrofit2.http.GET
import io.reactivex.Single

interface CaptchaApi {
    @GET("captcha-url")
    fun requestCaptchaUrl(): Single<CaptchaResponse>
}
