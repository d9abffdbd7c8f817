/*
 * Shows a web page for composing a buyout order in a WebView and acts as the passive view of its
 * presenter. WebView callbacks for finished pages, load errors and link navigation go to the
 * presenter, as do clicks on the close and retry buttons. In turn, the presenter drives this
 * fragment through the view methods. It loads URLs, switches between the web view, the progress
 * bar and the error block, and sets the texts. It also opens a survey or order details, or
 * finishes the activity.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.context.BaseFragment
import com.zenberel.delivery.client.databinding.ComposeBuyoutOrderWebFragmentBinding
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import javax.inject.Provider
import logging.Logger
import moxy.ktx.MoxyKtxDelegate
import orderdetails.create
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.remoteconfig.RemoteConfigHolder
import ru.mibetec.model.survey.local.Survey

class ComposeBuyoutOrderWebFragment : BaseFragment(), ComposeBuyoutOrderWebMvpView {

    /**
     * Must be assigned before the presenter is first read, since the delegate's factory calls
     * get() on it.
     */
    lateinit var presenterProvider: Provider<ComposeBuyoutOrderWebPresenter>

    /**
     * Used only as the receiver of the create extension that builds the order details intent, so
     * it must be set before openOrderDetails runs.
     */
    lateinit var detailOrderIntentFactory: RemoteConfigHolder

    override fun getScreenName(): String = "ComposeBuyoutOrderWeb"

    /**
     * The tag names the presenter in Moxy's store, and the provider is asked for a new instance
     * only when none exists under that tag.
     */
    val presenter: ComposeBuyoutOrderWebPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ComposeBuyoutOrderWebPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private val binding by viewBindingOf(ComposeBuyoutOrderWebFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is the root of the binding, and the WebView and buttons are set up afterwards
        // in onViewCreated.
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            webView.webChromeClient = WebChromeClient()
            // The client keeps link navigation inside this WebView instead of handing URLs to an
            // external browser, and reports loaded pages, errors and links to the presenter.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    presenter.onPageLoaded(url)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Logs a description of the failed request under logTag before the presenter
                    // handles the error for that URL.
                    Logger.d(logTag, WebRequestDescriber(request, 0))
                    presenter.onPageError(request.url.toString())
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    Logger.d(logTag, WebRequestDescriber(request, 1))
                    // The presenter's answer decides per URL whether the WebView loads it itself
                    // (false) or the load is cancelled (true).
                    return presenter.shouldOverrideLoading(request.url.toString())
                }
            }

            with(webView.settings) {
                // Each page is fetched from the network instead of the cache, so a retried load
                // does not show an earlier copy.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
                loadsImagesAutomatically = true
                domStorageEnabled = true
                // Lets page scripts open windows without a user gesture.
                javaScriptCanOpenWindowsAutomatically = true
            }

            closeButton.setOnClickListener { presenter.onCloseButtonClicked() }

            actionButton.setOnClickListener { presenter.onRetryButtonClicked() }
        }
    }

    /**
     * A back press first walks back through the WebView history. When there is no history, false
     * leaves the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        return with(binding.webView) {
            if (canGoBack()) {
                goBack()
                true
            } else {
                false
            }
        }
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun showLoadingProgress() {
        ViewUtils.show(binding.progressBar)
    }

    override fun hideLoadingProgress() {
        ViewUtils.hide(binding.progressBar)
    }

    override fun setErrorText(errorText: String) {
        binding.titleText.text = errorText
    }

    override fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    override fun setRetryButtonTitle(title: String) {
        binding.actionButton.text = title
    }

    override fun showErrorBlock() {
        ViewUtils.show(binding.errorContainer)
    }

    override fun hideErrorBlock() {
        ViewUtils.hide(binding.errorContainer)
    }

    override fun showWebView() {
        ViewUtils.show(binding.webView)
    }

    override fun hideWebView() {
        // Unlike the other hide methods here, this uses makeInvisible rather than hide.
        ViewUtils.makeInvisible(binding.webView)
    }

    override fun openSurvey(survey: Survey) {
        val context = requireContext()
        context.startActivity(Intent(context, StandaloneSurveyActivity::class.java))
    }

    /**
     * isConfirmed is passed to the intent as openedFromCompose.
     */
    override fun openOrderDetails(orderId: Long, isConfirmed: Boolean) {
        startActivity(
            detailOrderIntentFactory.create(
                context = requireContext(),
                orderId = orderId,
                openedFromCompose = isConfirmed
            )
        )
    }

    /**
     * Finishes the hosting activity, which closes the whole screen and not just this fragment.
     */
    override fun exit() {
        requireActivity().finish()
    }

    companion object {

        /**
         * Tag for the request logs written from the WebView client.
         */
        const val logTag = "BuyoutWeb"

        fun newInstance(): ComposeBuyoutOrderWebFragment {
            return ComposeBuyoutOrderWebFragment()
        }
    }
}
