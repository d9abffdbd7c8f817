package ru.mibetec.client.ui.orders_list.flow

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import auth.AuthProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.subjects.PublishSubject
import app.tips.TipsPopupsControl
import javax.inject.Provider
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenter
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import maintenance.MaintenanceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.ui.orders_list.R
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenter
import screens.ScreenFactory
import testing.Events
import testing.Recorder

/** Job 15: the orders tab shows the guest screen with no user, and swaps to the orders pages once one signs in. */
@RunWith(RobolectricTestRunner::class)
class OrdersListFlowFragmentTest {
    /** Hands each screen its presenter as the app's component does. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        var signedIn = false
        val userChanges = PublishSubject.create<ValueHolder<User>>()
        val auth = object : AuthProvider by Recorder().of() {
            override fun hasUser() = signedIn
            override val userStates = userChanges
        }
        lateinit var flow: OrdersListFlowPresenter
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { fragment ->
            when (fragment) {
                is OrdersListFlowFragment -> {
                    fragment.injector = this@HostActivity.androidInjector()
                    fragment.presenterProvider = Provider {
                        OrdersListFlowPresenter(fragment.getInnerNavigation().router, Recorder().of(), ScreenFactory(), auth,
                            MaintenanceProvider(Recorder().of()), Recorder().of(), Recorder().of(), Recorder().of(), Recorder().of(), Recorder().of())
                            .also { flow = it }
                    }
                }
                is OrdersListFragment -> fragment.presenterProvider = Provider {
                    OrdersListPresenter(Recorder().of(), flow, Recorder().of(), OrderPageType.ACTIVE, Recorder().of(), TipsPopupsControl(Recorder().of()))
                }
                is UnauthorizedOrdersFragment -> fragment.presenterProvider =
                    Provider { UnauthorizedOrdersPresenter(flow, Recorder().of(), Events.strings()) }
            }
        }
    }

    @Test
    fun aGuestSeesTheGuestScreenAndASignInSwapsItForTheOrdersPages() {
        // Not made visible, so the orders pages are not laid out: they are other jobs.
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().start().resume().get()
        val fragment = OrdersListFlowFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val shown: () -> Fragment? = { fragment.childFragmentManager.findFragmentById(R.id.child_container) }
        val guest = shown() as UnauthorizedOrdersFragment
        assertEquals("Your orders", guest.requireView().findViewById<TextView>(R.id.title_view)!!.text.toString())

        // A repeated emission with no user keeps the guest screen; a sign-in swaps it.
        activity.userChanges.onNext(ValueHolder())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(guest, shown())
        activity.signedIn = true
        activity.userChanges.onNext(ValueHolder())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OrdersListFragment::class.java, shown()!!.javaClass)
    }
}
