/*
 * Holds a WebView load failure; every field may be absent.
 */
package cloud.galvenor.mobile_sdk.inapp.webview

internal data class WebViewError(
    val code: Int?,
    val description: String?,
    val url: String?,
    val isForMainFrame: Boolean?,
)
