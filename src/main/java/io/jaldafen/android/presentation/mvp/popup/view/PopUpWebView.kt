package io.jaldafen.android.presentation.mvp.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import dispatch.LoadWebViewObserver

/**
 * The pop-up dialog's web view: it loads the pop-up page, tells each bound observer once the page
 * finished (true) or its main frame failed (false), and runs the scripts the presenter sends.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class PopUpWebView(context: Context) : WebView(context) {

    private val observers = ArrayList<LoadWebViewObserver>()
    private var failed = false

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                observers.forEach { it.onNext(!failed) }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) failed = true
            }
        }
    }

    /** Binds an observer of the page's load. */
    fun w(observer: LoadWebViewObserver) {
        observers.add(observer)
    }

    /** Reloads the page. */
    fun B() {
        failed = false
        reload()
    }

    /** Adds the page's bridge to the app, as `AndroidBridge`. */
    @SuppressLint("JavascriptInterface")
    fun C(jsInterface: Any) {
        addJavascriptInterface(jsInterface, "AndroidBridge")
    }

    /** Loads the pop-up page. */
    fun Q(url: String) {
        failed = false
        loadUrl(url)
    }

    /** Takes the focus back once the keyboard opened, so the page's field keeps it. */
    fun Y() {
        requestFocus()
    }

    /** Runs a script in the page. */
    fun y(script: String) {
        evaluateJavascript(script, null)
    }
}
