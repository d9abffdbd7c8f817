package app.chat

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.context.BaseFragment
import com.zenberel.delivery.client.R

/**
 * Shows one web page without signing it in: [com.zenberel.delivery.client.ui.service.WebViewActivity]
 * passes the URL and title under the web view screen's keys, and FRAGMENT_BLOCK_COPY turns off
 * the long press that selects and copies text. Its bar shows the back icon, and the title it is
 * given or, when it is given none (a help-desk chat link), the page's host.
 */
class UnavailableChatPresenter : BaseFragment() {

    override fun getScreenName(): String = "web_view_screen"

    override fun getScreenTitle(): String? = arguments?.getString("FRAGMENT_ARGUMENT_TITLE")
        ?: arguments?.getString("FRAGMENT_ARGUMENT_URL")?.let { Uri.parse(it).host }

    override fun getNavigationIconRes(): Int? = R.drawable.ic_back

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            if (arguments?.getBoolean("FRAGMENT_BLOCK_COPY") == true) {
                isLongClickable = false
                setOnLongClickListener { true }
            }
            arguments?.getString("FRAGMENT_ARGUMENT_URL")?.let { loadUrl(it) }
        }
}
