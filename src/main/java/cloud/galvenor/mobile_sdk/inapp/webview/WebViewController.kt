package cloud.galvenor.mobile_sdk.inapp.webview

/** The WebView an in-app message is shown in, as the SDK drives it. */
internal interface WebViewController {
    companion object {
        /** A page the SDK loaded, not a blank or empty one. */
        fun isNavigableUrl(url: String?): Boolean = !url.isNullOrBlank() && url != "about:blank"
    }
}
