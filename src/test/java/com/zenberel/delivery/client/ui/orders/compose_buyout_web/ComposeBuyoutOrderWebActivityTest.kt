package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.room.Room
import app.compose.order.RemoteSyncCache
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import app.di.factory.AuthConfigHolder
import app.factories.ConfigRepository
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import config.client.AppClientConfig
import dagger.android.AndroidInjector
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.compose_order_info.remote.ZenreRixInfoApi
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.remoteconfig.RemoteConfigHolder
import app.survey.SurveyRepository
import testing.AppServices
import testing.Recorder
import testing.injectAsApp

/** Job 24: the buyout web form opens with the user's auth token, shows once loaded, and its "order done" page opens that order's details and closes. */
@RunWith(RobolectricTestRunner::class)
class ComposeBuyoutOrderWebActivityTest {
    private val signedIn = AppServices().apply { signUp("79990000024") }

    @After
    fun stop() = signedIn.stop()

    @Test
    fun theFormOpensWithTheTokenAndItsDonePageOpensTheOrder() {
        val formUrl = "https://example.com/buyout?token="
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU,
                mapOf("order_form_buyout_web_form_url" to formUrl, "is_survey_enabled_in_order_details" to "false"))
        }
        val auth = signedIn.authRepository()
        val database = Room.inMemoryDatabaseBuilder(signedIn.context, StaticDatabase::class.java).allowMainThreadQueries().build()
        val api = signedIn.factory.createService(OrdersApi::class.java) as OrdersApi
        val debts = BehaviorSubject.createDefault(false)
        val orders = OrdersRepository(api, ActiveOrdersCache(api, { debts.onNext(true) }, SystemClock2, 60_000),
            CompletedOrdersSource(api, { debts.onNext(false) }, SystemClock2, 60_000), debts)
        val orderInfo = ConfigRepository(auth, RemoteSyncCache(AppDatabase(database),
            signedIn.factory.createService(ZenreRixInfoApi::class.java), SystemClock2, database.zenreRixInfoDao()))
        val controller = Robolectric.buildActivity(ComposeBuyoutOrderWebActivity::class.java)
        // What the app's component injects into the screen and its form.
        controller.get().injectAsApp(AndroidInjector {
            (it as ComposeBuyoutOrderWebFragment).presenterProvider = Provider {
                ComposeBuyoutOrderWebPresenter(AuthConfigHolder(auth, config, Country.RU), auth,
                    SurveyRepository(Recorder().of(), auth, JsonSection(emptyMap()), config, SystemClock2),
                    config, signedIn.strings, orders, orderInfo)
            }
            it.detailOrderIntentFactory = RemoteConfigHolder()
        })
        val activity = controller.setup().get()
        val webView = activity.findViewById<WebView>(com.zenberel.delivery.client.R.id.web_view)!!
        var loaded: String? = null
        signedIn.idleUntil { loaded = shadowOf(webView).lastLoadedUrl; loaded != null }
        assertTrue(loaded, loaded!!.startsWith(formUrl) && loaded!!.length > formUrl.length)
        assertEquals(View.INVISIBLE, webView.visibility)

        // Another page finishing leaves the form hidden; the form's own page shows it.
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, "https://example.com/other")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, webView.visibility)
        client.onPageFinished(webView, loaded!!)
        signedIn.idleUntil { webView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, webView.visibility)

        val done = object : WebResourceRequest by Recorder().of() {
            override fun getUrl() = Uri.parse("https://example.com/order/done/42")
        }
        assertTrue(client.shouldOverrideUrlLoading(webView, done))
        signedIn.idleUntil { activity.isFinishing }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailOrderActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf(42L, true), listOf(opened.getLongExtra("orderId", 0), opened.getBooleanExtra("popupsAllowed", false)))
        assertTrue(activity.isFinishing)
    }
}
