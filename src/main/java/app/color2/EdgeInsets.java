/*
 * Immutable four-side inset values that convert to and from android.graphics.Insets, with
 * factories that return the shared ZERO instance whenever every side is zero.
 */
package app.color2;

import android.graphics.Insets;

public final class EdgeInsets {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left   = left;
        this.top    = top;
        this.right  = right;
        this.bottom = bottom;
    }

    // WARNING: Zero is a shared instance for all Insets.
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);

    /**
     * Takes each side's larger value, e.g. (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
     */
    public static EdgeInsets max(EdgeInsets a, EdgeInsets b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    public static EdgeInsets of(
            int left,
            int top,
            int right,
            int bottom
    ) {
        // The OR of the four sides is zero only when all four are zero, so (0,-1,0,0) still gets a
        // new object.
        return (left | top | right | bottom) == 0 ? ZERO : new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Creation of the platform Insets is handed to ActionConsumer.createInsets.
     */
    public Insets toInsets() {
        return ActionConsumer.createInsets(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Comparing getClass means only objects of exactly this class can be equal.
        if (other == null || getClass() != other.getClass()) return false;
        EdgeInsets insets = (EdgeInsets) other;
        if (this.bottom != insets.bottom) {
            return false;
        }
        if (this.left != insets.left) {
            return false;
        }
        if (this.right != insets.right) {
            return false;
        }
        return this.top == insets.top;
    }

    @Override
    public int hashCode() {
        // Multiplier-31 combine: (1,2,3,4) hashes to 31810.
        int h = left;
        h = 31 * h + top;
        h = 31 * h + right;
        h = 31 * h + bottom;
        return h;
    }

    @Override
    public String toString() {
        return new StringBuilder("Insets{left=").append(left)
                .append(", top=").append(top).append(", right=").append(right).append(", bottom=").append(bottom).append('}').toString();
    }
}
