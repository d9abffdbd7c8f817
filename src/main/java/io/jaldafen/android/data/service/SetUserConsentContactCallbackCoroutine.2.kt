package io.jaldafen.android.data.service

import callback.ResponseCallback

internal suspend fun CarrotService.SetUserConsentContactCallbackCoroutine(
    responseCallback: ResponseCallback<Boolean>,
    error: String?
) {
    // Any non-null error text, even empty, reports false.
    responseCallback.onResponse(error == null)
}
