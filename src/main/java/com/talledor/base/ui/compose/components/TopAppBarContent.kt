/*
 * Lays out the content of a top bar row. It places either a clickable icon followed by a 4f b.e
 * call, or a 16f b.e call alone, and then the title and a b.e call built from the row scope. Last
 * comes a nested layout node that hosts trailingContent. It runs as a composable body: p1 is the
 * scope, p2 the Composer and p3 the changed flags. A skip check decides whether to emit or jump to
 * the group end.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.animation.i0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.material.r2_2
import androidx.compose.ui.node.ComposeUiNode
import icons.IconButtons
import theme.AppTheme
import typography.AppTypography

/**
 * Top app bar content - optional icon button, title, and trailing content row.
 */
class TopAppBarContent(
    val showIcon: Boolean,
    val onIconClick: () -> Unit,
    val title: String,
    val trailingContent: androidx.compose.runtime.internal.e_2,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowScope = p1 as D0_2
        val composerImpl = p2 as androidx.compose.runtime.Composer
        var changed = p3 as Int
        // If bits 1 and 2 of changed are both clear, 4 or 2 is added based on
        // composerImpl.changed(rowScope).
        if ((changed and 6) == 0) {
            changed = changed or if (composerImpl.changed(rowScope)) 4 else 2
        }
        // The first argument is false only when changed has bits 1 and 4 set and bit 0 clear: 18
        // gives false, while 19 and 20 give true.
        if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val modifier = androidx.compose.ui.p_2.a
            // Each branch opens and closes its own replace group with a distinct key, so switching
            // showIcon replaces the group instead of reusing mismatched content.
            if (showIcon) {
                composerImpl.startReplaceGroup(181562025)
                val iconModifier = H0_2.c(H0_2.q(modifier, 48f), 1.0f)
                val tint = IconTint.PRIMARY
                val onClick = onIconClick
                val clickChanged = composerImpl.changed(onClick)
                // The click lambda is rebuilt only when onIconClick changed or nothing is stored
                // yet (Composer.Empty). Otherwise IconButton gets the same instance back on every
                // recomposition.
                var clickHandler = composerImpl.rememberedValue()
                if (clickChanged || clickHandler === androidx.compose.runtime.Composer.Empty) {
                    clickHandler = { onClick() }
                    composerImpl.updateRememberedValue(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                IconButtons.IconButton(clickHandler as () -> Unit, iconModifier, false, null, tint, composerImpl, 1573248, 12)
                androidx.compose.foundation.layout.b.e(composerImpl, H0_2.q(modifier, 4f))
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(181873389)
                androidx.compose.foundation.layout.b.e(composerImpl, H0_2.q(modifier, 16f))
                composerImpl.endReplaceGroup()
            }
            // Style and color come from AppTheme; only title comes from the caller.
            val textStyle = (AppTheme.typographyHolder.value as AppTypography).title
            val titleColor = AppTheme.colors(composerImpl).textPrimary
            r2_2.b(
                title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                composerImpl, 0, 0, 65530,
            )
            // The modifier from rowScope.a with 1f and true goes to b.e before the trailing node
            // is emitted.
            androidx.compose.foundation.layout.b.e(composerImpl, rowScope.a(modifier, 1.0f, true))
            val measurePolicy = B0_2.a(androidx.compose.foundation.layout.k_2.a, androidx.compose.ui.d_2.j, composerImpl, 0)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = androidx.compose.ui.a.c(composerImpl, modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val factory = nodeCompanion.a()
            // These node steps must run in this order. First start the reusable node, then create
            // it on first insertion or reuse it afterwards. Next set the policy and locals, the
            // key hash and the materialized modifier. Then emit the children, and finally call
            // endNode. Skipping endNode would leave the node open.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setCompositeKeyHash = i0_2.u(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
            // The key hash is written only on insertion or when the remembered value differs from
            // the current compoundKeyHash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                A0.a.B(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.I(composerImpl, materialized, nodeCompanion.d())
            // trailingContent runs inside the open node with E0_2.b and flags 6, so whatever it
            // emits becomes that node's children.
            trailingContent.invoke(E0_2.b, composerImpl, 6)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
