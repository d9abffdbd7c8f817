/*
 * Shows the about screen and acts as its view: the presenter pushes logo visibility, title,
 * version and button labels into the bound views, and the fragment forwards each button tap back
 * to the presenter. Navigation requests from the presenter are carried out here, opening the
 * service-information profile screen, the report activity, an external URL or a PDF. The presenter
 * is built lazily through AboutFragmentCallback in mode 1, which reads presenterProvider, so that
 * provider must be assigned before the presenter is first used. A failed PDF launch is logged and
 * reported to the presenter, whose follow-up can show an alert offering a PDF viewer.
 */
package com.zenberel.delivery.client.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.context.BaseFragment
import com.zenberel.delivery.client.databinding.AboutFragmentBinding
import com.zenberel.delivery.client.payment_method_ui.shared.PresenterLookup
import com.zenberel.delivery.client.ui.app_report.AppReportActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileIntentFactory
import snackbar.showFragmentSnackbar
import app.dialog.AlertButtonSpec
import dialog.showAlert
import javax.inject.Provider
import logging.Logger
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.alerts.AlertMessageOption.Style
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

class AboutFragment: BaseFragment(), AboutView {
    /**
     * Read only when the presenter is first created; accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<AboutPresenter>
    @Suppress("UNCHECKED_CAST")
    private val presenterDelegate = MoxyKtxDelegate<AboutPresenter>(mvpDelegate, AboutPresenter::class.java.name + ".presenter", AboutFragmentCallback(this, 1) as () -> AboutPresenter)
    val presenter by presenterDelegate
    private val bindingDelegate = viewBindingOf(AboutFragmentBinding::inflate)
    val binding by bindingDelegate
    override fun getScreenName() = "about_screen"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes through the host activity's back handling rather than popping this fragment
        // directly.
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.aboutServiceButton.setOnClickListener { presenter.aboutServiceButtonClicked() }
        binding.eulaButton.setOnClickListener { presenter.eulaButtonClicked() }
        binding.privacyPolicyButton.setOnClickListener { presenter.privacyPolicyButtonClicked() }
        binding.reportButton.setOnClickListener { presenter.reportProblemButtonClicked() }
    }
    override fun hideAppLogo() {
        ViewUtils.hide(binding.logoView)
    }
    override fun showAppLogo() {
        ViewUtils.show(binding.logoView)
    }
    override fun setAppVersion(appVersion: String) {
        binding.appVersionView.text = appVersion
    }
    override fun setAppTitle(appTitle: String) {
        binding.appTitleView.text = appTitle
    }
    override fun hideAppTitle() {
        ViewUtils.hide(binding.appTitleView)
    }
    override fun setAboutServiceButtonText(text: String) {
        binding.aboutServiceButton.text = text
    }
    override fun openAboutServiceScreen() {
        startActivity(ProfileIntentFactory.createIntent(requireActivity(), ProfileActivity.ProfileFragmentType.SERVICE_INFORMATION))
    }
    override fun setEulaButtonText(text: String) {
        binding.eulaButton.text = text
    }
    override fun setPrivacyPolicyButtonText(text: String) {
        binding.privacyPolicyButton.text = text
    }
    override fun setReportButtonText(text: String) {
        binding.reportButton.text = text
    }
    override fun openReportScreen() {
        val context = requireContext()
        context.startActivity(Intent(context, AppReportActivity::class.java))
    }
    override fun openExternalUrl(url: String) {
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
    }
    override fun openPdf(url: String) {
        try {
            // Marks the data as application/pdf so only PDF-capable apps match, and grants them
            // read access to the URI.
            requireContext().startActivity(Intent("android.intent.action.VIEW").apply {
                setDataAndType(Uri.parse(url), "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            })
        } catch (e: Exception) {
            Logger.logError(e, null, PresenterLookup(2))
            presenter.pdfOpenFailed()
        }
    }
    override fun showPdfViewers(message: String, positiveText: String, negativeText: String) {
        // The confirm button runs callback mode 0, which opens a PDF viewer in the store for this
        // fragment; the dismiss button has no action.
        showAlert(null, message, AlertButtonSpec(positiveText, Style.PRIMARY) { AboutFragmentCallback(this, 0)() }, AlertButtonSpec(negativeText, Style.FLAT_SECONDARY, null))
    }
    override fun showError(error: String) {
        showFragmentSnackbar(this, error, SnackbarStyle.ERROR)
    }

    companion object
}
