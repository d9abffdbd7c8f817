/*
 * Wraps a KeyEvent so that two wrappers are equal exactly when their wrapped events are equal.
 */
package app.util

import android.view.KeyEvent

/**
 * Компонует нативное событие KeyEvent
 */
class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent,
) {
    override fun equals(other: Any?) =
        other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent

    /**
     * Uses the wrapped event's hash, so equal wrappers always hash alike, as hashed collections
     * require.
     */
    override fun hashCode() =
        nativeKeyEvent.hashCode()

    override fun toString() =
        "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"

}
