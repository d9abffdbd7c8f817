/*
 * A strip whose background is a gradient fading away from its edge, with an alpha that follows how
 * far the attached RecyclerView or SupportScrollView is from the shadow's end of its content. The
 * position and appearance setters rebuild the gradient. updateAlpha recomputes visibility; it runs
 * on the strip's own size change and, for a scroll view, through the callbacks registered in
 * attachTo.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ScrollListener
import app.ui.ShadowHolder
import com.zenberel.delivery.client.R
import kotlin.math.abs
import kotlin.math.min
import app.layout.LayoutChangeDispatcher
import ru.mibetec.base.utils.dpToPx
import support.ViewAttrs

/**
 * Shadow view.
 */
class ShadowView : View {

    /**
     * Shadow position.
     */
    var position = ShadowPosition.TOP
        set(value) {
            field = value
            updateBackground()
        }

    /**
     * Type of shadow appearance.
     */
    var appearance = Appearance.SHADOW
        set(value) {
            field = value
            updateBackground()
        }

    /**
     * View whose scroll state is tracked.
     */
    var attachedView: ViewGroup? = null

    /**
     * Distance in pixels, 16 dp, over which a scroll view's shadow goes from zero to full alpha.
     */
    private val shadowLength: Int

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        if (attributeSet != null) {
            val a = context.obtainStyledAttributes(attributeSet, ViewAttrs.SHADOW_VIEW, 0, 0)
            // The attribute ints are enum ordinals that default to 0 (TOP, SHADOW), and a value
            // beyond the enum's size throws. These assignments go through the setters, so the
            // background is built here.
            position = ShadowPosition.entries.toTypedArray()[
                a.getInt(1, 0)
            ]
            appearance = Appearance.entries.toTypedArray()[
                a.getInt(0, 0)
            ]
            a.recycle()
        }

        shadowLength = context.dpToPx(16)
    }

    /**
     * Attach a new view to track.
     */
    fun attachTo(scrollView: SupportScrollView) {
        attachedView = scrollView
        // Each call registers a new set of callbacks that hold this shadow, and earlier ones are
        // not removed.
        scrollView.scrollListeners.add(ScrollListener(this))
        scrollView.sizeChangeListeners.add(ShadowHolder(this))
        scrollView.addOnLayoutChangeListener(LayoutChangeDispatcher(this, 1))
    }

    /**
     * Changes view's alpha based on the scroll state of the attached view.
     */
    fun updateAlpha() {
        val v = attachedView ?: return
        // Only RecyclerView and SupportScrollView are handled; any other attached view type
        // throws.
        when (v) {
            is RecyclerView -> {
                val adapter = v.adapter
                val itemCount = adapter?.itemCount ?: 0
                // With no items the shadow is hidden.
                if (itemCount == 0) {
                    alpha = 0f
                    return
                }
                // The layout manager must be a LinearLayoutManager; any other type throws here.
                val layout = v.layoutManager as LinearLayoutManager

                val isFirstVisible = layout.findFirstVisibleItemPosition() == 0
                val firstChild = layout.getChildAt(0)

                val isLastVisible = layout.findLastVisibleItemPosition() == itemCount - 1
                val lastChild = layout.getChildAt(layout.childCount - 1)

                // With reverseLayout the list starts at the bottom, so the top shadow follows the
                // last item and the bottom shadow follows the first.
                val hasScrolled = layout.reverseLayout

                when {
                    // For the top shadow, alpha is how much of the first item has scrolled off: a
                    // top of −40 with a height of 100 gives 0.4. When the end item is not visible,
                    // the shadow is fully shown.
                    position == ShadowPosition.TOP && !hasScrolled && isFirstVisible -> {
                        alpha = abs(firstChild!!.top).toFloat() / firstChild.height
                    }
                    position == ShadowPosition.BOTTOM && !hasScrolled && isLastVisible -> {
                        // For the bottom shadow, alpha is one minus the visible part of the last
                        // item, capped at 1. A view height of 800 with the item's top at 760 and
                        // height 100 gives 1 − 0.4 = 0.6, and a fully shown item gives 0.
                        alpha = 1f -
                            min(1f, (v.height - lastChild!!.top).toFloat() / lastChild.height)
                    }
                    position == ShadowPosition.TOP && hasScrolled && isLastVisible -> {
                        alpha = abs(lastChild!!.top).toFloat() / lastChild.height
                    }
                    position == ShadowPosition.BOTTOM && hasScrolled && isFirstVisible -> {
                        alpha = 1f -
                            min(1f, (v.height - firstChild!!.top).toFloat() / firstChild.height)
                    }
                    else -> alpha = 1f
                }
                return
            }
            is SupportScrollView -> {
                val viewHeight: Int = v.height
                // Content height comes from the first child. When it does not exceed the view's
                // height nothing scrolls, and both shadows hide.
                val contentHeight: Int = v.getChildAt(0)?.height ?: 0

                val alpha = if (contentHeight > viewHeight) {
                    val scroll = v.scrollY
                    if (position == ShadowPosition.TOP) {
                        (scroll / shadowLength.toFloat()).coerceIn(0f, 1f)
                    } else {
                        ((contentHeight - viewHeight - scroll).toFloat() / shadowLength).coerceIn(0f, 1f)
                    }
                } else {
                    0f
                }
                this.alpha = alpha
                return
            }
            else -> throw IllegalStateException(
                "Unknown attached view class: ${v.javaClass.simpleName}"
            )
        }
    }

    /**
     * Updates the background gradient for the current position and appearance.
     */
    fun updateBackground() {
        val orientation = when (position) {
            ShadowPosition.TOP -> GradientDrawable.Orientation.TOP_BOTTOM
            ShadowPosition.BOTTOM -> GradientDrawable.Orientation.BOTTOM_TOP
        }

        // Each gradient starts at the shadow's edge with the first colour and fades to transparent
        // toward the content. SHADOW is a faint grey at alpha 25 of 255.
        background = when (appearance) {
            Appearance.SHADOW -> GradientDrawable(
                orientation,
                intArrayOf(
                    Color.argb(25, 125, 125, 125),
                    Color.argb(0, 125, 125, 125)
                )
            )
            Appearance.WHITE_GRADIENT -> GradientDrawable(
                orientation,
                intArrayOf(
                    Color.argb(255, 255, 255, 255),
                    Color.argb(0, 255, 255, 255)
                )
            )
            Appearance.BACKGROUND_GRADIENT -> GradientDrawable(
                orientation,
                intArrayOf(
                    resources.getColor(R.color.zenre_rix_root_space_2),
                    Color.argb(0, 255, 255, 255)
                )
            )
        }
    }

    /**
     * The alpha ratios depend on view sizes, so they are recomputed on every resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        updateAlpha()
    }

    enum class ShadowPosition {
        TOP, BOTTOM
    }

    enum class Appearance {
        SHADOW, WHITE_GRADIENT, BACKGROUND_GRADIENT
    }
}
