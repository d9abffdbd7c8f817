/*
 * Hosts a payment page in a WebView for one order and acts as the Moxy view for
 * CloudTipsPresenter. The presenter supplies the page address through loadUrl and switches the
 * loading indicator and error snackbar, while every page start the WebView client sees is passed
 * back to presenter.urlChanged so it can react to the redirect addresses.
 */
package ru.mibetec.client.ui.cloudtips

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.cloudtips.databinding.FragmentCloudtipsBinding
import snackbar.showFragmentSnackbar

class CloudTipsFragment : BasePresenterFragment<CloudTipsPresenter>(),
        CloudTipsView,
        ScopedStateHolder<(CloudTipsState) -> Unit> {

    companion object {
        /**
         * The order id travels in the arguments bundle under the key orderId, which is where the
         * orderId property reads it back.
         */
        fun newInstance(orderId: Long) = CloudTipsFragment().apply {
            arguments = bundleOf("orderId" to orderId)
        }
    }

    val orderId: Long by lazy {
        // Throws if the fragment has no arguments or no Long under orderId, so instances must come
        // from newInstance.
        requireArguments().get("orderId") as Long
    }

    override val presenter: CloudTipsPresenter by moxyPresenter { presenterProvider.get() as CloudTipsPresenter }

    private val binding by viewBindingOf(FragmentCloudtipsBinding::inflate)

    override fun showLoading() {
        binding.loadingView.show()
    }

    override fun hideLoading() {
        binding.loadingView.hide()
    }

    override fun showError(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.webView) {
            settings.javaScriptEnabled = true
            // Lets page scripts open windows without a user gesture.
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Reports every page the payment form navigates to, so the presenter can detect the redirect URLs
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Null addresses are dropped, since urlChanged takes a non-null String.
                    if (url != null) {
                        presenter.urlChanged(url)
                    }
                }
            }
        }
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }
}
