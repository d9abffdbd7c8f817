package com.talledor.base.ui.compose.components

import androidx.compose.ui.layout.V_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.layout.X_2
import androidx.compose.ui.layout.Y_2
import androidx.compose.ui.layout.w_2
import androidx.compose.ui.layout.x

class TextFieldMeasurePolicy(val verticalBias: Float) : W_2 {

    override fun c(intrinsicMeasureScope: x, measurables: List<w_2>, height: Int): Int {
        return measurables.intrinsicWidth(height, Ad.l_2(6, 0.toByte()))
    }

    override fun g(intrinsicMeasureScope: x, measurables: List<w_2>, height: Int): Int {
        return measurables.intrinsicWidth(height, Ad.l_2(5, 0.toByte()))
    }

    override fun e(intrinsicMeasureScope: x, measurables: List<w_2>, width: Int): Int {
        return intrinsicMeasureScope.intrinsicHeight(measurables, width, Ad.l_2(7, 0.toByte()))
    }

    override fun i(intrinsicMeasureScope: x, measurables: List<w_2>, width: Int): Int {
        return intrinsicMeasureScope.intrinsicHeight(measurables, width, Ad.l_2(4, 0.toByte()))
    }

    /**
     * Children are measured in order: leading, trailing, label, text field, hint. Each later
     * constraint is narrowed by the widths already measured. Only "TextField" is required; first
     * throws if no child has that id.
     */
    override fun b(
        measureScope: Y_2,
        measurables: List<V_2>,
        constraints: Long
    ): X_2 {
        val horizontalPadding = measureScope.V(HorizontalPadding)
        val iconPadding = measureScope.V(IconPadding)
        val hintSpacing = measureScope.V(HintSpacing)
        val smallPadding = measureScope.V(SmallSpacing)

        val leadingConstraints = N0.a.b(constraints, 0, 0, 0, 0, 10)

        val leading = measurables.firstOrNull { it.layoutId == "Leading" }?.J(leadingConstraints)
        val leadingEdge = widthOrZero(leading)
        val trailing = measurables.firstOrNull { it.layoutId == "Trailing" }
            ?.J(N0.b.j(-leadingEdge, 0, 2, leadingConstraints))
        val deflateLeft = widthOrZero(trailing) + leadingEdge

        // The label loses both icon widths horizontally and hintSpacing vertically.
        val labelConstraints = N0.b.i(leadingConstraints, -deflateLeft, -hintSpacing)
        val label = measurables.firstOrNull { it.layoutId == "Label" }?.J(labelConstraints)
        // Falls back to the label height when the label has no baseline
        val labelInset =
            if (label != null) label.W(androidx.compose.ui.layout.b.b).takeIf { it != Int.MIN_VALUE }
                ?: label.b0() else 0
        // Even a short or missing label reserves at least iconPadding above the hint.
        val hintStart = maxOf(labelInset, iconPadding)

        // These amounts must match the extra height computeHeight adds. With a label that is
        // hintStart + smallPadding + hintSpacing; without one it is twice horizontalPadding.
        // Changing one side alone lets the text field overflow or leaves a gap.
        val shrinkTop =
            if (label != null) -hintSpacing - smallPadding - hintStart else -horizontalPadding * 2

        val textFieldConstraints =
            N0.b.i(N0.a.b(constraints, 0, 0, 0, 0, 11), -deflateLeft, shrinkTop)
        val textField =
            measurables.first { it.layoutId == "TextField" }.J(textFieldConstraints)

        val hintConstraints = N0.a.b(textFieldConstraints, 0, 0, 0, 0, 14)
        val hint = measurables.firstOrNull { it.layoutId == "Hint" }?.J(hintConstraints)

        // The widest of text field, label and hint, plus both icons, never below
        // N0.a.k(constraints).
        val width = maxOf(
            maxOf(textField.o0(), maxOf(widthOrZero(label), widthOrZero(hint))) +
                    widthOrZero(leading) + widthOrZero(trailing),
            N0.a.k(constraints)
        )

        val height = computeHeight(
            textHeight = textField.b0(),
            hasLabel = label != null,
            hintHeight = hint?.b0() ?: 0,
            labelHeight = hintStart,
            leadingHeight = leading?.b0() ?: 0,
            trailingHeight = trailing?.b0() ?: 0,
            constraints = constraints,
            density = measureScope.density,
        )

        return Y_2.C0(
            measureScope,
            width,
            height,
            TextFieldPlacer(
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
                measurePolicy = this,
                verticalPadding = smallPadding,
                measureScope = measureScope
            )
        )
    }

    companion object {

        @JvmStatic
        fun computeHeight(
            textHeight: Int,
            hasLabel: Boolean,
            labelHeight: Int,
            leadingHeight: Int,
            trailingHeight: Int,
            hintHeight: Int,
            constraints: Long,
            density: Float
        ): Int {
            // This hintStart is HintSpacing in pixels, not the label-derived hintStart of the
            // measure pass.
            val hintStart = HintSpacing * density
            val smallPadding = SmallSpacing * density
            val horizontalPadding = HorizontalPadding * density
            val height =
                maxOf(textHeight, hintHeight)
            // With a label, e.g. labelHeight 20, smallPadding 8, content 24 and hintStart 8 give
            // 60 before b9.c_2.b.
            val topPadding =
                if (hasLabel) labelHeight + smallPadding + height + hintStart
                else horizontalPadding * 2 + height
            // An icon taller than the text content, or the constraint floor, sets the height on
            // its own.
            return maxOf(
                b9.c_2.b(topPadding),
                leadingHeight,
                trailingHeight,
                N0.a.j(constraints)
            )
        }

        @JvmStatic
        fun x.intrinsicHeight(
            measurables: List<w_2>,
            width: Int,
            measureHelper: (w_2, Int) -> Int
        ): Int {
            // A child with id "TextField" must exist or first throws; every other slot counts as 0
            // when absent.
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
                    labelHeight = labelHeight,
                    leadingHeight = leadingHeight,
                    trailingHeight = trailingHeight,
                    hintHeight = hintHeight,
                    constraints = NoPadding,
                    density = density
                )
            }
        }

        @JvmStatic
        fun List<w_2>.intrinsicWidth(
            height: Int,
            measureHelper: (w_2, Int) -> Int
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
                // N0.a.k(NoPadding).
                maxOf(
                    maxOf(textWidth, maxOf(labelWidth, hintWidth)) + leadingWidth + trailingWidth,
                    N0.a.k(NoPadding)
                )
            }
        }
    }
}
