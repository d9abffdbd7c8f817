/*
 * Shows a captcha page full-screen in a JavaScript-enabled WebView, loading the URL passed through
 * the arguments. The dialog counts as solved in two ways: the page navigates to a URL containing
 * the ok callback, or SOLVED arrives through captchaManager's subject while the dialog is started.
 * On every dismiss it drops its subscription and pushes SOLVED or CANCELLED into that same
 * subject, so whoever holds the subject learns the outcome there. Both strings and captchaManager
 * are lateinit and must be assigned before onViewCreated and onStart run.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import calls.ChoiceCallback
import app.calls.SubjectHolder
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.CaptchaFragmentLayoutBinding
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils
import app.ui.base.BaseDialogFragment
import io.reactivex.disposables.Disposable
import app.localization.TranslationStrings
import ru.mibetec.base.utils.viewBindingOf

class CaptchaDialogFragment : BaseDialogFragment() {
    private val binding by viewBindingOf(CaptchaFragmentLayoutBinding::inflate)
    private lateinit var captchaUrl: String
    /**
     * Must be set before onViewCreated, which reads the title from it.
     */
    lateinit var strings: TranslationStrings
    /**
     * Must be set before onStart; the same subject both closes the dialog and receives its result.
     */
    internal lateinit var captchaManager: SubjectHolder
    private var captchaDisposable: Disposable? = null
    /**
     * Set by either solving path and read only in onDismiss to choose the reported result.
     */
    private var solved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built without newInstance, since the URL is required.
        captchaUrl = requireArguments().getString("CAPTCHA_URL")!!
        requireArguments().getString("METHOD_NAME")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Disposing before emitting keeps this dialog's own listener from reacting to the result
        // it sends next.
        captchaDisposable?.dispose()
        captchaManager.subject.onNext(if (solved) ChoiceCallback.SOLVED else ChoiceCallback.CANCELLED)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to the full screen with a transparent background, so only the
        // layout itself is drawn.
        dialog?.window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Listens only between onStart and onStop. SOLVED sent through the subject closes the
        // dialog.
        captchaDisposable = captchaManager.subject.subscribe {
            if (it == ChoiceCallback.SOLVED) {
                solved = true
                dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // onStart subscribes again, so disposing here keeps a restarted dialog from holding two
        // listeners.
        captchaDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = strings.getString(R.string.captcha_title)
        binding.backButton.setOnClickListener { dismiss() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                when {
                    // A substring match, so a URL such as
                    // ...externalapi/report/callback?state=ok&x=1 also counts as solved.
                    url.contains("externalapi/report/callback?state=ok") -> {
                        solved = true
                        dismiss()
                    }
                }
                // Returning false leaves every URL, the callback included, for the WebView to load
                // itself.
                return false
            }
        }
        // Enabled before loadUrl so the page's scripts run from the first load.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(captchaUrl)
    }

    companion object {
        val FACTORY = MiscUtils(7)

        /** A dialog that loads the captcha page at [url] for the request of [methodName]. */
        @JvmStatic
        fun newInstance(url: String, methodName: String) = CaptchaDialogFragment().apply {
            // The keys match the ones read in onCreate, and the arguments survive recreation.
            arguments = Bundle().apply {
                putString("CAPTCHA_URL", url)
                putString("METHOD_NAME", methodName)
            }
        }
    }
}
