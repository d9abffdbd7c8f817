package cloud.galvenor.mobile_sdk.inapp.webview

/** One content layer used for prewarm planning; values are not validated. */
internal data class InAppWebViewPrewarmLayer(
    val baseUrl: String?,
    val contentUrl: String?,
)
