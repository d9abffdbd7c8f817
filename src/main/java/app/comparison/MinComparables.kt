package app.comparison

import app.ui.density.DotSize

class MinComparables : ComparisonBase(0) {

    companion object {

        // Returns the first value when it is not smaller than the second one.
        @JvmStatic
        fun max(a: DotSize, b: DotSize): Comparable<*> {
            // Return type is Comparable<*>, so callers lose the DotSize static type.
            return if (a.compareTo(b) >= 0) a else b
        }
    }
}
