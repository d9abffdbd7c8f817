/*
 * Sets up one fragment kind's dependencies. Each constructor fixes an integer id and builds a
 * presenter source from the module, the fragment and the component's providers. Later, inject
 * switches on that id, casts the incoming object to the matching fragment class, and writes a view
 * injector map from the component plus the stored provider into it. A few kinds also get strings,
 * formatters or a chat object read from the component at that moment. For every id except 17 the
 * source is wrapped by DoubleCheck.provider, so the first get() builds the object and later calls
 * from any fragment this injector fills return that same object.
 */
package app.injection

import app.di.ServiceFactory
import com.zenberel.delivery.client.ui.orders.details.flow.OrderFlowProviderFactory
import com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenter
import app.di.factory.ServiceProviderFactory
import app.presenter.factory.FragmentPresenterFactory
import app.presenter.factory.PairPresenterFactory
import app.startup.AppBootstrap
import app.translations.TranslationsProvider as TranslationStore
import app.ui.dispatch.ActivityModule
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.PresenterFactory as RestorePasswordPresenterFactory
import com.zenberel.delivery.client.login_ui.restore.person.phone.MultiPresenterFactory
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenter
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment
import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneNumberVisualTransformation
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdatePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerConstants
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerConstants
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentPresenterFactory
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.flow.ScreenPresenterFactory as ProfileScreenPresenterFactory
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointPresenterFactory
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession
import com.zenberel.delivery.client.ui.registration.presentation.PresenterFactory as RegistrationFlowPresenterFactory
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.ScreenPresenterFactory as SurveyPresenterFactory
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment
import app.auth.session.DependencyFactory as PaymentMethodsPresenterFactory
import app.providers.ProviderFactory as UpdatePresenterFactory
import app.storage.ProviderFactory as PanelPresenterFactory
import app.di.MultiTypeHelper
import constants.ConstantTag
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.android.AndroidInjector
import module.AppModule
import money.format.MoneyFormatter
import phone.PhoneFormat
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.ui.trivial.TrivialFlowFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.survey.single.QuestionFragment
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter

/**
 * Injects the members of one kind of fragment; the constructor used picks the kind through [injectorId].
 */
class FragmentInjector private constructor(
    private val injectorId: Int,
    private val component: AppComponent,
    private val injectorProvider: Provider<*>
) : MembersInjector<Any> {

    /**
     * Id 0: the orders list page, built by the profile-flow screen factory (its kind 3).
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: OrdersListFragment) : this(
        injectorId = 0,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ProfileScreenPresenterFactory(module, ServiceFactory.create(fragment), component.appConfigProvider, component.stringsFactory, component.tipsPopupsControlProvider, component.holidayRepositoryProvider)
        )
    )

    /**
     * Id 1: the override-value screen; the fragment itself is the factory's dependency.
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: OverrideValueFragment) : this(
        injectorId = 1,
        component = component,
        injectorProvider = DoubleCheck.provider(
            SplashPresenterFactory(module, ServiceFactory.create(fragment), component.fieldStorageProvider, component.screenRouterProvider, 1)
        )
    )

    /**
     * Id 2: the registration password step (kind 1 of the profile-flow screen factory).
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: PasswordFragment) : this(
        injectorId = 2,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ProfileScreenPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, component.accountProvider, component.appConfigProvider, component.surveyRepositoryProvider, 1)
        )
    )

    /**
     * Id 3: the payment method picker.
     */
    constructor(component: AppComponent, module: AppBootstrap, fragment: PaymentMethodSelectFragment) : this(
        injectorId = 3,
        component = component,
        injectorProvider = DoubleCheck.provider(
            FragmentPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, 2)
        )
    )

    /**
     * Id 4: the payment methods list; the provider order is the one kind 1 of the factory reads.
     */
    constructor(component: AppComponent, module: ConstantTag, fragment: PaymentMethodsFragment) : this(
        injectorId = 4,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PaymentMethodsPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, component.tariffProvider, component.syncStateProvider, component.bonusProvider, component.accountProvider, component.currencyFormatProvider)
        )
    )

    /**
     * Id 5: the payment methods flow of the profile.
     */
    constructor(component: AppComponent, module: ActivityModule, fragment: PaymentMethodsProfileFlowFragment) : this(
        injectorId = 5,
        component = component,
        injectorProvider = DoubleCheck.provider(
            FragmentPresenterFactory(module, ServiceFactory.create(fragment), component.paymentMethodsScreenFactory, 5)
        )
    )

    /**
     * Id 6: the payment system screen.
     */
    constructor(component: AppComponent, module: ActivityModule, fragment: PaymentSystemFragment) : this(
        injectorId = 6,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(module, ServiceFactory.create(fragment), component.ordersProvider, component.stringsFactory, 1)
        )
    )

    /**
     * Id 7: the registration phone step (kind 2 of the profile-flow screen factory).
     */
    internal constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: PhoneFragment) : this(
        injectorId = 7,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ProfileScreenPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, component.accountProvider, component.phoneFormatProvider, component.appConfigProvider, 2)
        )
    )

    /**
     * Id 8: the personal data editor (kind 2 of the multi-screen factory).
     */
    constructor(component: AppComponent, module: ActivityModule, fragment: ProfileEditFragment) : this(
        injectorId = 8,
        component = component,
        injectorProvider = DoubleCheck.provider(
            MultiPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, component.accountProvider, component.appConfigProvider, 2)
        )
    )

    /**
     * Id 9: the profile flow (kind 0 of the profile-flow screen factory).
     */
    constructor(component: AppComponent, module: ActivityModule, fragment: ProfileFlowFragment) : this(
        injectorId = 9,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ProfileScreenPresenterFactory(module, ServiceFactory.create(fragment), component.accountProvider, component.appConfigProvider, component.profileScreenFactory, component.stringsFactory)
        )
    )

    /**
     * Id 11: a single survey question.
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: QuestionFragment) : this(
        injectorId = 11,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(module, ServiceFactory.create(fragment), component.accountProvider, component.stringsFactory, 5)
        )
    )

    /**
     * Id 12: the address order editor.
     */
    constructor(component: AppComponent, module: AppUtilsHelper, fragment: RearrangeAddressFragment) : this(
        injectorId = 12,
        component = component,
        injectorProvider = DoubleCheck.provider(
            FragmentPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, 3)
        )
    )

    /**
     * Id 13: the registration flow.
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: RegistrationFlowFragment) : this(
        injectorId = 13,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RegistrationFlowPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, component.registrationScreenFactory, component.accountProvider, component.credentialsStorageProvider, component.appConfigProvider, component.surveyRepositoryProvider, 0)
        )
    )

    /**
     * Id 14: the registration survey step.
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: RegistrationSurveyFragment) : this(
        injectorId = 14,
        component = component,
        injectorProvider = DoubleCheck.provider(
            SurveyPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, 0)
        )
    )

    /**
     * Id 16: the password restore flow.
     */
    constructor(component: AppComponent, module: ActivityModule, fragment: RestorePersonPasswordFlowFragment) : this(
        injectorId = 16,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PairPresenterFactory(module, ServiceFactory.create(fragment), component.restorePasswordScreenFactory, component.accountProvider, 1)
        )
    )

    /**
     * Id 18: the region picker; the fragment rides in the factory's module holder.
     */
    constructor(component: AppComponent, module: AboutFragmentHolder, fragment: SelectRegionFragment) : this(
        injectorId = 18,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ZenreRixPaymentPresenterFactory(module, ServiceFactory.create(fragment), component.syncManagerProvider, component.appConfigProvider, component.stringsFactory, component.aboutInfoProvider, component.addressRearrangerProvider, component.firebaseConfigProvider, component.accountProvider, component.maintenanceProvider, component.onboardingPreferencesProvider)
        )
    )

    /**
     * Id 20: the tariff details dialog.
     */
    constructor(component: AppComponent, module: AppModule, fragment: SyveViaFragment) : this(
        injectorId = 20,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PairPresenterFactory(module, component.aboutInfoProvider, component.stringsFactory, ServiceFactory.create(fragment))
        )
    )

    /**
     * Id 21: one tariff details page.
     */
    internal constructor(component: AppComponent, module: MultiTypeHelper, fragment: SyveViaPageFragment) : this(
        injectorId = 21,
        component = component,
        injectorProvider = DoubleCheck.provider(
            FragmentPresenterFactory(module, ServiceFactory.create(fragment), component.aboutInfoProvider, 0)
        )
    )

    /**
     * Id 22: the delivery time picker.
     */
    constructor(component: AppComponent, module: TimePickerConstants, fragment: TimePickerFragment) : this(
        injectorId = 22,
        component = component,
        injectorProvider = DoubleCheck.provider(
            SameDayTimePickerPresenterFactory(module, component.appConfigProvider, component.syncManagerProvider, component.bonusProvider, component.stringsFactory, ServiceFactory.create(fragment))
        )
    )

    /**
     * Id 23: the top-up amount step (the profile-flow screen factory's fallback kind).
     */
    constructor(component: AppComponent, module: TopUpAmountSession, fragment: TopUpAmountFragment) : this(
        injectorId = 23,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ProfileScreenPresenterFactory(module, ServiceFactory.create(fragment), component.stringsFactory, component.paymentSystemApiProvider, component.appConfigProvider, component.currencyFormatProvider, 4)
        )
    )

    /**
     * Id 24: the top-up flow.
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: TopUpBalanceFlowFragment) : this(
        injectorId = 24,
        component = component,
        injectorProvider = DoubleCheck.provider(
            DetailRecipientPointPresenterFactory(module, ServiceFactory.create(fragment), component.topUpScreenFactory, component.appConfigProvider, component.accountProvider, 5)
        )
    )

    /**
     * Id 25: the top-up e-mail step.
     */
    constructor(component: AppComponent, module: TopUpAmountSession, fragment: TopUpEmailFragment) : this(
        injectorId = 25,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(module, ServiceFactory.create(fragment), component.accountProvider, component.stringsFactory, 6)
        )
    )

    /**
     * Id 26: the top-up web payment step.
     */
    constructor(component: AppComponent, module: TopUpAmountSession, fragment: TopUpWebPaymentFragment) : this(
        injectorId = 26,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(module, ServiceFactory.create(fragment), component.appConfigProvider, component.stringsFactory, 7)
        )
    )

    /**
     * Id 27: the bottom panel flow.
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: TrivialBottomPanelFlowFragment) : this(
        injectorId = 27,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PanelPresenterFactory(module, ServiceFactory.create(fragment), 2)
        )
    )

    /**
     * Id 28: the plain flow.
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: TrivialFlowFragment) : this(
        injectorId = 28,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PanelPresenterFactory(module, ServiceFactory.create(fragment), 3)
        )
    )

    /**
     * Id 29 (the else branch): the orders page of a guest.
     */
    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: UnauthorizedOrdersFragment) : this(
        injectorId = 29,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(module, ServiceFactory.create(fragment), component.holidayRepositoryProvider, component.stringsFactory, 4)
        )
    )

    /**
     * Id 10: the authorized profile; no fragment is taken, the profile presenter comes from the
     * module's factory (OrderFlowProviderFactory's kind 2).
     */
    constructor(component: AppComponent, module: DateTimeAdapter) : this(
        injectorId = 10,
        component = component,
        injectorProvider = DoubleCheck.provider(
            OrderFlowProviderFactory(module, component.appConfigProvider, component.syncManagerProvider, component.phoneFormatProvider, component.accountProvider, component.stringsFactory, component.appBinding, component.currencyFormatProvider, component.notificationSettingsProvider, component.appStateProvider)
        )
    )

    /**
     * Id 15: the required update screen; no fragment is taken.
     */
    constructor(component: AppComponent, module: MultiUseHelper) : this(
        injectorId = 15,
        component = component,
        injectorProvider = DoubleCheck.provider(UpdatePresenterFactory(module, component.constantsProvider, component.appUpdateHelper, 12))
    )

    /**
     * Id 19: the standalone survey; no fragment is taken.
     */
    constructor(component: AppComponent, module: AboutFragmentHolder) : this(
        injectorId = 19,
        component = component,
        injectorProvider = DoubleCheck.provider(SplashPresenterFactory(module, component.aboutAccountProvider, component.stringsFactory, 4))
    )

    /**
     * Id 17: the same-day time picker, which takes the factory itself rather than a provider.
     */
    constructor(component: AppComponent, module: SameDayTimePickerConstants, fragment: SameDayTimePickerFragment) : this(
        injectorId = 17,
        component = component,
        injectorProvider = dagger.internal.InstanceFactory.create(
            SameDayTimePickerPresenterFactory(module, component.appConfigProvider, ServiceFactory.create(fragment), component.intervalRepositoryProvider, component.bonusProvider, component.stringsFactory)
        )
    )

    /**
     * Precondition: instance must be of the fragment class that the chosen constructor took. For
     * example, an injector built with a PhoneFragment gets id 7 and casts to PhoneFragment, so
     * passing it a PasswordFragment throws ClassCastException before any field is written. Calling
     * inject again on the same fragment repeats every assignment in its branch.
     */
    override fun inject(instance: Any) {
        // Ids 0 through 28 each have a branch. The else branch serves id 29, the only constructor
        // id above 28, and it also takes any other value, treating the instance as an
        // UnauthorizedOrdersFragment. For example, an injector built with a TrivialFlowFragment
        // holds 28 and lands on the branch just above else.
        when (injectorId) {
            0 -> {
                // Typing the local as BasePresenterFragment means component and presenterProvider
                // resolve to the members declared there. The cast to the concrete class still
                // checks the exact type.
                val fragment: BasePresenterFragment<*> = instance as OrdersListFragment
                // createViewInjectorMap is called on each injection rather than once per injector,
                // so the fragment gets that call's result, not a value kept in this class.
                fragment.component = component.createViewInjectorMap()
                // The provider itself is handed over, not its value, so the fragment decides when
                // get() runs. Because DoubleCheck caches, the first get() builds the presenter.
                // Later calls, from this fragment or any other injected by this same injector,
                // return that one presenter.
                fragment.presenterProvider = injectorProvider
            }
            1 -> {
                // Same two steps as id 0. Typing the local as the base class routes both
                // assignments to the BasePresenterFragment members. The source is
                // SplashPresenterFactory with trailing argument 1, and id 19 uses the same class
                // with 4.
                val fragment: BasePresenterFragment<*> = instance as OverrideValueFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            2 -> {
                // Here the local keeps the concrete type, which makes the extra strings field
                // below reachable alongside the two common members.
                val fragment = instance as PasswordFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
                // The strings are built at injection from the current translations and Country
                // values. A later change to either does not reach this fragment until it is
                // injected again.
                fragment.strings = ServiceProviderFactory.createStrings(
                    component.translationsProvider.get() as TranslationStore,
                    component.app,
                    component.countryProvider.get() as Country
                )
            }
            3 -> {
                // The payment picker receives the same two values as the base-class branches, but
                // into members named injector and viewModelProvider.
                val fragment = instance as PaymentMethodSelectFragment
                fragment.injector = component.createViewInjectorMap()
                // The untyped provider is assigned as is. Whatever FragmentPresenterFactory, built
                // with trailing argument 2, yields from get() is what the fragment's view model
                // provider returns. Ids 12 and 21 use that factory class with 3 and 0.
                fragment.viewModelProvider = injectorProvider
            }
            4 -> {
                val fragment = instance as PaymentMethodsFragment
                fragment.injector = component.createViewInjectorMap()
                // The cast only retypes the provider for the compiler, because generic arguments
                // are erased at runtime. If the factory's product is not a
                // PaymentMethodsPresenter, the failure shows where the fragment uses the result of
                // get(), not at this assignment.
                @Suppress("UNCHECKED_CAST")
                fragment.presenterProvider = injectorProvider as javax.inject.Provider<PaymentMethodsPresenter>
            }
            5 -> {
                // The profile payment methods flow gets a FragmentPresenterFactory source whose
                // constructor also received paymentMethodsScreenFactory, with trailing argument 5.
                val fragment: BasePresenterFragment<*> = instance as PaymentMethodsProfileFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            6 -> {
                // The source is RestorePasswordPresenterFactory with trailing argument 1. Ids 11,
                // 25, 26 and 29 use the same factory class with 5, 6, 7 and 4 and different
                // providers, so the class alone does not tell these presenters apart.
                val fragment: BasePresenterFragment<*> = instance as PaymentSystemFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            7 -> {
                val fragment = instance as PhoneFragment
                // The two common assignments come first here, as in id 2, but nothing in this
                // branch depends on that order.
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
                // The PhoneFormat is taken from phoneFormatProvider now and stored as a plain
                // value. A later change in what the provider returns does not reach this fragment
                // until it is injected again. The as cast throws if the provider yields another
                // type.
                fragment.phoneFormatUtils = component.phoneFormatProvider.get() as PhoneFormat
            }
            8 -> {
                // ProfileEditFragment takes injector and viewModelProvider rather than component
                // and presenterProvider. So do ids 3, 9, 10, 15, 17 and 20 to 22, with presenter,
                // presenterFactory or presenterProvider in place of viewModelProvider for some of
                // them.
                val fragment = instance as ProfileEditFragment
                fragment.injector = component.createViewInjectorMap()
                // The source is MultiPresenterFactory with trailing argument 2. Its constructor
                // got phoneFormatProvider as a provider, while the transformation below gets one
                // PhoneFormat value read at injection.
                fragment.viewModelProvider = injectorProvider
                // The phone transformation is rebuilt on every injection from the phone format
                // current at that moment.
                fragment.phoneTransformation =
                    PhoneNumberVisualTransformation(component.phoneFormatProvider.get() as PhoneFormat)
            }
            9 -> {
                val fragment = instance as ProfileFlowFragment
                // The profile flow gets its map under the name injector. The source was built with
                // profileScreenFactory among its providers.
                fragment.injector = component.createViewInjectorMap()
                // The untyped provider goes straight into viewModelProvider with no cast. Any type
                // mismatch surfaces only when the fragment uses what get() returns.
                fragment.viewModelProvider = injectorProvider
            }
            10 -> {
                // Id 10's constructor took no fragment, so nothing about the ProfileFragment being
                // injected reaches the factory behind the provider.
                val fragment = instance as ProfileFragment
                fragment.injector = component.createViewInjectorMap()
                // Unlike the other branches, get() runs during inject, so
                // OrderFlowProviderFactory's work happens here. Since DoubleCheck caches, every
                // ProfileFragment injected by this one injector receives the same
                // ProfilePresenter. The as cast throws if the product is another type.
                fragment.presenter = injectorProvider.get() as ProfilePresenter
            }
            11 -> {
                // The single survey question gets RestorePasswordPresenterFactory built with
                // accountProvider and trailing argument 5.
                val fragment: BasePresenterFragment<*> = instance as QuestionFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            12 -> {
                // The address order editor's source is FragmentPresenterFactory with only
                // stringsFactory and trailing argument 3.
                val fragment: BasePresenterFragment<*> = instance as RearrangeAddressFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            13 -> {
                // The registration flow's source was built with registrationScreenFactory, the
                // credentials storage and the survey repository. The fragment itself gets only the
                // two common members.
                val fragment: BasePresenterFragment<*> = instance as RegistrationFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            14 -> {
                // The survey step gets SurveyPresenterFactory with trailing argument 0 through the
                // same base-class route as id 0.
                val fragment: BasePresenterFragment<*> = instance as RegistrationSurveyFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            15 -> {
                // Id 15's constructor took no fragment. The RequiredUpdateFragment instance is
                // used only as the target of these assignments.
                val fragment = instance as RequiredUpdateFragment
                fragment.injector = component.createViewInjectorMap()
                // The strings and the chat are fetched from the component on each injection. Only
                // the presenter provider is cached.
                fragment.strings = ServiceProviderFactory.createStrings(
                    component.translationsProvider.get() as TranslationStore,
                    component.app,
                    component.countryProvider.get() as Country
                )
                // The cached update presenter provider goes into the field named analyticsTracker.
                // The cast is unchecked for the same reason as in id 4, so a wrong product type
                // fails only when the fragment calls get().
                @Suppress("UNCHECKED_CAST")
                fragment.analyticsTracker = injectorProvider as javax.inject.Provider<RequiredUpdatePresenter>
                // The fragment stores whatever createChatWrapper returns. Injecting the same
                // fragment twice replaces it with the second call's result.
                fragment.chat = component.createChatWrapper()
            }
            16 -> {
                // The restore flow gets PairPresenterFactory with restorePasswordScreenFactory and
                // trailing argument 1. Id 20 uses the same class with a different argument list
                // and no trailing number.
                val fragment: BasePresenterFragment<*> = instance as RestorePersonPasswordFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            17 -> {
                val fragment = instance as SameDayTimePickerFragment
                // Id 17's provider comes from InstanceFactory.create, not DoubleCheck, so get()
                // returns the exact SameDayTimePickerPresenterFactory built in the constructor. No
                // lazy step is involved.
                fragment.injector = component.createViewInjectorMap()
                // The fragment takes the factory itself and builds its presenter from it.
                fragment.presenterFactory = injectorProvider.get() as SameDayTimePickerPresenterFactory
            }
            18 -> {
                // The region picker's source is ZenreRixPaymentPresenterFactory, whose constructor
                // took the most providers of any kind here: eleven arguments including the module.
                val fragment: BasePresenterFragment<*> = instance as SelectRegionFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            19 -> {
                // Id 19's constructor took no fragment, so this StandaloneSurveyFragment is
                // reached only through the two assignments. Its presenter source knows nothing
                // about it.
                val fragment: BasePresenterFragment<*> = instance as StandaloneSurveyFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            20 -> {
                val fragment = instance as SyveViaFragment
                // The tariff dialog takes its map as injector and its provider under
                // presenterProvider. The source is PairPresenterFactory with the fragment passed
                // last.
                fragment.injector = component.createViewInjectorMap()
                @Suppress("UNCHECKED_CAST")
                fragment.presenterProvider = injectorProvider as javax.inject.Provider<SyveViaPresenter>
            }
            21 -> {
                val fragment = instance as SyveViaPageFragment
                // Each tariff page is filled by FragmentPresenterFactory with aboutInfoProvider
                // and trailing argument 0. Pages injected by one injector share the cached page
                // presenter.
                fragment.injector = component.createViewInjectorMap()
                @Suppress("UNCHECKED_CAST")
                fragment.presenterProvider = injectorProvider as javax.inject.Provider<SyveViaPagePresenter>
            }
            22 -> {
                val fragment = instance as TimePickerFragment
                // The standard time picker's source is a SameDayTimePickerPresenterFactory. The
                // provider around it is cached, unlike id 17, which hands over the factory object
                // itself.
                fragment.injector = component.createViewInjectorMap()
                @Suppress("UNCHECKED_CAST")
                fragment.presenterProvider = injectorProvider as javax.inject.Provider<TimePickerPresenter>
            }
            23 -> {
                val fragment = instance as TopUpAmountFragment
                // The top-up amount step keeps the concrete local type so that currencyFormatUtils
                // can be set after the two common members.
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
                // The MoneyFormatter is read from currencyFormatProvider at injection and stored
                // as a value. The constructor passed that same provider to the presenter source,
                // so both hold the format but obtain it separately.
                fragment.currencyFormatUtils = component.currencyFormatProvider.get() as MoneyFormatter
            }
            24 -> {
                val fragment: BasePresenterFragment<*> = instance as TopUpBalanceFlowFragment
                // The top-up flow's source is DetailRecipientPointPresenterFactory built with
                // topUpScreenFactory and trailing argument 5.
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            25 -> {
                val fragment: BasePresenterFragment<*> = instance as TopUpEmailFragment
                // The e-mail step shares RestorePasswordPresenterFactory with ids 6, 11, 26 and
                // 29, here with accountProvider and trailing argument 6.
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            26 -> {
                val fragment: BasePresenterFragment<*> = instance as TopUpWebPaymentFragment
                // The web payment step uses the same factory with appConfigProvider and trailing
                // argument 7.
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            27 -> {
                // The local keeps the concrete type although only the two common members are set.
                // PanelPresenterFactory is built with trailing argument 2 here and 3 for id 28.
                val fragment = instance as TrivialBottomPanelFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            28 -> {
                // The plain flow uses the base-class route, with PanelPresenterFactory and
                // trailing argument 3.
                val fragment: BasePresenterFragment<*> = instance as TrivialFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            else -> {
                // Reached for id 29 and any id without its own branch. A fragment of another type
                // throws ClassCastException here, as in every branch.
                val fragment: BasePresenterFragment<*> = instance as UnauthorizedOrdersFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
        }
    }
}
