/*
 * Click handling that ignores clicks coming within 600 ms of the last accepted one; each extension
 * below installs a fresh listener that wraps action.
 */
package ru.mibetec.base.utils

import android.os.SystemClock
import android.view.View

/**
 * Слушатель для View, позволяющий нажимать на кнопку не чаще,
 * чем раз в 600 мс.
 */
private class DebouncedClickListener(private val action: () -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
            return
        }
        action()
        // The time is stored after action returns, so a click at 0 whose action runs 200 ms blocks
        // further clicks until 800.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

fun View.setOnDebouncedClickListener(action: () -> Unit) = setOnClickListener(DebouncedClickListener(action))

fun View.setOnThrottledClickListener(action: () -> Unit) = setOnDebouncedClickListener(action)

fun View.setDebounceOnClick(action: () -> Unit) = setOnDebouncedClickListener(action)

fun View.bindClick(action: () -> Unit) = setOnDebouncedClickListener(action)
