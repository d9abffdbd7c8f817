/*
 * Keeps the snackbars of one activity in a linked list, stacks them vertically by animating their
 * Y translation, and slides one out when it is dismissed. animateDismiss takes the entry out of
 * the list before calling relayout, so the remaining snackbars move up into the freed space while
 * the dismissed one animates away. The companion map holds one manager per activity.
 */
package ru.mibetec.base.ui.snackbar

import android.app.Activity
import android.view.animation.AccelerateDecelerateInterpolator
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import java.util.LinkedList
import java.util.WeakHashMap

/**
 * Класс управления отображением сообщений.
 * Нужен для управления сообщениями в очереди и их позиционированием.
 */
class SnackbarManager(private val activity: Activity) {
    /**
     * List order is stacking order: the first entry sits at the top offset.
     */
    val snackbars = LinkedList<SnackbarControl>()

    fun relayout() {
        // Offsets are in pixels. With density 2, the first snackbar goes to 32 px, and if it is
        // 100 px tall the next goes to 32 + 100 + 8 = 140 px.
        var offsetY = activity.dpToPx(16)
        val gap = activity.dpToPx(4)

        snackbars.forEach {
            val view = it.snackbar.snackbarView
            // A snackbar being dragged is left where the finger holds it, but its height still
            // counts toward the offsets of the snackbars below it.
            if (!view.dragging) {
                val end: () -> Unit = {}

                // Пока сообщение не измерено, сдвигать его некуда
                if (view.width != 0 && view.height != 0) {
                    it.currentAnimator?.cancel()
                    it.currentAnimator = view.animate()
                        .translationY(offsetY.toFloat())
                        .translationX(0f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .withEndAction(end)
                        .also { animator ->
                            animator.start()
                        }
                }
            }
            offsetY += view.height + gap
        }
    }

    fun animateDismiss(
        snackbar: SnackbarBuilder,
        reason: SnackbarDismissEvent,
        direction: DismissDirection = DismissDirection.TO_TOP
    ) {
        // Returns silently when the snackbar is not in the list, so a repeated dismiss of the same
        // snackbar has no effect.
        val scope = snackbars.find { it.snackbar == snackbar } ?: return

        snackbars.remove(scope)

        scope.currentAnimator?.cancel()
        scope.dismissTimer?.dispose()

        val end =
            SnackbarDismissAction(snackbar, scope, reason)

        val view = scope.snackbar.snackbarView
        val margin = activity.dpToPx(16)

        // Если анимация запущена, остановим её
        scope.currentAnimator?.cancel()
        val animation = view.animate()
            .apply {
                when (direction) {
                    DismissDirection.TO_TOP -> translationY(-view.height.toFloat())
                    DismissDirection.TO_RIGHT -> translationX((view.width.toFloat() + margin * 2))
                    DismissDirection.TO_LEFT -> translationX(-view.width.toFloat() - margin * 2)
                }
            }
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { end() }

        scope.currentAnimator = animation
        animation.start()

        relayout()
    }

    companion object {
        /**
         * Менеджеры сообщений по активностям.
         */
        @JvmField
        val managers = WeakHashMap<Activity, SnackbarManager>()
    }

    enum class DismissDirection {
        TO_TOP,
        TO_RIGHT,
        TO_LEFT
    }
}
