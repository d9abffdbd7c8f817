package cloud.galvenor.mobile_sdk.inapp.webview

import android.annotation.TargetApi
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.atomic.AtomicInteger

/**
 * Owns a single pre-created WebView used to warm up in-app content.
 */
internal class WebViewPrewarmer(
    private val appContext: Application,
    private val log: (String) -> Unit,
    private val isCacheEnabled: () -> Boolean,
) {
    /**
     * reset() may be called from any thread, such as a WebView callback; its teardown is posted
     * here so that it runs on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var webView: WebView? = null

    /** Page loaded into [webView]; cleared on reset. */
    private var page: ContentPage? = null

    /** Invalidation counter: callbacks from engines queued before a reset are ignored. */
    private val generationCounter = AtomicInteger(0)

    @Volatile
    private var released = false

    /** True once the engine page has finished loading. */
    var prewarmed: Boolean = false
        private set

    /** Invoked when the engine page has finished loading. */
    var onPrewarmed: (() -> Unit)? = null

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            if (!WebViewController.isNavigableUrl(url)) return
            // Callbacks from an engine that reset() has already replaced are ignored, so a stale
            // page can't mark the new one prewarmed.
            if (view === webView) {
                prewarmed = true
                log("engine WebView page finished ${url.orEmpty()}")
                onPrewarmed?.invoke()
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // Only main-frame failures discard the engine; failed subresources leave the page in
            // place.
            if (!request.isForMainFrame || view !== webView) return
            log("prewarm page error ${error.errorCode}: ${error.description}")
            reset()
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            if (view !== webView) return
            val url = request.url.toString()
            // Only HTTP errors of 400 or above on script URLs reset the engine; failed images or
            // styles are tolerated.
            if (!InAppWebViewPrewarmPlanner.isScriptError(url, errorResponse.statusCode)) return
            log("prewarm script error HTTP ${errorResponse.statusCode} $url")
            reset()
        }
    }

    /**
     * Creates the engine WebView in a valid Application context and binds the
     * client. Idempotent outside reset(); returns null for calls from a
     * superseded generation, after release or when creation fails.
     */
    fun createWebView(generation: Int, userAgentSuffix: String?): WebView? {
        // Rejects callers holding a generation from before the last reset(), even before the
        // posted teardown has run.
        if (released || generation != generationCounter.get()) return null
        // Repeated calls return the existing engine instead of creating a second one.
        webView?.let { return it }
        @Suppress("SetJavaScriptEnabled")
        runCatching {
            WebView(appContext).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                val cacheEnabled = isCacheEnabled()
                settings.cacheMode = if (cacheEnabled) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_NO_CACHE
                }
                log("cache ${if (cacheEnabled) "ON" else "OFF"} (cacheMode=${settings.cacheMode})")
                if (!userAgentSuffix.isNullOrBlank()) {
                    val userAgent = settings.userAgentString.orEmpty()
                    // Avoids appending the suffix twice when the default user agent already
                    // contains it.
                    if (!userAgent.contains(userAgentSuffix)) {
                        settings.userAgentString = "$userAgent $userAgentSuffix".trim()
                    }
                }
                webViewClient = this@WebViewPrewarmer.webViewClient
            }
        }.onFailure { error ->
            log("WebView creation failed: $error")
        }.onSuccess { view ->
            webView = view
        }
        // Null when creation failed and no earlier engine exists.
        return webView
    }

    /**
     * Destroys the engine, ready payload and prewarm state. The invalidation
     * counter is advanced first, so callbacks from a superseded engine still
     * queued on the main handler are ignored.
     */
    fun reset() {
        // Advanced synchronously, before the teardown post, so stale generations are rejected at
        // once.
        generationCounter.incrementAndGet()
        mainHandler.post {
            page = null
            prewarmed = false
            webView?.run {
                stopLoading()
                // The client is swapped before destroy() so callbacks raised during teardown never
                // reach this prewarmer.
                webViewClient = WebViewClient()
                removeAllViews()
                destroy()
            }
            webView = null
        }
    }
}
