/*
 * Implements one three-argument function whose behaviour is picked by id. Case 0 returns an
 * animation spec chosen from pairs of InputPhase values. Cases 1 and 2 emit composable content
 * through the Composer passed as p2, gated by the changed bitmask in p3. Every other id packs
 * three ValueHolder arguments into a Triple.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.animation.core.Z_2
import androidx.compose.animation.core.g0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.material.q1_2
import androidx.compose.ui.node.ComposeUiNode
import ru.mibetec.base.utils.ValueHolder

// Three-argument lambdas selected by id: label transition spec, two list item contents and a Triple combiner
class ComponentLambdas(val id: Int) : a9.n_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (id) {
            0 -> {
                val transition = p1 as Z_2
                val composer = p2 as androidx.compose.runtime.Composer
                // The replace group opened here must be closed by endReplaceGroup below before
                // spec is returned. The when between them is checked in order, so the first pair
                // that transition.c accepts decides the spec.
                composer.startReplaceGroup(868079714)

                val spec = when {
                    transition.c(InputPhase.Focused, InputPhase.UnfocusedEmpty) -> {
                        androidx.compose.animation.core.b.o(
                            67, 0, androidx.compose.animation.core.w_2.d, 2
                        )
                    }
                    transition.c(InputPhase.UnfocusedEmpty, InputPhase.Focused) ||
                            transition.c(InputPhase.UnfocusedNotEmpty, InputPhase.UnfocusedEmpty) -> {
                        g0_2(
                            83,
                            67,
                            androidx.compose.animation.core.w_2.d
                        )
                    }
                    else -> {
                        // Reached for any InputPhase pair not matched by the two branches above.
                        androidx.compose.animation.core.b.n(0.0f, 0.0f, null, 7)
                    }
                }
                composer.endReplaceGroup()
                spec
            }
            1 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // The body runs unless bits 0x11 of changed equal exactly 16. For example, changed
                // = 16 masks to 16 and skips, changed = 17 masks to 17 and runs, and changed = 0
                // masks to 0 and runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    androidx.compose.foundation.layout.o_2.a(H0_2.d(H0_2.a, 300), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // Same skip rule as case 1. When skipped, no node is opened, so startReusableNode
                // and endNode stay balanced.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = H0_2.d(H0_2.a, 300)
                    val boxMeasurePolicy =
                        androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.d_2.a, false)
                    // The hash is read before the node is created so it can be compared with
                    // composer.rememberedValue() afterwards.
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a.c(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val factory = nodeCompanion.a()
                    // startReusableNode must be matched by endNode below. A new node is created
                    // from factory only while the composer is inserting; otherwise the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setHash = A0.a.z(nodeCompanion, composer, boxMeasurePolicy, composer, localMap)
                    // The hash is written again when composer.inserting is set or composer.rememberedValue() no longer
                    // matches the hash read earlier.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        A0.a.B(hashCode, composer, hashCode, setHash)
                    }
                    androidx.compose.runtime.c_2.I(composer, materialized, nodeCompanion.d())
                    val boxScope = androidx.compose.foundation.layout.r_2.a
                    val alignment = androidx.compose.ui.d_2.e
                    // Runs inside the node opened above, with a modifier built from boxScope and
                    // alignment, and must come before endNode.
                    q1_2.b(
                        0.0f, 0, 0, 30, 0L, 0L, composer,
                        boxScope.a(androidx.compose.ui.p_2.a, alignment)
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any id other than 0, 1 or 2 lands here. Each argument must be a ValueHolder, or
                // the cast throws ClassCastException.
                val first = p1 as ValueHolder
                val second = p2 as ValueHolder
                val third = p3 as ValueHolder
                Triple(first, second, third)
            }
        }
    }
}
