package io.jaldafen.android.presentation.chat

/**
 * How a chat file's link stands: nothing stored for it yet, an address to open, a transfer under
 * way with its progress (0 to 1), or a file ready to download.
 */
sealed class LinkResolution {
    data object Missing : LinkResolution()

    data class Url(val url: String) : LinkResolution()

    data class Unknown(val progress: Float) : LinkResolution()

    data object Downloadable : LinkResolution()
}
