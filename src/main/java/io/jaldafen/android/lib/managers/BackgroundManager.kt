package io.jaldafen.android.lib.managers

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.zenberel.delivery.client.ui.registration.presentation.CallbackDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Tracks whether the application is in the foreground and notifies observers of changes.
 */

internal class BackgroundManager {

    companion object {
        @Volatile
        var instance: BackgroundManager? = null
    }

    @Volatile
    var foreground = false

    /**
     * Replay of 1 gives each new collector the latest state; with 4 extra slots and DROP_OLDEST,
     * tryEmit never fails and slow collectors lose the oldest values.
     */
    val foregroundState: MutableSharedFlow<Boolean> =
        MutableSharedFlow(1, 4, BufferOverflow.DROP_OLDEST)

    val scope = CoroutineScope(Dispatchers.Main)

    val lifecycleObserver = AppStateObserver(this)

    /**
     * Adds a listener for app foreground state changes.
     */
    fun addObserver(observer: ForegroundListener): CallbackDispatcher {
        // Each call starts its own collector, which runs until its job or the scope is cancelled.
        val job = scope.launch(Dispatchers.Main) {
            foregroundState.collect { observer.invoke(it) }
        }
        // The lifecycle observer is registered on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addLifecycleObserver()
        } else {
            // Adding the same observer twice leaves it registered once.
            Handler(Looper.getMainLooper()).post { addLifecycleObserver() }
        }
        return CallbackDispatcher(job, 23)
    }

    /**
     * Removes the lifecycle observer and cancels all related coroutines in the lifecycle scope.
     */
    fun removeObserver() {
        try {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        } catch (e: Exception) {
            Log.e("BackgroundManager", "removeObserver failed: $e")
        }
        // A cancelled scope starts no new coroutines, so this instance cannot be reused.
        scope.cancel(null)
        instance = null
    }

    fun addLifecycleObserver() {
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        } catch (e: Exception) {
            Log.e("BackgroundManager", "addObserver failed on main thread: $e")
        }
    }
}
