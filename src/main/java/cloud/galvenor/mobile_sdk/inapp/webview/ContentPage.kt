package cloud.galvenor.mobile_sdk.inapp.webview

/** HTML page prepared for the engine WebView in a given prewarm generation. */
internal data class ContentPage(val html: String, val baseUrl: String, val generation: Int)
