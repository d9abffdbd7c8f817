/*
 * After one second, resets the view, hides loading and clears input, each skipped when no view
 * exists.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import kotlinx.coroutines.delay

internal class DoneConversationDelayCoroutine(private val presenter: DialogPresenter) {
    suspend fun run() {
        delay(1000)
        presenter.getView()?.resetState()
        presenter.getView()?.hideLoading()
        presenter.getView()?.clearInput()
    }
}
