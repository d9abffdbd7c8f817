/*
 * Reports true to the callback when error is null, and false for any error value.
 */
package io.jaldafen.android.data.service

import callbacks.ResponseCallback

internal suspend fun CarrotService.SetUserConsentDataProcessingSuccessCallback(
    responseCallback: ResponseCallback<Boolean>,
    error: String?
) {
    responseCallback.onResponse(error == null)
}
