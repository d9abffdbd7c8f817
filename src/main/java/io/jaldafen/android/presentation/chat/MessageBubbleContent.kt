package io.jaldafen.android.presentation.chat

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.S0_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.material3.f1_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.o0_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.datastore.preferences.protobuf.K0_2

import app.chat.ChatColors
import composenode.ComposeNodeFactory
import composeupdate.ComposeNodeUpdater
import app.dispatch.SwitchLambda
import floatmath.FloatMath
import status.MessageStatus

/**
 * Draws one message row. An optional swipe indicator sits behind it, the highlighted row holds the
 * bubble, and a status icon sits before the bubble when isEnd is true and after it otherwise.
 */
class MessageBubbleContent(
    private val canSwipe: Boolean,
    private val maxDragPx: Float,
    private val isOwn: Boolean,
    private val isHighlighted: Boolean,
    private val highlightBase: Long,
    private val item: RowState.Message,
    private val modifier: androidx.compose.ui.s_2,
    private val onEvent: (ChatEvent) -> Unit,
    private val isEnd: Boolean,
    private val dragOffsetPxState: androidx.compose.runtime.MutableFloatState,
    private val showDelivery: Boolean,
    private val showTimestamp: Boolean,
) : a9.n_2<androidx.compose.foundation.layout.s_2, androidx.compose.runtime.m_2, Int, Unit> {

    /** Content of the message bubble's constraints box. */
    @Suppress("UNCHECKED_CAST")
    fun render(scope: androidx.compose.foundation.layout.s_2, composer: androidx.compose.runtime.m_2, changed: Int) {
        // When bits 1 and 2 of changed are both clear, 4 or 2 is added from the scope check, so
        // the skip test below sees a settled value.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as androidx.compose.runtime.s_2).g(scope)) 4 else 2)
        } else {
            changed
        }
        // 0x13 keeps bits 1, 2 and 16. Equality with 18 means bit 1 is clear and bits 2 and 16 are
        // set, and only then may the whole body be skipped.
        if ((dirty and 0x13) == 18) {
            val skippingComposer = composer as androidx.compose.runtime.s_2
            if (skippingComposer.z()) {
                skippingComposer.P()
                return
            }
        }
        val constraintsScope = scope as t_2
        val density = constraintsScope.a_6
        val constraints = constraintsScope.b
        // Bubbles get at most 75% of the bounded maximum width, so 400 gives 300. Unbounded
        // constraints keep the limit infinite.
        val maxContentWidth =
            (if (N0.a.e(constraints)) density.v0(N0.a.i(constraints)) else Float.POSITIVE_INFINITY) * 0.75f
        val composerImpl = composer as androidx.compose.runtime.s_2

        // ── 1. Swipe indicator behind the bubble ────────────
        composerImpl.V(34366645)
        var gestureModifier: androidx.compose.ui.s_2 = androidx.compose.ui.p_2.a
        val empty: Z_2 = androidx.compose.runtime.l_2.a
        // The indicator only appears once the offset is more than 1 px to the left, so a drag to
        // the right or tiny jitter shows nothing.
        if (canSwipe && getDragOffsetPx(dragOffsetPxState) < -1f) {
            // Share of maxDragPx already dragged, clamped to 0..1. An offset of -60 with maxDragPx
            // 120 gives 0.5, and anything past -120 stays 1.
            val swipeProgress = FloatMath.coerceIn(-getDragOffsetPx(dragOffsetPxState) / maxDragPx, 0f, 1f)
            val centerEnd = androidx.compose.ui.d_2.f
            val indicatorModifier = H0_2.m(
                androidx.compose.foundation.layout.b.x(
                    androidx.compose.foundation.layout.r_2.a.a(gestureModifier, centerEnd),
                    0f, 0f, 16f, 0f, 11
                ),
                getSwipeIndicatorSize()
            )
            composerImpl.V(5004770)
            val progressChanged = composerImpl.d(swipeProgress)
            var layerBlock = composerImpl.J()
            // The layer block is stored in the composition and rebuilt only when progress changes
            // or nothing was stored yet.
            if (progressChanged || layerBlock === empty) {
                layerBlock = { layer: androidx.compose.ui.graphics.w_2 -> applyScaleLayer(swipeProgress, layer) }
                composerImpl.g0(layerBlock)
            }
            val onLayer = layerBlock as (androidx.compose.ui.graphics.w_2) -> Unit
            composerImpl.q(false)
            val indicatorBackground = androidx.compose.foundation.i_2.g(
                androidx.compose.ui.graphics.v_2.o(indicatorModifier, onLayer),
                ChatColors.getSwipeIndicatorBackground(isOwn),
                k0.h.a
            )
            val boxPolicy: W_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.d_2.e, false)
            val boxKeyHash = composerImpl.S.hashCode()
            val boxLocals: o0_2 = composerImpl.m()
            val boxModifier = androidx.compose.ui.a.c(composerImpl, indicatorBackground)
            val boxNode = ComposeUiNode.Companion
            val boxFactory = boxNode.a()
            composerImpl.Z()
            if (composerImpl.R) {
                composerImpl.l(boxFactory)
            } else {
                composerImpl.j0()
            }
            val boxKeyHashSetter = ComposeNodeFactory.applyPolicy(boxNode, composerImpl, boxPolicy, composerImpl, boxLocals)
            if (composerImpl.R || composerImpl.J() != boxKeyHash) {
                ComposeNodeUpdater.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, boxKeyHashSetter)
            }
            androidx.compose.runtime.c_2.I(composerImpl, boxModifier, boxNode.d())
            val arrowPainter = K0_2.C(2131230979, composerImpl, 0)
            val tint = ChatColors.getMutedIcon(isOwn)
            f1_2.a(arrowPainter, null, H0_2.m(gestureModifier, 20f), tint, composerImpl, 432, 0)
            composerImpl.q(true)
        }
        // Closes the group opened before the indicator on both paths, so groups stay balanced
        // whether or not the indicator was drawn.
        composerImpl.q(false)

        // ── 2. Main content row ──────────────────────────────────────
        val highlightTarget =
            if (isHighlighted) androidx.compose.ui.graphics.p_2.b(0.14f, highlightBase) else androidx.compose.ui.graphics.p_2.g
        // The highlight uses a short spec (150) when it turns on and a long one (1200) when it
        // clears.
        val highlightState = androidx.compose.animation.b0.a(
            highlightTarget,
            androidx.compose.animation.core.b.o(if (isHighlighted) 150 else 1_200, 0, null, 6),
            "quoteJumpHighlight",
            composerImpl,
            384,
            8
        )
        val textContent = item.content as? MessageContent.TextContent
        // Non-text content has no body, so it is tappable only when swiping is enabled.
        val withGesture = !textContent?.body.isNullOrBlank() || canSwipe
        val highlightModifier = androidx.compose.foundation.i_2.g(
            H0_2.a.k0(modifier),
            highlightColor(highlightState),
            androidx.compose.ui.graphics.v_2.a
        )
        composerImpl.V(34435043)
        val emptyModifier: androidx.compose.ui.s_2
        if (withGesture) {
            composerImpl.V(-1633490746)
            // The tap action is recreated only when onEvent or item changes.
            val tapChanged = composerImpl.g(onEvent) or composerImpl.g(item)
            var tapAction = composerImpl.J()
            if (tapChanged || tapAction === empty) {
                tapAction = SwitchLambda(25, onEvent, item)
                composerImpl.g0(tapAction)
            }
            val onTap = tapAction as () -> Unit
            composerImpl.q(false)
            // Keeps the plain modifier before the click is added, so spacers and the bubble below
            // do not carry the click themselves.
            emptyModifier = gestureModifier
            gestureModifier = clickableModifier(emptyModifier, false, onTap, composerImpl, 6, 1)
        } else {
            emptyModifier = gestureModifier
        }
        composerImpl.q(false)
        // The click sits on the whole row, so a tap anywhere inside the highlighted area triggers
        // it.
        val rowModifier = androidx.compose.foundation.layout.b.u(highlightModifier.k0(gestureModifier), 16f, getSpacingTiny())
        val arrangement: S0_2 =
            if (isEnd) androidx.compose.foundation.layout.k_2.b else androidx.compose.foundation.layout.k_2.a
        val rowPolicy: C0_2 = B0_2.a(arrangement, androidx.compose.ui.d_2.l, composerImpl, 48)
        val rowKeyHash = composerImpl.S.hashCode()
        val rowLocals: o0_2 = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a.c(composerImpl, rowModifier)
        val uiNode = ComposeUiNode.Companion
        val rowFactory = uiNode.a()
        composerImpl.Z()
        if (composerImpl.R) {
            composerImpl.l(rowFactory)
        } else {
            composerImpl.j0()
        }
        val rowKeyHashSetter = ComposeNodeFactory.applyPolicy(uiNode, composerImpl, rowPolicy, composerImpl, rowLocals)
        if (composerImpl.R || composerImpl.J() != rowKeyHash) {
            ComposeNodeUpdater.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowKeyHashSetter)
        }
        com.google.android.gms.internal.clearcut.a.s(uiNode, composerImpl, rowMaterialized, -862013663)
        // Leading spacer reserves same width as trailing status icon area
        if (!isEnd) {
            val spacing = getSpacingSmall()
            androidx.compose.foundation.layout.b.e(composerImpl, H0_2.q(emptyModifier, getMinTouchSize() + spacing))
        }
        composerImpl.q(false)

        // Pending messages are drawn semi-transparent
        val isPending = item.deliveryStatus == MessageStatus.LOADING

        composerImpl.V(-861998833)
        // For end-aligned rows the status icon and its 10 spacer come before the bubble. The other
        // order is at the end of the row.
        if (isEnd) {
            showStatusIcon(item, isOwn, highlightBase, composerImpl, 0)
            androidx.compose.foundation.layout.b.e(composerImpl, H0_2.q(emptyModifier, 10f))
        }
        composerImpl.q(false)

        // Bubble
        val weightModifier: androidx.compose.ui.s_2
        // Only start-aligned bubbles take weight 1 and fill the remaining width. End-aligned ones
        // size to their content.
        if (!isEnd) {
            if (!(1.0f > 0.0)) {
                j0.a.a("invalid weight; must be greater than zero")
            }
            weightModifier = LayoutWeightElement(1.0f, false)
        } else {
            weightModifier = emptyModifier
        }
        // Whatever the weight, the bubble stays between 0 and maxContentWidth wide.
        val bubbleModifier = H0_2.r(
            weightModifier.k0(if (isPending) androidx.compose.ui.draw.e_2.a(emptyModifier, 0.6f) else emptyModifier),
            0f,
            maxContentWidth,
            1
        )
        val horizontalAlignment: androidx.compose.ui.j_2 =
            if (isEnd) androidx.compose.ui.d_2.o else androidx.compose.ui.d_2.m
        val columnPolicy: androidx.compose.foundation.layout.v_2 =
            androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c, horizontalAlignment, composerImpl, 0)
        val columnKeyHash = composerImpl.S.hashCode()
        val columnLocals: o0_2 = composerImpl.m()
        val columnMaterialized = androidx.compose.ui.a.c(composerImpl, bubbleModifier)
        val columnFactory = uiNode.a()
        composerImpl.Z()
        if (composerImpl.R) {
            composerImpl.l(columnFactory)
        } else {
            composerImpl.j0()
        }
        val columnKeyHashSetter = ComposeNodeFactory.applyPolicy(uiNode, composerImpl, columnPolicy, composerImpl, columnLocals)
        if (composerImpl.R || composerImpl.J() != columnKeyHash) {
            ComposeNodeUpdater.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, columnKeyHashSetter)
        }
        androidx.compose.runtime.c_2.I(composerImpl, columnMaterialized, uiNode.d())
        showMessageContent(item, highlightBase, isOwn, onEvent, showDelivery, showTimestamp, composerImpl, 0)
        composerImpl.q(true)

        composerImpl.V(-861971536)
        if (!isEnd) {
            androidx.compose.foundation.layout.b.e(composerImpl, H0_2.q(emptyModifier, 10f))
            showStatusIcon(item, isOwn, highlightBase, composerImpl, 0)
        }
        composerImpl.q(false)
        // Closes the row node opened above. It must come after the trailing icon, or the icon
        // would land outside the row.
        composerImpl.q(true)
    }

    override fun invoke(
        scope: androidx.compose.foundation.layout.s_2,
        composer: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        render(scope, composer, changed)
    }

    companion object {

        @JvmStatic
        fun quoteTapAction(onEvent: (ChatEvent) -> Unit, item: RowState.Message) {
            onEvent(ChatEvent.MessageTapped(item.id))
        }

        /**
         * Throws if the animated state holds anything other than a color.
         */
        private fun highlightColor(state: Z0_2<*>): Long =
            (state.value as androidx.compose.ui.graphics.p_2).a_6

        private fun applyScaleLayer(progress: Float, graphicsLayer: androidx.compose.ui.graphics.w_2) {
            val layerScope = graphicsLayer as androidx.compose.ui.graphics.N_2
            layerScope.a(progress)
            // Scale grows linearly from 0.6 at no progress to 1.0 at full, so progress 0.5 gives
            // 0.8.
            val scale = 0.6f + progress * 0.4f
            layerScope.j(scale)
            layerScope.k(scale)
        }

    }
}
