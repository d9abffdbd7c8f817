package app.callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout

import android.util.Log
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.tasks.OnFailureListener

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.nio.charset.Charset

import moxy.OnDestroyListener

import ru.mibetec.model.order.ErrorEvent
import ru.mibetec.model.order.ErrorResult
import ru.mibetec.model.order.ErrorState

/**
 * One class behind several single-method callbacks; [variant] selects the behaviour.
 */
class SwitchingCallback(val variant: Int) : OnFailureListener, Consumer<Any>, OnDestroyListener,
        OnApplyWindowInsetsListener, Function<Any, Any>, TabConfigurationStrategy,
        ExpandableLayout.OnExpansionUpdateListener {

    /**
     * The owner is ignored; only the variant is kept.
     */
    constructor(owner: Any?, variant: Int) : this(variant)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs need no configuration.
    }

    override fun onExpansionUpdate(expansionFraction: Float) {
        // Variant 0 (an ExpandableContainer's extension) needs no step of the change.
    }

    override fun accept(o: Any) {
        // Every variant ignores the value.
    }

    override fun apply(o: Any): Any {
        // Every variant wraps the input as an error, so
        // input that is not a Throwable throws ClassCastException.
        return when (variant) {
            19 -> ErrorResult(o as Throwable)
            20 -> ErrorEvent(o as Throwable)
            21 -> ErrorResult(o as Throwable)
            22 -> ErrorResult(o as Throwable)
            23 -> ErrorResult(o as Throwable)
            24 -> ErrorState(o as Throwable)
            else -> ErrorState(o as Throwable)
        }
    }

    override fun onDestroy() {
        OnDestroyListener.EMPTY.onDestroy()
    }

    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The keyboard area is included while the keyboard is shown
        val systemInsets = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        } else {
            insets.getInsets(WindowInsetsCompat.Type.systemBars())
        }
        // This replaces any padding the view had, rather than adding to it.
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        // Consumed insets are not passed to child views, so they don't add the same padding again.
        return WindowInsetsCompat.CONSUMED
    }
}
