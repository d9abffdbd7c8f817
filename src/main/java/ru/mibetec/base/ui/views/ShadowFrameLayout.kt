/*
 * Adds top and bottom ShadowView strips over its content and hooks them to a scrolling child as
 * that child is added. A RecyclerView gets a scroll listener and a posted runnable for each
 * shadow, and a SupportScrollView is attached through attachTo. After every child is added, the
 * shadows are brought to the front so later children never cover them.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.ui.views.ShadowView.ShadowPosition
import ru.mibetec.base.utils.dpToPx
import ui.scroll.ScrollHandler
import support.ViewAttrs
import app.common.contract.DispatchRunnable

/**
 * FrameLayout that shows top and bottom [ShadowView]s over its scrolling child.
 */
class ShadowFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Read from attributes only during construction; changing them later adds or removes no
     * shadow.
     */
    var topEnabled = true
    var bottomEnabled = true

    private val topShadow: ShadowView?
    private val bottomShadow: ShadowView?

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, ViewAttrs.SHADOW_FRAME_LAYOUT, 0, 0)
            // Attribute 1 controls the top shadow and attribute 0 the bottom one, and both default
            // to true.
            topEnabled = a.getBoolean(1, true)
            bottomEnabled = a.getBoolean(0, true)
            a.recycle()
        }
        topShadow = if (topEnabled) createShadow(ShadowPosition.TOP) else null
        bottomShadow = if (bottomEnabled) createShadow(ShadowPosition.BOTTOM) else null
    }

    fun createShadow(position: ShadowPosition): ShadowView {
        val shadow = ShadowView(this.context).apply {
            this.position = position
            // Starts invisible, and alpha is set later from the tracked view's scroll state.
            // Assigning position also builds the gradient through its setter.
            alpha = 0f
        }
        addView(
            shadow,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.dpToPx(28)
            )
                .apply {
                    this.gravity = when (position) {
                        ShadowPosition.TOP -> Gravity.TOP
                        ShadowPosition.BOTTOM -> Gravity.BOTTOM
                    }
                }
        )
        return shadow
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Only RecyclerView and SupportScrollView children are tracked; other children just get
        // the shadows moved above them. Both shadows track the same child, and a later scrolling
        // child replaces attachedView.
        val isRecyclerView = child is RecyclerView
        if (isRecyclerView) {
            topShadow?.apply {
                attachedView = (child as RecyclerView).also {
                    it.addOnScrollListener(ScrollHandler(this, 2))
                }
                // The runnable is posted rather than run, so it executes later and not inside
                // addView.
                post(DispatchRunnable(3, child as RecyclerView, this))
            }
            bottomShadow?.apply {
                attachedView = (child as RecyclerView).also {
                    it.addOnScrollListener(ScrollHandler(this, 2))
                }
                post(DispatchRunnable(3, child as RecyclerView, this))
            }
        } else {
            if (child is SupportScrollView) {
                topShadow?.attachTo(child)
                bottomShadow?.attachTo(child)
            }
        }

        // Move shadows on top of other children
        topShadow?.bringToFront()
        // Bottom is raised last, so it ends up topmost.
        bottomShadow?.bringToFront()
    }
}
