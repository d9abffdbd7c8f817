package ru.mibetec.client.ui.cancel_order

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.amount.CountryFormatter
import app.core.time.SystemClock2
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import app.localization.TranslationStrings
import app.translations.TranslationsProvider
import com.google.gson.GsonBuilder
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.PatternPhoneFormat
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.base.utils.registerTypeAdapters
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.remote.api.OrdersApi
import testing.Recorder
import testing.AppServices
import testing.orderForm

/** Job 19: the cancel panel lists the server's reasons, and a chosen reason with its comment cancels the order. */
@RunWith(RobolectricTestRunner::class)
class OrderCancelFragmentTest {
    /** Hands the cancel panel its presenter as the app's component does. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        lateinit var presenter: () -> OrderCancelPresenter
        override fun androidInjector() = AndroidInjector<Any> { (it as OrderCancelFragment).presenterProvider = Provider { presenter() } }
    }

    private val signedIn = AppServices().apply { signUp("79990000019") }

    @After
    fun stop() {
        signedIn.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        for (wait in 1..400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
    }

    @Test
    fun aChosenReasonCancelsTheOrder() {
        val app = RuntimeEnvironment.getApplication()
        val factory = signedIn.factory
        val compose = factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { registerTypeAdapters() }) as ZenreRixApi
        val orderId = compose.createOrder(orderForm(null, 2, "A", "B")).blockingGet().order!!.orderId!!

        val api = factory.createService(OrdersApi::class.java) as OrdersApi
        val debts = BehaviorSubject.createDefault(false)
        val orders = OrdersRepository(api, ActiveOrdersCache(api, { debts.onNext(true) }, SystemClock2, 60_000),
            CompletedOrdersSource(api, { debts.onNext(false) }, SystemClock2, 60_000), debts)
        val strings = TranslationStrings(object : TranslationsProvider by Recorder().of() {
            override fun getTranslations() = emptyList<Translation>()
        }, app, Locale.US)
        val recorder = Recorder()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.presenter = {
            OrderCancelPresenter(recorder.of(), orderId, strings, orders, CountryFormatter(Country.RU).formatter,
                PatternPhoneFormat(5), Recorder().of(), Recorder().of())
        }
        val fragment = OrderCancelFragment().apply { arguments = bundleOf("orderId" to orderId) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val reasons = fragment.requireView().findViewById<RadioGroup>(R.id.reasons_layout)
        idleUntil { reasons.childCount > 0 }
        assertEquals(listOf("Plans have changed", "The courier search takes too long", "There is a mistake in the order"),
            (0 until reasons.childCount).map { (reasons.getChildAt(it) as RadioButton).text.toString() })

        (reasons.getChildAt(2) as RadioButton).performClick()
        fragment.requireView().findViewById<EditText>(R.id.input_comment).text.append("Wrong address")
        fragment.requireView().findViewById<Button>(R.id.ok_button).performClick()
        idleUntil { "orderCancelSuccess" in recorder.calls }
        assertEquals("canceled", api.getCompletedOrders(0, 20, null).blockingGet().orders!!.single().status)
    }
}
