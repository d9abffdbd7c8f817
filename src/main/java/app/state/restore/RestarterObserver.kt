package app.state.restore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Обсервер жизненного цикла, обновляющий состояние запуска рестартера.
 *
 * @param restarter Рестартер, с которым будет взаимодействовать обсервер.
 */
internal class RestarterObserver(
    private val restarter: SavedStateAttacher
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Only start and stop change the flag. Every other event, including destroy, leaves the
        // last value in place.
        if (event == Lifecycle.Event.ON_START) {
            restarter.started = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.started = false
        }
    }
}
