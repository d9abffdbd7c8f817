package com.zenberel.delivery.client.ui.registration.presentation

import androidx.activity.result.ActivityResultCallback
import app.permissions.PermissionsFragment
import app.util.onPermissionsResult

/**
 * A result callback whose [kind] picks the effect. Kind 13 ends a PermissionsFragment's request of
 * several permissions: the activity hears of the result, and the fragment removes itself.
 */
class ErrorConsumer(private val target: Any, private val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (kind) {
            13 -> {
                val fragment = target as PermissionsFragment
                onPermissionsResult(fragment.requireActivity())
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
            }
            else -> error("ErrorConsumer kind $kind")
        }
    }
}
