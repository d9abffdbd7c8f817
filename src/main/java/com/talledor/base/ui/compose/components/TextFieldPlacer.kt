package com.talledor.base.ui.compose.components

import androidx.compose.animation.i0_2
import androidx.compose.ui.layout.Y_2
import androidx.compose.ui.layout.k0_2
import androidx.compose.ui.layout.l0_2

class TextFieldPlacer(
    val label: l0_2?,
    val labelInset: Int,
    val labelBaseline: Int,
    val width: Int,
    val height: Int,
    val textField: l0_2,
    val hint: l0_2?,
    val leading: l0_2?,
    val trailing: l0_2?,
    val measurePolicy: TextFieldMeasurePolicy,
    val leadingSpace: Int,
    val verticalPadding: Int,
    val measureScope: Y_2,
) : (k0_2) -> Unit {

    override fun invoke(scope: k0_2) {
        if (label != null) {
            // labelInset holds iconPadding and labelBaseline holds the label's measured inset, so
            // this is their difference, floored at 0 when the inset is larger.
            val labelAppearancePadding = maxOf(labelInset - labelBaseline, 0)
            val hintTopOffset = leadingSpace + verticalPadding
            val verticalBias = measurePolicy.verticalBias

            val padding = b9.c_2.b(HorizontalPadding * measureScope.density)

            // Leading and trailing use the same vertical offset built from (height - b0()) / 2f;
            // e.g. height 56 and b0() 24 give 16.
            leading?.let {
                k0_2.h(
                    scope,
                    it,
                    0,
                    i0_2.a(1, 0.0f, (height - it.b0()) / 2f)
                )
            }

            // x is width minus it.o0(), so the trailing item is measured back from the right edge.
            trailing?.let {
                k0_2.h(
                    scope,
                    it,
                    width - it.o0(),
                    i0_2.a(1, 0.0f, (height - it.b0()) / 2f)
                )
            }

            // The label moves from the padding towards its baseline position as the bias grows
            k0_2.h(
                scope,
                label,
                widthOrZero(leading),
                padding - b9.c_2.b((padding - labelAppearancePadding) * verticalBias),
            )

            // Text field and hint share one x and y and overlap; both start leadingSpace plus
            // verticalPadding from the top.
            k0_2.h(scope, textField, widthOrZero(leading), hintTopOffset)
            hint?.let {
                k0_2.h(scope, it, widthOrZero(leading), hintTopOffset)
            }
        } else {
            val padding = b9.c_2.b(HorizontalPadding * measureScope.density)

            leading?.let {
                k0_2.h(
                    scope,
                    it,
                    0,
                    i0_2.a(1, 0.0f, (height - it.b0()) / 2f)
                )
            }

            trailing?.let {
                k0_2.h(
                    scope,
                    it,
                    width - it.o0(),
                    i0_2.a(1, 0.0f, (height - it.b0()) / 2f)
                )
            }

            // Without a label the text field and hint share the padding offset instead of sitting
            // below a label.
            k0_2.h(scope, textField, widthOrZero(leading), padding)

            hint?.let {
                k0_2.h(scope, it, widthOrZero(leading), padding)
            }
        }
    }
}
