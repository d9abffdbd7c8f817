/*
 * Pairs an HTML document with the base URL it loads against.
 */
package cloud.galvenor.mobile_sdk.inapp.webview

internal data class WebViewHtmlContent(
    val baseUrl: String,
    val html: String,
)
