/*
 * Shows the mandatory-update screen and serves as the presenter's view. The presenter is built
 * from the injected provider via moxyPresenter. onViewCreated fills the texts from translation
 * strings and routes taps on the update button, the description and the dev-menu view to the
 * presenter. The presenter answers through openMarket, openChat, openDevMenu or showDevMenuButton.
 * Injection must be complete before the presenter delegate is first read, because its factory
 * calls analyticsTracker.get().
 */
package com.zenberel.delivery.client.ui.auto_update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.context.BaseFragment
import app.chat2.ChatSession
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.RequiredUpdateFragmentBinding
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import javax.inject.Inject
import app.localization.TranslationStrings
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.replaceUrlSpansWithNoUnderline
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf

/**
 * Экран с требованием обновить приложение.
 */
class RequiredUpdateFragment : BaseFragment(), RequiredUpdateView {
    /**
     * onCreateView returns this binding's root, so the views used below all come from this
     * binding.
     */
    val binding: RequiredUpdateFragmentBinding by viewBindingOf(RequiredUpdateFragmentBinding::inflate)

    @Inject
    lateinit var strings: TranslationStrings

    @Inject
    lateinit var analyticsTracker: Provider<RequiredUpdatePresenter>

    @Inject
    lateinit var chat: ChatSession

    val presenter: RequiredUpdatePresenter by moxyPresenter { analyticsTracker.get() }

    override fun getScreenName(): String =
        RequiredUpdateFragment::class.java.simpleName

    override fun openDevMenu() {
        TestUtilsActivity.start(requireContext())
    }

    override fun openChat() {
        chat.attachContext(requireContext())
    }

    override fun showDevMenuButton() {
        binding.devMenuView.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = strings.getString(R.string.upgrade_explanation_formal_request_title)
        binding.subtitle.text = strings.getString(R.string.upgrade_explanation_formal_request_subtitle)
        binding.updateButton.text = strings.getString(R.string.upgrade_explanation_formal_request_update)

        // The translated HTML is parsed and cast to Spannable, which the result must support. Its
        // link spans are then restyled without underline. A tap anywhere on the description goes
        // to onWriteUsClicked.
        binding.description.text = (fromHtml2(strings.getString(R.string.upgrade_request_contact_us_html)) as Spannable)
            .apply { replaceUrlSpansWithNoUnderline() }
        binding.description.visibility = View.VISIBLE

        // The host activity is passed so the presenter can start the update flow from it.
        binding.updateButton.setOnClickListener { presenter.onUpdateClicked(requireActivity()) }

        binding.description.setOnClickListener { presenter.onWriteUsClicked() }

        binding.devMenuView.setOnClickListener { presenter.devMenuClick() }
    }

    override fun openMarket() {
        val context = requireContext()
        // The store app's market URI is tried first. If starting it throws, for example because no
        // app handles that scheme, the web store page for the same package is opened instead. That
        // second start is outside the try.
        try {
            val marketUri: Uri = Uri.parse("market://details?id=" + context.packageName)
            context.startActivity(Intent(Intent.ACTION_VIEW, marketUri))
        } catch (e: Exception) {
            val marketUri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            context.startActivity(Intent(Intent.ACTION_VIEW, marketUri))
        }
    }
}
