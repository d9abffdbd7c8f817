/*
 * Shows the whitelabel sender-name setting and relays user actions to
 * ClientNotificationSettingsPresenter, which pushes every change of text, switch and progress back
 * through the view methods. Back clicks, switch toggles and taps on the description all go to the
 * presenter. Because the presenter sets the switch in code, suppressSwitchListener keeps those
 * updates from being reported back as user toggles. The signature editor opens as a child
 * fragment, and its result goes to the presenter. The presenter is created lazily from the
 * injected Provider, so injection must finish before presenter is first read.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.context.BaseFragment
import app.binding.SettingsItemBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView
import snackbar.showFragmentSnackbar

class ClientNotificationSettingsFragment : BaseFragment(), NotificationSettingsView {

    /**
     * moxyPresenter calls get() on this once per presenter lifetime, so a lateinit access before
     * injection throws.
     */
    @Inject
    lateinit var notifier: Provider<ClientNotificationSettingsPresenter>

    val presenter: ClientNotificationSettingsPresenter by moxyPresenter { notifier.get() }

    /**
     * This is true only while setPushEnabled changes the toggle, so that the resulting
     * check-change callback is ignored.
     */
    private var suppressSwitchListener = false

    /**
     * The first update skips the toggle animation, so the switch opens already in its state. Later
     * updates animate.
     */
    private var firstSwitchUpdate: Boolean = true

    private val binding: SettingsItemBinding by viewBindingOf(SettingsItemBinding::inflate)

    override fun getScreenName(): String = "client notification settings"

    override fun hideProgress() {
        // If no child fragment has this tag, or it is not a TrivialBottomPanelFlowFragment,
        // nothing happens.
        val waFragment = (childFragmentManager.findFragmentByTag("WhiteLabelSignatureFragment") as? TrivialBottomPanelFlowFragment)
        waFragment?.collapse()
    }

    override fun showTitle(description: CharSequence) {
        with(binding) {
            valueText.text = description
            // This replaces the edit listener that showSubtitle may have set with a no-op, so taps
            // do nothing in the "add" state.
            valueText.setOnClickListener { }
        }
    }

    override fun setPushEnabled(enabled: Boolean) {
        // Setting isChecked fires the check-change listener synchronously, so the flag must be
        // raised first and cleared afterwards.
        suppressSwitchListener = true
        if (firstSwitchUpdate) {
            binding.toggle.isChecked = enabled
            binding.toggle.jumpDrawablesToCurrentState()
            firstSwitchUpdate = false
        } else {
            binding.toggle.isChecked = enabled
        }

        suppressSwitchListener = false
    }

    override fun showError(title: CharSequence) {
        binding.subtitleText.text = title
    }

    override fun showSaveSuccess() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { presenter.onBackButtonClick() }
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (suppressSwitchListener) return@setOnCheckedChangeListener
            presenter.onWhitelabelSwitchChanged(isChecked)
        }
    }

    override fun showMessage(whitelabel: String?) {
        WhiteLabelSignatureFragment.show(childFragmentManager, WhiteLabelSignatureView.ShowContext.Profile(), whitelabel) { result ->
            presenter.onWhiteLabelResult(result)
        }
    }

    override fun showEmptyState() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showSubtitle(edit: CharSequence) {
        // This starts from the text already in valueText, so it must follow showTitle. Example:
        // "Sender: Acme" (12 chars) plus " Edit" spans start 13 to end 17. A second call appends
        // again.
        val builder = SpannableStringBuilder(binding.valueText.text)
        builder.append(" ")
        val start = builder.length
        builder.append(edit)
        val end = builder.length
        builder.setSpan(
            PlainLinkSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.valueText.text = builder
        // This movement method is needed for taps on spans in a TextView to be delivered to them.
        binding.valueText.movementMethod = LinkMovementMethod.getInstance()
        // After this, a tap anywhere on the text asks the presenter to open the editor with the
        // current name.
        binding.valueText.setOnClickListener { presenter.onEditWhiteLabelClicked() }

    }

    override fun showSettingTitle(errorMessage: String) {
        showFragmentSnackbar(errorMessage, SnackbarStyle.ERROR)
    }

    override fun showLoading() {
        // The presenter calls this for the back button, and it leaves the screen via the host.
        host.onBackPressed()
    }

    override fun showDescription(description: CharSequence) {
        binding.titleText.text = description
    }

    companion object
}
