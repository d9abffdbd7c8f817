package app.callbacks

import L4.g_2
import L4.k_2

import P.t_2

import android.util.Log
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.datatransport.TransportRegistrar

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.nio.charset.Charset

import m5.O0_2

import moxy.OnDestroyListener

import ru.mibetec.model.order.ErrorEvent
import ru.mibetec.model.order.ErrorResult
import ru.mibetec.model.order.ErrorState

/**
 * One class behind several single-method callbacks; [variant] selects the behaviour.
 */
class SwitchingCallback(val variant: Int) : e8.e_2, B5.a, OnFailureListener, Consumer<Any>, d.c_2, OnDestroyListener,
        Q3.d_2, OnApplyWindowInsetsListener, Function<Any, Any>, k_2, g5.c_2 {

    /**
     * The owner is ignored; only the variant is kept.
     */
    constructor(owner: Any?, variant: Int) : this(variant)

    override fun a(tab: g_2, position: Int) {
        // Tabs need no configuration.
    }

    override fun accept(o: Any) {
        // Every variant ignores the value.
    }

    override fun apply(o: Any): Any {
        // Variant 16 returns UTF-8 bytes. Every other variant wraps the input as an error, so
        // input that is not a Throwable throws ClassCastException.
        return when (variant) {
            16 -> n5.a.a_6.b(o as O0_2).toByteArray(Charset.forName("UTF-8"))
            19 -> ErrorResult(o as Throwable)
            20 -> ErrorEvent(o as Throwable)
            21 -> ErrorResult(o as Throwable)
            22 -> ErrorResult(o as Throwable)
            23 -> ErrorResult(o as Throwable)
            24 -> ErrorState(o as Throwable)
            else -> ErrorState(o as Throwable)
        }
    }

    override fun b(provider: B5.b) {
        // Do nothing.
    }

    override fun e(container: t_2): Any? {
        // Variants 27 and 28 pick their own registrar method; any other value uses a.
        return when (variant) {
            27 -> TransportRegistrar.c(container)
            28 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }

    override fun onDestroy() {
        OnDestroyListener.c()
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
