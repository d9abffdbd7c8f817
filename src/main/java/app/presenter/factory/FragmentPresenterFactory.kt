/*
 * Builds one object per dependency binding, chosen by caseIndex. get() takes one dependency from
 * provider, reads the screen's fragment (or other host object) from holder.instance, casts both to
 * the types that binding expects and constructs the result. Indices 0–8 build screen presenters,
 * except 4, which returns a shared ZenreRixSession. Any other index builds a CarrotQuestInstance.
 * The caller must pair each index with a holder and provider of the matching types, or get() fails
 * with a ClassCastException.
 */
package app.presenter.factory

import app.zenrerix.ZenreRixProvider
import app.di.ServiceFactory
import app.dispatch.CarrotQuestDependencies
import app.localization.Strings
import app.report.AppReportProvider
import com.zenberel.delivery.client.login_ui.LoginFlowFragment
import com.zenberel.delivery.client.login_ui.LoginFlowPresenter
import com.zenberel.delivery.client.login_ui.ScreenFactoryContract as LoginScreenFactory
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectPresenter
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixSession
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowPresenter
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowMarker as PaymentMethodsScreenFactory
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesPresenter
import dagger.internal.Factory
import dagger.internal.Provider
import network.ApiServiceFactory
import ru.mibetec.base.ui.base.PresenterContainer
import ru.mibetec.base.ui.base.PresenterHost
import ru.mibetec.client.ui.app_report.AppReportSubmitCallback as AppReportCoordinator
import ru.mibetec.client.ui.app_report.AppReportFlowFragment
import ru.mibetec.client.ui.app_report.AppReportFlowPresenter
import ru.mibetec.client.ui.app_report.AppReportScreenFactory
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenter
import ru.mibetec.model.carrot.CarrotQuestApi
import ru.mibetec.model.carrot.CarrotQuestInstance
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter
import ru.mibetec.ui.tariff_details.page.SyveViaPageSupplier
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider

class FragmentPresenterFactory : Factory<Any> {
    /**
     * Branch selector for get(): 0–8 pick a specific binding, and every other value, including the
     * 9 set by the two-argument constructor, reaches the else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Single dependency source whose actual type depends on caseIndex; get() casts its result per
     * branch.
     */
    @JvmField
    val provider: Provider<*>

    /**
     * Its instance is cast to the fragment type, or to CarrotQuestDependencies, that the selected
     * branch needs.
     */
    @JvmField
    val holder: ServiceFactory

    /**
     * The first argument is ignored; this and the next constructor differ only in the order of
     * holder and provider.
     */
    constructor(unused: Any?, holder: ServiceFactory, provider: Provider<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.holder = holder
        this.provider = provider
    }

    constructor(unused: Any?, provider: Provider<*>, holder: ServiceFactory, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.provider = provider
        this.holder = holder
    }

    /**
     * Fixes caseIndex at 9, so get() always takes the else branch and builds a
     * CarrotQuestInstance.
     */
    constructor(provider: Provider<*>, holder: ServiceFactory) {
        this.caseIndex = 9
        this.provider = provider
        this.holder = holder
    }

    // Builds the object of the binding selected by caseIndex.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val syveViaProvider = provider.get() as SyveViaProvider
                val fragment = holder.instance as SyveViaPageFragment
                // Throws a NullPointerException when the fragment arguments lack "formType", so
                // the presenter is never built without it; the form type actually passed comes
                // from SyveViaPageSupplier.
                fragment.requireArguments().getString("formType")!!
                SyveViaPagePresenter(syveViaProvider, SyveViaPageSupplier(fragment).formType())
            }
            1 -> {
                val fragment = holder.instance as LoginFlowFragment
                val screenFactoryContract = provider.get() as LoginScreenFactory
                LoginFlowPresenter(fragment.routerContext().router, screenFactoryContract)
            }
            2 -> {
                val fragment = holder.instance as PaymentMethodSelectFragment
                val strings = provider.get() as Strings
                PaymentMethodSelectPresenter(
                    fragment.paymentTypes,
                    fragment.selectedPaymentType,
                    fragment.selectedBankCardId,
                    fragment.orderPaymentProvider,
                    strings,
                    fragment.listener
                )
            }
            3 -> {
                val fragment = holder.instance as RearrangeAddressFragment
                val strings = provider.get() as Strings
                RearrangeAddressPresenter(fragment.parameters.originalOrderedAddresses, strings, fragment.resultListener())
            }
            4 -> {
                val fragment = holder.instance as ZenreRixRootFragment
                val zenreRixProvider = provider.get() as ZenreRixProvider
                // The origin is compared by identity and the order id by equals, so two distinct
                // but equal origin objects produce separate sessions.
                val origin = fragment.args.origin
                val orderIdParams = fragment.args.referenceOrderId
                // One session is shared per origin and order parameters
                var session = ZenreRixSession.sessions.firstOrNull {
                    it.origin === origin && it.referenceOrderId == orderIdParams
                }
                // The new session is added to the shared list, so a later get() with the same
                // origin object and order id returns it instead of a new one; zenreRixProvider is
                // used only on this path.
                if (session == null) {
                    session = ZenreRixSession(origin, orderIdParams, zenreRixProvider)
                    ZenreRixSession.sessions.add(session)
                }
                // The result here is the session itself, not a presenter.
                session
            }
            5 -> {
                val fragment = holder.instance as PaymentMethodsProfileFlowFragment
                val screenFactoryContract = provider.get() as PaymentMethodsScreenFactory
                PaymentMethodsProfileFlowPresenter(fragment.routerContext().router, screenFactoryContract)
            }
            6 -> {
                val strings = provider.get() as Strings
                val fragment = holder.instance as AddressesFragment
                // Unchecked cast: the element types are not verified here, only when the list
                // contents are used.
                val list = fragment.requireArguments().get("addresses") as List<Pair<Int, String>>
                AddressesPresenter(strings, list)
            }
            7 -> {
                val fragment = holder.instance as AppReportFlowFragment
                val screenFactory = provider.get() as AppReportScreenFactory
                AppReportFlowPresenter(fragment.routerContext().router, screenFactory)
            }
            8 -> {
                val fragment = holder.instance as AppReportSubmitFragment
                val appReportProvider = provider.get() as AppReportProvider
                // Walks up the parent fragments, then the activity, to find the coordinator
                var parentFragment = fragment.parentFragment
                var current: Any? = parentFragment
                while (true) {
                    if (current == null) {
                        // The ancestor chain is exhausted, so the activity is the last candidate;
                        // if it is not a coordinator, creation fails with IllegalStateException.
                        current = fragment.activity as? AppReportCoordinator
                            ?: throw IllegalStateException(
                                "Fragment ${AppReportSubmitFragment::class.java.simpleName} has no parent coordinator of ${AppReportCoordinator::class.simpleName}"
                            )
                        break
                    }
                    // A hosted presenter is checked before the fragment itself, so a fragment that
                    // both is a coordinator and hosts one yields its presenter.
                    val presenter = (current as? PresenterHost)?.getHostedPresenter()
                        ?: (current as? PresenterContainer)?.getContainedPresenter()
                    if (presenter is AppReportCoordinator) {
                        current = presenter
                        break
                    }
                    if (current is AppReportCoordinator) {
                        break
                    }
                    // The non-null assertion holds because current, which was just checked, is
                    // this same parentFragment.
                    parentFragment = parentFragment!!.parentFragment
                    current = parentFragment
                }
                // Each exit from the loop leaves a coordinator in current, so this cast succeeds.
                val coordinator = current as AppReportCoordinator
                AppReportSubmitPresenter(
                    coordinator,
                    appReportProvider,
                    fragment.topicId,
                    fragment.description,
                    fragment.screenshotBase64,
                    fragment.logBase64
                )
            }
            else -> {
                // The API interface and its name go to createService, and the returned service is
                // cast to CarrotQuestApi before being combined with the holder's dependencies.
                val apiBuilderContract = provider.get() as ApiServiceFactory
                val dependencies = holder.instance as CarrotQuestDependencies
                CarrotQuestInstance(
                    apiBuilderContract.createService(CarrotQuestApi::class.java, "CarrotQuestApi") as CarrotQuestApi,
                    dependencies
                )
            }
        }
    }
}
