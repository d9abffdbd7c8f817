/*
 * Bundles two composable bodies and one delegating call behind a single three-argument function
 * type, and kind picks which one runs. Kinds 0 and 1 treat p2 as the Composer and p3 as the
 * changed flags, and they cast primary and secondary to the values they captured. Every other kind
 * casts primary, secondary and p1 to p3 to fixed types and returns the result of d_2.e. A value of
 * the wrong type fails its cast with ClassCastException.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.layout.H0_2
import androidx.compose.material.q1_2
import androidx.compose.material.r2_2
import androidx.compose.runtime.Z0_2
import androidx.compose.ui.layout.V_2
import androidx.compose.ui.layout.Y_2
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.PersonalDataToolbarState
import theme.AppTheme

/**
 * Several unrelated three-argument callbacks in one class; [kind] selects the one that runs.
 */
class ComposeLambdaDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val text = primary as String
                val textStyle = secondary as androidx.compose.ui.text.P_2
                val changed = p3 as Int
                val composerImpl = p2 as androidx.compose.runtime.Composer
                // The first argument is false only when bit 4 of changed is set and bit 0 is
                // clear: changed 16 gives false, and 17 gives true. If shouldExecute returns
                // false, the body is skipped with skipToGroupEnd.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Only text and textStyle come from captured state; every other argument is a
                    // fixed literal.
                    r2_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        composerImpl, 0, 0, 65534,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val state = primary as PersonalDataToolbarState
                @Suppress("UNCHECKED_CAST")
                val onActionClick = secondary as () -> Unit
                val changed = p3 as Int
                val composerImpl = p2 as androidx.compose.runtime.Composer
                // This uses the same skip test as kind 0.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = androidx.compose.ui.p_2.a
                    // Each visibility branch opens a replace group with its own key, and the
                    // single endReplaceGroup after the if closes whichever one was opened. This
                    // lets the composer tell a shown button from an absent one across
                    // recompositions. Dropping that end call would leave the groups unbalanced.
                    if (state.isActionVisible) {
                        composerImpl.startReplaceGroup(144694323)
                        Buttons.Button(
                            state.actionText, onActionClick, H0_2.u(H0_2.c(modifier, 1.0f)), ButtonStyle.TOOLBAR,
                            null, null, null, false, null, 0.0f, null, null, null, composerImpl,
                            AppTheme.stableFlags or 0xc00, 8176,
                        )
                    } else {
                        // The hidden case opens an empty group, and the loading check below reuses
                        // key 139608029 for its own empty case.
                        composerImpl.startReplaceGroup(139608029)
                    }
                    composerImpl.endReplaceGroup()
                    if (state.isLoading) {
                        composerImpl.startReplaceGroup(145070260)
                        // size 48f goes to both H0_2.q and H0_2.d, and then b.t applies 12f to the
                        // result.
                        val size = 48f
                        q1_2.b(
                            0.0f, 0, 6, 30, 0L, 0L, composerImpl,
                            androidx.compose.foundation.layout.b.t(H0_2.d(H0_2.q(modifier, size), size), 12f),
                        )
                    } else {
                        composerImpl.startReplaceGroup(139608029)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> return io.jaldafen.android.presentation.tickets.d_2.e(
                primary as Z0_2,
                secondary as Z0_2,
                p1 as Y_2,
                p2 as V_2,
                p3 as N0.a,
            )
        }
    }
}
