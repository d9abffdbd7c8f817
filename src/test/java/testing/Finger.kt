package testing

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Whether [view] and each view above it are shown and not fully transparent. */
private fun seen(view: View): Boolean = generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE && it.alpha > 0f }

/** The view that takes a touch at window point ([x], [y]) under [v]: the topmost, deepest shown one there that is clickable. */
private fun takerAt(v: View, x: Int, y: Int): View? {
    if (v.visibility != View.VISIBLE || v.alpha == 0f) return null
    val box = IntArray(2).also { v.getLocationInWindow(it) }
    if (!Rect(box[0], box[1], box[0] + v.width, box[1] + v.height).contains(x, y)) return null
    if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) takerAt(v.getChildAt(i), x, y)?.let { return it }
    return v.takeIf { it.isClickable || it.isLongClickable }
}

/**
 * Taps [view] as a finger does: it must be shown, its centre inside [activity]'s window and under no other view (the
 * view that takes a touch there is [view], one inside it, or a row that holds it); the touch goes to the window, which
 * hands it to whatever lies there.
 */
fun AppStart.tap(activity: Activity, view: View) = tap(activity.window, view)

/** Taps [view] as [tap] does, in [window]: an activity's, or a dialog's or sheet's above it. */
fun AppStart.tap(window: Window, view: View) {
    check(seen(view)) { "$view is not shown" }
    val root = window.decorView
    val box = IntArray(2).also { view.getLocationInWindow(it) }
    val x = box[0] + view.width / 2
    val y = box[1] + view.height / 2
    check(view.width > 0 && view.height > 0 && x in 0 until root.width && y in 0 until root.height) { "$view lies outside the window ($x, $y)" }
    val taker = takerAt(root, x, y)
    check(taker != null && (view in generateSequence(taker) { it.parent as? View } || taker in generateSequence(view) { it.parent as? View })) {
        "$view is under $taker at ($x, $y)"
    }
    touch(root, x, y)
}

/** Taps the Compose text [text] shown in [activity]'s window as a finger does, at its centre (inside the window); Compose hands the touch to what lies there. */
fun AppStart.tap(activity: Activity, text: String) {
    val root = activity.window.decorView
    val centre = composeNodes(root).first { text in it.texts() }.boundsInWindow.center
    check(centre.x.toInt() in 0 until root.width && centre.y.toInt() in 0 until root.height) { "\"$text\" lies outside the window ($centre)" }
    touch(root, centre.x.toInt(), centre.y.toInt())
}

/** Swipes a finger up by [dy] pixels from just below [view]'s top edge (a panel's grip) in [activity]'s window, in ten moves, as a user drags a panel up. */
fun AppStart.swipeUp(activity: Activity, view: View, dy: Int) {
    val box = IntArray(2).also { view.getLocationInWindow(it) }
    val x = (box[0] + view.width / 2).toFloat()
    val y = (box[1] + 10).toFloat()
    check(y < activity.window.decorView.height) { "$view's top lies outside the window ($y)" }
    val down = SystemClock.uptimeMillis()
    val moves = listOf(MotionEvent.ACTION_DOWN to 0) + (1..10).map { MotionEvent.ACTION_MOVE to it } + listOf(MotionEvent.ACTION_UP to 10)
    for ((action, step) in moves) {
        val event = MotionEvent.obtain(down, down + step * 16L, action, x, y - dy * step / 10f, 0)
        activity.window.decorView.dispatchTouchEvent(event)
        event.recycle()
    }
    idle(1500)
}

/** A finger's down and up at window point ([x], [y]) of [root]'s window. */
private fun AppStart.touch(root: View, x: Int, y: Int) {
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
