// SwitchingCallback's members and variant that no caller in this app builds: library internals (Firebase datatransport
// registrar, a protobuf encoder) R8 merged into it; moved here unchanged from SwitchingCallback.kt; out of the build (README)
package app.callbacks

import L4.k_2
import P.t_2
import androidx.core.view.OnApplyWindowInsetsListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.datatransport.TransportRegistrar
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.nio.charset.Charset
import m5.O0_2
import moxy.OnDestroyListener

internal abstract class SwitchingCallbackUncalled(val variant: Int) : e8.e_2, B5.a, OnFailureListener, Consumer<Any>, d.c_2, OnDestroyListener,
        Q3.d_2, OnApplyWindowInsetsListener, Function<Any, Any>, k_2, g5.c_2 {

    fun uncalledApply(o: Any): Any? {
        when (variant) {
            16 -> n5.a.a_6.b(o as O0_2).toByteArray(Charset.forName("UTF-8"))
        }
        return null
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
}
