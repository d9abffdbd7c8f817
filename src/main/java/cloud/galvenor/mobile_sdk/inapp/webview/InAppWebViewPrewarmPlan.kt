/*
 * Result of prewarm planning: URLs to load and origins to preconnect.
 */
package cloud.galvenor.mobile_sdk.inapp.webview

internal data class InAppWebViewPrewarmPlan(
    val baseUrl: String,
    val contentUrl: String,
    val preconnectOrigins: List<String>,
    val preconnectHtml: String,
)
