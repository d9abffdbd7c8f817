/*
 * Places the children measured by TextFieldMeasurePolicy within its computed width and height. In
 * both branches the icons sit at the left and right edges, centred vertically, and label, text
 * field and hint start right after the leading icon. With a label, the label's y follows
 * verticalBias and text and hint sit below it; without one, text and hint start at the top
 * padding.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import com.talledor.base.ui.compose.components.TextFieldComponents.HorizontalPadding
import com.talledor.base.ui.compose.components.TextFieldComponents.widthOrZero
import kotlin.math.roundToInt

class TextFieldPlacer(
    val label: Placeable?,
    val labelInset: Int,
    val labelBaseline: Int,
    val width: Int,
    val height: Int,
    val textField: Placeable,
    val hint: Placeable?,
    val leading: Placeable?,
    val trailing: Placeable?,
    val measurePolicy: TextFieldMeasurePolicy,
    val leadingSpace: Int,
    val verticalPadding: Int,
    val measureScope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        if (label != null) {
            // The label's clearance is iconPadding minus the label baseline, clamped at 0: inputs
            // of 16 and 14 give 2, while 16 and 20 give 0.
            val labelAppearancePadding = maxOf(labelInset - labelBaseline, 0)
            // Text and hint start below hintStart plus smallPadding, the space measure reserved
            // above them.
            val hintTopOffset = leadingSpace + verticalPadding
            val verticalBias = measurePolicy.verticalBias

            // The label's y is padding minus (padding - labelAppearancePadding) × verticalBias.
            // With padding 12 and labelAppearancePadding 2, y is 12 at bias 0, 7 at bias 0.5 and 2
            // at bias 1.
            val padding = (HorizontalPadding * measureScope.density).roundToInt()

            leading?.let {
                // The icon is centred vertically: a height of 56 and an icon height of 24 give y =
                // 16.
                scope.run { it.placeRelative(0,
                    ((height - it.height) / 2f).roundToInt()
                ) }
            }

            // x is width minus it.width, so the trailing item is measured back from the right edge.
            trailing?.let {
                scope.run { it.placeRelative(width - it.width,
                    ((height - it.height) / 2f).roundToInt()
                ) }
            }

            // The label moves from the padding towards its baseline position as the bias grows
            scope.run { label.placeRelative(widthOrZero(leading),
                padding - ((padding - labelAppearancePadding) * verticalBias).roundToInt(),
            ) }

            scope.run { textField.placeRelative(widthOrZero(leading), hintTopOffset) }
            hint?.let {
                scope.run { it.placeRelative(widthOrZero(leading), hintTopOffset) }
            }
        } else {
            // Without a label, text and hint both start at the top padding, matching the
            // twice-horizontalPadding height budget in measure.
            val padding = (HorizontalPadding * measureScope.density).roundToInt()

            leading?.let {
                scope.run { it.placeRelative(0,
                    ((height - it.height) / 2f).roundToInt()
                ) }
            }

            trailing?.let {
                scope.run { it.placeRelative(width - it.width,
                    ((height - it.height) / 2f).roundToInt()
                ) }
            }

            scope.run { textField.placeRelative(widthOrZero(leading), padding) }

            hint?.let {
                scope.run { it.placeRelative(widthOrZero(leading), padding) }
            }
        }
    }
}
