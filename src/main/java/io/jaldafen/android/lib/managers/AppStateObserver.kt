package io.jaldafen.android.lib.managers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the lifecycle of the entire application.
 * Emits events to the BackgroundManager when the application transitions to and from the foreground.
 */
internal class AppStateObserver(val manager: BackgroundManager) : LifecycleEventObserver {

    /**
     * Setting the flag before emitting lets a collector that reads foreground see the new state;
     * ON_RESUME and ON_PAUSE mark the switch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                manager.foreground = true
                manager.foregroundState.tryEmit(true)
            }

            Lifecycle.Event.ON_PAUSE -> {
                manager.foreground = false
                manager.foregroundState.tryEmit(false)
            }

            else -> {}
        }
    }

}
