package motion

import android.animation.TimeInterpolator
import com.google.android.material.animation.AnimationUtils

/** Interpolators of the input captions: a linear fade and a slide that slows as it lands. */
object Interpolators {

    @JvmField
    val FADE: TimeInterpolator = AnimationUtils.LINEAR_INTERPOLATOR

    @JvmField
    val SLIDE: TimeInterpolator = AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR
}
