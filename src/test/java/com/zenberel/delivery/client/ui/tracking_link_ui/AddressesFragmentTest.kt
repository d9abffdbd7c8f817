package com.zenberel.delivery.client.ui.tracking_link_ui

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceFactory
import app.presenter.factory.FragmentPresenterFactory
import com.zenberel.delivery.client.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import testing.Events

/** Job 41: the tracking-link sheet lists the order's numbered addresses, and a tap beside it closes it. */
@RunWith(RobolectricTestRunner::class)
class AddressesFragmentTest {
    /** Injects the sheet as the app's AddressesFragment injector does, with the app's English strings. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> {
            (it as AddressesFragment).presenterProvider = FragmentPresenterFactory(null, Provider { Events.strings() }, ServiceFactory.create(it), 6)
                as javax.inject.Provider<AddressesPresenter>
        }
    }

    /** The order details screen the sheet opens over. */
    class Details : Fragment(), AddressesMarker

    @Test
    fun theSheetListsTheNumberedAddressesAndATapBesideItClosesIt() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val details = Details()
        activity.supportFragmentManager.beginTransaction().add(details, "details").commitNow()
        val sheet = AddressesFragment().apply {
            arguments = Bundle().apply { putSerializable("addresses", arrayListOf(1 to "Tverskaya 1", 3 to "Arbat 5")) }
        }
        sheet.show(details.childFragmentManager, "AddressesFragment")
        details.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.binding.list
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("1 Tverskaya 1", "3 Arbat 5"), rows.map {
            "${it.findViewById<TextView>(R.id.number_text_view).text} ${it.findViewById<TextView>(R.id.address_view).text}"
        })
        assertEquals("Tracking link", sheet.binding.title.text.toString())

        // The sheet opens itself 300 ms after it shows; a tap beside it then collapses and so closes it.
        for (wait in 1..250) if (sheet.binding.panel.position != BottomPanel.Position.EXPANDED) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        sheet.binding.outside.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, details.childFragmentManager.findFragmentByTag("AddressesFragment"))
    }
}
