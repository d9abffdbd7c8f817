package ru.mibetec.base.ui.snackbar

import android.view.ViewPropertyAnimator
import io.reactivex.disposables.Disposable

/**
 * Статус сообщения.
 */
data class SnackbarControl(
    val snackbar: SnackbarBuilder,
    var currentAnimator: ViewPropertyAnimator? = null,
    var dismissTimer: Disposable? = null,
)
