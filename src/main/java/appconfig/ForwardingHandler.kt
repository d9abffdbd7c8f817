package appconfig

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.attribution.AttributionCallback
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ru.alneria.sdk.map.MapView
import ru.mibetec.base.utils.MaybeDelayMapper
import sync.service.SyncCallback

/** Forwards each supported callback to [target]; [id] selects the wrapped action. */
class ForwardingHandler(val target: Any, val id: Int) :
    Consumer<Any>,
    Function<Any, Any?>,
    OnApplyWindowInsetsListener {

    /**
     * Each id fixes both the expected target type and the call made. A target of another type
     * throws ClassCastException. Any id not listed does nothing.
     */
    override fun accept(t: Any) {
        when (id) {
            // Ids 1, 6 and 7 all make the same ConfigDbFunction call.
            1 -> (target as ConfigDbFunction).invoke(t)
            3 -> (target as SyncCallback).invoke(t)
            6 -> (target as ConfigDbFunction).invoke(t)
            7 -> (target as ConfigDbFunction).invoke(t)
            8 -> (target as AttributionCallback).invoke(t)
        }
    }

    /**
     * Any id not listed here goes to the MaybeDelayMapper, including ids that accept handles.
     */
    override fun apply(t: Any): Any? {
        return when (id) {
            2 -> (target as SyncCallback).invoke(t)
            5 -> (target as ConfigDbFunction).invoke(t)
            9 -> (target as AttributionCallback).invoke(t)
            else -> (target as MaybeDelayMapper).invoke(t)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset handling is delegated to the target, which must be a MapView.
        return MapView.d(target as MapView, view, insets)
    }
}
