package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.zenberel.delivery.client.R

/**
 * Fades its child as an AppBarLayout scrolls. The collapse state is mapped to a fraction, 1 when
 * fully expanded and 0 when fully collapsed, and then to an alpha between minAlpha and maxAlpha.
 */
class FadeLayoutBehavior : CoordinatorLayout.Behavior<View> {
    var minAlpha = 0f
    var maxAlpha = 1f
    var startFraction = 0f
    var endFraction = 1f

    constructor(context: Context, attrs: AttributeSet?) : super() {
        attrs?.let {
            // The values are read by index within the FadeLayoutBehavior styleable: 0 is
            // startFraction, 1 is minAlpha, 2 is endFraction and 3 is maxAlpha.
            val ta = context.obtainStyledAttributes(it, R.styleable.FadeLayoutBehavior)
            minAlpha = ta.getFloat(1, minAlpha)
            maxAlpha = ta.getFloat(3, 1f)
            startFraction = ta.getFloat(0, startFraction)
            endFraction = ta.getFloat(2, 1f)
            ta.recycle()
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return if (dependency is AppBarLayout) {
            val start = dependency.height.toFloat() - dependency.totalScrollRange
            // size equals totalScrollRange, and offset is how far bottom sits above the fully
            // collapsed position.
            val size = dependency.height.toFloat() - start
            val offset = dependency.bottom - start
            val fraction = offset / size

            // Example: height 300 and range 200 give start 100. At bottom 200 the fraction is 0.5.
            // With startFraction 0.2 and endFraction 0.8, (0.5 - 0.2) / 0.6 = 0.5, which gives
            // alpha 0.5 for a 0..1 range.
            val scaledFraction = ((fraction - startFraction) / (endFraction - startFraction)).coerceIn(0f, 1f)
            child.alpha = scaledFraction * (maxAlpha - minAlpha) + minAlpha
            // Returns false because only alpha changes, not the child's size or position.
            false
        } else false
    }
}
