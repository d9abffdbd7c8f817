/*
 * Hosts a help-desk chat page in a WebView inside a Moxy presenter fragment. The fragment passes
 * page events to the presenter and carries out the view commands the presenter sends back. Link
 * loads are routed through shouldOverrideUrlLoading, and each progress report of 100 passes the
 * current URL along. The presenter answers through the view-interface methods: it toggles the
 * progress, error and footer views, loads URLs, sets texts, and opens a browser or the settings.
 * Page downloads go to the system DownloadManager, and the WebView is blanked on stop unless this
 * fragment's id is in the shared retainedFragments map.
 */
package ru.mibetec.ui.chat.helpdesk

import app.dialog.AlertMessage
import app.dialog.MessageDialog
import app.util.onPermissionsResult

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.ui.binding.WebViewLayoutBinding

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import browser.BrowserIntentProvider

import com.zenberel.delivery.client.ui.service.WebViewActivity

import moxy.ktx.moxyPresenter

import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.openAppSettings
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.base.utils.startIntent
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.base.utils.visible

internal class HelpDeskEddyFragment : BasePresenterFragment<HelpDeskEddyPresenter>(), HelpDeskEddyViewInterface {

    /**
     * Created lazily from the inflated layout; headerBinding, contentBinding and footerLayout are
     * nullable here, so each !! access throws if the layout has no such part.
     */
    private val binding by viewBindingOf(WebViewLayoutBinding::inflate)

    /**
     * Must be assigned before openExternalBrowser runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var browserIntentProvider: BrowserIntentProvider

    /**
     * Registered as a field so the launcher exists before the fragment is created; RESULT_OK hands
     * over to onPermissionsResult, while any other code, including a cancel, reports a denial to
     * the presenter.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            onPermissionsResult(requireActivity())
        } else {
            presenter.onPermissionDenied()
        }
    }

    /**
     * Kept in a field so onStart can reattach it after onStop swaps in a plain client; returning
     * true stops the WebView from loading the URL itself.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return presenter.shouldOverrideUrlLoading(request.url.toString())
        }
    }

    /**
     * Throws ClassCastException if the provider yields a presenter of another type.
     */
    override val presenter: HelpDeskEddyPresenter by moxyPresenter { presenterProvider.get() as HelpDeskEddyPresenter }

    override fun setErrorVisibility(visible: Boolean) {
        binding.headerBinding!!.root.visible(visible)
    }

    override fun openDownloadsViewer() {
        startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
    }

    override fun setBrowserVisibility(visible: Boolean) {
        binding.footerLayout!!.visible(visible)
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun setInterfaceStrings(
        title: String,
        sessionProgressText: String,
        errorCaptionText: String,
        errorButtonText: String
    ) {
        binding.toolbar.title = title
        binding.contentBinding!!.titleView.text = sessionProgressText
        binding.headerBinding!!.titleView.text = errorCaptionText
        binding.headerBinding!!.button.text = errorButtonText
    }

    fun downloadFile(
        url: String,
        contentDisposition: String,
        userAgent: String,
        mimetype: String
    ) {
        val name = downloadFileName(url, contentDisposition, mimetype)

        // The page's cookies and user agent are sent so the download runs in the same session as
        // the chat page.
        val request = DownloadManager.Request(Uri.parse(url))
            .addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            .addRequestHeader("User-Agent", userAgent)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            .setMimeType(mimetype)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setTitle(name)

        (requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        // Reached only after enqueue returns, so a failing enqueue never reports a queued
        // download.
        presenter.onDownloadQueued()
    }

    private fun downloadFileName(url: String, contentDisposition: String, mimetype: String): String {
        // The name comes from the text after the last two single quotes, as in
        // filename*=UTF-8''name, or from the header's plain filename form when there are none,
        // with any folder part removed. For example, "attachment;
        // filename*=UTF-8''docs/a.pdf" gives "a.pdf".
        val raw = if (contentDisposition.contains("''")) {
            // Only the text after the last pair of quotes is kept, so "a''b''c" gives "c".
            contentDisposition.split("''").last()
        } else {
            URLUtil.guessFileName(url, contentDisposition, mimetype)
        }
        // Both slash kinds are stripped so the name cannot point into a subfolder of Downloads.
        val name = raw
            .substringAfterLast('/')
            .substringAfterLast('\\')
        // For example, "filename*=UTF-8''" leaves an empty name, which falls back to a name
        // guessed from the URL and MIME type alone.
        return if (name.isBlank() || name == "." || name == "..") {
            URLUtil.guessFileName(url, null, mimetype)
        } else {
            name
        }
    }

    /**
     * A lifecycle method called to bind layout file for this fragment.
     *
     * @param inflater [LayoutInflater] object to inflate views of the fragment.
     * @param container The parent view to which the fragment UI should be attached to.
     * @param savedInstanceState bundle with data saved from the previous state of the fragment.
     * @return root view element
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated on this first access.
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding.webView.apply {
            webViewClient = this@HelpDeskEddyFragment.webViewClient
            // A blank page means onStop reset the view; going back returns to the page shown
            // before, if the history has one.
            if (url == "about:blank") {
                if (canGoBack()) goBack()
            }
        }
    }

    override fun onStop() {
        // uniqueId comes from the base class; when no entry exists, the client is swapped so the
        // presenter gets no URL callbacks while the page is blanked.
        if (retainedFragments[uniqueId] == null) {
            // Reset the WebView state unless this fragment is retained
            binding.webView.apply {
                webViewClient = WebViewClient()
                loadUrl("about:blank")
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // setup toolbar
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // Both buttons share this listener type and are told apart by the second argument: 0 here,
        // 1 for the error button below.
        binding.toolbar.setNavigationOnClickListener(HelpDeskEddyClickListener(this, 0))

        // setup browser
        binding.webView.apply {

            // Downloads started by the page go to DownloadManager and not to the WebView, after the
            // storage permission where the system needs one.
            this.setDownloadListener(HelpDeskEddyDownloadListener(this@HelpDeskEddyFragment))

            webChromeClient = object : WebChromeClient() {

                override fun onCloseWindow(window: WebView?) {
                    // A page call to window.close() ends the whole host activity.
                    requireActivity().finish()
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // A null URL is passed as an empty string.
                    if (newProgress == 100) presenter.onChatSuccessfullyLoaded(view?.url.orEmpty())
                }
            }

            webViewClient = this@HelpDeskEddyFragment.webViewClient

            // Scripts and DOM storage are switched on for the chat page, and media may start
            // playing without a tap.
            settings.apply {
                allowContentAccess = true
                allowFileAccess = true
                domStorageEnabled = true
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }
        }

        binding.headerBinding!!.button.setOnClickListener(HelpDeskEddyClickListener(this, 1))
    }

    override fun setProgressVisibility(visible: Boolean) {
        binding.contentBinding!!.root.visible(visible)
    }

    override fun showAlertMessage(message: AlertMessage) {
        // The dialog shows the presenter's message with null as its third argument.
        MessageDialog(requireContext(), message, null).show()
    }

    override fun openPermissionSettings() {
        openAppSettings()
    }

    override fun openExternalBrowser(url: String) {
        val provider = browserIntentProvider
        val context = requireContext()
        try {
            // Any Throwable, such as having no app to open the URL, is recorded and falls through
            // to the in-app page.
            provider.requireIntentFor(context, url).startIntent(context)
        } catch (e: Throwable) {
            recordNonFatal(e)
            // Fall back to the in-app browser, upgrading plain http to https
            val secureUrl = if (url.startsWith("http://")) url.replace("http://", "https://") else url
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extras.url", secureUrl)
            // The title extra is set explicitly to a null String.
            intent.putExtra("extras.title", null as String?)
            intent.startIntent(context)
        }
    }

    companion object {

        /**
         * Exposed as a static field to Java and shared by every instance; onStop only checks
         * whether this fragment's id is present.
         */
        @JvmField
        val retainedFragments = LinkedHashMap<String, Any>()
    }
}
