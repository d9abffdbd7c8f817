package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.presentation.mvp.dialog.view.DialogView

/** What the presenter's sending steps (SendNormalMessageCoroutine.kt and the files beside it) report to. */
class DialogPresenterSendMessageSegment(private val presenter: DialogPresenter) {
    val view: DialogView?
        get() = presenter.view

    val logTag: String
        get() = presenter.tag

    fun resetDialog() = presenter.resetDialog()
}
