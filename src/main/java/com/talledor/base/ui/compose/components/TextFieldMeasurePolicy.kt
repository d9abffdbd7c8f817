/*
 * Measures a text field built from children tagged by layoutId as Leading, Trailing, Label,
 * TextField and Hint, and returns a layout placed by TextFieldPlacer. measure works in a fixed
 * order: leading icon, then trailing icon, then label, the required TextField and finally the
 * hint. Each one is measured in constraints shrunk by the space already taken. The intrinsic
 * queries use companion helpers that apply the same width and height rules to intrinsic sizes.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.talledor.base.ui.compose.components.TextFieldComponents.HintSpacing
import com.talledor.base.ui.compose.components.TextFieldComponents.HorizontalPadding
import com.talledor.base.ui.compose.components.TextFieldComponents.IconPadding
import com.talledor.base.ui.compose.components.TextFieldComponents.NoPadding
import com.talledor.base.ui.compose.components.TextFieldComponents.SmallSpacing
import com.talledor.base.ui.compose.components.TextFieldComponents.layoutId
import com.talledor.base.ui.compose.components.TextFieldComponents.widthOrZero
import kotlin.math.roundToInt

/**
 * verticalBias is not read while measuring; TextFieldPlacer reads it through measurePolicy to
 * position the label.
 */
class TextFieldMeasurePolicy(val verticalBias: Float) : MeasurePolicy {

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return measurables.intrinsicWidth(height, { m, h -> m.minIntrinsicWidth(h) })
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return measurables.intrinsicWidth(height, { m, h -> m.maxIntrinsicWidth(h) })
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return intrinsicHeight(measurables, width, { m, w -> m.minIntrinsicHeight(w) })
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return intrinsicHeight(measurables, width, { m, w -> m.maxIntrinsicHeight(w) })
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measureScope = this
        val horizontalPadding = measureScope.run { HorizontalPadding.dp.roundToPx() }
        val iconPadding = measureScope.run { IconPadding.dp.roundToPx() }
        val hintSpacing = measureScope.run { HintSpacing.dp.roundToPx() }
        val smallPadding = measureScope.run { SmallSpacing.dp.roundToPx() }

        // Minimum width and height are dropped so optional children can be smaller than the whole
        // field. The trailing and label constraints are derived from these.
        val leadingConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val leading = measurables.firstOrNull { it.layoutId == "Leading" }?.measure(leadingConstraints)
        val leadingEdge = widthOrZero(leading)
        // Offsetting by minus the leading width shrinks the maximum width, so the trailing icon
        // only gets what the leading icon left. Constraints.offset keeps every bound at zero or
        // above.
        val trailing = measurables.firstOrNull { it.layoutId == "Trailing" }
            ?.measure(leadingConstraints.offset(horizontal = -leadingEdge))
        // Despite its name, deflateLeft is the combined width of both icons: the horizontal space
        // that label, text field and hint must give up.
        val deflateLeft = widthOrZero(trailing) + leadingEdge

        val labelConstraints = leadingConstraints.offset(-deflateLeft, -hintSpacing)
        val label = measurables.firstOrNull { it.layoutId == "Label" }?.measure(labelConstraints)
        // Falls back to the label height when the label has no baseline
        val labelInset =
            if (label != null) label[LastBaseline].takeIf { it != Int.MIN_VALUE }
                ?: label.height else 0
        // hintStart is never below iconPadding. With a label baseline of 14 px and an iconPadding
        // of 16 px it is 16; with a baseline of 20 px it is 20; without a label it equals
        // iconPadding.
        val hintStart = maxOf(labelInset, iconPadding)

        // This negative vertical offset reserves exactly the space that computeHeight later adds
        // back around the text: with a label, hintSpacing, smallPadding and hintStart; without
        // one, horizontalPadding twice.
        val shrinkTop =
            if (label != null) -hintSpacing - smallPadding - hintStart else -horizontalPadding * 2

        val textFieldConstraints =
            constraints.copy(minHeight = 0).offset(-deflateLeft, shrinkTop)
        // first throws NoSuchElementException when no child is tagged TextField, so that child is
        // required while the other four are optional.
        val textField =
            measurables.first { it.layoutId == "TextField" }.measure(textFieldConstraints)

        val hintConstraints = textFieldConstraints.copy(minWidth = 0)
        val hint = measurables.firstOrNull { it.layoutId == "Hint" }?.measure(hintConstraints)

        // The widest of text field, label and hint, plus both icons, never below
        // constraints.minWidth.
        val width = maxOf(
            maxOf(textField.width, maxOf(widthOrZero(label), widthOrZero(hint))) +
                    widthOrZero(leading) + widthOrZero(trailing),
            constraints.minWidth
        )

        // labelHeight receives hintStart rather than the label's own height. Example: with a
        // label, hintStart 16 px, text 20 px, hint 18 px, smallPadding 4 px and hintSpacing 8 px,
        // the height is 16 + 4 + 20 + 8 = 48. It is raised if an icon or constraints.minHeight is
        // larger.
        val height = computeHeight(
            textHeight = textField.height,
            hasLabel = label != null,
            hintHeight = hint?.height ?: 0,
            labelHeight = hintStart,
            leadingHeight = leading?.height ?: 0,
            trailingHeight = trailing?.height ?: 0,
            constraints = constraints,
            density = measureScope.density,
        )

        // The placer's labelInset is iconPadding and its labelBaseline is the label inset computed
        // above. leadingSpace is hintStart and verticalPadding is smallPadding.
        return measureScope.layout(
            width,
            height,
            placementBlock = TextFieldPlacer(
                label = label,
                labelInset = iconPadding,
                labelBaseline = labelInset,
                width = width,
                height = height,
                textField = textField,
                hint = hint,
                leading = leading,
                trailing = trailing,
                leadingSpace = hintStart,
                measurePolicy = this@TextFieldMeasurePolicy,
                verticalPadding = smallPadding,
                measureScope = measureScope
            )
        )
    }

    companion object {

        /**
         * Adds the vertical padding around the taller of text and hint, converting the constants
         * with density and rounding once at the end. The result is never below either icon's
         * height or constraints.minHeight.
         */
        @JvmStatic
        fun computeHeight(
            textHeight: Int,
            hasLabel: Boolean,
            labelHeight: Int,
            leadingHeight: Int,
            trailingHeight: Int,
            hintHeight: Int,
            constraints: Constraints,
            density: Float
        ): Int {
            val hintStart = HintSpacing * density
            val smallPadding = SmallSpacing * density
            val horizontalPadding = HorizontalPadding * density
            val height =
                maxOf(textHeight, hintHeight)
            val topPadding =
                if (hasLabel) labelHeight + smallPadding + height + hintStart
                else horizontalPadding * 2 + height
            return maxOf(
                topPadding.roundToInt(),
                leadingHeight,
                trailingHeight,
                constraints.minHeight
            )
        }

        /**
         * Takes the intrinsic height of each tagged child at the given width via measureHelper,
         * then applies computeHeight. A label whose intrinsic height is 0 counts as absent. A
         * present label's height is floored at IconPadding, as hintStart is in measure, and
         * NoPadding's minHeight sets the lower bound.
         */
        @JvmStatic
        fun IntrinsicMeasureScope.intrinsicHeight(
            measurables: List<IntrinsicMeasurable>,
            width: Int,
            measureHelper: (IntrinsicMeasurable, Int) -> Int
        ): Int {
            // As in measure, first throws when no child is tagged TextField.
            return measurables.first { it.layoutId == "TextField" }.let { textField ->
                val textHeight = measureHelper(textField, width)
                val labelHeight = measurables.firstOrNull { it.layoutId == "Label" }?.let {
                    measureHelper(it, width)
                } ?: 0
                val trailingHeight = measurables.firstOrNull { it.layoutId == "Trailing" }?.let {
                    measureHelper(it, width)
                } ?: 0
                val leadingHeight = measurables.firstOrNull { it.layoutId == "Leading" }?.let {
                    measureHelper(it, width)
                } ?: 0
                val hintHeight = measurables.firstOrNull { it.layoutId == "Hint" }?.let {
                    measureHelper(it, width)
                } ?: 0

                computeHeight(
                    textHeight = textHeight,
                    hasLabel = labelHeight > 0,
                    labelHeight = maxOf(labelHeight, IconPadding.dp.roundToPx()),
                    leadingHeight = leadingHeight,
                    trailingHeight = trailingHeight,
                    hintHeight = hintHeight,
                    constraints = NoPadding,
                    density = density
                )
            }
        }

        /**
         * Takes the intrinsic width of each tagged child at the given height via measureHelper,
         * counting a missing child as 0. first throws when no child is tagged TextField.
         */
        @JvmStatic
        fun List<IntrinsicMeasurable>.intrinsicWidth(
            height: Int,
            measureHelper: (IntrinsicMeasurable, Int) -> Int
        ): Int {
            return first { it.layoutId == "TextField" }.let { textField ->
                val textWidth = measureHelper(textField, height)
                val labelWidth = firstOrNull { it.layoutId == "Label" }?.let {
                    measureHelper(it, height)
                } ?: 0
                val trailingWidth = firstOrNull { it.layoutId == "Trailing" }?.let {
                    measureHelper(it, height)
                } ?: 0
                val leadingWidth = firstOrNull { it.layoutId == "Leading" }?.let {
                    measureHelper(it, height)
                } ?: 0
                val hintWidth = firstOrNull { it.layoutId == "Hint" }?.let {
                    measureHelper(it, height)
                } ?: 0

                // Mirrors the width rule in measure: content plus icons, floored by
                // NoPadding.minWidth.
                maxOf(
                    maxOf(textWidth, maxOf(labelWidth, hintWidth)) + leadingWidth + trailingWidth,
                    NoPadding.minWidth
                )
            }
        }
    }
}
