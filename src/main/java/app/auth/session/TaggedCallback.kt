/*
 * Implements both an androidx window-insets listener and an RxJava consumer, and the integer kind
 * selects what the consumer does; the insets path pads the view and consumes every inset.
 */
package app.auth.session

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.reactivex.functions.Consumer
import ru.mibetec.base.utils.ValueHolder

/**
 * Several small callbacks merged into one class; [kind] selects the behaviour.
 */
public class TaggedCallback(
    @JvmField val kind: Int
) : OnApplyWindowInsetsListener, Consumer<Any?> {

    constructor(o: Any?, kind: Int) : this(kind)

    /**
     * Each kind only casts the value to its expected type and then discards it, so a value of any
     * other type throws ClassCastException.
     */
    override fun accept(value: Any?) {
        when (kind) {
            7 -> value as ValueHolder<*>
            5 -> value as Throwable
            4 -> value as Throwable
            3 -> value as Boolean
            else -> value as Throwable
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = if (windowInsets.isVisible(8)) windowInsets.getInsets(15) else windowInsets.getInsets(7)
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
