package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zenberel.delivery.client.R

/**
 * Copies any alpha set on this view to a target view, whose id comes from the
 * FadeBehaviorTransmitter attribute. A fade applied here therefore reaches the target too.
 */
class FadeBehaviorTransmitter(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Looked up once, on the first setAlpha, in the grandparent. targetId and the attachment must
     * be in place by then.
     */
    private val transmitTarget by lazy { (parent.parent as View).findViewById<View>(targetId) }

    var targetId: Int = 0

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.FadeBehaviorTransmitter)
            targetId = ta.getResourceId(0, 0)
            ta.recycle()
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        transmitTarget.alpha = alpha
    }
}
