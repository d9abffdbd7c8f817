/*
 * Asks for runtime permissions by adding a PermissionsFragment that carries the permission list,
 * with at most one request pending at a time through pendingRequest. If every permission is
 * already granted, the listener's onAllowed runs and nothing is stored. If any permission needs a
 * rationale, the fragment is added only once the listener runs the lambda it receives.
 * requestPermission is the single-permission shortcut and needs the activity to be a
 * FragmentActivity, or the cast throws ClassCastException.
 */
package app.util

import app.permissions.PermissionsFragment
import app.permissions.PermissionsListener
import app.permissions.PermissionsRequest

import android.app.Activity
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

// Asking for permissions through PermissionsFragment; the result comes back to onPermissionsResult.

fun requestPermission(
    activity: Activity,
    permission: String,
    listener: PermissionsListener
) =
    requestPermissions(
        activity,
        (activity as FragmentActivity).supportFragmentManager,
        listOf(permission),
        listener
    )

fun requestPermissions(
    activity: Activity,
    fragmentManager: FragmentManager,
    permissions: List<String>,
    listener: PermissionsListener
) {
    // While a request is pending, asking again for the same list within one second returns
    // silently, which absorbs repeated taps. Any other list, or the same list one second or more
    // later, throws IllegalStateException. For example, a repeat after 300 ms is ignored, and a
    // repeat after 1500 ms throws.
    pendingRequest?.let {
        if (permissions != it.permissions || System.currentTimeMillis() - it.requestTime >= 1_000) {
            error("Attempting to request $permissions while ${it.permissions} is being requested")
        }
        return
    }

    // This check comes after the pending check, so an empty list while a request is pending is
    // handled by that check instead.
    require(permissions.isNotEmpty()) { "Attempting to request zero permissions" }

    if (areAllPermissionsGranted(activity, permissions)) {
        listener.onAllowed()
        return
    }

    // The timestamp drives the one-second duplicate window, and the stored listener is the one
    // that receives the result.
    pendingRequest = PermissionsRequest(permissions, listener, System.currentTimeMillis())

    // If even one permission needs a rationale, the whole list goes through the rationale path.
    val permissionToRequest = permissions.find { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    if (permissionToRequest != null) {
        // Rationale should be shown
        listener.onRationaleNeeded {
            // Runs only when the listener invokes the callback; pendingRequest stays set until
            // then.
            fragmentManager.beginTransaction()
                .add(
                    PermissionsFragment().apply {
                        arguments = Bundle().apply {
                            // putStringArrayList takes an ArrayList, so the list is copied into
                            // one.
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
