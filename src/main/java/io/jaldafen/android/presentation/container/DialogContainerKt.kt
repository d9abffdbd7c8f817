/*
 * Shows one DialogFragment per conversation inside a Compose layout by embedding a
 * FragmentContainerView whose id is generated and remembered for each conversationId. When the
 * view is created, a fragment already found under the shared tag is either added to straight away
 * or, if it sits in another container, removed and re-added 400 ms later through a main-thread
 * Handler. DialogDisposer gets the same handler and id, so leaving the composition or switching
 * conversations cancels pending re-adds and removes the fragment from this container. Every
 * transaction is skipped once the FragmentManager has saved its state.
 */
package io.jaldafen.android.presentation.container

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import io.jaldafen.android.presentation.mvp.dialog.view.DialogFragment

/**
 * Adds a new DialogFragment into the container with the given view id under the shared tag; the id
 * must match a FragmentContainerView already in the hierarchy.
 */
private fun showDialogFragment(
    fragmentManager: FragmentManager,
    id: Int,
    conversationId: String,
    requestFocusOnInput: Boolean,
) {
    if (fragmentManager.isStateSaved) {
        return
    }
    val tx = fragmentManager.beginTransaction()
    tx.add(
        id,
        DialogFragment.newInstance(conversationId, requestFocusOnInput),
        "sdk_dialog_fragment"
    )
    tx.commitAllowingStateLoss()
}

@Composable
fun DialogContainer(
    conversationId: String,
    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier,
    requestFocusOnInput: Boolean = false,
) {
    // Remembered so the container view, the added fragment and DialogDisposer all use the same id
    // for this conversation.
    val viewId = remember(conversationId) { View.generateViewId() }
    // Remembered per conversation so DialogDisposer can cancel a delayed re-add posted on this
    // same handler.
    val handler = remember(conversationId) { Handler(Looper.getMainLooper()) }

    // Runs dispose with the old handler and id when conversationId changes or the composable
    // leaves.
    DisposableEffect(
        key1 = conversationId,
        effect = {
            DialogDisposer(handler, fragmentManager, viewId)
        },
    )

    // Keying on the conversation makes a new AndroidView, so the factory runs again with the new
    // viewId.
    key(conversationId) {
    AndroidView(
        factory = { ctx ->
            FragmentContainerView(ctx).apply {
                // Set before any add, so the fragment transaction can find this container by id.
                id = viewId
                // Created while state is saved, the container stays empty.
                if (fragmentManager.isStateSaved) {
                    return@apply
                }
                val open = {
                    showDialogFragment(
                        fragmentManager = fragmentManager,
                        id = viewId,
                        conversationId = conversationId,
                        requestFocusOnInput = requestFocusOnInput,
                    )
                }
                val existing = fragmentManager.findFragmentByTag("sdk_dialog_fragment")
                // No tagged fragment yet, or it already belongs to this container id: add at once.
                if (existing == null || existing.id == viewId) {
                    open()
                    return@apply
                }

                // The dialog is still attached to another container: detach it first, then reopen it here
                val tx = fragmentManager.beginTransaction()
                tx.remove(existing)
                tx.commitAllowingStateLoss()

                // The removal is committed asynchronously, so the add is posted 400 ms later;
                // DialogDisposer removes this post if the container goes away first.
                handler.postDelayed({
                    open()
                }, 400)
            }
        },
        modifier = modifier,
        update = {},
    )
    }
}
