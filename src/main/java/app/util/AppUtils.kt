package app.util

import addresses.RecentAddressSource
import app.permissions.PermissionsFragment
import app.permissions.PermissionsListener
import app.permissions.PermissionsReport
import app.permissions.PermissionsRequest
import app.snackbar.SnackbarActionConfig
import com.talledor.base.permissions.PermissionsReport.Status
import com.talledor.base.ui.compose.components.IconTint
import com.zenberel.delivery.client.App
import ru.mibetec.base.utils.FragmentUtils
import icons.AppIcons
import items.ItemGroup
import ru.mibetec.base.ui.snackbar.Snackbar
import ru.mibetec.base.ui.snackbar.SnackbarEntry
import ru.mibetec.base.ui.snackbar.SnackbarViewListener
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.dpToPxFromView
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.model.compose_order_info.local.RecentAddress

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

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.O_2
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel

import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.types.P_2
import kotlin.reflect.jvm.internal.impl.types.z_2

import org.joda.time.Duration

fun getNetworkManager(context: Context): io.jaldafen.android.lib.managers.network.a {
    val existing = io.jaldafen.android.lib.managers.network.a.j
    if (existing != null) {
        return existing
    }
    val manager = io.jaldafen.android.lib.managers.network.a()
    // The application context is kept so the static manager does not hold on to an activity.
    val appContext = context.applicationContext
    manager.a_6 = appContext
    manager.d = io.jaldafen.android.lib.managers.network.b(0)
    val filter = IntentFilter()
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
    try {
        // 2 = Context.RECEIVER_EXPORTED
        appContext.registerReceiver(manager.d, filter, 2)
    } catch (e: Exception) {
        n8.f_2.h(
            SdkLogLevel.WARN,
            SdkLogCategory.CONNECTIVITY,
            "NetworkManager",
            "hasConnect check failed",
            e,
            null,
            32
        )
    }
    // Stored even when registering the receiver failed, because that failure is only logged.
    io.jaldafen.android.lib.managers.network.a.j = manager
    manager.f = manager.c()
    manager.d()
    return manager
}

fun getApp(): App = App.instance

fun sizeOf(entry: ItemGroup): Int {
    return entry.items.size
}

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
 * An empty list counts as all granted.
 */
fun areAllPermissionsGranted(activity: Activity, permissions: List<String>): Boolean =
    permissions.all { Z0.h.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

fun requestPermission(
    activity: Activity,
    permission: String,
    listener: PermissionsListener
) =
    requestPermissions(
        activity,
        (activity as I.l_2).supportFragmentManager,
        listOf(permission),
        listener
    )

var pendingRequest: PermissionsRequest? = null

fun requestPermissions(
    activity: Activity,
    fragmentManager: FragmentManager,
    permissions: List<String>,
    listener: PermissionsListener
) {
    pendingRequest?.let {
        // The same list asked again within one second is silently ignored; a different list, or
        // the same one after a second, throws while a request is pending.
        if (permissions != it.permissions || System.currentTimeMillis() - it.requestTime >= 1_000) {
            error("Attempting to request $permissions while ${it.permissions} is being requested")
        }
        return
    }

    // Checked after the pending guard, so an empty list during a pending request throws from that
    // guard instead.
    require(permissions.isNotEmpty()) { "Attempting to request zero permissions" }

    if (areAllPermissionsGranted(activity, permissions)) {
        listener.onAllowed()
        return
    }

    // Set before any fragment is added and cleared only by onPermissionsResult, so every
    // non-granted path keeps the guard above active until a result arrives.
    pendingRequest = PermissionsRequest(permissions, listener, System.currentTimeMillis())

    val permissionToRequest = permissions.find { Y0.f_2.b(activity, it) }
    if (permissionToRequest != null) {
        // Rationale should be shown
        listener.onRationaleNeeded {
            fragmentManager.beginTransaction()
                .add(
                    PermissionsFragment().apply {
                        arguments = Bundle().apply {
                            putStringArrayList("permissionsToRequest", ArrayList(permissions))
                        }
                    }, "permissions"
                )
                .commit()
        }
    } else {
        // Ask immediately
        fragmentManager.beginTransaction()
            .add(
                PermissionsFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList("permissionsToRequest", ArrayList(permissions))
                    }
                }, "permissions"
            )
            .commit()
    }
}

fun onPermissionsResult(activity: FragmentActivity) {
    val request = pendingRequest ?: return
    val listener = request.listener
    val permissions = request.permissions
    if (areAllPermissionsGranted(activity, permissions)) {
        listener.onAllowed()
    } else {
        val statuses = permissions.associateWith { permission ->
            if (Z0.h.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                Status.GRANTED
            } else if (Z0.h.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                if (!Y0.f_2.b(activity, permission)) {
                    // A denied permission for which Y0.f_2.b is false is reported as permanently
                    // denied.
                    Status.PERMANENTLY_DENIED
                } else {
                    Status.DENIED
                }
            } else {
                Status.DENIED
            }
        }
        listener.onDenied(PermissionsReport(statuses))
    }
    // Cleared after the listener returns, so asking for other permissions from inside onAllowed or
    // onDenied throws.
    pendingRequest = null
}

fun isOverridingBuiltin(callableMemberDescriptor: c_2): Boolean {
    if (!kotlin.reflect.jvm.internal.impl.load.java.e_2.d.contains(callableMemberDescriptor.name)) return false
    if (kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d_2.c(callableMemberDescriptor) in
        kotlin.reflect.jvm.internal.impl.load.java.e_2.c && callableMemberDescriptor.L().isEmpty()
    ) {
        return true
    }
    if (!i9.i_2.z(callableMemberDescriptor)) return false
    return callableMemberDescriptor.j().any { isOverridingBuiltin(it) }
}

fun isAirplaneModeOn(): Boolean {
    // Returns false until getNetworkManager has created the manager.
    val manager = io.jaldafen.android.lib.managers.network.a.j
    if (manager != null) {
        val context = manager.a_6
            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        if (Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0) != 0) {
            return true
        }
    }
    return false
}

fun RecentAddressSource.toRecentAddress(): RecentAddress {
    // A zero latitude or longitude is treated as missing; a location is built only when both are
    // non-null and non-zero.
    val location = if (latitude != null && latitude != 0.0 && longitude != null && longitude != 0.0) {
        GeoLocation(latitude!!, longitude!!)
    } else {
        null
    }
    return RecentAddress(
        0L,
        id,
        address!!,
        title,
        subtitle,
        location,
        contactName,
        contactPhone,
        entrance,
        floor,
        apartment,
        isFavorite ?: false,
        note
    )
}

fun cornerRadiusToString(packedValue: Long): String {
    // The high 32 bits hold x and the low 32 bits hold y as float bits; for example, equal halves
    // give the circular form.
    val xBits = (packedValue shr 32).toInt()
    val x = Float.fromBits(xBits)
    val yBits = (packedValue and 0xffffffffL).toInt()
    if (x == Float.fromBits(yBits)) {
        return "CornerRadius.circular(" + Eb.b.y(Float.fromBits(xBits)) + ")"
    }
    return "CornerRadius.elliptical(" + Eb.b.y(Float.fromBits(xBits)) + ", " + Eb.b.y(Float.fromBits(yBits)) + ")"
}

fun ClassLoader.tryLoadClass(fqName: String): Class<*>? =
    try {
        // initialize = false keeps static initializers from running; only ClassNotFoundException
        // becomes null, other errors propagate.
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }

// The icon is always laid out with the plain Modifier
@Composable
fun AppIcons.TintedIcon(modifier: Modifier, tint: IconTint) {
    Icon(
        painter = painterResource(2131231076),
        contentDescription = null,
        modifier = Modifier,
        tint = tint.iconColor
    )
}

// Packs the key code into the upper 32 bits
fun keyFromCode(keyCode: Int): Long = (keyCode.toLong() shl 32) or (0L and 0xffffffffL)

fun keyOf(event: KeyEvent): Long = keyFromCode(event.keyCode)

// 2 = key down, 1 = key up, 0 = unknown
fun keyEventType(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}

fun isSameValue(first: Long, second: Long): Boolean = first == second

@Throws(InvalidProtocolBufferException::class)
fun decodeFourBytes(first: Byte, second: Byte, third: Byte, fourth: Byte, chars: CharArray, index: Int) {
    // Lead bytes F0..F4 only: the shifted sum is nonzero for an overlong second byte after F0
    // (below 0x90), for anything above U+10FFFF and for a bad lead, so every four-byte form
    // outside U+10000..U+10FFFF is rejected.
    if (isNotContinuationByte(second) ||
        (second + 112 + (first.toInt() shl 28)) shr 30 != 0 ||
        isNotContinuationByte(third) ||
        isNotContinuationByte(fourth)
    ) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    val codePoint = ((first.toInt() and 7) shl 18) or
        ((second.toInt() and 0x3f) shl 12) or
        ((third.toInt() and 0x3f) shl 6) or
        (fourth.toInt() and 0x3f)
    // Split into a surrogate pair
    chars[index] = ((codePoint ushr 10) + 55232).toChar()
    chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
}

@Throws(InvalidProtocolBufferException::class)
fun decodeTwoBytes(first: Byte, second: Byte, chars: CharArray, index: Int) {
    // -62 is 0xC2; leads 0xC0 and 0xC1 could only encode overlong forms of ASCII.
    if (first < -62 || isNotContinuationByte(second)) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    chars[index] = (((first.toInt() and 0x1f) shl 6) or (second.toInt() and 0x3f)).toChar()
}

@Throws(InvalidProtocolBufferException::class)
fun decodeThreeBytes(first: Byte, second: Byte, third: Byte, chars: CharArray, index: Int) {
    // After 0xE0 a second byte below 0xA0 is overlong; after 0xED one at 0xA0 or above would
    // decode to a UTF-16 surrogate. Both are rejected.
    if (isNotContinuationByte(second) ||
        first.toInt() == -32 && second < -96 ||
        first.toInt() == -19 && second >= -96 ||
        isNotContinuationByte(third)
    ) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    chars[index] = (((first.toInt() and 0xf) shl 12) or
        ((second.toInt() and 0x3f) shl 6) or
        (third.toInt() and 0x3f)).toChar()
}

/**
 * Signed continuation bytes 0x80..0xBF are -128..-65, so ASCII and any lead byte both count as not
 * continuation.
 */
fun isNotContinuationByte(value: Byte): Boolean = value > -65

fun createIntersectionScope(message: String, types: Collection<z_2>): K9.n_2 {
    val scopes = org.osmdroid.tileprovider.modules.r_2.x(types.map { it.K() })
    val scope: K9.n_2 = when (scopes.size) {
        0 -> K9.m_2.b
        1 -> scopes[0] as K9.n_2
        else -> K9.a(message, scopes.toTypedArray())
    }
    // A single scope is returned unwrapped; only two or more are combined and wrapped.
    if (scopes.size <= 1) {
        return scope
    }
    return K9.j_2(scope)
}

fun typeConstructorDebugInfo(typeConstructor: P_2): String {
    val builder = StringBuilder()
    appendDebugLine(builder, "type: $typeConstructor")
    appendDebugLine(builder, "hashCode: ${typeConstructor.hashCode()}")
    appendDebugLine(builder, "javaClass: ${typeConstructor.javaClass.canonicalName}")
    var declaration: kotlin.reflect.jvm.internal.impl.descriptors.j_2? = typeConstructor.a()
    // Adds two lines per declaration, following i_3() until it returns null.
    while (declaration != null) {
        appendDebugLine(
            builder,
            "fqName: ${kotlin.reflect.jvm.internal.impl.renderer.f_2.a_6.w(declaration)}"
        )
        appendDebugLine(builder, "javaClass: ${declaration.javaClass.canonicalName}")
        declaration = declaration.i_3()
    }
    return builder.toString()
}

fun appendDebugLine(builder: StringBuilder, line: String) {
    builder.append(line)
    builder.append('\n')
}

fun recordUndoChanges(
    undoManager: U4.g_2,
    before: androidx.compose.foundation.text.input.f_2,
    after: androidx.compose.foundation.text.input.f_2,
    changes: U4.g_2,
    allowMerge: Boolean
) {
    val changeList = changes.b_4 as androidx.compose.runtime.collection.e_2<*>
    val changeCount = changeList.c
    // Several changes are recorded as one whole-text replacement from offset 0, and never merged,
    // whatever allowMerge says.
    if (changeCount > 1) {
        undoManager.v(l0.a(0, before.b.toString(), after.b.toString(), before.c, after.c, 0L, false, 32))
        return
    }
    // Zero changes record nothing.
    if (changeCount == 1) {
        val preChange = changeList.a[0] as androidx.compose.foundation.text.input.internal.h
        val preRange = androidx.compose.ui.text.r_2.b(preChange.c, preChange.d)
        val postChange = (changes.b_4 as androidx.compose.runtime.collection.e_2<*>).a[0]
            as androidx.compose.foundation.text.input.internal.h
        val postRange = androidx.compose.ui.text.r_2.b(postChange.a_6, postChange.b)
        if (!O_2.c(preRange) || !O_2.c(postRange)) {
            undoManager.v(
                l0.a(
                    O_2.f(preRange),
                    androidx.compose.ui.text.r_2.m(preRange, before),
                    androidx.compose.ui.text.r_2.m(postRange, after),
                    before.c,
                    after.c,
                    0L,
                    allowMerge,
                    32
                )
            )
        }
    }
}

fun Fragment.showSnackbar(
    message: CharSequence,
    style: SnackbarStyle,
    container: FrameLayout? = null,
    action: SnackbarActionConfig? = null,
    duration: Duration? = null,
    subtitle: String? = null,
    onCreated: (Snackbar) -> Unit = {},
    onDismissed: (SnackbarDismissEvent) -> Unit = {},
    onShown: () -> Unit = {}
) {
    // requireActivity throws when the fragment is not attached.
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
    onCreated: (Snackbar) -> Unit = {},
    onDismissed: (SnackbarDismissEvent) -> Unit = {},
    onShown: () -> Unit = {}
) {
    val targetContainer: FrameLayout
    if (container == null) {
        // Prefer a snackbar container inside the fragments' views, else the activity content view
        val fragmentManager = (this as? I.l_2)?.supportFragmentManager
        var found: FrameLayout? = null
        if (fragmentManager != null) {
            val fragments = ArrayList<Fragment>()
            // The order is depth-first, with each fragment before its descendants, so the first
            // container found in that order wins.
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
                val fragmentContainer = fragment.view?.findViewById<FrameLayout>(2131363022)
                if (fragmentContainer != null) {
                    containers.add(fragmentContainer)
                }
            }
            found = containers.firstOrNull()
        }
        targetContainer = found
            ?: (window.decorView.findViewById<View>(android.R.id.content) as FrameLayout)
    } else {
        targetContainer = container
    }

    val snackbar = Snackbar(this, targetContainer, style, message)
    snackbar.action = action
    val viewAction = if (action != null) {
        SnackbarActionConfig(action.title, { snackbar.onActionClicked(action) }, 2)
    } else {
        null
    }
    val view = snackbar.view
    view.action = viewAction
    snackbar.duration = duration
    snackbar.onDismissed = onDismissed
    snackbar.onShown = onShown
    snackbar.subtitle = subtitle
    view.subtitle = subtitle
    // Runs before the shown check, so the callback can show the snackbar itself and skip the setup
    // below.
    onCreated(snackbar)
    if (snackbar.isShown) {
        return
    }

    val manager = snackbar.manager
    // Full width with 16 dp side margins and wrap_content height.
    val params = FrameLayout.LayoutParams(-1, -2)
    params.leftMargin = dpToPx(manager.context, 16)
    params.rightMargin = params.leftMargin
    targetContainer.addView(view, params)
    // Starts 1000 dp above its laid-out position.
    view.translationY = -dpToPxFromView(view, 1000).toFloat()
    val listener = SnackbarViewListener(snackbar, manager)
    view.listeners.add(listener)
    snackbar.isShown = true
    snackbar.onShown.invoke()

    val entry = SnackbarEntry(snackbar)
    val scheduleDismiss = { manager.scheduleDismiss(snackbar, entry) }
    // Dragging cancels the pending auto-dismiss, and a cancelled drag schedules it again.
    view.onDragStarted = { entry.cancelDismiss() }
    view.onDragCancelled = { manager.resumeDismiss(scheduleDismiss) }
    view.onDismissed = { manager.onSwipedAway(snackbar) }

    // Replace an identical snackbar and keep at most three on screen
    val entries = manager.entries
    if (entries.isNotEmpty()) {
        val sameEntry = entries.firstOrNull {
            it.snackbar.title == snackbar.title && it.snackbar.subtitle == snackbar.subtitle
        }
        // A snackbar with the same title and subtitle is dismissed before the new entry is pushed.
        if (sameEntry != null) {
            manager.dismiss(sameEntry.snackbar, SnackbarDismissEvent.CONSECUTIVE)
        }
    }
    entries.push(entry)
    // A fourth entry causes the one at the end of entries to be dismissed.
    if (entries.size > 3) {
        manager.dismiss(entries.last.snackbar, SnackbarDismissEvent.CONSECUTIVE)
    }
    // Scheduled only after entries is updated.
    scheduleDismiss()
}

fun Activity.showActionSnackbar(
    message: String,
    style: SnackbarStyle,
    action: SnackbarActionConfig?,
    duration: Duration?
) {
    showSnackbar(message, style, action = action, duration = duration)
}

fun FragmentActivity.showSimpleSnackbar(message: String, style: SnackbarStyle) {
    showSnackbar(message, style)
}
