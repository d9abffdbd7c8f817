package io.jaldafen.android.data.repositories

import app.model.AppConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The chat app's settings from the last connect; every new value is emitted to settingsFlow. */
class SettingsRepository {

    /** Writers that must not interleave with another connect's settings lock on this. */
    val lock = Any()

    @Volatile
    var settings: AppConfig? = null
        private set

    val settingsFlow = MutableSharedFlow<AppConfig>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun setSettings(config: AppConfig) {
        settings = config
        settingsFlow.tryEmit(config)
    }

    /** Forgets the settings, as on logout; the next connect sets them again. */
    fun clear() {
        settings = null
    }

    companion object {
        @JvmField
        val instance = SettingsRepository()

        @JvmStatic
        fun getInstance(): SettingsRepository = instance
    }
}
