package io.jaldafen.android.data.network.js_interface.pop_up

import android.content.Context
import android.webkit.JavascriptInterface
import io.jaldafen.android.presentation.mvp.popup.presenter.PopUpPresenter
import io.jaldafen.android.presentation.mvp.popup.view.PopUpWebView

/**
 * The pop-up page's bridge to the app (added to the web view by the pop-up dialog). The page calls
 * it off the main thread, so each call is posted to the web view's thread before it reaches the presenter.
 */
class PopUpJSInterface(
    context: Context,
    private val presenter: PopUpPresenter,
    private val webView: PopUpWebView,
) {
    @JavascriptInterface
    fun close() {
        webView.post { presenter.close() }
    }

    @JavascriptInterface
    fun setHeight(height: Int) {
        webView.post { presenter.onHeightChanged(height) }
    }

    @JavascriptInterface
    fun focusInput(offset: Int) {
        webView.post { presenter.onInputFocused(offset) }
    }

    @JavascriptInterface
    fun openLink(url: String) {
        webView.post { presenter.onLinkClicked(url) }
    }
}
