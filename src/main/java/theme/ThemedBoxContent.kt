package theme

import androidx.compose.animation.i0_2
import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.internal.e_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.M_2
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.node.ComposeUiNode
import theme.AppTheme
import layoutnode.LayoutNodeUpdates

/**
 * Box filled with [backgroundColor], or with the theme background color when the given one is unspecified.
 */
class ThemedBoxContent(
    val backgroundColor: Long,
    val content: e_2,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val changed = changedArg as Int
        // This is false only when the low two bits of changed equal exactly 2. It goes to M
        // together with bit 0, and M's result decides whether the body runs or P() is called.
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as s_2
        if (composerImpl.shouldExecute(shouldExecute, changed and 1)) {
            var color = backgroundColor
            // An unspecified color makes the box take the theme background, read through
            // composerImpl.
            if (p_2.c(color, p_2.h_2)) {
                // Each branch passes its own constant to V, and q(false) follows either branch.
                composerImpl.startReplaceGroup(-1247599882)
                color = AppTheme.colors(composerImpl).background
            } else {
                composerImpl.startReplaceGroup(-1247599365)
            }
            composerImpl.endReplaceGroup()
            val shape: M_2 = v_2.a
            val modifier = i_2.g(androidx.compose.ui.p_2.a, color, shape)
            val measurePolicy: W_2 = o_2.d(androidx.compose.ui.d_2.a, false)
            // This is taken before the node work and compared with J() afterwards.
            val keyHash = composerImpl.compoundKeyHash
            val locals: o0_2 = composerImpl.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.a.c(composerImpl, modifier)
            val nodeUpdates = ComposeUiNode.Companion
            val factory = nodeUpdates.a()
            composerImpl.startReusableNode()
            // R picks between l(factory) and j0(). The same flag also forces the key hash update
            // below.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setKeyHash = LayoutNodeUpdates.setMeasurePolicyAndLocals(
                nodeUpdates,
                composerImpl,
                measurePolicy,
                composerImpl,
                locals
            )
            // The update runs when R is set or J() no longer matches the hash taken earlier.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                LayoutNodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val contentChanged = i0_2.j(nodeUpdates, composerImpl, materializedModifier, 0)
            // Content runs after the modifier, measure policy and locals are applied, and before
            // q(true).
            content.invoke(composerImpl, contentChanged)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
