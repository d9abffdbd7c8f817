/*
 * An immutable pair of floats, a left offset and a width, compared by value. equals checks each
 * field through Dimensions.areEqual, hashCode combines the raw float hashes, and toString formats
 * both values through Dimensions.format.
 */
package com.talledor.base.ui.compose.components;

import units.Dimensions;
import app.util.Utils;

public final class ChipPosition {
    public final float left;
    public final float width;

    public ChipPosition(float left, float width) {
        this.left = left;
        this.width = width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChipPosition)) return false;
        ChipPosition that = (ChipPosition) other;
        return Dimensions.areEqual(this.left, that.left) && Dimensions.areEqual(this.width, that.width);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the hash of left plus the hash of width. So left=1, width=0 and
        // left=0, width=1 give different hashes.
        int result = Float.hashCode(this.left) * 31;
        result += Float.hashCode(this.width);
        return result;
    }

    @Override
    public String toString() {
        String leftText = Dimensions.format(this.left);
        String widthText = Dimensions.format(this.width);
        // Yields text of the form ChipPosition(left=…, width=…), with each value as
        // Dimensions.format renders it.
        return Utils.concatFive("ChipPosition(left=", leftText, ", width=", widthText, ")");
    }
}
