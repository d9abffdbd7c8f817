package ru.mibetec.ui.tariff_details.details

import androidx.lifecycle.Lifecycle
import app.core.context.ToolbarActivity
import auth.AuthProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenter
import dagger.android.AndroidInjector
import io.reactivex.Observable
import java.util.Locale
import money.format.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.SyveViaProvider
import testing.Events
import testing.Recorder
import testing.composeForm
import testing.injectAsApp

/** Job 29 from job 25's block: the form-type block opens the tariff details on the selected type, among the available ones. */
@RunWith(RobolectricTestRunner::class)
class SyveViaFragmentTest {
    class HostActivity : ToolbarActivity() {
        val tariffs = SyveViaProvider(Recorder().of(), object : AuthProvider by Recorder().of() {
            override fun observeAuthorization() = Observable.never<Boolean>()
        })
        init {
            injectAsApp(AndroidInjector { fragment ->
                when (fragment) {
                    is ZenreRixFormTypeFragment -> {
                        fragment.injector = injector
                        fragment.presenterProvider = javax.inject.Provider {
                            ZenreRixFormTypePresenter(composeForm(Recorder().of()), tariffs, Recorder().of(), CurrencyFormatter(0, Locale.US))
                        }
                    }
                    // As the app's component builds it (PairPresenterFactory, kind 0).
                    is SyveViaFragment -> fragment.presenterProvider = javax.inject.Provider {
                        SyveViaPresenter(tariffs, Events.strings(), fragment.selectedFormType, fragment.availableFormTypes, fragment.showSelectButton)
                    }
                }
            })
        }
    }

    @Test
    fun theDetailsOpenOnTheSelectedTypeAmongTheAvailableOnes() {
        Events()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val block = ZenreRixFormTypeFragment()
        activity.supportFragmentManager.beginTransaction().add(block, "block").setMaxLifecycle(block, Lifecycle.State.CREATED).commitNow()

        block.showSyveVia(OrderFormType.SAME_DAY, listOf(OrderFormType.ASAP, OrderFormType.SAME_DAY), true)
        block.childFragmentManager.executePendingTransactions()

        val details = block.childFragmentManager.findFragmentByTag("SyveViaFragment") as SyveViaFragment
        assertEquals(OrderFormType.SAME_DAY, details.selectedFormType)
        assertEquals(listOf(OrderFormType.ASAP, OrderFormType.SAME_DAY), details.availableFormTypes)
    }
}
