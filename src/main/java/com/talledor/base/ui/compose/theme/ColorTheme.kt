package com.talledor.base.ui.compose.theme

/** How the theme picks its colours: always light, always dark, or following the device's night mode. */
enum class ColorTheme { FORCE_LIGHT, FORCE_DARK, AUTO }
