/*
 * Reports any failed contact-consent request to the callback as false.
 */
package io.jaldafen.android.data.service

import callbacks.ResponseCallback

internal suspend fun CarrotService.SetUserConsentContactFailureCallback(
    responseCallback: ResponseCallback<Boolean>
) {
    responseCallback.onResponse(false)
}
