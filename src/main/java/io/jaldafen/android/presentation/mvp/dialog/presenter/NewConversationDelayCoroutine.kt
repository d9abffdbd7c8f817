package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.domain.use_cases.agreements.AgreementStatus
import kotlinx.coroutines.delay

/**
 * Resets the dialog view a short moment after a new conversation has been started.
 */
internal class NewConversationDelayCoroutine(
    private val presenter: DialogPresenter,
) {
    suspend fun run() {
        // After the 100 ms pause, each view call is skipped if the view is gone; settings and
        // agreement status still reset.
        delay(100)
        presenter.view?.resetState()
        presenter.view?.hideLoading()
        presenter.view?.clearInput()
        presenter.applySettings(presenter.config.settings)
        presenter.setAgreementStatus(AgreementStatus.NONE)
    }
}
