/*
 * Shows an error sheet with a title and message, tinted with an accent colour taken from app
 * settings or cached preferences, and opens and closes without transition animations. Callers
 * build the launch intent with createIntent, which stores both strings under the keys that
 * onCreate reads back. onCreate reads the theme and resolves the colour once, then hands
 * everything to ErrorVisual along with a callback that calls finish.
 */
package io.jaldafen.android.presentation.mvp.bottom_sheets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import app.common.contract.AuthProvider
import colors.AccentColors
import io.jaldafen.android.lib.utils.SdkPreferences
import io.jaldafen.android.R
import io.jaldafen.android.core.main.SdkTheme
import io.jaldafen.android.core.main.ThemeSdk
import io.jaldafen.android.data.repositories.SettingsRepository

class ErrorBottomSheetActivity : AuthProvider() {

    companion object ErrorSheetIntentFactory {
        /**
         * The extra keys "title" and "message" must match the ones onCreate reads, or the sheet
         * shows empty text.
         */
        fun createIntent(context: Context, title: String, message: String): Intent {
            return Intent(context, ErrorBottomSheetActivity::class.java)
                .putExtra("title", title)
                .putExtra("message", message)
        }
    }

    override fun finish() {
        // The zero transition must come after super.finish so that it also applies to the close
        // animation.
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Disable the default activity open/close animations
        overridePendingTransition(0, 0)

        // Missing extras become empty strings, so ErrorVisual always receives non-null text.
        val title = intent.getStringExtra("title") ?: ""
        val message = intent.getStringExtra("message") ?: ""

        val isDark = SdkTheme.current(this) == ThemeSdk.DARK
        val accentColor = Color(resolveAccentColor())

        setContent {
            ErrorVisual(title, message, isDark, accentColor) { finish() }
        }
    }

    /**
     * The first non-empty hex string wins. A value of "#" is non-empty, so it stops the chain, but
     * it cleans down to nothing and ends at the resource colour.
     */
    private fun resolveAccentColor(): Int {
        val handler = SettingsRepository.getInstance()
        val settings = handler.settings
        // Settings colour first, then the cached colours
        val appColorHex = settings?.appColorOriginal?.takeIf { it.isNotEmpty() }
            ?: settings?.appColor?.takeIf { it.isNotEmpty() }
            ?: SdkPreferences.getString(
                this,
                "cq_cached_original_app_color"
            ).takeIf { !it.isNullOrEmpty() }
            ?: SdkPreferences.getString(this, "cq_cached_app_color")
                .takeIf { !it.isNullOrEmpty() }

        // For example, "#3366FF" becomes "3366FF", and that is what getAccentPalette receives.
        val cleaned = appColorHex
            ?.removePrefix("#")
            ?.takeIf { it.isNotEmpty() }

        return if (cleaned != null) {
            val palette = AccentColors.getAccentPalette(this, cleaned)
            // The palette's accentHex has no leading '#', so one is added before parsing.
            android.graphics.Color.parseColor("#${palette.accentHex}")
        } else {
            // This is used when no source gave a usable hex string.
            ContextCompat.getColor(this, R.color.colorAccent)
        }
    }
}
