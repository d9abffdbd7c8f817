package testing

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Whether [view] and each view above it are shown and not fully transparent. */
private fun seen(view: View): Boolean = generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE && it.alpha > 0f }

/** The view that takes a touch at window point ([x], [y]) under [v]: the topmost, deepest shown one there that is clickable (or any, for a drag). */
private fun takerAt(v: View, x: Int, y: Int, clickable: Boolean = true): View? {
    if (v.visibility != View.VISIBLE || v.alpha == 0f) return null
    val box = IntArray(2).also { v.getLocationInWindow(it) }
    if (!Rect(box[0], box[1], box[0] + v.width, box[1] + v.height).contains(x, y)) return null
    if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) takerAt(v.getChildAt(i), x, y, clickable)?.let { return it }
    return v.takeIf { !clickable || it.isClickable || it.isLongClickable }
}

/**
 * Taps [view] as a finger does: it must be shown, its centre inside [activity]'s window and under no other view (the
 * view that takes a touch there is [view], one inside it, or a row that holds it); the touch goes to the window, which
 * hands it to whatever lies there.
 */
fun AppStart.tap(activity: Activity, view: View) {
    check(seen(view)) { "$view is not shown" }
    val root = activity.window.decorView
    val box = IntArray(2).also { view.getLocationInWindow(it) }
    val x = box[0] + view.width / 2
    val y = box[1] + view.height / 2
    check(view.width > 0 && view.height > 0 && x in 0 until root.width && y in 0 until root.height) { "$view lies outside the window ($x, $y)" }
    val taker = takerAt(root, x, y)
    check(taker != null && (view in generateSequence(taker) { it.parent as? View } || taker in generateSequence(view) { it.parent as? View })) {
        "$view is under $taker at ($x, $y)"
    }
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x.toFloat(), y.toFloat(), 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    idle(1500)
}

/** Types [text] into [field] as the keyboard does, one key at a time through its input connection. */
fun AppStart.typeKeys(field: EditText, text: String) {
    field.requestFocus()
    val input = field.onCreateInputConnection(EditorInfo())!!
    text.forEach { input.commitText(it.toString(), 1); idle(50) }
    idle(500)
}

/** Erases [field]'s text as the keyboard's delete key does, one character at a time from the end. */
fun AppStart.eraseKeys(field: EditText) {
    field.requestFocus()
    val input = field.onCreateInputConnection(EditorInfo())!!
    repeat(field.length()) { input.deleteSurroundingText(1, 0); idle(50) }
    idle(500)
}

/** Drags [view] down by [dy] pixels (up if negative) as a finger does: pressed at its centre, where it is topmost, moved in ten steps and lifted; the touches go to the window. */
fun AppStart.drag(activity: Activity, view: View, dy: Int) {
    check(seen(view)) { "$view is not shown" }
    val root = activity.window.decorView
    val box = IntArray(2).also { view.getLocationInWindow(it) }
    val x = box[0] + view.width / 2
    val y = box[1] + view.height / 2
    val top = takerAt(root, x, y, clickable = false)
    check(top != null && view in generateSequence(top) { it.parent as? View }) { "$view is under $top at ($x, $y)" }
    val down = SystemClock.uptimeMillis()
    for (step in 0..11) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x.toFloat(), y + dy * minOf(step, 10) / 10f, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
        idle(20)
    }
    idle(1500)
}
