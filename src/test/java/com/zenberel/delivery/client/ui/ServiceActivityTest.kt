package com.zenberel.delivery.client.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.buildinfo.BuildConfig
import app.buildinfo.DeviceEnvironment
import build.BuildParameters
import app.buildinfo.DeviceId
import app.logging.FileAntilog
import app.report.AppReportRepository
import app.review.AppReviewProvider
import app.review.ReviewManagerHolder
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.login_ui.restore.person.PersonRestoreCallbacks
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowPresenter
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFactory
import com.zenberel.delivery.client.model.initialization.InitializationProvider
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.ui.service.ServiceActivity
import com.zenberel.delivery.client.ui.service.ServiceActivity.ServiceType
import config.client.AppClientConfig
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Provider
import money.format.CurrencyFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phone.PatternPhoneFormat
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.SimpleActivityLifecycleCallbacks
import ru.mibetec.client.model.app_report.AppReportApi
import ru.mibetec.client.ui.app_report.AppReportFlowFragment
import ru.mibetec.client.ui.app_report.AppReportFlowPresenter
import ru.mibetec.client.ui.app_report.AppReportScreenFactory
import ru.mibetec.client.ui.app_report.report.AppReportFragment
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order_notification.DeferredFactory
import ru.mibetec.model.rate_order.RateOrderProvider
import ru.mibetec.model.rate_order.remote.RateOrderApi
import ru.mibetec.ui.rate_order.RateOrderFragment
import ru.mibetec.ui.rate_order.RateOrderViewModel
import state.StateProvider
import theme.ThemeConfig
import com.talledor.base.ui.compose.theme.Palette
import state.ViewState
import testing.AppServices
import testing.Recorder

/** Job 62: the service screen hosts the report form, the order rating or the password restore, as its start helper asks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServiceActivityTest.InjectingApp::class)
class ServiceActivityTest {
    /** App's part here: it hands each screen what its component would (ServiceActivity itself is no injector). */
    class InjectingApp : Application(), HasAndroidInjector {
        lateinit var injector: AndroidInjector<Any>
        override fun androidInjector() = injector
    }

    private val services = AppServices()
    private val app = RuntimeEnvironment.getApplication() as InjectingApp
    private val lookedUp = mutableListOf<Long>()

    /** BaseActivity's fields, set before it is created: start-up done, no captcha state. */
    private val injection = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity !is BaseActivity) return
            activity.initializationState = object : InitializationProvider by Recorder().of() {
                override val isInitialized = true
            }
            activity.stateProvider = object : StateProvider {
                override val state = Observable.never<ViewState>()
            }
        }
    }

    init {
        // What App's start sets: the palette the rating screen's Compose theme reads, a store build.
        ThemeConfig.palette = Palette.PINK
        if (runCatching { BuildConfig.isTestBuild() }.isFailure) BuildParameters.isTestBuild = false
        val config = object : AppConfigProvider by Recorder().of<AppConfigProvider>() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("verification_code_length" to "6"))
        }
        val orders = object : OrderListener by Recorder().of() {
            override fun findOrderMaybe(orderId: Long) = Maybe.empty<OrderDetails>().also { lookedUp += orderId }
            override fun filterCompletedOrders(cursor: String?, hard: Boolean) = Single.never<Result<Unit>>()
        }
        val reports = AppReportRepository(services.factory.createService(AppReportApi::class.java) as AppReportApi,
            DeviceEnvironment(app, DeviceId(app, JsonSection(emptyMap()))))
        app.injector = AndroidInjector { target ->
            when (target) {
                is AppReportFlowFragment -> target.apply {
                    injector = app.injector
                    presenterProvider = Provider { AppReportFlowPresenter(innerRouter, AppReportScreenFactory()) }
                }
                is AppReportFragment -> target.presenterProvider = Provider {
                    AppReportPresenter((target.parentFragment as AppReportFlowFragment).presenter, services.strings, reports, FileAntilog(app.cacheDir.path))
                }
                is RateOrderFragment -> target.viewModelProvider = Provider {
                    DeferredFactory(target, AppReviewProvider(config.getAppClientConfig(), ReviewManagerHolder(app), JsonSection(emptyMap())),
                        CurrencyFormatter(7, Locale.US), orders, RateOrderProvider(services.factory.createService(RateOrderApi::class.java) as RateOrderApi),
                        services.strings).invoke()
                }
                is RestorePersonPasswordFlowFragment -> target.apply {
                    injector = app.injector
                    presenterProvider = Provider {
                        RestorePersonPasswordFlowPresenter(innerRouter, requireArguments().getString("phone"),
                            object : PersonRestoreCallbacks {}, resultListener(), Recorder().of<AuthProvider>())
                    }
                }
                is SmsCodePromptFragment -> target.presenterProvider = SmsCodePromptPresenterFactory(Provider { services.strings },
                    Provider { target }, Provider { config }, Provider { Recorder().of<AuthProvider>() }, Provider { PatternPhoneFormat(0) },
                    Provider { OneTimePasswordObservable(app) })
            }
        }
        app.registerActivityLifecycleCallbacks(injection)
    }

    @After
    fun stop() {
        app.unregisterActivityLifecycleCallbacks(injection)
        services.stop()
    }

    /** Starts the screen from the intent its helper sent from another screen, and gives the texts it shows. */
    private fun open(start: (Activity) -> Unit): Pair<ServiceActivity, () -> List<String>> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(caller)
        val activity = Robolectric.buildActivity(ServiceActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return activity to { texts(activity.window.decorView) }
    }

    @Test
    fun eachTypeShowsItsScreen() {
        val (report, reportTexts) = open { ServiceActivity.startForOrderId(it, ServiceType.REPORT_PROBLEM, 42L) }
        assertTrue(report.currentFragment is AppReportFlowFragment)
        services.idleUntil { "Report a problem" in reportTexts() }
        assertTrue(reportTexts().toString(), "Report a problem" in reportTexts())

        val (rating, _) = open { ServiceActivity.startForOrderRating(it, ServiceType.RATE_SERVICE, 42L, 4) }
        val rateScreen = rating.currentFragment as RateOrderFragment
        services.idleUntil { lookedUp.isNotEmpty() }
        assertEquals(listOf(42L), lookedUp)
        assertEquals(4, (rateScreen.viewModel as RateOrderViewModel).initialRating)

        val (restore, restoreTexts) = open { ServiceActivity.startForPhone(it, ServiceType.PERSON_RESTORE_PASSWORD, "79990000062") }
        assertTrue(restore.currentFragment is RestorePersonPasswordFlowFragment)
        services.idleUntil { restoreTexts().any { it.startsWith("We sent a code to") } }
        assertEquals(listOf("We sent a code to " + PatternPhoneFormat(0).formatInput("79990000062")),
            restoreTexts().filter { it.startsWith("We sent a code to") })
    }
}
