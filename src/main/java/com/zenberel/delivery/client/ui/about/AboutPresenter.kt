/*
 * Fills the about screen once, when the first view attaches, with the localized app title, a
 * version line and four button labels. After that, each button click becomes one view command. The
 * EULA and privacy policy clicks read their URL from the app server config and pass it to
 * openLink. pdfOpenFailed answers a PDF that would not open with three texts for offering other
 * viewers.
 */
package com.zenberel.delivery.client.ui.about

import app.buildinfo.BuildConfig
import app.localization.Strings
import app.startup.CountryProvider
import app.translations.TranslationsProvider
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.R
import moxy.InjectViewState
import app.tracking.RegionRepository
import ru.mibetec.base.ui.base.BaseMoxyPresenter

/**
 * About screen: app title and version, the service info, EULA and privacy policy links and the
 * problem report.
 */
@InjectViewState
class AboutPresenter(
    private val isDebugBuild: Boolean,
    private val countryProvider: CountryProvider,
    private val appConfigProvider: AppConfigProvider,
    private val translationsProvider: TranslationsProvider,
    private val regionsProvider: RegionRepository,
    private val strings: Strings,
) : BaseMoxyPresenter<AboutView>() {

    /**
     * This runs once per presenter, and every value goes through viewState. A view that attaches
     * later therefore sees what the view state kept, not the result of a fresh call.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAppLogo()
        viewState.setAppTitle(strings.getString(R.string.app_name))
        // Debug builds also show the build flavour of the version, e.g. "1.115.1 (2370) debug".
        val version = strings.getString(R.string.about_version)
            .format(BuildConfig.getVersionName(), BuildConfig.getVersionCode())
        viewState.setAppVersion(if (isDebugBuild) "$version debug" else version)
        viewState.setAboutServiceButtonText(strings.getString(R.string.about_service))
        viewState.setEulaButtonText(strings.getString(R.string.about_eula))
        viewState.setPrivacyPolicyButtonText(strings.getString(R.string.about_privacy_policy))
        viewState.setReportButtonText(strings.getString(R.string.about_report_problem))
    }

    fun aboutServiceButtonClicked() {
        viewState.openAboutServiceScreen()
    }

    fun eulaButtonClicked() {
        // The config is read on every click, so a changed URL takes effect without the view
        // reattaching.
        openLink(appConfigProvider.getAppServerConfig().eulaUrl)
    }

    fun privacyPolicyButtonClicked() {
        openLink(appConfigProvider.getAppServerConfig().privacyPolicyUrl)
    }

    fun reportProblemButtonClicked() {
        viewState.openReportScreen()
    }

    fun pdfOpenFailed() {
        viewState.showPdfViewers(
            strings.getString(R.string.registration_step_phone_pdf_error),
            strings.getString(R.string.registration_step_phone_pdf_view_in_store),
            strings.getString(R.string.registration_step_phone_pdf_cancel),
        )
    }

    // PDF documents open in a PDF viewer, anything else in the browser.
    private fun openLink(url: String) {
        // endsWith is case-sensitive and checks the end of the whole URL. So both ".../eula.PDF"
        // and ".../eula.pdf?v=2" go to openExternalUrl, not openPdf.
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            viewState.openExternalUrl(url)
        }
    }
}
