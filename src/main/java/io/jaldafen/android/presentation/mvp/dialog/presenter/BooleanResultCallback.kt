/*
 * Forwards each successful Boolean response from the ResponseCallback contract straight to
 * handleResult.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import callbacks.ResponseCallback

class BooleanResultCallback : ResponseCallback<Boolean> {

    override fun onResponse(result: Boolean) {
        handleResult(result)
    }

    override fun onFailure(t: Throwable) {
    }

    fun handleResult(result: Boolean) {
    }
}
