package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.H0_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.r3_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.node.ComposeUiNode
import composition.CompositeKeys
import functions.QuadFunction
import layoutnodes.NodeSetters
import resources.StringResources
import units.TextUnits

/**
 * Содержимое страницы пейджера: изображение через [ImagePageFactory], поверх него —
 * индикатор загрузки или сообщение об ошибке в зависимости от [pageStates].
 */
class ImagePagerContent(
    val pageStates: SnapshotStateList<PageState>,
    val onDismiss: () -> Unit,
    val onStateChange: (Int, PageState) -> Unit,
    val onRetry: (Int) -> Unit,
    val items: List<FullImageViewBase>,
) : QuadFunction {

    override fun invoke(
        scope: Any?,
        page: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // page is the page index; it must be valid for both pageStates and items.
        val pageIndex = (page as Number).toInt()
        val composerRef = composer as androidx.compose.runtime.m_2
        val flags = (changed as Number).toInt()
        val center = androidx.compose.ui.d_2.e
        // Reading from a SnapshotStateList during composition makes this page recompose whenever
        // its entry in pageStates is replaced.
        val state = pageStates[pageIndex]
        val fillModifier: FillElement = H0_2.c
        val measurePolicy: W_2 = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.d_2.a, false)
        val keyHash = androidx.compose.runtime.c_2.s(composerRef)
        val composerImpl = composerRef as s_2
        val locals: o0_2 = composerImpl.m()
        val nodeModifier: androidx.compose.ui.s_2 = androidx.compose.ui.a.c(composerRef, fillModifier)
        val companion = ComposeUiNode.g0
        val constructor = companion.a()
        // A new layout node is created only while inserting; otherwise the existing node is
        // reused.
        composerImpl.Z()
        if (composerImpl.R) {
            composerImpl.l(constructor)
        } else {
            composerImpl.j0()
        }
        val setPolicy = NodeSetters.setPolicyAndLocals(companion, composerRef, measurePolicy, composerRef, locals)
        // The composite key hash is refreshed on insert, or when the stored hash differs from the
        // current one.
        if (composerImpl.R || composerImpl.J() != keyHash) {
            CompositeKeys.updateHash(keyHash, composerRef, keyHash, setPolicy)
        }
        androidx.compose.runtime.c_2.I(composerRef, nodeModifier, companion.d())

        composerImpl.V(-1224400529)
        val dismiss = onDismiss
        val dismissChanged = composerImpl.g(dismiss)
        // The factory is rebuilt when the page index, any callback or items changes. Otherwise the
        // stored instance is reused, so the view keeps the same factory across recompositions.
        val pageChanged =
            (((flags and 0x70) xor 0x30) > 32 && composerImpl.e(pageIndex) || (flags and 0x30) == 32) or dismissChanged
        val stateChange = onStateChange
        val stateChangeChanged = pageChanged or composerImpl.g(stateChange)
        val retry = onRetry
        val retryChanged = stateChangeChanged or composerImpl.g(retry)
        val pageItems = items
        val invalid = retryChanged or composerImpl.i(pageItems)
        var factory = composerImpl.J()
        if (invalid || factory == androidx.compose.runtime.l_2.a) {
            factory = ImagePageFactory(pageItems, pageIndex, dismiss, pageStates, stateChange, retry)
            composerImpl.g0(factory)
        }
        val pageFactory = factory as Function1<*, *>
        composerImpl.q(false)
        androidx.compose.ui.viewinterop.h.a(pageFactory, fillModifier, null, composerRef, 48, 4)

        // The overlays come after the image in the same box, so they draw on top of it.
        composerImpl.V(-887933166)
        val isLoading = state.isLoading
        val baseModifier = androidx.compose.ui.p_2.a
        val boxScope = androidx.compose.foundation.layout.r_2.a
        if (isLoading) {
            val spinnerModifier = boxScope.a(baseModifier, center)
            c2_2.c(0.0f, 0, 48, 28, androidx.compose.ui.graphics.p_2.d, 0L, composerRef, spinnerModifier)
        }
        composerImpl.q(false)

        composerImpl.V(-887927540)
        // This check is separate from isLoading, so the spinner and the error text both show when
        // both flags are set.
        if (state.hasError) {
            val message = StringResources.stringResource(composerRef, 2131951869)
            val textColor = ImageViewerStyle.errorTextColor
            val fontSize = TextUnits.sp(16)
            r3_2.b(
                message,
                androidx.compose.foundation.layout.b.v(boxScope.a(baseModifier, center), 32, 0.0f, 2),
                textColor,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.j_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerRef,
                3456,
                0,
                130544,
            )
        }
        composerImpl.q(false)
        composerImpl.q(true)
        return Unit
    }
}
