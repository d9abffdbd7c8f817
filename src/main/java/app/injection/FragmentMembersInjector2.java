/*
 * Wires presenters and a few helper objects into thirty fragment types through one AndroidInjector
 * whose behaviour is fixed when it is built. Each constructor stores the AppComponent, sets
 * caseIndex to the inject branch for its fragment type, and builds delegateProvider by handing a
 * module and component providers to a presenter factory wrapped in DoubleCheck.provider, so the
 * presenter is created on the first get and reused after that. inject then casts its argument to
 * the type chosen by caseIndex and writes the component's view injector map, that memoized
 * provider and, for a few fragments, extra helpers. An injector must only receive the fragment
 * type its constructor was built for; any other target fails the cast.
 */
package app.injection;

import dagger.android.AndroidInjector;

import app.di.ServiceFactory;
import app.di.factory.ServiceProviderFactory;
import app.network.DependencyFactory;
import app.presenter.factory.FragmentPresenterFactory;
import app.providers.ModuleProviderFactory;
import app.providers.ProviderFactory;
import com.zenberel.delivery.client.login_ui.restore.person.phone.MultiPresenterFactory;
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.AddAddressModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.PresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.ZenreRixRootFinder;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.ZenreRixPaymentIncreaseFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.loaders.ZenreRixLoadersFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFactory;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.ScreenPresenterFactory;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import money.format.MoneyFormatter;
import phone.PhoneFormat;
import ru.mibetec.base.ui.base.BasePresenterFragment;
import ru.mibetec.client.ui.app_report.AppReportFlowFragment;
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment;
import ru.mibetec.client.ui.app_report.report.AppReportFragment;
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment;
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment;
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment;
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment;
import ru.mibetec.model.remoteconfig.RemoteConfigHolder;

public final class FragmentMembersInjector2 implements AndroidInjector {
    /** Selects which fragment type is injected; see {@link #T(Object)}. */
    public final int caseIndex;
    /**
     * Used both when the injector is built and when it injects. Constructors read providers and
     * factories off it, and inject calls createViewInjectorMap on it for every fragment. For the
     * client phone and courier instructions fragments, inject also pulls further values from its
     * providers at injection time.
     */
    public final AppComponent component;
    /**
     * Every constructor sets this once to a DoubleCheck-wrapped factory, so every get after the
     * first returns the same presenter for the life of this injector. inject stores this same
     * provider in whichever field the fragment type declares: presenterProvider, presenterFactory
     * or notifier.
     */
    public final Provider delegateProvider;

    /**
     * Builds the injector for AboutFragment, caseIndex 0. No fragment instance is captured here.
     * The presenter factory gets only the module, the component's regionProvider,
     * appConfigProvider, contextProvider, localeProvider and stringsFactory, plus a trailing
     * integer.
     */
    public FragmentMembersInjector2(AppComponent component, DateTimeAdapter module) {
        this.caseIndex = 0;
        this.component = component;
        Provider aboutInfoProvider = component.regionProvider;
        Provider appConfigProvider = component.appConfigProvider;
        Provider contextProvider = component.contextProvider;
        Provider localeProvider = component.localeProvider;
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        // The arguments are positional and mostly raw Provider, so swapping two of them still
        // compiles but hands the factory the wrong dependency. The trailing 2 belongs to this
        // constructor's use of app.factories.ProviderFactory and is not the caseIndex.
        this.delegateProvider =
                DoubleCheck.provider(
                        new app.factories.ProviderFactory(
                                module,
                                aboutInfoProvider,
                                appConfigProvider,
                                contextProvider,
                                localeProvider,
                                serviceProviderFactory,
                                2));
    }

    @Override
    public final void inject(Object target) {
        // caseIndex is final, so one injector always takes the same branch. Each branch casts
        // target before anything else. A target of the wrong type therefore throws
        // ClassCastException before any field is written, and the fragment is left unchanged.
        switch (this.caseIndex) {
            case 0:
                {
                    // Cases 0 to 2, 13, 14, 18, 19 and 22 to 28 follow this two-field shape, with
                    // only the cast type changing. A new fragment of this kind needs its own case
                    // number and a constructor that sets that number.
                    AboutFragment fragment = (AboutFragment) target;
                    // createViewInjectorMap is called again on each inject rather than kept in a
                    // field. Each injected fragment gets the result of its own call.
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 1:
                {
                    AddressSelectionFragment fragment = (AddressSelectionFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 2:
                {
                    AddressesFragment fragment = (AddressesFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 3:
                {
                    // Cases 3 to 10 cast to the concrete fragment type, which checks the target,
                    // but assign through the BasePresenterFragment type. The injector and
                    // presenterProvider written are therefore the fields reached through that base
                    // type.
                    BasePresenterFragment fragment = (AppReportFailFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 4:
                {
                    BasePresenterFragment fragment = (AppReportFlowFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 5:
                {
                    BasePresenterFragment fragment = (AppReportFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 6:
                {
                    BasePresenterFragment fragment = (AppReportSubmitFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 7:
                {
                    BasePresenterFragment fragment = (AppReportSuccessFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 8:
                {
                    BasePresenterFragment fragment = (BankCardBindingExplanationFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 9:
                {
                    BasePresenterFragment fragment = (BankCardBindingFlowFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 10:
                {
                    BasePresenterFragment fragment = (BankCardBindingWebFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 11:
                {
                    // This fragment receives the memoized provider in a field named notifier
                    // rather than presenterProvider. That provider is the one built by the
                    // AppUtilsHelper constructor, the only constructor that sets caseIndex 11.
                    ClientNotificationSettingsFragment fragment = (ClientNotificationSettingsFragment) target;
                    AppComponent component = this.component;
                    fragment.injector = component.createViewInjectorMap();
                    fragment.notifier = this.delegateProvider;
                    component.createStrings();
                    return;
                }
            case 12:
                {
                    ComposeBuyoutOrderWebFragment fragment = (ComposeBuyoutOrderWebFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    // A new RemoteConfigHolder is constructed on each inject call. Unlike the
                    // presenter provider, it is not shared between fragments injected by the same
                    // injector. Case 17 does the same for the confirmation fragment.
                    fragment.detailOrderIntentFactory = new RemoteConfigHolder();
                    return;
                }
            case 13:
                {
                    ZenreRixAddAddressFragment fragment = (ZenreRixAddAddressFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 14:
                {
                    ZenreRixBuyoutSummaryFragment fragment = (ZenreRixBuyoutSummaryFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 15:
                {
                    ZenreRixCargoDimensionsFragment fragment = (ZenreRixCargoDimensionsFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    // Cases 15, 16, 20 and 21 write the provider to presenterFactory instead of
                    // presenterProvider. The value is still the memoized delegateProvider.
                    fragment.presenterFactory = this.delegateProvider;
                    return;
                }
            case 16:
                {
                    ZenreRixClientPhoneFragment fragment = (ZenreRixClientPhoneFragment) target;
                    AppComponent component = this.component;
                    fragment.injector = component.createViewInjectorMap();
                    fragment.presenterFactory = this.delegateProvider;
                    // get runs at injection time and its result is cast to PhoneFormat. If the
                    // provider yields another type, this line throws ClassCastException after
                    // injector and presenterFactory have already been set on the fragment.
                    fragment.phoneFormatUtils = (PhoneFormat) component.aboutSettingsProvider.get();
                    return;
                }
            case 17:
                {
                    ZenreRixConfirmationFragment fragment = (ZenreRixConfirmationFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    fragment.detailOrderIntentFactory = new RemoteConfigHolder();
                    return;
                }
            case 18:
                {
                    ZenreRixFixedInsuranceFragment fragment = (ZenreRixFixedInsuranceFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 19:
                {
                    ZenreRixFormTypeFragment fragment = (ZenreRixFormTypeFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 20:
                {
                    ZenreRixLoadersFragment fragment = (ZenreRixLoadersFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterFactory = this.delegateProvider;
                    return;
                }
            case 21:
                {
                    ZenreRixMatterFragment fragment = (ZenreRixMatterFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterFactory = this.delegateProvider;
                    return;
                }
            case 22:
                {
                    ZenreRixPaymentAddressFragment fragment = (ZenreRixPaymentAddressFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 23:
                {
                    ZenreRixPaymentFragment fragment = (ZenreRixPaymentFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 24:
                {
                    ZenreRixPaymentIncreaseFragment fragment = (ZenreRixPaymentIncreaseFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 25:
                {
                    ZenreRixRearrangeAddressFragment fragment = (ZenreRixRearrangeAddressFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 26:
                {
                    ZenreRixSameDayWeightFragment fragment = (ZenreRixSameDayWeightFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 27:
                {
                    ZenreRixTransportAndWeightFragment fragment = (ZenreRixTransportAndWeightFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            case 28:
                {
                    ZenreRixWeightFragment fragment = (ZenreRixWeightFragment) target;
                    fragment.injector = this.component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    return;
                }
            // Only the CourierInstructionsFragment constructor sets caseIndex 29, and every
            // constructor sets a value from 0 to 29. This default branch is therefore reached only
            // by injectors built for that fragment.
            default:
                {
                    CourierInstructionsFragment fragment = (CourierInstructionsFragment) target;
                    AppComponent component = this.component;
                    fragment.injector = component.createViewInjectorMap();
                    fragment.presenterProvider = this.delegateProvider;
                    // Resolved at injection time through the component, like the PhoneFormat field
                    // of ZenreRixClientPhoneFragment.
                    fragment.currencyFormatter = (MoneyFormatter) component.countrySettingsProvider.get();
                    return;
                }
        }
    }

    /**
     * Builds the injector for ClientNotificationSettingsFragment, caseIndex 11, whose provider
     * lands in the fragment's notifier field. app.geocode.ProviderFactory is also used by the form
     * type constructor. Both calls pass the module, four dependencies and a trailing integer: 3
     * here and 4 there.
     */
    public FragmentMembersInjector2(AppComponent component, AppUtilsHelper module) {
        this.caseIndex = 11;
        this.component = component;
        Provider notificationSettingsProvider = component.notificationSettingsProvider;
        Provider appConfigProvider = component.appConfigProvider;
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        Provider moneyFormatterProvider = component.countrySettingsProvider;
        this.delegateProvider =
                DoubleCheck.provider(
                        new app.geocode.ProviderFactory(
                                module,
                                notificationSettingsProvider,
                                appConfigProvider,
                                serviceProviderFactory,
                                moneyFormatterProvider,
                                3));
    }

    /**
     * Builds the injector for ZenreRixTransportAndWeightFragment (caseIndex 27). The other
     * AddAddressModule constructors below follow the same shape and differ only in caseIndex,
     * fragment type, presenter factory and the numbers they pass.
     */
    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixTransportAndWeightFragment fragment) {
        // caseIndex 27 is what routes inject to the ZenreRixTransportAndWeightFragment cast. A
        // wrong number here would make inject cast the fragment to a different type and throw.
        this.caseIndex = 27;
        this.component = component;
        // Captures the fragment passed to this constructor. The dependencies built below are bound
        // to that instance, not to whichever fragment later reaches inject.
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        // Wrapped in DoubleCheck so the fragment-bound dependency is built once and reused by the
        // presenter factory. Every AddAddressModule constructor in this class builds it the same
        // way, with module, fragment instance and 6.
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        // ProviderFactory is shared by ten fragments, each passing its own integer. Here it is 24;
        // it is 25 for weight, 20 for same-day weight, 18 for payment address, 13 for add address,
        // 14 for cargo dimensions, 15 for client phone, 16 for payment increase, 17 for loaders
        // and 19 for rearrange address. Each caseIndex and integer pair belongs to one fragment.
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 24));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixWeightFragment fragment) {
        // caseIndex 28 routes inject to the ZenreRixWeightFragment cast. 25 is this fragment's
        // value for ProviderFactory.
        this.caseIndex = 28;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 25));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixSameDayWeightFragment fragment) {
        // caseIndex 26 routes inject to the ZenreRixSameDayWeightFragment cast. The shared
        // ProviderFactory receives 20 for this fragment.
        this.caseIndex = 26;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 20));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixPaymentAddressFragment fragment) {
        // caseIndex 22 selects the ZenreRixPaymentAddressFragment branch, and ProviderFactory
        // receives 18. The fragment then gets the provider in its presenterProvider field.
        this.caseIndex = 22;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 18));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixAddAddressFragment fragment) {
        // The two 13s are independent: one picks the switch branch in inject, the other is an
        // argument to ProviderFactory. The unequal pairs elsewhere, such as 27 with 24, show they
        // need not match.
        this.caseIndex = 13;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 13));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixMatterFragment fragment) {
        // caseIndex 21 routes to the ZenreRixMatterFragment branch, which writes the provider to
        // presenterFactory rather than presenterProvider.
        this.caseIndex = 21;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        Provider orderDraftProvider = component.appModuleProvider;
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        // Uses the five-argument ServiceProviderFactory, with the module first and 8 last. The
        // component's appModuleProvider sits between the fragment dependency and the strings
        // factory.
        this.delegateProvider =
                DoubleCheck.provider(
                        new ServiceProviderFactory(
                                module, fragmentDependency, orderDraftProvider, serviceProviderFactory, 8));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixFixedInsuranceFragment fragment) {
        // caseIndex 18 routes to the ZenreRixFixedInsuranceFragment branch. Its presenter factory
        // also takes the component's countrySettingsProvider.
        this.caseIndex = 18;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        Provider moneyFormatterProvider = component.countrySettingsProvider;
        // Same ServiceProviderFactory shape as the buyout summary constructor: module, fragment
        // dependency, strings factory, countrySettingsProvider. They differ only in the trailing 6
        // here versus 4 there.
        this.delegateProvider =
                DoubleCheck.provider(
                        new ServiceProviderFactory(
                                module, fragmentDependency, serviceProviderFactory, moneyFormatterProvider, 6));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixFormTypeFragment fragment) {
        // caseIndex 19 routes to the ZenreRixFormTypeFragment branch, a plain two-field injection.
        this.caseIndex = 19;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        Provider formTypeProvider = component.formTypeProvider;
        Provider appConfigProvider = component.appConfigProvider;
        Provider moneyFormatterProvider = component.countrySettingsProvider;
        // Same factory class as the AppUtilsHelper constructor, but with the fragment dependency
        // in second position, followed by formTypeProvider, appConfigProvider and
        // countrySettingsProvider, and 4 as the integer.
        this.delegateProvider =
                DoubleCheck.provider(
                        new app.geocode.ProviderFactory(
                                module,
                                fragmentDependency,
                                formTypeProvider,
                                appConfigProvider,
                                moneyFormatterProvider,
                                4));
    }

    /**
     * Builds the injector for ZenreRixConfirmationFragment (caseIndex 17) through
     * AboutFragmentHolder rather than AddAddressModule.
     */
    public FragmentMembersInjector2(
            AppComponent component, AboutFragmentHolder module, ZenreRixConfirmationFragment fragment) {
        this.caseIndex = 17;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        // Built around the fragment but, unlike fragmentDependency in the AddAddressModule
        // constructors, passed to PresenterFactory without a DoubleCheck wrapper.
        app.storage.ProviderFactory confirmationDependency =
                new app.storage.ProviderFactory(module, fragmentInstance, 1);
        Provider resourcesProvider = component.countryProvider;
        Provider appConfigProvider = component.appConfigProvider;
        Provider orderProvider = component.ordersProvider;
        Provider bankCardProvider = component.tariffProvider;
        Provider orderComposerProvider = component.surveyRepositoryProvider;
        Provider confirmationProvider = component.coreApiProvider;
        Provider phoneFormatProvider = component.aboutSettingsProvider;
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        Provider paymentProvider = component.bonusProvider;
        // debtOrdersBinding is typed as a ServiceFactory, not a Provider, and is passed in twelfth
        // position among the Provider arguments.
        ServiceFactory appInstance = component.debtOrdersBinding;
        Provider analyticsProvider = component.accountProvider;
        Provider moneyFormatterProvider = component.countrySettingsProvider;
        Provider localeProvider = component.syncManagerProvider;
        Provider orderDraftProvider = component.appModuleProvider;
        // PresenterFactory takes seventeen positional arguments, most of them raw Provider, so the
        // compiler cannot catch a swapped pair. The order must be kept exactly as listed when
        // adding or removing one. On inject, case 17 also sets a fresh RemoteConfigHolder on the
        // fragment.
        this.delegateProvider =
                DoubleCheck.provider(
                        new PresenterFactory(
                                module,
                                fragmentInstance,
                                resourcesProvider,
                                appConfigProvider,
                                orderProvider,
                                bankCardProvider,
                                orderComposerProvider,
                                confirmationProvider,
                                phoneFormatProvider,
                                serviceProviderFactory,
                                paymentProvider,
                                appInstance,
                                analyticsProvider,
                                confirmationDependency,
                                moneyFormatterProvider,
                                localeProvider,
                                orderDraftProvider));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixCargoDimensionsFragment fragment) {
        // caseIndex 15 selects the ZenreRixCargoDimensionsFragment branch, which stores the
        // provider in presenterFactory. ProviderFactory receives 14 here.
        this.caseIndex = 15;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 14));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixClientPhoneFragment fragment) {
        // caseIndex 16 selects the ZenreRixClientPhoneFragment branch. Besides presenterFactory,
        // that branch reads aboutSettingsProvider at injection time for the fragment's PhoneFormat
        // field, so not every dependency is fixed in this constructor.
        this.caseIndex = 16;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 15));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixBuyoutSummaryFragment fragment) {
        // caseIndex 14 selects the ZenreRixBuyoutSummaryFragment branch, a plain two-field
        // injection.
        this.caseIndex = 14;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        Provider moneyFormatterProvider = component.countrySettingsProvider;
        // Matches the fixed insurance constructor argument for argument except for the trailing 4.
        this.delegateProvider =
                DoubleCheck.provider(
                        new ServiceProviderFactory(
                                module, fragmentDependency, serviceProviderFactory, moneyFormatterProvider, 4));
    }

    public FragmentMembersInjector2(AppComponent component, DispatchAdapter module) {
        // caseIndex 12 is the ComposeBuyoutOrderWebFragment branch, which also sets a new
        // RemoteConfigHolder on each inject. No fragment instance is captured: the presenter
        // factory gets only the module and component providers.
        this.caseIndex = 12;
        this.component = component;
        Provider buyoutProvider = component.buyoutProvider;
        Provider orderComposerProvider = component.orderComposerProvider;
        Provider appConfigProvider = component.appConfigProvider;
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        Provider analyticsProvider = component.accountProvider;
        Provider orderProvider = component.orderProvider;
        Provider orderDraftProvider = component.appModuleProvider;
        // Eight positional arguments to the buyout web PresenterFactory, most of them raw
        // Provider. The order decides which dependency each parameter receives, and a swap still
        // compiles.
        this.delegateProvider =
                DoubleCheck.provider(
                        new com.zenberel.delivery.client.ui.orders.compose_buyout_web.PresenterFactory(
                                module,
                                buyoutProvider,
                                orderComposerProvider,
                                appConfigProvider,
                                serviceProviderFactory,
                                analyticsProvider,
                                orderProvider,
                                orderDraftProvider));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixPaymentIncreaseFragment fragment) {
        // caseIndex 24 selects the ZenreRixPaymentIncreaseFragment branch. ProviderFactory
        // receives 16 for this fragment.
        this.caseIndex = 24;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 16));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixLoadersFragment fragment) {
        // caseIndex 20 selects the ZenreRixLoadersFragment branch, which stores the provider in
        // presenterFactory. ProviderFactory receives 17.
        this.caseIndex = 20;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 17));
    }

    public FragmentMembersInjector2(AppComponent component, MiscUtils module, AddressSelectionFragment fragment) {
        // caseIndex 1 routes to the AddressSelectionFragment branch. This is the only constructor
        // taking MiscUtils, so the module type together with the fragment parameter picks this
        // overload.
        this.caseIndex = 1;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider appConfigProvider = component.appConfigProvider;
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        Provider addressSearchProvider = component.addressSearchProvider;
        Provider geocoderProvider = component.geocoderProvider;
        Provider locationProvider = component.locationProvider;
        Provider savedAddressesProvider = component.savedAddressesProvider;
        Provider mapProvider = component.mapProvider;
        Provider localeProvider = component.localeProvider;
        Provider analyticsProvider = component.analyticsProvider;
        Provider orderDraftProvider = component.appModuleProvider;
        Provider locationPermissionProvider = component.screenPreferencesProvider;
        Provider authProvider = component.accountProvider;
        // AddressSelectionPresenterFactory takes twelve positional arguments: the module, the
        // captured fragment, then component providers and the strings factory. Being raw Provider,
        // they are matched by position only.
        this.delegateProvider =
                DoubleCheck.provider(
                        new AddressSelectionPresenterFactory(
                                module,
                                fragmentInstance,
                                appConfigProvider,
                                serviceProviderFactory,
                                addressSearchProvider,
                                locationProvider,
                                geocoderProvider,
                                savedAddressesProvider,
                                locationPermissionProvider,
                                localeProvider,
                                authProvider,
                                orderDraftProvider));
    }

    public FragmentMembersInjector2(
            AppComponent component, DetailRecipientPointMapSession module, AppReportFlowFragment fragment) {
        // caseIndex 4 routes to the AppReportFlowFragment branch. FragmentPresenterFactory here
        // receives the component's appReportServiceFactory, an app.ui.dispatch.ServiceFactory, and
        // 7.
        this.caseIndex = 4;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        app.ui.dispatch.ServiceFactory appReportServiceFactory = component.appReportServiceFactory;
        this.delegateProvider =
                DoubleCheck.provider(
                        new FragmentPresenterFactory(module, fragmentInstance, appReportServiceFactory, 7));
    }

    public FragmentMembersInjector2(
            AppComponent component, DetailRecipientPointMapSession module, AppReportFragment fragment) {
        // caseIndex 5 routes to the AppReportFragment branch.
        this.caseIndex = 5;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider contextProvider = component.translationsProvider;
        ServiceFactory applicationInstance = component.appBinding;
        Provider resourcesProvider = component.countryProvider;
        // Built anew in each constructor that needs it: this one and the fail, success, bank card
        // flow, explanation and web constructors. It is not wrapped in DoubleCheck, and each
        // injector holds its own instance. Its inputs are translationsProvider, appBinding,
        // countryProvider and 3.
        ServiceProviderFactory screenServiceFactory =
                new ServiceProviderFactory(contextProvider, applicationInstance, resourcesProvider, 3);
        Provider appReportProvider = component.appReportProvider;
        ModuleProviderFactory appReportModuleFactory = component.appReportModuleFactory;
        // Six-argument MultiPresenterFactory ending in 4. The bank card flow constructor uses a
        // five-argument form without the integer and in a different order.
        this.delegateProvider =
                DoubleCheck.provider(
                        new MultiPresenterFactory(
                                module,
                                fragmentInstance,
                                screenServiceFactory,
                                appReportProvider,
                                appReportModuleFactory,
                                4));
    }

    public FragmentMembersInjector2(
            AppComponent component, DetailRecipientPointMapSession module, AppReportSubmitFragment fragment) {
        // caseIndex 6 routes to the AppReportSubmitFragment branch. The same
        // FragmentPresenterFactory as the flow constructor is given appReportProvider and 8
        // instead.
        this.caseIndex = 6;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider appReportProvider = component.appReportProvider;
        this.delegateProvider =
                DoubleCheck.provider(
                        new FragmentPresenterFactory(module, fragmentInstance, appReportProvider, 8));
    }

    public FragmentMembersInjector2(
            AppComponent component, DetailRecipientPointMapSession module, AppReportSuccessFragment fragment) {
        // caseIndex 7 routes to the AppReportSuccessFragment branch.
        this.caseIndex = 7;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider contextProvider = component.translationsProvider;
        ServiceFactory applicationInstance = component.appBinding;
        Provider resourcesProvider = component.countryProvider;
        ServiceProviderFactory screenServiceFactory =
                new ServiceProviderFactory(contextProvider, applicationInstance, resourcesProvider, 3);
        // ScreenPresenterFactory is shared by four fragments, each with its own integer: 2 for
        // success, 1 for fail, 4 for bank card explanation and 3 for bank card web.
        this.delegateProvider =
                DoubleCheck.provider(
                        new ScreenPresenterFactory(module, fragmentInstance, screenServiceFactory, 2));
    }

    public FragmentMembersInjector2(
            AppComponent component, DetailRecipientPointMapSession module, AppReportFailFragment fragment) {
        // caseIndex 3 routes to the AppReportFailFragment branch. It is built like the success
        // constructor except for the trailing 1.
        this.caseIndex = 3;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider contextProvider = component.translationsProvider;
        ServiceFactory applicationInstance = component.appBinding;
        Provider resourcesProvider = component.countryProvider;
        ServiceProviderFactory screenServiceFactory =
                new ServiceProviderFactory(contextProvider, applicationInstance, resourcesProvider, 3);
        this.delegateProvider =
                DoubleCheck.provider(
                        new ScreenPresenterFactory(module, fragmentInstance, screenServiceFactory, 1));
    }

    public FragmentMembersInjector2(
            AppComponent component, DetailRecipientPointMapSession module, BankCardBindingFlowFragment fragment) {
        // caseIndex 9 routes to the BankCardBindingFlowFragment branch.
        this.caseIndex = 9;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider contextProvider = component.translationsProvider;
        ServiceFactory applicationInstance = component.appBinding;
        Provider resourcesProvider = component.countryProvider;
        ServiceProviderFactory screenServiceFactory =
                new ServiceProviderFactory(contextProvider, applicationInstance, resourcesProvider, 3);
        app.ui.dispatch.ServiceFactory bankCardBindingServiceFactory = component.bankCardBindingServiceFactory;
        Provider bankCardProvider = component.bankCardProvider;
        // Passes the component's bankCardBindingServiceFactory and bankCardProvider ahead of the
        // screen service factory, with no trailing integer.
        this.delegateProvider =
                DoubleCheck.provider(
                        new MultiPresenterFactory(
                                module,
                                fragmentInstance,
                                bankCardBindingServiceFactory,
                                bankCardProvider,
                                screenServiceFactory));
    }

    public FragmentMembersInjector2(
            AppComponent component,
            DetailRecipientPointMapSession module,
            BankCardBindingExplanationFragment fragment) {
        // caseIndex 8 routes to the BankCardBindingExplanationFragment branch, with
        // ScreenPresenterFactory integer 4.
        this.caseIndex = 8;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider contextProvider = component.translationsProvider;
        ServiceFactory applicationInstance = component.appBinding;
        Provider resourcesProvider = component.countryProvider;
        ServiceProviderFactory screenServiceFactory =
                new ServiceProviderFactory(contextProvider, applicationInstance, resourcesProvider, 3);
        this.delegateProvider =
                DoubleCheck.provider(
                        new ScreenPresenterFactory(module, fragmentInstance, screenServiceFactory, 4));
    }

    public FragmentMembersInjector2(
            AppComponent component, DetailRecipientPointMapSession module, BankCardBindingWebFragment fragment) {
        // caseIndex 10 routes to the BankCardBindingWebFragment branch, with
        // ScreenPresenterFactory integer 3.
        this.caseIndex = 10;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider contextProvider = component.translationsProvider;
        ServiceFactory applicationInstance = component.appBinding;
        Provider resourcesProvider = component.countryProvider;
        ServiceProviderFactory screenServiceFactory =
                new ServiceProviderFactory(contextProvider, applicationInstance, resourcesProvider, 3);
        this.delegateProvider =
                DoubleCheck.provider(
                        new ScreenPresenterFactory(module, fragmentInstance, screenServiceFactory, 3));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixPaymentFragment fragment) {
        // caseIndex 23 routes to the ZenreRixPaymentFragment branch.
        this.caseIndex = 23;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        Provider analyticsProvider = component.accountProvider;
        Provider bankCardProvider = component.bankCardProvider;
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        Provider paymentMethodsProvider = component.paymentMethodsProvider;
        Provider paymentProvider = component.paymentProvider;
        Provider moneyFormatterProvider = component.countrySettingsProvider;
        Provider appConfigProvider = component.appConfigProvider;
        Provider paymentSettingsProvider = component.paymentSettingsProvider;
        // ZenreRixPaymentPresenterFactory takes ten positional arguments and no integer. Only the
        // module and the fragment dependency are built here; the rest come from the component.
        this.delegateProvider =
                DoubleCheck.provider(
                        new ZenreRixPaymentPresenterFactory(
                                module,
                                fragmentDependency,
                                analyticsProvider,
                                bankCardProvider,
                                serviceProviderFactory,
                                paymentMethodsProvider,
                                paymentProvider,
                                moneyFormatterProvider,
                                appConfigProvider,
                                paymentSettingsProvider));
    }

    public FragmentMembersInjector2(
            AppComponent component, AddAddressModule module, ZenreRixRearrangeAddressFragment fragment) {
        // caseIndex 25 selects the ZenreRixRearrangeAddressFragment branch, and ProviderFactory
        // receives 19.
        this.caseIndex = 25;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider fragmentDependency =
                DoubleCheck.provider(
                        new app.network.DependencyFactory(module, fragmentInstance, 6));
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        this.delegateProvider =
                DoubleCheck.provider(new ProviderFactory(module, fragmentDependency, serviceProviderFactory, 19));
    }

    public FragmentMembersInjector2(
            AppComponent component, ZenreRixRootFinder module, CourierInstructionsFragment fragment) {
        // caseIndex 29 has no explicit case in inject and is handled by its default branch. That
        // branch also reads countrySettingsProvider at injection time. The presenter here gets
        // that provider, while the fragment gets the result of a single get from it.
        this.caseIndex = 29;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        Provider globalErrorHandlerProvider = component.remoteSettingsProvider;
        Provider appConfigProvider = component.appConfigProvider;
        Provider authProvider = component.accountProvider;
        Provider moneyFormatterProvider = component.countrySettingsProvider;
        // Unlike most constructors, the module and strings factory come before the captured
        // fragment in this argument list.
        this.delegateProvider =
                DoubleCheck.provider(
                        new CourierInstructionsPresenterFactory(
                                module,
                                serviceProviderFactory,
                                fragmentInstance,
                                globalErrorHandlerProvider,
                                appConfigProvider,
                                authProvider,
                                moneyFormatterProvider));
    }

    public FragmentMembersInjector2(AppComponent component, DispatchAdapter module, AddressesFragment fragment) {
        // caseIndex 2 routes to the AddressesFragment branch. Two constructors take
        // DispatchAdapter, and the extra AddressesFragment parameter is what selects this one over
        // the caseIndex 12 constructor.
        this.caseIndex = 2;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
        // Same FragmentPresenterFactory class as the app report flow and submit constructors.
        // Here, though, the strings factory comes before the fragment instance and the integer is
        // 6.
        this.delegateProvider =
                DoubleCheck.provider(
                        new FragmentPresenterFactory(module, serviceProviderFactory, fragmentInstance, 6));
    }
}
