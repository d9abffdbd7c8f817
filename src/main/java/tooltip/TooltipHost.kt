package tooltip

import android.content.Context
import androidx.fragment.app.Fragment

/** Gives a tooltip builder the context to build in: the activity of [fragment]. */
class TooltipHost(val kind: Int) : () -> Context? {
    var fragment: Fragment? = null

    override fun invoke(): Context? = fragment?.activity
}
