/*
 * Only when the animation ends without being cancelled does it run the end action, refresh the
 * scroll percentage and report the reached position; a cancel sets a flag that makes the later end
 * call return early.
 */
package ru.mibetec.base.ui.bottom_panel

import android.animation.Animator

/**
 * Слушатель анимации перемещения панели
 */
class BottomPanelAnimatorListener(
    val endAction: () -> Unit,
    val panel: BottomPanel
) : Animator.AnimatorListener {

    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return

        endAction()

        panel.notifyScrollPercentageChanged()
        panel.onPositionChangeAnimationEndedCallback?.invoke(panel.position)
    }
}
