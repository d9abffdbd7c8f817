/*
 * Collects top-level helpers for an Android app: reporting permission results, checking airplane
 * mode, looking up classes, encoding key events and showing snackbars. The permission helpers
 * share the mutable pendingRequest, which must be set before onPermissionsResult runs and is
 * cleared by it. The fragment snackbar overload and both shortcut functions all call
 * Activity.showSnackbar. That function picks a container, configures a SnackbarBuilder, attaches
 * its view and registers it with one SnackbarManager kept per activity. That manager's stack is
 * where duplicates are replaced, the count is capped and dismissals are animated.
 */
package app.util

import app.permissions.PermissionsListener
import app.permissions.PermissionsReport
import app.permissions.PermissionsRequest
import app.snackbar.SnackbarActionConfig
import app.permissions.PermissionsReport.Status
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.FragmentUtils
import ru.mibetec.base.ui.snackbar.SnackbarAutoDismissAction
import ru.mibetec.base.ui.snackbar.SnackbarBuilder
import ru.mibetec.base.ui.snackbar.SnackbarControl
import ru.mibetec.base.ui.snackbar.SnackbarEntry
import ru.mibetec.base.ui.snackbar.SnackbarManager
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.dpToPxFromView
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel

import org.joda.time.Duration

/**
 * Base of the order-form block modules, which add nothing to it.
 */
open class AppUtils

// Walks up the parent chain of the view while no hint is set on the editor info
fun findViewParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
    if (connection != null && info.hintText == null) {
        var p = view.parent
        while (p is View) {
            p = p.parent
        }
    }
}

/**
 * Returns true only when every listed permission is currently granted, so an empty list yields
 * true.
 */
fun areAllPermissionsGranted(activity: Activity, permissions: List<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Holds the request awaiting a result; while it is null, onPermissionsResult returns at once
 * without calling any listener.
 */
var pendingRequest: PermissionsRequest? = null

fun onPermissionsResult(activity: FragmentActivity) {
    val request = pendingRequest ?: return
    val listener = request.listener
    val permissions = request.permissions
    // Grant state is read from the system at call time, since no result arrays are passed in.
    if (areAllPermissionsGranted(activity, permissions)) {
        listener.onAllowed()
    } else {
        // associateWith keeps the request's order and LinkedHashMap preserves it; a permission
        // listed twice becomes one key.
        val statuses = permissions.associateWith { permission ->
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                Status.GRANTED
            } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // A denied permission that needs no rationale is reported as permanently
                    // denied.
                    Status.PERMANENTLY_DENIED
                } else {
                    Status.DENIED
                }
            } else {
                // Any state that is neither granted nor denied is reported as DENIED.
                Status.DENIED
            }
        }
        listener.onDenied(PermissionsReport(LinkedHashMap(statuses)))
    }
    // Cleared after the listener runs, so a repeated call without a new request does nothing.
    pendingRequest = null
}

fun isAirplaneModeOn(): Boolean {
    // Without a manager instance the result is false and no setting is read.
    val manager = io.jaldafen.android.lib.managers.network.NetworkManager.instance
    if (manager != null) {
        val context = manager.context
            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        // The global setting is read with a default of 0, so a missing value counts as off.
        if (Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0) != 0) {
            return true
        }
    }
    return false
}

/**
 * Passing false skips static initialization of the class; a class that is not found yields null
 * instead of an exception.
 */
fun ClassLoader.tryLoadClass(fqName: String): Class<*>? =
    try {
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }

// Packs the key code into the upper 32 bits
fun keyFromCode(keyCode: Int): Long = (keyCode.toLong() shl 32) or (0L and 0xffffffffL)

/**
 * The result depends only on the key code, so down and up events for one key give the same value;
 * for example, key code 1 gives 4294967296.
 */
fun keyOf(event: KeyEvent): Long = keyFromCode(event.keyCode)

// 2 = key down, 1 = key up, 0 = unknown
fun keyEventType(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}

fun isSameValue(first: Long, second: Long): Boolean = first == second

/**
 * Signed bytes from -128 through -65 return false; all others, such as -64 or 0, return true.
 */
fun isNotContinuationByte(value: Byte): Boolean = value > -65

/**
 * Passes every argument unchanged to the host activity; requireActivity throws if the fragment is
 * not attached.
 */
fun Fragment.showSnackbar(
    message: CharSequence,
    style: SnackbarStyle,
    container: FrameLayout? = null,
    action: SnackbarActionConfig? = null,
    duration: Duration? = null,
    subtitle: String? = null,
    onCreated: (SnackbarBuilder) -> Unit = {},
    onDismissed: (SnackbarDismissEvent) -> Unit = {},
    onShown: () -> Unit = {}
) {
    requireActivity().showSnackbar(
        message,
        style,
        container,
        action,
        duration,
        subtitle,
        onCreated,
        onDismissed,
        onShown
    )
}

fun Activity.showSnackbar(
    message: CharSequence,
    style: SnackbarStyle,
    container: FrameLayout? = null,
    action: SnackbarActionConfig? = null,
    duration: Duration? = null,
    subtitle: CharSequence? = null,
    onCreated: (SnackbarBuilder) -> Unit = {},
    onDismissed: (SnackbarDismissEvent) -> Unit = {},
    onShown: () -> Unit = {}
) {
    val targetContainer: FrameLayout
    if (container == null) {
        // Prefer a snackbar container inside the fragments' views, else the activity content view
        val fragmentManager = (this as? FragmentActivity)?.supportFragmentManager
        var found: FrameLayout? = null
        if (fragmentManager != null) {
            // Three fragment levels are walked by hand and deeper ones come from
            // FragmentUtils.getAllFragments; each parent is listed before its descendants, so the
            // first match favours outer fragments.
            val fragments = ArrayList<Fragment>()
            for (fragment in fragmentManager.fragments) {
                fragments.add(fragment)
                val children = ArrayList<Fragment>()
                for (child in fragment.childFragmentManager.fragments) {
                    children.add(child)
                    val grandChildren = ArrayList<Fragment>()
                    for (grandChild in child.childFragmentManager.fragments) {
                        grandChildren.add(grandChild)
                        grandChildren.addAll(FragmentUtils.getAllFragments(grandChild.childFragmentManager))
                    }
                    children.addAll(grandChildren)
                }
                fragments.addAll(children)
            }
            val containers = ArrayList<FrameLayout>()
            for (fragment in fragments) {
                // Fragments without a view are skipped.
                val fragmentContainer = fragment.view?.findViewById<FrameLayout>(R.id.fragment_container)
                if (fragmentContainer != null) {
                    containers.add(fragmentContainer)
                }
            }
            found = containers.firstOrNull()
        }
        // The fallback cast requires the content view to be a FrameLayout, or it throws.
        targetContainer = found
            ?: (window.decorView.findViewById<View>(android.R.id.content) as FrameLayout)
    } else {
        targetContainer = container
    }

    val snackbar = SnackbarBuilder(this, targetContainer, style, message)
    // One manager per activity is created on first use and reused by later calls.
    val manager = SnackbarManager.managers.getOrPut(this) { SnackbarManager(this) }
    snackbar.action = action
    // A tap on the action runs it and takes the snackbar away.
    val viewAction = if (action != null) {
        // The view gets a wrapper whose click runs the caller's listener first, then animates a
        // MANUAL dismiss through the shared manager.
        SnackbarActionConfig(action.title, action.style) {
            action.onClickListener()
            manager.animateDismiss(snackbar, SnackbarDismissEvent.MANUAL)
        }
    } else {
        null
    }
    val view = snackbar.snackbarView
    view.action = viewAction
    snackbar.duration = duration
    snackbar.onDismissed = onDismissed
    snackbar.onShown = onShown
    view.subtitle = subtitle
    // onCreated runs after the defaults are applied, so it can override them; if it marks the
    // snackbar visible, nothing is attached or registered.
    onCreated(snackbar)
    if (snackbar.visible) {
        return
    }

    // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2), with 16dp margins on both sides.
    val params = FrameLayout.LayoutParams(-1, -2)
    params.leftMargin = dpToPx(16)
    params.rightMargin = params.leftMargin
    targetContainer.addView(view, params)
    // The view starts 1000dp above its resting position.
    view.translationY = -dpToPxFromView(view, 1000).toFloat()
    // The view relays the snackbars out whenever its size changes.
    view.snackbars.add(SnackbarEntry(snackbar, manager))
    snackbar.visible = true
    snackbar.onShown.invoke()

    val entry = SnackbarControl(snackbar)
    // Each call builds a fresh auto-dismiss action bound to this snackbar's entry.
    val scheduleDismiss = { SnackbarAutoDismissAction(snackbar, entry, manager).invoke() }
    // Dragging disposes of the pending timer; a cancelled drag relays the stack out and schedules
    // the dismiss again.
    view.onDragStarted = { entry.dismissTimer?.dispose() }
    view.onDragCancelled = {
        manager.relayout()
        scheduleDismiss()
    }
    view.onDismissed = { direction -> manager.animateDismiss(snackbar, SnackbarDismissEvent.SWIPE, direction) }

    // Replace an identical snackbar and keep at most three on screen
    val entries = manager.snackbars
    if (entries.isNotEmpty()) {
        // Matches on both title and subtitle, and only the first such entry is dismissed.
        val sameEntry = entries.firstOrNull {
            it.snackbar.snackbarView.title == view.title && it.snackbar.snackbarView.subtitle == view.subtitle
        }
        if (sameEntry != null) {
            manager.animateDismiss(sameEntry.snackbar, SnackbarDismissEvent.CONSECUTIVE)
        }
    }
    entries.push(entry)
    // Once the new entry makes four, the entry at the end of the collection gets a CONSECUTIVE
    // dismiss.
    if (entries.size > 3) {
        manager.animateDismiss(entries.last.snackbar, SnackbarDismissEvent.CONSECUTIVE)
    }
    // The timer starts only after the entry is registered, so it applies to the entry just pushed.
    scheduleDismiss()
}

fun Activity.showActionSnackbar(
    message: String,
    style: SnackbarStyle,
    action: SnackbarActionConfig?,
    duration: Duration?
) {
    // Passes no container, subtitle or callbacks, so the container search and default no-op
    // callbacks apply.
    showSnackbar(message, style, action = action, duration = duration)
}

fun FragmentActivity.showSimpleSnackbar(message: String, style: SnackbarStyle) {
    // Uses only message and style, so there is no action, and the duration is passed as null.
    showSnackbar(message, style)
}
