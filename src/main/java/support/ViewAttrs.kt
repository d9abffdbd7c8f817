package support

import com.zenberel.delivery.client.R

/**
 * The attribute sets the base views read from their layout attributes, by index.
 */
object ViewAttrs {
    @JvmField
    val RATE_SELECT_VIEW: IntArray = R.styleable.RateSelectView

    @JvmField
    val SHADOW_VIEW: IntArray = R.styleable.ShadowView

    @JvmField
    val SHADOW_FRAME_LAYOUT: IntArray = R.styleable.ShadowFrameLayout
}
