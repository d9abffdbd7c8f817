package io.jaldafen.android.data.service

import callbacks.ResponseCallback

/**
 * Reports the result of the consent request to the [ResponseCallback]: success when there is no error.
 */
internal class SetUserConsentContactCallbackCoroutine(
    private val callback: ResponseCallback<Boolean>,
    private val error: String?
) {
    /**
     * Any non-null error, even an empty string, reports failure.
     */
    suspend fun invoke() = callback.onResponse(error == null)
}

internal suspend fun CarrotService.SetUserConsentContactCallbackCoroutine(
    responseCallback: ResponseCallback<Boolean>,
    error: String?
) {
    // Any non-null error text, even empty, reports false.
    responseCallback.onResponse(error == null)
}
