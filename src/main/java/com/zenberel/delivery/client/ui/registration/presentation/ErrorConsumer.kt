package com.zenberel.delivery.client.ui.registration.presentation

import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import app.autoupdate.EmitterCallback
import app.permissions.PermissionsFragment
import com.github.chrisbanes.photoview.OnPhotoTapListener
import io.reactivex.functions.Consumer
import app.util.onPermissionsResult

/**
 * A result callback whose [kind] picks the effect. Kind 13 ends a PermissionsFragment's request of
 * several permissions: the activity hears of the result, and the fragment removes itself. Kind 29
 * hands the tips payment status that RetryingTipsFetch got to its emitter. Kind 26 passes a tap on the
 * image viewer's photo to its tap callback.
 */
class ErrorConsumer(private val target: Any, private val kind: Int) : ActivityResultCallback<Map<String, Boolean>>, Consumer<Any>,
    OnPhotoTapListener {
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

    override fun accept(value: Any) {
        when (kind) {
            29 -> (target as EmitterCallback).invoke(value)
            else -> error("ErrorConsumer kind $kind")
        }
    }

    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        when (kind) {
            26 -> (target as () -> Unit).invoke()
            else -> error("ErrorConsumer kind $kind")
        }
    }
}
