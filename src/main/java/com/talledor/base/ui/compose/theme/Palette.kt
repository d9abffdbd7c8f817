package com.talledor.base.ui.compose.theme

import androidx.compose.ui.graphics.Color

/** The app's primary colour sets; the theme takes its three primary tones from one of them. */
enum class Palette(val primaryColor: Color, val primaryLightColor: Color, val primaryDarkColor: Color) {
    BLUE(Color(0xFF1E6FE8), Color(0xFFE3EEFD), Color(0xFF1556B8)),
    PINK(Color(0xFFD81B60), Color(0xFFFCE4EE), Color(0xFFB81855))
}
