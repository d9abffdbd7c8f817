/*
 * Test screen that shows a toolbar above a WebView and loads one fixed HTTPS page into it. The
 * binding is inflated by viewBindingOf and its root is returned from onCreateView, so
 * onViewCreated works on that same layout. It sets the title, attaches default Chrome and view
 * clients, and enables JavaScript, DOM storage and script-opened windows before loadUrl runs.
 */
package com.zenberel.delivery.client.ui.test_utils.mintsifry

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import app.core.context.BaseFragment
import android.webkit.WebViewClient
import app.binding.WebScreenWithToolbarBinding
import ru.mibetec.base.utils.viewBindingOf

class TestMintsifryFragment : BaseFragment() {

    companion object {
    }

    private val binding: WebScreenWithToolbarBinding by viewBindingOf(WebScreenWithToolbarBinding::inflate)

    override fun getScreenName(): String = "Test utils"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * The lint warning is suppressed because the settings below turn JavaScript on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle("Проверка сертификата минцифры")

        binding.webView.apply {
            webChromeClient = WebChromeClient()
            // The page loads in the WebView itself; the WebChromeClient above handles the
            // browser-side events.
            webViewClient = WebViewClient()
            // These settings are applied before loadUrl, so the first page load already runs with
            // scripts and web storage enabled.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            val url = "https://3dsec.sberbank.ru/payment/webservices/merchant-ws?wsdl"
            loadUrl(url)
        }
    }

}
