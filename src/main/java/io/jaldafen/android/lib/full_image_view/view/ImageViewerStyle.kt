package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.ui.graphics.Color

/**
 * The image viewer's colours: the translucent black behind its close button and the translucent
 * white of a page's error text (FullImageScreen.kt's ScrimColor and TranslucentWhite).
 */
object ImageViewerStyle {
    val backgroundColor = Color(0x4C000000)
    val errorTextColor = Color(0xB3FFFFFF)
}
