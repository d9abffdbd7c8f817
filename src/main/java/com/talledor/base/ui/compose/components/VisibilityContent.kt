/*
 * One invocable class with two behaviours, chosen by which constructor ran and stored in variant.
 * The first constructor keeps a colours object and an interaction source, and invoke then computes
 * and returns a Color inside a replace group. The second constructor keeps two click callbacks,
 * and invoke then emits a padded row node holding two clickable icons and returns Unit. The fields
 * first and second are typed Any and cast back in invoke, so each must hold what its variant's
 * constructor stored.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.S0_2
import androidx.compose.material.h2
import androidx.compose.material.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import rowlayout.RowPolicyUpdater
import rowsupport.RowKeyUpdater

// Holds two composable lambdas; the variant selects which one runs.
internal class VisibilityContent : (Any?, Composer, Int) -> Any {
    /**
     * Set to 0 or 1 at construction. Any value other than 0 takes the row branch.
     */
    private val variant: Int
    private val first: Any
    private val enabled: Boolean
    private val second: Any

    constructor(colors: h2, enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.m_2) {
        variant = 0
        first = colors
        this.enabled = enabled
        second = interactionSource
    }

    override fun invoke(o: Any?, composer: Composer, changed: Int): Any {
        when (variant) {
            0 -> {
                val composerImpl = composer as Composer
                // This group is closed before returning so that the composer's group stack stays
                // balanced.
                composerImpl.startReplaceGroup(1715459458)
                val colors = first as h2
                val interactionSource = second as androidx.compose.foundation.interaction.m_2
                // The second boolean is fixed at false, so enabled is the only flag that varies
                // here. The returned State is read once for its Color.
                val labelColor = (colors as p0_2).c(enabled, false, interactionSource, composerImpl, 48).value as Color
                composerImpl.endReplaceGroup()
                return labelColor
            }
            else -> {
                // Both icons share this tint, which depends only on enabled. The disabled tint is
                // built from the same base colour with 0.4f.
                val iconTint = if (enabled) {
                    Color.d
                } else {
                    Color.b(0.4f, Color.d)
                }
                val backgroundModifier: Modifier = androidx.compose.foundation.layout.b.o(
                    androidx.compose.foundation.i_2.g(
                        H0_2.a,
                        io.jaldafen.android.lib.full_image_view.view.m_2.a_6,
                        androidx.compose.ui.graphics.v_2.a
                    )
                )
                val padding = 4f
                // Applies the same 4f padding on both axes, on top of the background modifier.
                val rowModifier: Modifier = androidx.compose.foundation.layout.b.u(backgroundModifier, padding, padding)
                val arrangement: S0_2 = androidx.compose.foundation.layout.k_2.b
                val onFirstClick = first as () -> Unit
                val onSecondClick = second as () -> Unit
                val measurePolicy: C0_2 = B0_2.a(arrangement, androidx.compose.ui.d_2.j, composer, 6)
                val compositeKeyHash = androidx.compose.runtime.c_2.s(composer)
                val composerImpl = composer as Composer
                val localMap: o0_2 = composerImpl.currentCompositionLocalMap
                val materializedModifier: Modifier = androidx.compose.ui.a.c(composer, rowModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val nodeFactory: () -> ComposeUiNode = nodeCompanion.a()
                // The node is started as reusable. It is created with the factory on first
                // composition and reused after that. The endNode call at the end must pair with
                // this start.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setCompositeKeyHash = RowPolicyUpdater.applyMeasurePolicy(nodeCompanion, composer, measurePolicy, composer, localMap)
                // The composite key hash is rewritten on insertion, or when the remembered value
                // no longer matches it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    RowKeyUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.I(composer, materializedModifier, nodeCompanion.d())
                val firstIcon = androidx.compose.runtime.internal.f_2.e(
                    2103639910,
                    io.jaldafen.android.lib.full_image_view.view.k_2(iconTint, 0),
                    composer
                )
                val enabled = this.enabled
                // Both buttons take the same enabled flag and the same numeric arguments. Only the
                // callback and the key and index of the icon lambda differ.
                androidx.compose.material3.u_2.g(onFirstClick, null, enabled, null, null, firstIcon, composer, 196608, 26)
                androidx.compose.material3.u_2.g(
                    onSecondClick, null, enabled, null, null,
                    androidx.compose.runtime.internal.f_2.e(
                        -646400419,
                        io.jaldafen.android.lib.full_image_view.view.k_2(iconTint, 1),
                        composer
                    ),
                    composer, 196608, 26
                )
                composerImpl.endNode()
                return Unit
            }
        }
    }

    /**
     * Row variant: the two callbacks fill first and second in click order.
     */
    constructor(onFirstClick: () -> Unit, onSecondClick: () -> Unit, enabled: Boolean) {
        variant = 1
        this.enabled = enabled
        first = onFirstClick
        second = onSecondClick
    }
}
