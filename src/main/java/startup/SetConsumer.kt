package startup

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import java.util.function.Consumer

/** Registers each element of an injected set: kind 0 on a lifecycle, 1 on the application. */
class SetConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {

    override fun accept(element: Any) {
        when (kind) {
            0 -> (target as Lifecycle).addObserver(element as LifecycleObserver)
            else -> (target as Application).registerActivityLifecycleCallbacks(
                element as Application.ActivityLifecycleCallbacks
            )
        }
    }
}
