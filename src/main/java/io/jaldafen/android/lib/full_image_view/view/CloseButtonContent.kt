package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$statusBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.material3.u_2
import androidx.compose.runtime.o0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.s_2
import composition.CompositeKeys
import functions.TriFunction
import layoutnodes.NodeSetters

/**
 * Контент кнопки закрытия внутри AnimatedVisibility: фон, отступ под статус-бар
 * и кнопка, вызывающая [onClose].
 */
class CloseButtonContent(
    val onClose: () -> Unit,
) : TriFunction {

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        val composerRef = composer as androidx.compose.runtime.m_2
        // The background is listed before the status-bar padding, so it also fills the inset area
        // behind the status bar.
        val containerModifier: s_2 = androidx.compose.ui.a.a(
            androidx.compose.foundation.i_2.g(H0_2.a, ImageViewerStyle.backgroundColor, v_2.a),
            q0_2.a,
            `WindowInsetsPadding_androidKt$statusBarsPadding$$inlined$windowInsetsPadding$1`(),
        )
        val measurePolicy: W_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.d_2.a, false)
        val keyHash = androidx.compose.runtime.c_2.s(composerRef)
        val composerImpl = composerRef as androidx.compose.runtime.s_2
        val locals: o0_2 = composerImpl.m()
        val nodeModifier: s_2 = androidx.compose.ui.a.c(composerRef, containerModifier)
        val companion = ComposeUiNode.g0
        val constructor = companion.a()
        composerImpl.Z()
        // While inserting, a new node is created; on later passes the existing node is reused and
        // updated.
        if (composerImpl.R) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        val setPolicy = NodeSetters.setPolicyAndLocals(companion, composerRef, measurePolicy, composerRef, locals)
        // The key hash is written on insert or when the stored value no longer matches.
        if (composerImpl.R || composerImpl.J() != keyHash) {
            CompositeKeys.updateHash(keyHash, composerRef, keyHash, setPolicy)
        }
        androidx.compose.runtime.c_2.I(composerRef, nodeModifier, companion.d())
        val buttonModifier: s_2 = androidx.compose.foundation.layout.b.t(androidx.compose.ui.p_2.a, 4)
        val iconContent = CloseButtonLambdas.iconContent
        // onClose is passed straight to the button and is called on every click.
        u_2.g(onClose, buttonModifier, false, null, null, iconContent, composerRef, 196656, 28)
        composerImpl.q(true)
        return Unit
    }
}
