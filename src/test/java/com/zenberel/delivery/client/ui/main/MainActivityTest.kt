package com.zenberel.delivery.client.ui.main

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.room.Room
import app.auth.session.AuthRepository
import app.buildinfo.BuildConfig
import app.compose.order.RemoteSyncCache
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import com.zenberel.delivery.client.db.UserDatabase
import profile.StringsHolder
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import app.chat2.ChatEngineRouter
import app.tips.TipsPopupsControl
import app.dto3.ConfigDto
import app.helpdesk.HelpDeskEddyChatRepository
import app.ui.dispatch.UnavailableChatLauncher
import app.ui.mapping.PermissionProvider
import app.util2.toOrderModel
import appconfig.AppConfigProvider
import appupdate.AppUpdateManagerHelperImpl
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.ServiceActivityTest
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowViewModel
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenter
import config.client.AppClientConfig
import dagger.android.AndroidInjector
import javax.inject.Provider
import maintenance.MaintenanceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import promo.popup.PromoPopupStorage
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.ui.onboarding.OnboardingPreferences
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenter
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenter
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenter
import ru.mibetec.model.chat.hde.remote.HelpDeskEddyApi
import ru.mibetec.model.remoteconfig.RemoteConfigHolder
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyActivity
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyChatLauncher
import screens.ScreenFactory
import testing.AppServices
import testing.Recorder
import testing.injectAsApp

/**
 * Job 4: the main screen opens on its orders tab, each bottom tab shows its screen, the start-up path opens the tab it names,
 * and a signed-in user is greeted and offered a promo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ServiceActivityTest.InjectingApp::class)
class MainActivityTest {

    private val guest = AppServices()

    @After
    fun stop() = guest.stop()

    private fun open(path: String?, phone: String? = null): MainActivity {
        // A store build, as App sets it up.
        runCatching { BuildConfig.setTestBuild(false) }
        runCatching { BuildConfig.setDomainPrefix("") }
        runCatching { BuildConfig.setDomain("example.com") }
        val users = Room.inMemoryDatabaseBuilder(guest.context, UserDatabase::class.java).allowMainThreadQueries().build()
        val auth = AuthRepository(guest.authApi, RemoteSyncCache(guest.authApi, users.userDao(), AppDatabase(users), SystemClock2),
            StringsHolder(guest.strings), guest.sessions, GlobalApiErrorHandler())
        phone?.let { auth.loginPerson(it, "secret1").blockingAwait() }
        val regions = guest.regions().apply { isRegionSelected = true }
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("chat_engine" to "hde", "referral_program_url" to "https://example.com/referral"))
            override fun getAppServerConfig() = toOrderModel(Gson().fromJson("""{"is_order_creation_allowed": true,
                "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java))
        }
        val chats = HelpDeskEddyChatRepository(guest.factory.createService(HelpDeskEddyApi::class.java) as HelpDeskEddyApi, config)
        val storage = JsonSection(mutableMapOf())
        lateinit var flow: OrdersListFlowPresenter
        lateinit var screens: AndroidInjector<Any>
        screens = AndroidInjector { fragment ->
            when (fragment) {
                is OrdersListFlowFragment -> {
                    fragment.injector = screens
                    fragment.presenterProvider = Provider {
                        OrdersListFlowPresenter(fragment.getInnerNavigation().router, guest.strings, ScreenFactory(), auth,
                            MaintenanceProvider(config), Recorder().of(), config, Recorder().of(), Recorder().of(), Recorder().of()).also { flow = it }
                    }
                }
                is OrdersListFragment -> fragment.presenterProvider = Provider {
                    OrdersListPresenter(config, flow, Recorder().of(), OrderPageType.ACTIVE, Recorder().of(), TipsPopupsControl(Recorder().of()))
                }
                is UnauthorizedOrdersFragment -> fragment.presenterProvider = Provider { UnauthorizedOrdersPresenter(flow, Recorder().of(), guest.strings) }
                is ProfileFlowFragment -> {
                    fragment.injector = screens
                    fragment.viewModelProvider = Provider { ProfileFlowViewModel(fragment.router.router, auth, config, ScreenFactory(), guest.strings) }
                }
                is UnauthorizedProfileFragment -> fragment.presenter = UnauthorizedProfilePresenter(regions, guest.strings)
            }
        }
        // App's part: its component's injector, for the main screen as ComponentInjector's case 9 fills it.
        (RuntimeEnvironment.getApplication() as ServiceActivityTest.InjectingApp).injector = AndroidInjector {
            (it as MainActivity).injectAsApp(screens)
            it.supportChat = ChatEngineRouter(Provider { error("not this engine") }, Provider { HelpDeskEddyChatLauncher(chats) },
                Provider { UnavailableChatLauncher() }, config.getAppClientConfig())
            it.strings = guest.strings
            it.uiHandler = Handler(Looper.getMainLooper())
            it.maintenanceModeProvider = MaintenanceProvider(config)
            it.remoteConfigProvider = config
            it.regionSettings = regions
            it.appUpdateProvider = Recorder().of()
            it.appUpdateManagerHelper = AppUpdateManagerHelperImpl(it)
            it.authProvider = auth
            it.onboardingSettings = OnboardingPreferences(storage)
            it.orderDetailsNavigator = RemoteConfigHolder()
            it.sessionTracker = chats
            it.promoPopupResolver = PromoPopupStorage(storage, auth, config)
            it.notificationPermissionChecker = PermissionProvider(it, storage)
        }
        val intent = Intent(guest.context, MainActivity::class.java).putExtra("INTENT_PARAM_INITIAL_PATH", path)
        // Not made visible, so the signed-in orders pages are not laid out: they are other jobs.
        return Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume().get()
    }

    private fun MainActivity.tab(id: Int) = bottomNavigation!!.findViewById<android.view.View>(id)!!

    @Test
    fun theTabsShowTheirScreensTheStartPathOpensItsTabAndAMemberIsGreeted() {
        val main = open(null)
        guest.idleUntil { main.currentFragment?.view != null }
        assertEquals(listOf("Orders", "Support", "Info", "Profile"),
            (0 until main.bottomNavigation!!.menu.size()).map { main.bottomNavigation!!.menu.getItem(it).title.toString() })
        val orders = main.currentFragment as OrdersListFlowFragment
        assertEquals("Your orders", orders.requireView().findViewById<TextView>(ru.mibetec.client.ui.orders_list.R.id.title_view)!!.text.toString())

        // The guest's profile menu.
        val profile = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.singleOrNull()?.view }
        main.tab(R.id.menu_profile).performClick()
        guest.idleUntil { profile() != null }
        assertEquals(UnauthorizedProfileFragment::class.java, (main.currentFragment as ProfileFlowFragment).childFragmentManager.fragments.single().javaClass)

        main.tab(R.id.menu_support).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HelpDeskEddyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The chat opens over the profile tab, which stays selected.
        assertEquals(listOf(ProfileFlowFragment::class.java, R.id.menu_profile), listOf(main.currentFragment!!.javaClass, main.bottomNavigation!!.selectedItemId))

        main.tab(R.id.menu_orders).performClick()
        guest.idleUntil { main.currentFragment is OrdersListFlowFragment }
        assertEquals(R.id.menu_orders, main.bottomNavigation!!.selectedItemId)

        // SplashActivity hands on the path of a link; the profile tab opens at once.
        val linked = open(MainPath.fromLink("https://example.com/app-links/profile").link)
        assertEquals(listOf(ProfileFlowFragment::class.java, R.id.menu_profile),
            listOf(linked.currentFragment!!.javaClass, linked.bottomNavigation!!.selectedItemId))

        // A signed-in user is greeted in the bottom panel and offered the referral programme over the dimmed screen.
        guest.signUp("79990000004")
        val member = open(null, "79990000004")
        assertEquals("Welcome, Anna!", member.bottomPanel.findViewById<TextView>(R.id.short_description)!!.text.toString())
        assertEquals(listOf(true, android.view.View.VISIBLE), listOf(member.promoPopupShown, member.overlayView!!.visibility))
    }
}
