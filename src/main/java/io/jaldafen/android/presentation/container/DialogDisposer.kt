/*
 * Cleans up after DialogContainer for one conversation: dispose drops every pending post on the
 * shared handler, then removes the tagged fragment only when it still sits in the container with
 * this id, leaving a fragment already moved elsewhere alone.
 */
package io.jaldafen.android.presentation.container

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentManager

class DialogDisposer(
    private val handler: Handler,
    private val fragmentManager: FragmentManager,
    private val id: Int,
): DisposableEffectResult {
    override fun dispose() {
        handler.removeCallbacksAndMessages(null)
        if (fragmentManager.isStateSaved) return

        val existing = fragmentManager.findFragmentByTag("sdk_dialog_fragment")
        val existingId = existing?.id ?: 0
        if (existing != null && existingId == id) {
            val tx = fragmentManager.beginTransaction()
            tx.remove(existing)
            tx.commitAllowingStateLoss()
        }
    }
}
