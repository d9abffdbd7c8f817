package ru.mibetec.base.utils

import android.animation.Animator
import android.view.View

/**
 * Listener для обработки анимации View.
 *
 * Поведение задаётся режимом [mode]:
 * - 0: вью становится видимой перед запуском анимации
 * - 1: вью скрывается, если анимация завершилась или прервалась с alpha=0
 * - иначе: по завершении или отмене анимации вызывается действие
 */
internal class ViewAnimationListener : Animator.AnimatorListener {

    /**
     * The type of target depends on mode: a View for modes 0 and 1, a function for any other mode.
     */
    private val mode: Int
    private val target: Any
    private var completed = false

    /**
     * Слушатель для обработки анимации вью в режиме [mode]
     */
    constructor(view: View, mode: Int) {
        // Only 0 or 1 fits a View target: any other mode casts the View to a function on end or
        // cancel.
        this.mode = mode
        this.target = view
    }

    /**
     * Слушатель, вызывающий действие при завершении анимации
     */
    constructor(onAnimationComplete: () -> Unit) {
        // Any mode other than 0 and 1 means callback mode.
        this.mode = 2
        this.target = onAnimationComplete
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {}
            1 -> {
                with(target as View) {
                    // Only an animation that left alpha at exactly 0 hides the view; a partial
                    // fade leaves it visible.
                    if (alpha == 0f) {
                        visibility = View.GONE
                    }
                }
            }
            else -> {
                // A cancelled Animator reports both cancel and end; the callback runs only once.
                if (!completed) {
                    completed = true
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Unit).invoke()
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            // Shown before the first frame so a fade-in is visible; alpha itself is not changed
            // here.
            0 -> {
                (target as View).visibility = View.VISIBLE
            }
            1 -> {}
            else -> completed = false
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> {}
            1 -> {
                with(target as View) {
                    if (alpha == 0f) {
                        visibility = View.GONE
                    }
                }
            }
            else -> {
                if (!completed) {
                    completed = true
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Unit).invoke()
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

}
