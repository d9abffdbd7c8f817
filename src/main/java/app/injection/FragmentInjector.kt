package app.injection

import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.RestorePasswordPresenterFactory
import com.zenberel.delivery.client.login_ui.restore.person.phone.RestorePhonePresenterFactory
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemModule
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneMaskFormatter
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressModule
import com.zenberel.delivery.client.ui.about.DetailsModule
import com.zenberel.delivery.client.ui.about.FeatureModule
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerModule
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.TimePickerPresenterFactory
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerModule
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.PaymentBlockPresenterFactory
import com.zenberel.delivery.client.ui.orders.details.flow.OrderDetailsFlowPresenterFactory
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.authorized.ProfileAdapter
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.flow.AppFlowFragment
import com.zenberel.delivery.client.ui.profile.flow.PresenterFactory
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.RecipientPointFlowPresenterFactory
import com.zenberel.delivery.client.ui.recipient_point_detail.map.SharedFragmentModule
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenterFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.SurveyPresenterFactory
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment
import common.CommonModule
import country.CountryResourcesFactory
import currency.CurrencyFormatUtils
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import phone.DefaultPhoneFormatProvider
import phone.PhoneFormatProvider
import phone.PhoneNumberFormatter
import factory.ServiceFactory
import factory.TariffPageModule
import dagger.android.AndroidInjector
import overrides.OverrideValueFactory
import panel.PanelPresenterFactory
import paymentmethods.PaymentMethodsModule
import payments.PaymentMethodsPresenterFactory
import paymentselect.PaymentMethodSelectModule
import presenter.BindingPresenterFactory
import presenter.ModulePresenterFactory
import resources.StringsProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.ui.trivial.TrivialPanelFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.survey.single.QuestionFragment
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.TopUpModule
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import settings.AppSettings
import update.UpdatePresenterFactory

/**
 * Injects the members of one kind of fragment; the constructor used picks the kind through [injectorId].
 */
class FragmentInjector private constructor(
    private val injectorId: Int,
    private val component: AppComponent,
    private val injectorProvider: Provider<*>
) : AndroidInjector<Any> {

    /**
     * Id 9 pairs this constructor with the AppFlowFragment branch in inject. The fragment is used
     * here only to build the ServiceFactory. inject receives its target separately.
     */
    constructor(
        component: AppComponent,
        module: CommonModule,
        fragment: AppFlowFragment,
    ): this(
        injectorId = 9,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.commonServiceProvider,
                component.coreServiceProvider,
                component.profileFlowBinding,
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                )
            )
        )
    )

    /**
     * Id 10 sends inject to the ProfileFragment branch. That branch calls get() right away, so
     * OrderDetailsFlowPresenterFactory runs during injection rather than lazily. No fragment is
     * taken, so no ServiceFactory is built.
     */
    constructor(
        component: AppComponent,
        module: DetailsModule,
    ): this(
        injectorId = 10,
        component = component,
        injectorProvider = DoubleCheck.provider(
            OrderDetailsFlowPresenterFactory(
                module,
                component.coreServiceProvider,
                component.orderServiceProvider,
                component.phoneNumberFormatterProvider,
                component.commonServiceProvider,
                component.countryResourcesFactory,
                component.appInstanceFactory,
                component.currencyFormatUtilsProvider,
                component.orderDetailsServiceProvider,
                component.orderDetailsSupportProvider
            )
        )
    )

    /**
     * Id 22 pairs with the TimePickerFragment branch. Here ServiceFactory is the last factory
     * argument, unlike most other constructors.
     */
    constructor(
        component: AppComponent,
        module: TimePickerModule,
        fragment: TimePickerFragment
    ): this(
        injectorId = 22,
        component = component,
        injectorProvider = DoubleCheck.provider(
            TimePickerPresenterFactory(
                module,
                component.coreServiceProvider,
                component.schedulingServiceProvider,
                component.dateTimeServiceProvider,
                component.countryResourcesFactory,
                ServiceFactory.create(fragment)
            )
        )
    )

    /**
     * Id 17 pairs with the SameDayTimePickerFragment branch, which stores the provider as
     * lazyHolder.
     */
    constructor(
        component: AppComponent,
        module: SameDayTimePickerModule,
        fragment: SameDayTimePickerFragment,
    ): this(
        injectorId = 17,
        component = component,
        injectorProvider = DoubleCheck.provider(
            TimePickerPresenterFactory(
                module,
                component.coreServiceProvider,
                ServiceFactory.create(fragment),
                component.sameDayTimeServiceProvider,
                component.dateTimeServiceProvider,
                component.countryResourcesFactory
            )
        )
    )

    /**
     * Id 13 pairs with the RegistrationFlowFragment branch. It builds its own
     * CountryResourcesFactory instead of using component.countryResourcesFactory.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: RegistrationFlowFragment,
    ): this(
        injectorId = 13,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RegistrationFlowPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.registrationBinding,
                component.commonServiceProvider,
                component.registrationServiceProvider,
                component.coreServiceProvider,
                component.accountServiceProvider,
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                )
            )
        )
    )

    /**
     * Id 7 pairs with the PhoneFragment branch, which also reads phoneNumberFormatterProvider
     * again at injection time.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: PhoneFragment
    ): this(
        injectorId = 7,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PresenterFactory(
                module,
                ServiceFactory.create(fragment),
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                component.commonServiceProvider,
                component.phoneNumberFormatterProvider,
                component.coreServiceProvider,
                2
            )
        )
    )

    /**
     * Id 2 pairs with the PasswordFragment branch. That branch also builds countryResources from
     * the settings and country current at injection.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: PasswordFragment
    ): this(
        injectorId = 2,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PresenterFactory(
                module,
                ServiceFactory.create(fragment),
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                component.commonServiceProvider,
                component.coreServiceProvider,
                component.accountServiceProvider,
                1
            )
        )
    )

    /**
     * Id 18 pairs with the SelectRegionFragment branch.
     */
    constructor(
        component: AppComponent,
        module: FeatureModule,
        fragment: SelectRegionFragment,
    ): this(
        injectorId = 18,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PaymentBlockPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.orderServiceProvider,
                component.coreServiceProvider,
                component.countryResourcesFactory,
                component.tariffServiceProvider,
                component.locationServiceProvider,
                component.regionServiceProvider,
                component.commonServiceProvider,
                component.regionSettingsProvider,
                component.regionListProvider
            )
        )
    )

    /**
     * Id 15 pairs with the RequiredUpdateFragment branch. No fragment is taken, so no
     * ServiceFactory reaches UpdatePresenterFactory.
     */
    constructor(
        component: AppComponent,
        module: PaymentSystemModule,
    ): this(
        injectorId = 15,
        component = component,
        injectorProvider = DoubleCheck.provider(
            UpdatePresenterFactory(
                module,
                component.updateServiceProvider,
                component.updateSettingsProvider,
                12
            )
        )
    )

    /**
     * Id 1 pairs with the OverrideValueFragment branch. Only the outer SplashPresenterFactory is
     * wrapped in DoubleCheck. The OverrideValueFactory inside it is passed as is.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: OverrideValueFragment,
    ): this(
        injectorId = 1,
        component = component,
        // One instance factory is shared by both factories
        injectorProvider = ServiceFactory.create(fragment).let { fragmentFactory ->
            DoubleCheck.provider(
                SplashPresenterFactory(
                    module,
                    fragmentFactory,
                    component.configOverrideProvider,
                    OverrideValueFactory(module, fragmentFactory, 4),
                    1
                )
            )
        }
    )

    /**
     * Id 11 pairs with the QuestionFragment branch.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: QuestionFragment,
    ): this(
        injectorId = 11,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                component.commonServiceProvider,
                5
            )
        )
    )

    /**
     * Id 14 pairs with the RegistrationSurveyFragment branch.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: RegistrationSurveyFragment,
    ): this(
        injectorId = 14,
        component = component,
        injectorProvider = DoubleCheck.provider(
            SurveyPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                0
            )
        )
    )

    /**
     * Id 19 pairs with the StandaloneSurveyFragment branch. No fragment is taken here, so the
     * injector is not tied to one fragment's ServiceFactory.
     */
    constructor(component: AppComponent, module: FeatureModule):
            this(
                injectorId = 19, component = component,
                injectorProvider = DoubleCheck.provider(
                    SplashPresenterFactory(
                        module,
                        component.accountServiceProvider,
                        component.countryResourcesFactory,
                        4
                    )
                )
            )

    /**
     * Id 5 pairs with the PaymentMethodsProfileFlowFragment branch.
     */
    constructor(
        component: AppComponent,
        module: CommonModule,
        fragment: PaymentMethodsProfileFlowFragment,
    ): this(
        injectorId = 5,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ModulePresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.paymentMethodsProfileBinding,
                5
            )
        )
    )

    /**
     * Id 28 pairs with the TrivialPanelFragment branch.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: TrivialPanelFragment,
    ): this(
        injectorId = 28,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PanelPresenterFactory(module, ServiceFactory.create(fragment), 3)
        )
    )

    /**
     * Id 16 pairs with the RestorePersonPasswordFlowFragment branch.
     */
    constructor(
        component: AppComponent,
        module: CommonModule,
        fragment: RestorePersonPasswordFlowFragment,
    ): this(
        injectorId = 16,
        component = component,
        injectorProvider = DoubleCheck.provider(
            BindingPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.restorePasswordBinding,
                component.commonServiceProvider,
                1
            )
        )
    )

    /**
     * Id 0 pairs with the OrdersListFragment branch.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: OrdersListFragment,
    ): this(
        injectorId = 0,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.coreServiceProvider,
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                component.ordersListServiceProvider,
                component.ordersListSourceProvider
            )
        )
    )

    /**
     * Id 29 has no branch of its own. The else branch reaches it, so it must stay the only id
     * without an explicit branch.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: UnauthorizedOrdersFragment,
    ): this(
        injectorId = 29,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.ordersListSourceProvider,
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                4
            )
        )
    )

    /**
     * Id 3 pairs with the PaymentMethodSelectFragment branch, which stores the provider as
     * viewModelProvider.
     */
    constructor(
        component: AppComponent,
        module: PaymentMethodSelectModule,
        fragment: PaymentMethodSelectFragment,
    ): this(
        injectorId = 3,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ModulePresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.countryResourcesFactory,
                2
            )
        )
    )

    /**
     * Id 4 pairs with the PaymentMethodsFragment branch, which stores the provider as
     * methodsPresenterProvider.
     */
    constructor(
        component: AppComponent,
        module: PaymentMethodsModule,
        fragment: PaymentMethodsFragment,
    ): this(
        injectorId = 4,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PaymentMethodsPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.countryResourcesFactory,
                component.paymentMethodsServiceProvider,
                component.schedulingServiceProvider,
                component.dateTimeServiceProvider,
                component.commonServiceProvider,
                component.currencyFormatUtilsProvider
            )
        )
    )

    /**
     * Id 6 pairs with the PaymentSystemFragment branch.
     */
    constructor(
        component: AppComponent,
        module: CommonModule,
        fragment: PaymentSystemFragment,
    ): this(
        injectorId = 6,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.paymentSystemServiceProvider,
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                1
            )
        )
    )

    /**
     * Id 8 pairs with the ProfileEditFragment branch, which also builds a PhoneMaskFormatter at
     * injection time.
     */
    constructor(
        component: AppComponent,
        module: CommonModule,
        fragment: ProfileEditFragment,
    ): this(
        injectorId = 8,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePhonePresenterFactory(
                module,
                ServiceFactory.create(fragment),
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                component.commonServiceProvider,
                component.coreServiceProvider,
                2
            )
        )
    )

    /**
     * Id 12 pairs with the RearrangeAddressFragment branch.
     */
    constructor(
        component: AppComponent,
        module: RearrangeAddressModule,
        fragment: RearrangeAddressFragment,
    ): this(
        injectorId = 12,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ModulePresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.countryResourcesFactory,
                3
            )
        )
    )

    /**
     * Id 20 pairs with the SyveViaFragment branch.
     */
    constructor(
        component: AppComponent,
        module: SyveViaModule,
        fragment: SyveViaFragment,
    ): this(
        injectorId = 20,
        component = component,
        injectorProvider = DoubleCheck.provider(
            BindingPresenterFactory(
                module,
                component.tariffServiceProvider,
                component.countryResourcesFactory,
                ServiceFactory.create(fragment)
            )
        )
    )

    /**
     * Id 21 pairs with the SyveViaPageFragment branch.
     */
    constructor(
        component: AppComponent,
        module: TariffPageModule,
        fragment: SyveViaPageFragment,
    ): this(
        injectorId = 21,
        component = component,
        injectorProvider = DoubleCheck.provider(
            ModulePresenterFactory(
                module,
                component.tariffServiceProvider,
                ServiceFactory.create(fragment),
                0
            )
        )
    )

    /**
     * Id 24 pairs with the TopUpBalanceFlowFragment branch.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: TopUpBalanceFlowFragment,
    ): this(
        injectorId = 24,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RecipientPointFlowPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.topUpBinding,
                component.coreServiceProvider,
                component.commonServiceProvider,
                4
            )
        )
    )

    /**
     * Id 23 pairs with the TopUpAmountFragment branch, which also reads
     * currencyFormatUtilsProvider again at injection time.
     */
    constructor(
        component: AppComponent,
        module: TopUpModule,
        fragment: TopUpAmountFragment
    ): this(
        injectorId = 23,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PresenterFactory(
                module,
                ServiceFactory.create(fragment),
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                component.topUpServiceProvider,
                component.coreServiceProvider,
                component.currencyFormatUtilsProvider,
                4
            )
        )
    )

    /**
     * Id 25 pairs with the TopUpEmailFragment branch.
     */
    constructor(
        component: AppComponent,
        module: TopUpModule,
        fragment: TopUpEmailFragment,
    ): this(
        injectorId = 25,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                component.commonServiceProvider,
                6
            )
        )
    )

    /**
     * Id 26 pairs with the TopUpWebPaymentFragment branch.
     */
    constructor(
        component: AppComponent,
        module: TopUpModule,
        fragment: TopUpWebPaymentFragment
    ): this(
        injectorId = 26,
        component = component,
        injectorProvider = DoubleCheck.provider(
            RestorePasswordPresenterFactory(
                module,
                component.coreServiceProvider,
                ServiceFactory.create(fragment),
                CountryResourcesFactory(
                    component.appSettingsProvider,
                    component.appInstanceFactory,
                    component.countryProvider,
                    3
                ),
                7
            )
        )
    )

    /**
     * Id 27 pairs with the TrivialBottomPanelFlowFragment branch.
     */
    constructor(
        component: AppComponent,
        module: SharedFragmentModule,
        fragment: TrivialBottomPanelFlowFragment,
    ): this(
        injectorId = 27,
        component = component,
        injectorProvider = DoubleCheck.provider(
            PanelPresenterFactory(module, ServiceFactory.create(fragment), 2)
        )
    )

    /**
     * Called once per fragment instance. The branch depends only on injectorId, so the argument
     * must be the fragment type its constructor paired with that id. Any other type throws
     * ClassCastException at the cast.
     */
    override fun inject(instance: Any) {
        // Ids 0 to 28 have their own branches. Every other value, including 29, falls to else. A
        // new constructor therefore needs its own branch, or its fragment will be cast to
        // UnauthorizedOrdersFragment.
        when (injectorId) {
            0 -> {
                // Typing the local as BasePresenterFragment means component and presenterProvider
                // resolve to the members declared there. The cast to the concrete class still
                // checks the exact type.
                val fragment: BasePresenterFragment<*> = instance as OrdersListFragment
                fragment.component = component.createViewInjectorMap()
                // The provider itself is stored, not its value, so the presenter factory runs on
                // the fragment's first get(). DoubleCheck makes every later get() return that same
                // object.
                fragment.presenterProvider = injectorProvider
            }
            1 -> {
                val fragment: BasePresenterFragment<*> = instance as OverrideValueFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            2 -> {
                val fragment = instance as PasswordFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
                // CountryResources is built at injection from the current AppSettings and Country
                // values. A later change to either does not reach this fragment until it is
                // injected again.
                fragment.countryResources = CountryResourcesFactory.create(
                    component.appSettingsProvider.get() as AppSettings,
                    component.appInstance,
                    component.countryProvider.get() as Country
                )
            }
            3 -> {
                val fragment = instance as PaymentMethodSelectFragment
                fragment.injector = component.createViewInjectorMap()
                fragment.viewModelProvider = injectorProvider
            }
            4 -> {
                val fragment = instance as PaymentMethodsFragment
                fragment.injector = component.createViewInjectorMap()
                fragment.methodsPresenterProvider = injectorProvider
            }
            5 -> {
                val fragment: BasePresenterFragment<*> = instance as PaymentMethodsProfileFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            6 -> {
                val fragment: BasePresenterFragment<*> = instance as PaymentSystemFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            7 -> {
                val fragment = instance as PhoneFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
                // The formatter is read when the fragment is injected, not when this injector is
                // built. Each injection calls get() on the provider again.
                fragment.phoneNumberFormatter = component.phoneNumberFormatterProvider.get() as PhoneNumberFormatter
            }
            8 -> {
                val fragment = instance as ProfileEditFragment
                fragment.injector = component.createViewInjectorMap()
                fragment.viewModelProvider = injectorProvider
                // The bound PhoneFormatProvider must be a DefaultPhoneFormatProvider. The next
                // cast throws ClassCastException for any other implementation.
                val phoneFormatProvider = component.phoneFormatProviderProvider.get() as PhoneFormatProvider
                // The mask formatter is rebuilt on every injection from the phoneFormat current at
                // that moment.
                fragment.phoneMaskFormatter =
                    PhoneMaskFormatter((phoneFormatProvider as DefaultPhoneFormatProvider).phoneFormat)
            }
            9 -> {
                val fragment = instance as AppFlowFragment
                fragment.injector = component.createViewInjectorMap()
                fragment.viewModelProvider = injectorProvider
            }
            10 -> {
                val fragment = instance as ProfileFragment
                fragment.injector = component.createViewInjectorMap()
                // Unlike other branches, this calls get() immediately, so the factory runs inside
                // inject. Through DoubleCheck, every ProfileFragment injected by this injector
                // receives the same ProfileAdapter.
                fragment.profileAdapter = injectorProvider.get() as ProfileAdapter
            }
            11 -> {
                val fragment: BasePresenterFragment<*> = instance as QuestionFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            12 -> {
                val fragment: BasePresenterFragment<*> = instance as RearrangeAddressFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            13 -> {
                val fragment: BasePresenterFragment<*> = instance as RegistrationFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            14 -> {
                val fragment: BasePresenterFragment<*> = instance as RegistrationSurveyFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            15 -> {
                val fragment = instance as RequiredUpdateFragment
                fragment.injector = component.createViewInjectorMap()
                // The strings and the analytics tracker are fetched from the component on each
                // injection. Only updatePresenterProvider holds the cached provider.
                fragment.strings = component.createStrings() as StringsProvider
                fragment.updatePresenterProvider = injectorProvider
                fragment.analyticsTracker = component.analyticsTracker()
            }
            16 -> {
                val fragment: BasePresenterFragment<*> = instance as RestorePersonPasswordFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            17 -> {
                val fragment = instance as SameDayTimePickerFragment
                fragment.injector = component.createViewInjectorMap()
                // The provider goes into lazyHolder, so the factory still runs only on its first
                // get().
                fragment.lazyHolder = injectorProvider
            }
            18 -> {
                val fragment: BasePresenterFragment<*> = instance as SelectRegionFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            19 -> {
                val fragment: BasePresenterFragment<*> = instance as StandaloneSurveyFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            20 -> {
                val fragment = instance as SyveViaFragment
                fragment.injector = component.createViewInjectorMap()
                fragment.viewModelProvider = injectorProvider
            }
            21 -> {
                val fragment = instance as SyveViaPageFragment
                fragment.injector = component.createViewInjectorMap()
                fragment.viewModelProvider = injectorProvider
            }
            22 -> {
                val fragment = instance as TimePickerFragment
                fragment.injector = component.createViewInjectorMap()
                fragment.viewModelProvider = injectorProvider
            }
            23 -> {
                val fragment = instance as TopUpAmountFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
                // CurrencyFormatUtils is read from its provider at injection, alongside the lazily
                // resolved presenter.
                fragment.currencyFormatUtils = component.currencyFormatUtilsProvider.get() as CurrencyFormatUtils
            }
            24 -> {
                val fragment: BasePresenterFragment<*> = instance as TopUpBalanceFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            25 -> {
                val fragment: BasePresenterFragment<*> = instance as TopUpEmailFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            26 -> {
                val fragment: BasePresenterFragment<*> = instance as TopUpWebPaymentFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            27 -> {
                val fragment = instance as TrivialBottomPanelFlowFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            28 -> {
                val fragment: BasePresenterFragment<*> = instance as TrivialPanelFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
            else -> {
                // Any id without its own branch lands here, so this cast fails for any fragment
                // other than UnauthorizedOrdersFragment.
                val fragment: BasePresenterFragment<*> = instance as UnauthorizedOrdersFragment
                fragment.component = component.createViewInjectorMap()
                fragment.presenterProvider = injectorProvider
            }
        }
    }
}
