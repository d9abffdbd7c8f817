/*
 * Passes the error to onFailure on the caller's thread, with no dispatcher switch.
 */
package io.jaldafen.android.data.service

import callbacks.ResponseCallback

internal fun trackEventFailureNotifier(callback: ResponseCallback<*>, e: Throwable) {
    callback.onFailure(e)
}
