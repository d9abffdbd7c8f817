package ru.mibetec.client.ui.orders_list.menu

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.localization.TranslationStrings
import app.translations.TranslationsProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.client.ui.orders_list.R
import testing.Recorder

/** Job 18: the order menu shows only the actions the order offers, titled, and hands a tap to the orders list. */
@RunWith(RobolectricTestRunner::class)
class OrderMenuFragmentTest {
    /** Hands the menu its presenter as the app's component does. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        lateinit var presenter: () -> OrderMenuPresenter
        override fun androidInjector() = AndroidInjector<Any> { (it as OrderMenuFragment).presenterProvider = Provider { presenter() } }
    }

    @Test
    fun onlyTheOfferedActionsShowAndATapReachesTheList() {
        val list = Recorder()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val strings = TranslationStrings(object : TranslationsProvider by Recorder().of() {
            override fun getTranslations() = emptyList<Translation>()
        }, activity, Locale.US)
        val actions = arrayListOf(OrderMenuView.Action.DETAILS, OrderMenuView.Action.CANCEL)
        activity.presenter = { OrderMenuPresenter(list.of(), actions, strings, "42") }
        val fragment = OrderMenuFragment().apply { arguments = bundleOf("availableActions" to actions, "orderId" to "42") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = listOf(R.id.details_text_view, R.id.edit_text_view, R.id.repeat_text_view, R.id.call_courier_text_view,
            R.id.cancel_text_view).map { fragment.requireView().findViewById<TextView>(it) }
        assertEquals(listOf("Details", "Cancel the order"), rows.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })

        rows.last().performClick()
        assertEquals(listOf("orderMenuCancel"), list.calls)
    }
}
