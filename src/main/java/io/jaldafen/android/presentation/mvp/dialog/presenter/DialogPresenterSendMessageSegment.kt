package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.presentation.mvp.dialog.view.DialogView

/** What the presenter's sending steps (SendNormalMessageCoroutine.kt and the files beside it) report to. */
class DialogPresenterSendMessageSegment(private val presenter: DialogPresenter) {
    val view: DialogView?
        get() = presenter.view

    val logTag: String
        get() = presenter.tag

    /** The open conversation's id; null until its first message has created it. */
    val conversationId: String?
        get() = presenter.dialogState.conversationId

    fun resetDialog() = presenter.resetDialog()
}
