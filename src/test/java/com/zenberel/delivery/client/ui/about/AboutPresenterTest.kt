package com.zenberel.delivery.client.ui.about

import androidx.room.Room
import app.buildinfo.BuildConfig
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import app.dto3.ConfigDto
import app.localization.RawResourceReader
import app.localization.TranslationStrings
import app.util2.toOrderModel
import app.startup.CountryProvider
import app.tracking.RegionRepository
import app.translations.TranslationsProvider
import appconfig.AppConfigProvider
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.db.StaticDatabase
import data.repository.RegionsCachedRepository
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.model.region.remote.RegionsApi
import testing.Recorder

/** Job 59: the about screen shows the app's name, version and buttons; the terms open as a PDF, the privacy policy in the browser, and a PDF that fails to open offers viewers. */
@RunWith(RobolectricTestRunner::class)
class AboutPresenterTest {

    @Test
    fun theScreenShowsTheVersionAndOpensEachDocumentItsWay() {
        runCatching { BuildConfig.setVersionName("1.115.1") }
        runCatching { BuildConfig.setVersionCode(2370) }
        val context = RuntimeEnvironment.getApplication()
        val translations = object : TranslationsProvider by Recorder().of() {
            override fun getTranslations() = emptyList<Translation>()
        }
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppServerConfig() = toOrderModel(Gson().fromJson(
                """{"eula_url": "https://delivery.example/eula.pdf", "privacy_policy_url": "https://delivery.example/privacy", "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""",
                ConfigDto::class.java))
        }
        val api = Recorder().of<RegionsApi>()
        val database = Room.inMemoryDatabaseBuilder(context, StaticDatabase::class.java).allowMainThreadQueries().build()
        val regions = RegionRepository(api, RegionsCachedRepository(api, database.regionDao(), AppDatabase(database),
            RawResourceReader(context.resources), SystemClock2), JsonSection(mutableMapOf()))
        val recorder = Recorder()
        val presenter = AboutPresenter(true, Recorder().of<CountryProvider>(), config, translations, regions,
            TranslationStrings(translations, context, Locale.US))

        presenter.attachView(recorder.of<AboutView>())
        presenter.eulaButtonClicked()
        presenter.privacyPolicyButtonClicked()
        presenter.pdfOpenFailed()
        assertEquals(listOf("showAppLogo", "setAppTitle(Delivery client)", "setAppVersion(Version 1.115.1 (2370) debug)",
            "setAboutServiceButtonText(About the service)", "setEulaButtonText(Terms of use)",
            "setPrivacyPolicyButtonText(Privacy policy)", "setReportButtonText(Report a problem)",
            "openPdf(https://delivery.example/eula.pdf)", "openExternalUrl(https://delivery.example/privacy)",
            "showPdfViewers(Could not open the document,Find a PDF viewer,Cancel)"), recorder.calls)
    }
}
