/*
 * Reports a failed data-processing consent request to the callback as false, unconditionally.
 */
package io.jaldafen.android.data.service

import callbacks.ResponseCallback

internal suspend fun CarrotService.SetUserConsentDataProcessingFailureCallback(
    responseCallback: ResponseCallback<Boolean>
) {
    responseCallback.onResponse(false)
}
