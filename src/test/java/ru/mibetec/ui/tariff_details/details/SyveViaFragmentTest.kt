package ru.mibetec.ui.tariff_details.details

import android.os.Looper
import app.core.context.ToolbarActivity
import app.amount.CountryFormatter
import app.di.ServiceFactory
import app.presenter.factory.FragmentPresenterFactory
import app.presenter.factory.PairPresenterFactory
import app.tariff.SyveViaHeader
import app.tariff.SyveViaIcon
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenter
import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.SyveViaProvider
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.tariff_details.local.SyveViaIcon.Type
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter
import ru.mibetec.ui.tariff_details.page.tariffProvider
import testing.Events
import testing.Recorder
import testing.composeForm
import testing.injectAsApp

/** Job 29: the form-type block opens the tariff details on the tariff it was asked about, and its page shows that tariff. */
@RunWith(RobolectricTestRunner::class)
class SyveViaFragmentTest {
    /** Injects the form-type block, the details dialog and its pages as the app's component does. */
    class HostActivity : ToolbarActivity() {
        lateinit var provider: SyveViaProvider
        lateinit var block: () -> ZenreRixFormTypePresenter
        init {
            injectAsApp(AndroidInjector { fragment ->
                when (fragment) {
                    is ZenreRixFormTypeFragment -> {
                        fragment.injector = injector
                        fragment.presenterProvider = javax.inject.Provider { block() }
                    }
                    is SyveViaFragment -> {
                        fragment.injector = injector
                        fragment.presenterProvider = javax.inject.Provider {
                            PairPresenterFactory(null, ServiceFactory.create(fragment), { provider }, { Events.strings() }, 0).get() as SyveViaPresenter
                        }
                    }
                    is SyveViaPageFragment -> fragment.presenterProvider = javax.inject.Provider {
                        FragmentPresenterFactory(null, ServiceFactory.create(fragment), { provider }, 0).get() as SyveViaPagePresenter
                    }
                }
            })
        }
    }

    private fun tariff(type: OrderFormType, title: String) =
        SyveVia(type, SyveViaHeader(SyveViaIcon(Type.values().first(), true), null, null, title, "", null, null), emptyList(), SyveVia.Availability.SHOW)

    @Test
    fun theDetailsOpenOnTheTariffAskedAbout() {
        val tariffs = listOf(tariff(OrderFormType.STANDARD, "Standard"), tariff(OrderFormType.SAME_DAY, "Same day"))
        Events()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().visible().get()
        activity.provider = tariffProvider(tariffs)
        activity.block = { ZenreRixFormTypePresenter(composeForm(Recorder().of(), tariffs = tariffs), activity.provider, Recorder().of<AppConfigProvider>(),
            CountryFormatter(Country.RU).formatter) }
        val block = ZenreRixBlock.FormType.createFragment() as ZenreRixFormTypeFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, block).commitNow()

        block.showSyveVia(OrderFormType.SAME_DAY, listOf(OrderFormType.STANDARD, OrderFormType.SAME_DAY), true)
        shadowOf(Looper.getMainLooper()).idle()

        val details = block.childFragmentManager.findFragmentByTag("SyveViaFragment") as SyveViaFragment
        assertEquals(OrderFormType.SAME_DAY, details.presenter.formType)
        assertEquals(1, details.presenter.getInitialPage())
        val page = details.childFragmentManager.fragments.filterIsInstance<SyveViaPageFragment>().first { it.isResumed }
        assertEquals("Same day", page.binding.titleView.text.toString())
    }
}
