/*
 * An animator update listener that, on each frame, does one of six things chosen by `kind`, and
 * `target` must have the type that kind casts to. Depending on the kind, it drives an indicator,
 * fades a view, invalidates a parent view, runs a thunk, passes an Int to a callback or notifies a
 * bottom panel.
 */
package common

import I.V_2
import android.animation.ValueAnimator
import android.view.View
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionThunk
import app.ui.dispatch2.ActionDispatcher
import fading.FadingViewHolder
import ru.mibetec.base.ui.bottom_panel.BottomPanel

class SwitchingUpdateListener(@JvmField val target: Any?, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Stores only the dispatcher and always selects kind 2.
     */
    constructor(dispatcher: ActionDispatcher, view: View) : this(dispatcher, 2)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val viewState = target as CourierInstructionsViewState
                // The fraction comes from the view state's own progress animator, not from the
                // animator passed in, and is then put through its interpolator.
                viewState.indicator.fraction = viewState.interpolator.getInterpolation(viewState.progressAnimator.animatedFraction)
            }
            1 -> {
                val holder = target as FadingViewHolder
                // Needs a Float-valued animator such as one from `ofFloat`; an Int value throws
                // `ClassCastException`.
                holder.view.alpha = animator.animatedValue as Float
            }
            2 -> {
                val dispatcher = target as ActionDispatcher
                val host = dispatcher.delegate as V_2
                // On every frame this invalidates the parent of `host.d` so the parent redraws;
                // the parent must be a `View`.
                val parent = host.d.parent
                (parent as View).invalidate()
            }
            3 -> {
                val thunk = target as AddressSelectionThunk
                thunk.invoke()
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = target as Function1<Int, Unit>
                // Needs an Int-valued animator such as one from `ofInt`; a Float value throws
                // `ClassCastException`.
                handler.invoke(animator.animatedValue as Int)
            }
            else -> {
                // Kind 5 and any other unlisted kind land here and need a `BottomPanel` target.
                val panel = target as BottomPanel
                panel.notifyScrollPercentageChanged()
            }
        }
    }
}
