/*
 * Shows the card binding page in a WebView and passes page events to the presenter. The presenter
 * comes from presenterProvider, not from this fragment's URL arguments. onViewCreated puts the
 * first WebView into the container. Each loaded resource URL goes to urlChanged, and each load
 * error goes to webViewErrorReceived. Pages that open new windows get extra WebViews in the same
 * container, and the newest one becomes the target of loadUrl. onDestroyView detaches and destroys
 * every WebView in that container.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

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
import ru.mibetec.client.ui.bank_card_binding.databinding.FragmentBankCardBindingWebBinding
import snackbar.showFragmentSnackbar

/**
 * Bank card binding WebView screen fragment.
 */
class BankCardBindingWebFragment : BasePresenterFragment<BankCardBindingPresenter>(),
    BankCardBindingMvpView {

    /**
     * The cast throws ClassCastException if the provider returns another presenter type.
     */
    override val presenter: BankCardBindingPresenter by moxyPresenter { presenterProvider.get() as BankCardBindingPresenter }

    val binding by viewBindingOf(FragmentBankCardBindingWebBinding::inflate)

    /**
     * Current web view.
     */
    var webView: WebView? = null

    /**
     * The URL to open when the screen opens.
     */
    val bindingUrl by lazy<String> { requireArguments().getString(ARGUMENT_BINDING_URL)!! }

    /**
     * The URL that marks a successful binding.
     */
    val successUrl by lazy<String> { requireArguments().getString(ARGUMENT_SUCCESS_URL)!! }

    /**
     * The URL that marks a failed binding.
     */
    val failUrl by lazy<String> { requireArguments().getString(ARGUMENT_FAIL_URL)!! }

    /**
     * Actions to run on resume.
     */
    val pendingActions: ArrayList<Runnable> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate inflates the layout, so inflater and container are not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only once a context exists, because createWebView calls requireContext and its
        // clients use presenter and binding.
        webView = createWebView()
        // binding.webView is only a container, and popup WebViews are later added to it as
        // siblings.
        binding.webView.addView(webView)

        binding.buttonBack.setOnClickListener {
            presenter.backClick()
        }
    }

    override fun onDestroyView() {
        val container = webView?.parent as? ViewGroup
        if (container != null) {
            // Collecting every WebView child, popups included, before removeAllViews lets each be
            // destroyed after it is detached; nothing is destroyed when webView has no ViewGroup
            // parent.
            val views = (0 until container.childCount).mapNotNull { container.getChildAt(it) as? WebView }
            container.removeAllViews()
            views.forEach { it.destroy() }
        }
        // Later loadUrl calls become no-ops through the safe call.
        webView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Run pending actions.
        pendingActions.forEach { action ->
            Handler(Looper.getMainLooper()).post {
                // Posting to the main looper runs each action after onResume returns; two queued
                // actions become two posts.
                action.run()
            }
        }
        // The list is cleared straight after posting, so each action is posted only once.
        pendingActions.clear()
    }

    override fun onBackPressed(): Boolean {
        presenter.backClick()
        // Returning true consumes the back press, and the coordinator decides where to go.
        return true
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun loadUrl(url: String) {
        // After a popup opens, this loads into the newest WebView, not the first.
        webView?.loadUrl(url)
    }

    override fun showFailureMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun showSuccessMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.SUCCESS)
    }

    fun createWebView(): WebView {
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Together with the previous line, this makes window.open go through onCreateWindow
            // instead of replacing the current page.
            settings.setSupportMultipleWindows(true)
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {

                override fun onLoadResource(view: WebView?, url: String?) {
                    // This fires for every resource, not just page navigations, so each URL is
                    // checked against the success and fail URLs; a null URL is skipped.
                    presenter.urlChanged(url ?: return)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Errors on subresources are also recorded.
                    presenter.webViewErrorReceived()
                }
            }
            webChromeClient = object : WebChromeClient() {

                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // The message is expected to carry a WebViewTransport.
                    val transport = resultMsg!!.obj as WebView.WebViewTransport
                    // Calling createWebView again gives the popup the same settings and clients,
                    // so nested popups work the same way.
                    val newWebView = createWebView()
                    this@BankCardBindingWebFragment.webView = newWebView
                    binding.webView.addView(newWebView)
                    transport.webView = newWebView
                    // Sending the message lets the engine load the popup into newWebView; true
                    // confirms the window was created.
                    resultMsg.sendToTarget()
                    return true
                }
            }
        }
    }

    companion object {

        private const val ARGUMENT_BINDING_URL = "bindingUrl"
        private const val ARGUMENT_SUCCESS_URL = "successUrl"
        private const val ARGUMENT_FAIL_URL = "failUrl"

        /**
         * The keys match the lazy properties, which throw when an argument is missing.
         */
        fun newInstance(bindingUrl: String, successUrl: String, failUrl: String) = BankCardBindingWebFragment().apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_BINDING_URL, bindingUrl)
                putString(ARGUMENT_SUCCESS_URL, successUrl)
                putString(ARGUMENT_FAIL_URL, failUrl)
            }
        }
    }
}
