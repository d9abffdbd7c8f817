package ru.mibetec.ui.volume_discount

import android.os.Looper
import app.amount.CountryFormatter
import app.core.time.SystemClock2
import app.format.LocalizedDateFormatter
import app.format2.TemplateFormatter
import app.localization.TranslationStrings
import app.startup.AppBootstrap
import app.timezone.TimeZoneProvider
import app.translations.TranslationsProvider
import common.AppContextProvider
import daltatra.DaltaTraPeriod
import daltatra.DaltaTraState
import daltatra.DaltaTraStep
import java.math.BigDecimal
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.model.volume_discount.DaltaTraProvider
import testing.Recorder
import testing.staticResource

/** Job 30: the volume-discount block shows the discount earned and the progress towards the next step. */
@RunWith(RobolectricTestRunner::class)
class DaltaTraPresenterTest {

    @Test
    fun theEarnedDiscountAndTheProgressToTheNextStepAreShown() {
        val app = RuntimeEnvironment.getApplication()
        AppContextProvider.appContext = app
        val state = DaltaTraState(DaltaTraPeriod(DateTime.now().minusDays(1), DateTime.now().plusDays(30)),
            listOf(DaltaTraStep(0, 3, 3, BigDecimal("5")), DaltaTraStep(1, 8, 10, BigDecimal("10"))),
            ApiTemplate("Discounts for regular orders", emptyList()), ApiTemplate("More orders, lower prices", emptyList()))
        val dates = LocalizedDateFormatter(app, Country.RU, object : TimeZoneProvider {
            override fun selectedTimeZone() = DateTimeZone.UTC
        }, SystemClock2)
        val strings = TranslationStrings(object : TranslationsProvider by Recorder().of() {
            override fun getTranslations() = emptyList<Translation>()
        }, app, Locale.US)
        val presenter = DaltaTraPresenter(DaltaTraProvider(staticResource(state), SystemClock2),
            TemplateFormatter(CountryFormatter(Country.RU).formatter, dates, AppBootstrap()), Recorder().of(), strings)
        val recorder = Recorder()
        val view = recorder.of<DaltaTraMvpView>()
        presenter.attachView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showEntireView", "setTitle(Discounts for regular orders)", "showCompletedStep(Orders completed,-5%)",
            "showPendingStep(2 deliveries left,-10%,0.8)"), recorder.calls.take(4))

        recorder.calls.clear()
        presenter.onHelpIconClicked()
        assertEquals(listOf("showDescriptionTooltip(Premium,More orders, lower prices)"), recorder.calls)
        presenter.detachView(view)
    }
}
