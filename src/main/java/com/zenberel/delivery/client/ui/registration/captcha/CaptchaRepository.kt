package com.zenberel.delivery.client.ui.registration.captcha

import com.zenberel.delivery.client.ui.registration.captcha.remote.CaptchaApi
import io.reactivex.Single

/** Fetches the address of the captcha page from the backend. */
class CaptchaRepository(val api: CaptchaApi) {
    fun requestCaptchaUrl(): Single<String> = api.requestCaptchaUrl().map { it.captchaUrl!! }
}
