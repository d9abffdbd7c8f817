package com.zenberel.delivery.client.ui.profile.flow

import android.widget.TextView
import app.core.context.ToolbarActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.session.AuthRepository
import app.buildinfo.BuildConfig
import app.tracking.RegionRepository
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenter
import dagger.android.AndroidInjector
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import screens.ScreenFactory
import testing.AppServices
import testing.Recorder
import testing.injectAsApp

/** Job 52: with nobody signed in the profile tab shows the guest menu: the region, named, and the about row. */
@RunWith(RobolectricTestRunner::class)
class ProfileFlowFragmentTest {
    /** MainActivity's kind of host, with what the app's component gives each screen. */
    class HostActivity : ToolbarActivity() {
        lateinit var auth: AuthRepository
        lateinit var regions: RegionRepository
        lateinit var services: AppServices
        init {
            injectAsApp(AndroidInjector { fragment ->
                when (fragment) {
                    is ProfileFlowFragment -> {
                        fragment.injector = injector
                        fragment.viewModelProvider = Provider {
                            ProfileFlowViewModel(fragment.router.router, auth, Recorder().of(), ScreenFactory(), services.strings)
                        }
                    }
                    is UnauthorizedProfileFragment -> fragment.presenter = UnauthorizedProfilePresenter(regions, services.strings)
                }
            })
        }
    }

    private val guest = AppServices()

    @After
    fun stop() = guest.stop()

    @Test
    fun aGuestSeesTheRegionAndAboutRows() {
        // A store build, as App sets it up.
        runCatching { BuildConfig.setTestBuild(false) }
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        controller.get().apply {
            services = guest
            auth = guest.authRepository()
            regions = guest.regions()
        }
        val activity = controller.setup().get()
        val flow = ProfileFlowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()

        val list = { flow.childFragmentManager.fragments.filterIsInstance<UnauthorizedProfileFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(com.zenberel.delivery.client.R.id.recycler_view) }
        guest.idleUntil { (list()?.childCount ?: 0) > 0 }
        val rows = (0 until list()!!.childCount).map { row ->
            val texts = mutableListOf<String>()
            fun collect(view: android.view.View) {
                if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
                if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
            }
            collect(list()!!.getChildAt(row))
            texts
        }
        assertEquals(listOf(listOf("Location", "Moscow"), listOf("About")), rows)
    }
}
