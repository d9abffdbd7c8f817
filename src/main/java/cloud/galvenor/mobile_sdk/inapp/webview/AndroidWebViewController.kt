/*
 * Hands a JavaScript bridge object to the wrapped WebView under a given name.
 */
package cloud.galvenor.mobile_sdk.inapp.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import cloud.galvenor.mobile_sdk.inapp.presentation.view.JsBridge

/** WebViewController over an Android WebView. */
internal class AndroidWebViewController(private val webView: WebView) : WebViewController {

    @SuppressLint("JavascriptInterface")
    fun setJsBridge(jsBridge: JsBridge, name: String) {
        // The page sees the object only after its next load, so call this before loading.
        webView.addJavascriptInterface(jsBridge, name)
    }
}
