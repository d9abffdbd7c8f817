package testing

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Whether [view] and each view above it are shown and not fully transparent. */
private fun seen(view: View): Boolean = generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE && it.alpha > 0f }

/** [this] view's bounds in its window. */
fun View.boxInWindow(): Rect = IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

/** The view at window point ([x], [y]) under [v]: the topmost, deepest shown one there that [takes] allows. */
private fun takerAt(v: View, x: Int, y: Int, takes: (View) -> Boolean): View? {
    if (v.visibility != View.VISIBLE || v.alpha == 0f) return null
    if (!v.boxInWindow().contains(x, y)) return null
    if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) takerAt(v.getChildAt(i), x, y, takes)?.let { return it }
    return v.takeIf(takes)
}

private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
private val touchTargetChild = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }

/** The view that took the last down sent to [root], as Android handed it: down the touch target that each view group keeps. */
private fun downTaker(root: View): View {
    var v = root
    while (v is ViewGroup) v = firstTouchTarget.get(v)?.let { touchTargetChild.get(it) as View } ?: break
    return v
}

/**
 * Sends a finger's down and up, [hold] ms apart (with no hold, nothing runs between them, so nothing drawn before makes it
 * a long press), at window point ([x], [y]) to [root]'s window, which hands it to whatever lies there; the up is sent only
 * when the view that took the down is one that [reached] allows ([what] names the target).
 */
private fun AppStart.touch(root: View, x: Int, y: Int, hold: Long, what: Any, reached: (View) -> Boolean) {
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        if (action == MotionEvent.ACTION_UP && hold > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x.toFloat(), y.toFloat(), 0)
        val taken = root.dispatchTouchEvent(event)
        event.recycle()
        if (action == MotionEvent.ACTION_DOWN) downTaker(root).let { check(taken && reached(it)) { "$what is under ${if (taken) it else "nothing that takes a touch"} at ($x, $y)" } }
    }
    idle(1500)
}

/**
 * Taps [view] as a finger does: it must be shown and its centre inside its window ([activity]'s, or a dialog's or popup's
 * over it); the touch goes to that window, and the view that Android hands the down must be [view], one inside it (not a
 * clickable one when [view] has its own click listener), or a clickable row that holds it (else no other view may lie over it); held [hold] ms, it is a long press.
 */
fun AppStart.tap(activity: Activity, view: View, hold: Long = 0) {
    check(seen(view) && view.isAttachedToWindow) { "$view is not shown" }
    val root = view.rootView
    val box = IntArray(2).also { view.getLocationInWindow(it) }
    val x = box[0] + view.width / 2
    val y = box[1] + view.height / 2
    check(view.width > 0 && view.height > 0 && x in 0 until root.width && y in 0 until root.height) { "$view lies outside the window ($x, $y)" }
    touch(root, x, y, hold, view) { taker ->
        taker === view || view in generateSequence(taker) { it.parent as? View } && !(view.hasOnClickListeners() && taker.isClickable) ||
            (taker.isClickable || taker.isLongClickable) && taker in generateSequence(view) { it.parent as? View }
    }
}

/** The Compose view under [v] that draws [node]. */
private fun holderOf(v: View, node: SemanticsNode): View? = when {
    v is ViewRootForTest && v.semanticsOwner.getAllSemanticsNodes(false).any { it.layoutInfo === node.layoutInfo } -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { holderOf(v.getChildAt(it), node) }
    else -> null
}

/** Taps the Compose [node] as a finger does: its shown part (not scrolled or clipped away) centred inside [activity]'s window, where Android hands the down to its Compose view (no other view lies over it). */
fun AppStart.tap(activity: Activity, node: SemanticsNode) {
    val root = activity.window.decorView
    val holder = checkNotNull(holderOf(root, node)) { "$node is not shown" }
    val bounds = node.boundsInWindow
    val x = bounds.center.x.toInt()
    val y = bounds.center.y.toInt()
    check(bounds.width > 0 && bounds.height > 0 && x in 0 until root.width && y in 0 until root.height) { "$node lies outside the window ($x, $y)" }
    touch(root, x, y, 0, node) { it === holder }
}

/** Taps the Compose text [text] shown in [activity]'s window as a finger does, as [tap] taps its node. */
fun AppStart.tap(activity: Activity, text: String) = tap(activity, composeNodes(activity.window.decorView).first { text in it.texts() })

/**
 * Types [text] into the Compose text [field] as the keyboard does: a tap on it, the cursor after its text (where a user's tap
 * puts it to mend the text), then one key at a time through its view's input connection ('\b' is the delete key).
 */
fun AppStart.typeKeys(activity: Activity, field: SemanticsNode, text: String) {
    tap(activity, field)
    val input = checkNotNull(holderOf(activity.window.decorView, field)!!.onCreateInputConnection(EditorInfo())) { "$field takes no keys" }
    field.config.getOrNull(SemanticsProperties.EditableText)?.length?.let { input.setSelection(it, it) }
    text.forEach { input.key(it); idle(50) }
    idle(500)
}

/**
 * Drags [activity]'s window from its middle as a finger scrolls a list, at most ten strokes, until [view]'s centre lies in
 * the window's middle half; each stroke ends held still, so that nothing flings.
 */
fun AppStart.swipeTo(activity: Activity, view: View) {
    val root = activity.window.decorView
    repeat(10) {
        val box = IntArray(2).also { view.getLocationInWindow(it) }
        val off = box[1] + view.height / 2 - root.height / 2
        if (off in -root.height / 4..root.height / 4) return
        val by = off.coerceIn(-root.height / 3, root.height / 3)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int, wait: Long) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, root.width / 2f, root.height / 2f - by * step / 10f, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step, 16)
        send(MotionEvent.ACTION_MOVE, 10, 300)
        send(MotionEvent.ACTION_UP, 10, 16)
        idle(300)
    }
}

/** One key of the keyboard through [this] input connection: [key] typed, or '\b', the delete key. */
internal fun InputConnection.key(key: Char) {
    if (key == '\b') deleteSurroundingText(1, 0) else commitText(key.toString(), 1)
}

/** Types [text] into [field] as the keyboard does, one key at a time through its input connection ('\b' is the delete key). */
fun AppStart.typeKeys(field: EditText, text: String) {
    field.requestFocus()
    val input = field.onCreateInputConnection(EditorInfo())!!
    text.forEach { input.key(it); idle(50) }
    idle(500)
}

/** Scrolls [view] into [this] start's window as a user's swipe does (each scrolling view above it brings it into sight), and gives it. */
fun <V : View> AppStart.bringIntoView(view: V): V {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    idle(500)
    return view
}

/** A finger's stroke in [root]'s window: pressed at ([x], [y]), moved by ([dx], [dy]) in ten moves 20 ms apart, held there [still] ms, lifted there. */
private fun AppStart.stroke(root: View, x: Float, y: Float, dx: Float, dy: Float, still: Long = 0) {
    val down = SystemClock.uptimeMillis()
    for (step in 0..11) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        if (step == 11 && still > 0) idle(still)
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * minOf(step, 10) / 10f, y + dy * minOf(step, 10) / 10f, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
        idle(20)
    }
    idle(1500)
}

/** Drags [view] down by [dy] pixels (up if negative) as a finger does: pressed at its centre, where it is topmost, moved in ten steps and lifted; the touches go to its window ([activity]'s, or a dialog's over it). */
fun AppStart.drag(activity: Activity, view: View, dy: Int) {
    check(seen(view)) { "$view is not shown" }
    val root = view.rootView
    val box = IntArray(2).also { view.getLocationInWindow(it) }
    val x = box[0] + view.width / 2
    val y = box[1] + view.height / 2
    checkTopmost(root, view, x, y)
    stroke(root, x.toFloat(), y.toFloat(), 0f, dy.toFloat())
}

/** Checks that a finger at ([x], [y]) in [root]'s window lands on [view] (or a view inside it), under no other view. */
private fun checkTopmost(root: View, view: View, x: Int, y: Int) {
    val top = takerAt(root, x, y) { true }
    check(top != null && view in generateSequence(top) { it.parent as? View }) { "$view is under $top at ($x, $y)" }
}

/**
 * Swipes a finger by [dx] pixels (left if negative) across [view] at its middle height, centred on its middle, where it is
 * topmost in its window ([activity]'s, or a dialog's over it), in ten moves held still before the lift so that nothing flings,
 * as a user turns a list of cards or pages.
 */
fun AppStart.swipeAcross(activity: Activity, view: View, dx: Int) {
    val box = view.boxInWindow()
    checkTopmost(view.rootView, view, box.centerX() - dx / 2, box.centerY())
    stroke(view.rootView, box.centerX() - dx / 2f, box.centerY().toFloat(), dx.toFloat(), 0f, still = 300)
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

/** Swipes a finger by [dx] pixels (left if negative) across the window at the Compose [node]'s height, centred on the window's middle, in ten moves, as a user turns a page; the stroke's start must lie on the view that draws [node]. */
fun AppStart.swipeAcross(activity: Activity, node: SemanticsNode, dx: Int) {
    val root = activity.window.decorView
    val x = root.width / 2f - dx / 2f
    val y = node.boundsInWindow.center.y
    check(node.size.width > 0 && takerAt(root, x.toInt(), y.toInt()) { it is ViewRootForTest } === holderOf(root, node)) { "$node is not in reach at ($x, $y)" }
    stroke(root, x, y, dx.toFloat(), 0f)
}
