/*
 * Passes the network response to onResponse unchanged, on whatever thread calls it.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import callbacks.ResponseCallback

internal fun trackEventSuccessNotifier(callback: ResponseCallback<NetworkResponse>, response: NetworkResponse) {
    callback.onResponse(response)
}
