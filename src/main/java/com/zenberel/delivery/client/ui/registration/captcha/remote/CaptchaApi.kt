package com.zenberel.delivery.client.ui.registration.captcha.remote

import captcha.CaptchaResponse
import http.RequestPath
import io.reactivex.Single

/**
 * Fetches the address of the captcha page that the dialog loads.
 */
interface CaptchaApi {
    @RequestPath("captcha-url")
    fun requestCaptchaUrl(): Single<CaptchaResponse>
}
