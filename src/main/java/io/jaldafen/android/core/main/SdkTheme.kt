package io.jaldafen.android.core.main

import android.content.Context
import android.content.res.Configuration
import appstate.AppStateHolder

/** The chat screens' current theme, which their accent colours and bottom sheets read. */
object SdkTheme {
    /** The theme the chat chose; until its settings name one, the device's day or night mode. */
    @JvmStatic
    fun current(context: Context): ThemeSdk {
        val theme = AppStateHolder.theme
        if (theme != ThemeSdk.FROM_WEB) return theme
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (night == Configuration.UI_MODE_NIGHT_YES) ThemeSdk.DARK else ThemeSdk.LIGHT
    }

    /** The name the accent colours call [current] by. */
    fun k(context: Context): ThemeSdk = current(context)
}
