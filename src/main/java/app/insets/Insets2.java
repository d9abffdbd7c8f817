/*
 * Immutable pair of left and bottom insets; a constructor mask can force either side to zero, and
 * top and right count as zero in hashing and text.
 */
package app.insets;

import app.util.Utils;

public final class Insets2 {
    public final int left;
    public final int bottom;

    public Insets2(int left, int bottom, int defaultMask) {
        // Mask bit 2 zeroes left and bit 8 zeroes bottom, and other bits are ignored; for example
        // Insets2(10, 20, 2) gives left 0 and bottom 20.
        int resolvedLeft = (defaultMask & 2) != 0 ? 0 : left;
        int resolvedBottom = (defaultMask & 8) != 0 ? 0 : bottom;
        this.left = resolvedLeft;
        this.bottom = resolvedBottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Insets2) {
                Insets2 in = (Insets2) other;
                if (left == in.left && bottom == in.bottom) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(0);
        // Hashes as if top and right were 0; for left 1 and bottom 2 this gives
        // ((0*31+1)*31+0)*31+2 = 963.
        result = ((result * 31 + Integer.hashCode(left)) * 31 + Integer.hashCode(0)) * 31;
        return result + Integer.hashCode(bottom);
    }

    @Override
    public final String toString() {
        return Utils.concatMixed("Insets(left=0, top=", left, ", right=0, bottom=", bottom, ")");
    }
}
