/*
 * Suspends until SdkStateHolder reports the SDK ready. runUpdateMessages puts a time limit on this
 * wait.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import app.scope.SdkStateHolder

suspend fun DialogPresenter.updateDelay() {
    SdkStateHolder.awaitSdkReady()
}
