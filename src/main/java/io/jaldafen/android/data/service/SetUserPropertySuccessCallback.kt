/*
 * Reports true unconditionally, on whatever dispatcher the caller is running.
 */
package io.jaldafen.android.data.service

import callbacks.ResponseCallback

internal suspend fun CarrotService.SetUserPropertySuccessCallback(responseCallback: ResponseCallback<Boolean>) {
    responseCallback.onResponse(true)
}
