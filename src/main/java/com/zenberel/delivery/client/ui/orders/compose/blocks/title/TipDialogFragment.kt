/*
 * Shows a title block's tip in an AlertDialog. The show extension stores the tip in the fragment's
 * arguments under the key "tip", and onCreateDialog reads it back from there. Because the tip
 * lives in the arguments, the dialog can be rebuilt after the fragment is recreated.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock

/** A title's tip as a dialog: its title, its message and one button that closes it. */
class TipDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment was created without a "tip" argument, for example when it
        // is not opened through show.
        val tip = requireArguments().getParcelable<ZenreRixBlock.Title.Tip>("tip")!!
        return AlertDialog.Builder(requireContext())
            .setTitle(tip.title)
            .setMessage(tip.msg)
            .setPositiveButton(tip.button, null)
            .create()
    }
}

fun ZenreRixBlock.Title.Tip.show(fragmentManager: FragmentManager) {
    TipDialogFragment().apply { arguments = bundleOf("tip" to this@show) }.show(fragmentManager, "tip")
}
