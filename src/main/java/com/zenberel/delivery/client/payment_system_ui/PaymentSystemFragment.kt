/*
 * Shows an online payment page in a WebView and passes each page start to the presenter, which
 * decides how the flow ends from the URL or, on back, from the order status. The presenter is
 * built through the kind-1 lazy value, and the flow parameters come from the fragment arguments
 * via kind 0. The view methods here are called by the presenter.
 */
package com.zenberel.delivery.client.payment_system_ui

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch.TaskRunnable
import app.ui.clicks.DispatchingClickListener
import com.zenberel.delivery.client.databinding.PaymentSystemWebviewFragmentBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBindingOf

class PaymentSystemFragment : BasePresenterFragment<PaymentSystemPresenter>(), PaymentSystemView,
    ScopedStateHolder<Function1<*, *>> {

    val parameters: PaymentSystemView.FlowParameters by lazy(
        PaymentSystemLazyValue<PaymentSystemView.FlowParameters>(this, 0)
    )

    override val presenter: PaymentSystemPresenter by moxyPresenter(
        factory = PaymentSystemLazyValue<PaymentSystemPresenter>(this, 1)
    )

    val binding: PaymentSystemWebviewFragmentBinding by viewBindingOf(PaymentSystemWebviewFragmentBinding::inflate)

    override fun setFullscreenLoadingVisible(visible: Boolean) {
        binding.fullscreenLoadingView.setVisible(visible)
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun close() {
        // The posted task runs after the current main-thread work, so a presenter that calls close
        // and then its result callback finishes the callback first.
        Handler(Looper.getMainLooper()).post(TaskRunnable(this, 23))
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed(): Boolean {
        // backClick always returns true, so back is consumed and the order lookup ends the page.
        return presenter.backClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Each started page is reported so the presenter can match it against the success
                // and failure URLs; a null URL is skipped.
                url?.let { presenter.urlChanged(it) }
                super.onPageStarted(view, url, favicon)
            }
        }
        binding.backButton.setOnClickListener(DispatchingClickListener(this, 17))
    }
}
