/*
 * Shows the payment page in a WebView and forwards its navigation events to TopUpPaymentPresenter,
 * which decides about deep links and the success or fail URLs. When a page opens a new window, an
 * extra WebView is stacked in the same container and shares the main chrome client, so nested
 * windows and window closes go through the same handlers. Some events from those windows are
 * queued in pendingActions and replayed through the main looper on the next onResume.
 * onDestroyView destroys every WebView in the container, and onViewCreated builds a fresh main
 * one.
 */
package ru.mibetec.client.ui.top_up.payment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.top_up.databinding.FragmentTopUpWebPaymentBinding
import snackbar.showFragmentSnackbar

class TopUpWebPaymentFragment : BasePresenterFragment<TopUpPaymentPresenter>(),
    TopUpWebPaymentView {
    /**
     * These are the argument keys. newInstance stores a null failUrl as a null entry, and the
     * failUrl property reads it back as null.
     */
    companion object {
        private const val PAYMENT_URL = "paymentUrl"
        private const val SUCCESS_URL = "successUrl"
        private const val FAIL_URL = "failUrl"

        fun newInstance(paymentUrl: String, successUrl: String, failUrl: String?) = TopUpWebPaymentFragment().apply {
            arguments = Bundle().apply {
                putString(PAYMENT_URL, paymentUrl)
                putString(SUCCESS_URL, successUrl)
                putString(FAIL_URL, failUrl)
            }
        }
    }

    override val presenter by moxyPresenter { presenterProvider.get() as TopUpPaymentPresenter }

    private val binding by viewBindingOf(FragmentTopUpWebPaymentBinding::inflate)

    /**
     * This is null outside the view lifecycle, so a loadUrl call made then does nothing.
     */
    var webView: WebView? = null

    // Actions deferred until the fragment is resumed
    private val pendingActions = ArrayList<Runnable>()

    override fun createPresenter(): TopUpPaymentPresenter = presenter

    /**
     * These values are read lazily from the arguments. paymentUrl and successUrl throw if their
     * key is absent, while failUrl may be null.
     */
    val paymentUrl by lazy { requireArguments().getString(PAYMENT_URL)!! }
    val successUrl by lazy { requireArguments().getString(SUCCESS_URL)!! }
    val failUrl by lazy { requireArguments().getString(FAIL_URL) }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun showSuccessMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.SUCCESS)
    }

    override fun showFailureMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    private fun createWebView(): WebView {
        return WebView(requireContext()).apply {
            with(settings) {
                javaScriptEnabled = true
                // Letting scripts open windows, together with multiple-window support, is what
                // sends popups to onCreateWindow below.
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                domStorageEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    val handled =
                        presenter.shouldOverrideUrlLoading(request?.url.toString())
                    // Returning true stops the WebView from loading the URL because the
                    // coordinator has taken it. Otherwise the default handling decides.
                    return handled || super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Every page start is reported so the presenter can compare the URL with the
                    // success and fail URLs.
                    url?.let { presenter.urlChanged(it) }
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    presenter.webViewErrorReceived()
                    super.onReceivedError(view, request, error)
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?,
                ): Boolean {
                    // This reference lets the popup reuse the same chrome client, so windows the
                    // popup opens, and its own close, go through these handlers.
                    val chromeClient = this
                    val newWebView = WebView(view.context).apply {
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest
                            ): Boolean {
                                val handled = presenter.shouldOverrideUrlLoading(request.url.toString())
                                if (handled) {
                                    // In a popup an intercepted URL is not dropped. A load of it
                                    // in this popup is queued until the fragment resumes, and the
                                    // true result blocks the load for now.
                                    pendingActions.add { view?.post { loadUrl(request.url.toString()) } }
                                }
                                return handled
                            }

                            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                url?.let { presenter.urlChanged(it) }
                                super.onPageStarted(view, url, favicon)
                            }

                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                // Error reporting from a popup is deferred to the next onResume
                                // instead of being sent at once.
                                pendingActions.add { presenter.webViewErrorReceived() }
                                super.onReceivedError(view, request, error)
                            }
                        }

                        webChromeClient = chromeClient
                    }

                    binding.container.addView(newWebView)
                    (resultMsg?.obj as? WebView.WebViewTransport)?.webView = newWebView
                    resultMsg?.sendToTarget()
                    return true
                }

                override fun onCloseWindow(window: WebView?) {
                    // A closed popup is taken out of the container and destroyed so its resources
                    // are freed.
                    window?.let {
                        binding.container.removeView(it)
                        it.destroy()
                    }
                    super.onCloseWindow(window)
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        webView = createWebView()
        binding.container.addView(webView)
        binding.backButton.setOnClickListener { presenter.backClick() }
    }

    override fun onDestroyView() {
        // The children are collected first because removing views while indexing the container
        // would shift the indices and skip some.
        val webViews = (0 until binding.container.childCount)
            .mapNotNull { binding.container.getChildAt(it) as? WebView }
        webViews.forEach {
            binding.container.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each action is posted to the main looper, so it runs after onResume returns. Clearing
        // the list at once is fine because the handler already holds the posted runnables.
        pendingActions.forEach { Handler(Looper.getMainLooper()).post { it.run() } }
        pendingActions.clear()
    }
}
