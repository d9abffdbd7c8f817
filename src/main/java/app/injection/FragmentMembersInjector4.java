/*
 * Supplies members injection for thirty fragment classes from one class. Each constructor overload
 * is picked by its module and fragment parameter types. It fixes injectorId, keeps the
 * AppComponent, and wraps a presenter factory in DoubleCheck.provider; most overloads build that
 * factory from component providers, a ServiceFactory made from the fragment and a new
 * ServiceProviderFactory. inject then switches on injectorId, casts the argument to the paired
 * fragment class, and writes the component's view injector map and the stored provider into it; a
 * few cases set extra fields. The constructor and the later inject call must agree on the fragment
 * class, and since the provider is memoized in a final field, every inject call on one injector
 * shares the same lazily created presenter.
 */
package app.injection;

import dagger.android.AndroidInjector;

import com.zenberel.delivery.client.login_ui.LoginFlowFragment;
import com.zenberel.delivery.client.login_ui.LoginFragment;
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment;
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment;
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment;
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowFragment;
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorFragment;
import com.zenberel.delivery.client.ui.orders.details.legend.DetailOrderLegendFragment;
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment;
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesFlowFragment;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.ui.base.BasePresenterFragment;
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment;
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment;
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment;
import ru.mibetec.client.ui.onboarding.OnBoardingFragment;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyFragment;
import ru.mibetec.ui.debtorders.DebtOrdersFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import phone.PhoneFormat;
import app.network.DependencyFactory;
import app.di.ServiceFactory;
import browser.BrowserIntentProvider;
import app.presenter.factory.FragmentPresenterFactory;
import permissions.PermissionsHelper;
import app.geocode.ProviderFactory;
import app.ui.dispatch.ActivityModule;
import screen.ScreenFactory;
import app.di.factory.ServiceProviderFactory;
import app.translations.TranslationsProvider;

// Injects the fragment selected by injectorId with the presenter provider built in its constructor.
public final class FragmentMembersInjector4 implements AndroidInjector {
    /**
     * Builds the id 12 injector, whose switch case casts to HelpDeskEddyFragment. It takes no
     * fragment, so no fragment-bound ServiceFactory exists here. The two-argument signature with
     * TopUpAmountSession selects this overload, while adding a DebtOrdersFragment selects id 0
     * instead.
     */
    public FragmentMembersInjector4(AppComponent injectorComponent, TopUpAmountSession module) {
        this.injectorId = 12;
        this.injectorComponent = injectorComponent;
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        // Constructors that build their own ServiceProviderFactory all pass the same three
        // component members and the same trailing 3. Ids 20, 21, 22, 24 and 26 reuse the
        // component's stringsFactory instead, and ids 6 and 14 use none.
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        // The local names differ from the component fields they read: helpDeskServiceProvider
        // holds globalPushHandlerProvider and helpDeskSettingsProvider holds helpDeskEddyProvider.
        // The component field is what actually reaches the presenter factory.
        ServiceFactory boundInstanceFactory = injectorComponent.boundInstanceFactory;
        Provider helpDeskServiceProvider = injectorComponent.globalPushHandlerProvider;
        Provider helpDeskSettingsProvider = injectorComponent.helpDeskEddyProvider;
        // The factory is fully qualified because several classes named PresenterFactory are used
        // in this file. DoubleCheck.provider runs that factory on the first get() only and returns
        // the cached presenter afterwards, so one injector never creates a second presenter. The
        // trailing 0 is passed through unchanged.
        this.provider = DoubleCheck.provider(new ru.mibetec.ui.chat.helpdesk.PresenterFactory(module,
                boundInstanceFactory,
                helpDeskServiceProvider,
                helpDeskSettingsProvider,
                serviceProviderFactory,
                0));
    }

    /**
     * The argument must be an instance of the class paired with injectorId. A null argument passes
     * the cast and then fails with NullPointerException when the first field of the fragment is
     * assigned. Nothing is returned, so injection is visible only through the fields written.
     */
    @Override
    public final void inject(Object instance) {
        // The value fixed by the constructor picks the case. Ids 0 through 28 have explicit cases;
        // any other value goes to default. For example, an injector built with a LoginFragment has
        // id 15 and casts to LoginFragment. Passing a LoginStoreFragment to it throws
        // ClassCastException before any field is written, because each case casts first.
        switch (injectorId) {
            case 0:
                {
                    DebtOrdersFragment fragment = (DebtOrdersFragment) instance;
                    // Every branch writes injector and the presenter's provider. The injector is
                    // requested from the component on each call, while the provider is the
                    // single DoubleCheck held by this injector.
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    // Only this case passes the provider through a setter instead of assigning
                    // presenterProvider directly. Any work that setViewModelProvider does
                    // therefore happens during injection.
                    fragment.setViewModelProvider(provider);
                    return;
                }
            case 1:
                {
                    // The cast to DeleteAccountFlowFragment acts only as a type check. The result
                    // is held as BasePresenterFragment, so both writes go through fields reachable
                    // on that supertype, and nothing specific to the subclass is touched.
                    BasePresenterFragment fragment = (DeleteAccountFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 2:
                {
                    // The provider stored for id 2 comes from the same presenter factory class as
                    // ids 5, 8 and 13. Which presenter appears here is decided by the trailing
                    // value given to that factory in the constructor, not by this case.
                    BasePresenterFragment fragment = (DetailOrderErrorFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 3:
                {
                    // Id 3 gets a legend presenter factory built with the component's
                    // legendProvider. The write itself is identical to the neighbouring cases.
                    BasePresenterFragment fragment = (DetailOrderLegendFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 4:
                {
                    // For id 4 the provider wraps the map presenter factory with the longest
                    // argument list of the ActivityModule overloads. This case just hands it over.
                    BasePresenterFragment fragment = (DetailOrderMapFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 5:
                {
                    // DetailRecipientPointErrorFragment shares its presenter factory class with
                    // ids 2, 8 and 13. In the constructor only the trailing constructor argument
                    // tells them apart.
                    BasePresenterFragment fragment = (DetailRecipientPointErrorFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 6:
                {
                    // Id 6's provider is built without any ServiceProviderFactory, and its screen
                    // factory is typed ServiceFactory rather than Provider. The fields written
                    // here are the same as elsewhere.
                    BasePresenterFragment fragment = (DetailRecipientPointFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 7:
                {
                    BasePresenterFragment fragment = (DetailRecipientPointFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 8:
                {
                    BasePresenterFragment fragment = (DetailRecipientPointLegendFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 9:
                {
                    // Id 9 pairs with the overload taking DetailRecipientPointMapSession and
                    // DetailRecipientPointMapFlowFragment. That overload is distinguished from ids
                    // 18, 19, 27 and 29 only by the fragment parameter type.
                    BasePresenterFragment fragment = (DetailRecipientPointMapFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 10:
                {
                    // The provider for id 10 comes from the same MultiPresenterFactory class as
                    // ids 1 and 18, with its own argument order.
                    BasePresenterFragment fragment = (FullscreenDetailOrderFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 11:
                {
                    BasePresenterFragment fragment = (FullscreenDetailRecipientPointFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 12:
                {
                    // Declared with the concrete type because browserIntentProvider is written
                    // below, and the BasePresenterFragment-typed cases never write that field.
                    HelpDeskEddyFragment fragment = (HelpDeskEddyFragment) instance;
                    // The component field is read once into a local because this case reads it
                    // several more times below.
                    AppComponent component = this.injectorComponent;
                    fragment.injector = component.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    // Every HelpDeskEddyFragment receives the same BrowserIntentProvider.INSTANCE object.
                    fragment.browserIntentProvider = BrowserIntentProvider.INSTANCE;
                    ServiceProviderFactory.createStrings((TranslationsProvider) component.translationsProvider.get(),
                            component.app, (Country) component.countryProvider.get());
                    return;
                }
            case 13:
                {
                    BasePresenterFragment fragment = (LocationPermissionFragment) instance;
                    AppComponent component = this.injectorComponent;
                    fragment.injector = component.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    PermissionsHelper permissionsHelper = (PermissionsHelper) component.permissionsHelperProvider.get();
                    return;
                }
            case 14:
                {
                    // LoginFlowFragment's presenter factory is the smallest here: only the module,
                    // the fragment-bound ServiceFactory and loginFlowScreenFactory feed it.
                    BasePresenterFragment fragment = (LoginFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 15:
                {
                    BasePresenterFragment fragment = (LoginFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 16:
                {
                    // Declared as LoginPersonFragment so that phoneFormatUtils, which is set only
                    // in this case, is reachable.
                    LoginPersonFragment fragment = (LoginPersonFragment) instance;
                    AppComponent component = this.injectorComponent;
                    fragment.injector = component.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    // Filled from the component's aboutSettingsProvider and cast to PhoneFormat.
                    // get() runs on every inject call, so whether repeated injections share one
                    // object depends on how that provider is scoped. If the provider yields an
                    // object of another type, the cast throws here, after injector and
                    // presenterProvider were already written.
                    fragment.phoneFormatUtils = (PhoneFormat) component.aboutSettingsProvider.get();
                    return;
                }
            case 17:
                {
                    BasePresenterFragment fragment = (LoginStoreFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 18:
                {
                    // Id 18's provider is built from constantsConfigProvider and appConfigProvider
                    // through the DetailRecipientPointMapSession overload.
                    BasePresenterFragment fragment = (MaintenanceFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 19:
                {
                    BasePresenterFragment fragment = (NameFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 20:
                {
                    // NotificationCenterFragment's provider uses the component's shared
                    // stringsFactory instead of a per-injector ServiceProviderFactory.
                    NotificationCenterFragment fragment = (NotificationCenterFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 21:
                {
                    NotificationCenterPageFragment fragment = (NotificationCenterPageFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 22:
                {
                    NotificationDetailsFragment fragment = (NotificationDetailsFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    // The stored provider lands in NotificationDetailsFragment's dependencyFactory
                    // field rather than presenterProvider. The value is the same memoized
                    // DoubleCheck built by the DispatchAdapter overload.
                    fragment.dependencyFactory = provider;
                    return;
                }
            case 23:
                {
                    NotificationPermissionFragment fragment = (NotificationPermissionFragment) instance;
                    AppComponent component = this.injectorComponent;
                    fragment.injector = component.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    // Unlike case 16, this value goes into a field of the fragment. It comes from
                    // permissionsHelperProvider.get() on every call, and the cast to
                    // PermissionsHelper fails with ClassCastException if the provider yields
                    // another type.
                    fragment.permissionsHelper = (PermissionsHelper) component.permissionsHelperProvider.get();
                    return;
                }
            case 24:
                {
                    NpsSurveyFragment fragment = (NpsSurveyFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    // NpsSurveyFragment receives the presenter provider in its settings field. It
                    // is the same DoubleCheck that every other case assigns to its own provider
                    // field.
                    fragment.settings = provider;
                    return;
                }
            case 25:
                {
                    BasePresenterFragment fragment = (OnBoardingFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 26:
                {
                    // Paired with the MiscUtils overload, the only constructor whose presenter
                    // factory is app.providers2.ServiceFactory.
                    OneDeliveryAddressMessageFragment fragment = (OneDeliveryAddressMessageFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 27:
                {
                    BasePresenterFragment fragment = (OrderCancelFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            case 28:
                {
                    BasePresenterFragment fragment = (OrderMessagesFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
            default:
                {
                    // Every constructor in this class assigns an id from 0 to 29, and injectorId
                    // is final. So only id 29, set by the OrdersListFlowFragment overload, reaches
                    // this branch, and any other fragment passed in fails the cast.
                    BasePresenterFragment fragment = (OrdersListFlowFragment) instance;
                    fragment.injector = this.injectorComponent.createViewInjectorMap();
                    fragment.presenterProvider = provider;
                    return;
                }
        }
    }

    /**
     * Builds the id 0 injector for DebtOrdersFragment. It uses the same person PresenterFactory
     * class as id 16, but with a different argument list: three component providers, then the
     * fragment-bound factory and the string factory last.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, TopUpAmountSession module, DebtOrdersFragment fragment) {
        this.injectorId = 0;
        this.injectorComponent = injectorComponent;
        // The factory is built from the fragment passed to the constructor. inject later receives
        // its instance as a separate argument, and nothing here checks that both are the same
        // object.
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        // The locals are renamed. orderServiceProvider holds countrySettingsProvider, and
        // debtOrdersProvider holds debtOrdersApiProvider.
        Provider settingsProvider = injectorComponent.appConfigProvider;
        Provider orderServiceProvider = injectorComponent.countrySettingsProvider;
        Provider debtOrdersProvider = injectorComponent.debtOrdersApiProvider;
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.login_ui.person.PresenterFactory(
                        module,
                        settingsProvider,
                        orderServiceProvider,
                        debtOrdersProvider,
                        serviceFactory,
                        serviceProviderFactory));
    }

    /**
     * Builds the id 19 injector for NameFragment. Five component providers feed the registration
     * presenter factory: accountProvider, aboutSettingsProvider, appConfigProvider,
     * aboutAccountProvider and identificationSourceProvider, in that order.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, DetailRecipientPointMapSession module, NameFragment fragment) {
        this.injectorId = 19;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider authServiceProvider = injectorComponent.accountProvider;
        Provider profileStoreProvider = injectorComponent.aboutSettingsProvider;
        Provider settingsProvider = injectorComponent.appConfigProvider;
        Provider registrationProvider = injectorComponent.aboutAccountProvider;
        Provider sessionProvider = injectorComponent.identificationSourceProvider;
        // The same registration PresenterFactory class serves id 27 with other providers and a
        // trailing 2. Here the trailing value is 1. The locals are raw Provider, so the compiler
        // cannot tell them apart, and argument position alone decides each dependency.
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.ui.registration.presentation.PresenterFactory(module,
                        serviceFactory,
                        serviceProviderFactory,
                        authServiceProvider,
                        profileStoreProvider,
                        settingsProvider,
                        registrationProvider,
                        sessionProvider,
                        1));
    }

    /**
     * Builds the injector for id 19's neighbour in the switch, id 26, whose case casts to
     * OneDeliveryAddressMessageFragment. There is no fragment parameter, so the MiscUtils
     * module type alone picks this overload. It uses the component's shared
     * serviceProviderFactory.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, MiscUtils module) {
        this.injectorId = 26;
        this.injectorComponent = injectorComponent;
        ServiceProviderFactory serviceProviderFactory = injectorComponent.stringsFactory;
        // The class is fully qualified because the simple name ServiceFactory already refers to
        // the imported app.di.ServiceFactory. It takes the module, the component's shared string
        // factory and a trailing 14.
        this.provider = DoubleCheck.provider(new app.providers2.ServiceFactory(module, serviceProviderFactory, 14));
    }

    /**
     * Builds the id 13 injector for LocationPermissionFragment. It uses the same construction
     * shape as ids 2, 5 and 8.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            LocationPermissionFragment fragment) {
        this.injectorId = 13;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        // The ActivityModule and the fragment-bound ServiceFactory are wrapped with a trailing 4,
        // exactly as in ids 2, 3, 5, 8, 15, 16, 17 and 23. The presenter factory below receives
        // both this wrapper and the raw ServiceFactory.
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        // This store.email PresenterFactory gets trailing value 2. Ids 2, 5 and 8 pass 1, 3 and 4
        // with otherwise identical arguments.
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.login_ui.restore.store.email.PresenterFactory(module,
                        serviceFactory,
                        serviceProviderFactory,
                        dependencyFactory,
                        2));
    }

    /**
     * Builds the id 23 injector for NotificationPermissionFragment. Its presenter additionally
     * receives the component's notificationsProvider.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            NotificationPermissionFragment fragment) {
        this.injectorId = 23;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        Provider notificationsProvider = injectorComponent.notificationsProvider;
        // The legend PresenterFactory class is shared with id 3. Here the fourth argument is the
        // DependencyFactory and the fifth is notificationsProvider, while id 3 passes
        // legendProvider fourth and the DependencyFactory fifth.
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.ui.orders.details.legend.PresenterFactory(module,
                        serviceFactory,
                        serviceProviderFactory,
                        dependencyFactory,
                        notificationsProvider));
    }

    /**
     * Builds the id 1 injector for DeleteAccountFlowFragment. It reads deleteAccountScreenFactory
     * and accountProvider from the component.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            DeleteAccountFlowFragment fragment) {
        this.injectorId = 1;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.deleteAccountScreenFactory;
        Provider authServiceProvider = injectorComponent.accountProvider;
        // MultiPresenterFactory is shared with ids 10 and 18. Here the order is module,
        // fragment-bound ServiceFactory, screen factory, string factory, accountProvider.
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.login_ui.restore.person.phone.MultiPresenterFactory(module,
                        serviceFactory,
                        screenFactory,
                        serviceProviderFactory,
                        authServiceProvider));
    }

    /**
     * Builds the id 4 injector for DetailOrderMapFlowFragment. Ten dependencies follow the module.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            DetailOrderMapFlowFragment fragment) {
        this.injectorId = 4;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.detailOrderMapScreenFactory;
        Provider orderDetailsProvider = injectorComponent.ordersProvider;
        Provider mapProvider = injectorComponent.mapProvider;
        Provider legendProvider = injectorComponent.legendProvider;
        ServiceFactory boundInstanceFactory = injectorComponent.boundInstanceFactory;
        Provider linksProvider = injectorComponent.linksProvider;
        // locationProvider holds the component's jsonStorageProvider. Id 9 makes the same pairing.
        Provider locationProvider = injectorComponent.jsonStorageProvider;
        Provider settingsProvider = injectorComponent.appConfigProvider;
        // The map PresenterFactory class also serves id 29 with a different list. All Provider
        // locals are raw types, so swapping two of them would still compile and silently change
        // what the presenter receives.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.ui.orders.details.map.PresenterFactory(module,
                serviceFactory,
                screenFactory,
                orderDetailsProvider,
                mapProvider,
                legendProvider,
                serviceProviderFactory,
                boundInstanceFactory,
                linksProvider,
                locationProvider,
                settingsProvider));
    }

    /**
     * Builds the id 28 injector for OrderMessagesFlowFragment from orderMessagesScreenFactory.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            OrderMessagesFlowFragment fragment) {
        this.injectorId = 28;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.orderMessagesScreenFactory;
        // The password PresenterFactory gets the fragment-bound ServiceFactory second and the
        // screen factory third, with trailing 2. Id 11 passes them in the opposite order with
        // trailing 3.
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.login_ui.restore.person.password.PresenterFactory(module,
                        serviceFactory,
                        screenFactory,
                        serviceProviderFactory,
                        2));
    }

    /**
     * Builds the id 3 injector for DetailOrderLegendFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            DetailOrderLegendFragment fragment) {
        this.injectorId = 3;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        // legendProvider is the same component field that id 4 hands to its map presenter factory.
        Provider legendProvider = injectorComponent.legendProvider;
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.ui.orders.details.legend.PresenterFactory(module,
                        serviceFactory,
                        serviceProviderFactory,
                        legendProvider,
                        dependencyFactory));
    }

    /**
     * Builds the id 10 injector for FullscreenDetailOrderFlowFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            FullscreenDetailOrderFlowFragment fragment) {
        this.injectorId = 10;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.fullscreenDetailOrderScreenFactory;
        Provider orderDetailsProvider = injectorComponent.ordersProvider;
        // The screen factory comes before the fragment-bound ServiceFactory here, the reverse of
        // id 1's MultiPresenterFactory call. ordersProvider is passed last.
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.login_ui.restore.person.phone.MultiPresenterFactory(module,
                        screenFactory,
                        serviceFactory,
                        serviceProviderFactory,
                        orderDetailsProvider));
    }

    /**
     * Builds the id 2 injector for DetailOrderErrorFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            DetailOrderErrorFragment fragment) {
        this.injectorId = 2;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        // Trailing value 1. The other three users of this class are ids 13, 8 and 5, with 2, 4 and
        // 3.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.login_ui.restore.store.email.PresenterFactory(module,
                serviceFactory,
                serviceProviderFactory,
                dependencyFactory,
                1));
    }

    /**
     * Builds the id 6 injector for DetailRecipientPointFlowFragment. It is one of two overloads
     * that build no ServiceProviderFactory.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            DetailRecipientPointFlowFragment fragment) {
        this.injectorId = 6;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        // Typed ServiceFactory, unlike the other screen factories, which the component exposes as
        // Provider.
        ServiceFactory screenFactory = injectorComponent.detailRecipientPointFlowScreenFactory;
        Provider recipientPointProvider = injectorComponent.recipientPointProvider;
        Provider notificationsProvider = injectorComponent.notificationsProvider;
        // DetailRecipientPointPresenterFactory also serves ids 20 and 24 with different arguments.
        // Here it gets the module, three component values and a trailing 0.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointPresenterFactory(
                module, serviceFactory, screenFactory, recipientPointProvider, notificationsProvider, 0));
    }

    /**
     * Builds the id 9 injector for DetailRecipientPointMapFlowFragment, using the
     * DetailRecipientPointMapSession module rather than ActivityModule.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            DetailRecipientPointMapSession module,
            DetailRecipientPointMapFlowFragment fragment) {
        this.injectorId = 9;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.recipientPointMapScreenFactory;
        Provider mapProvider = injectorComponent.mapProvider;
        Provider recipientPointProvider = injectorComponent.recipientPointProvider;
        Provider locationProvider = injectorComponent.jsonStorageProvider;
        // The argument order is module, fragment-bound factory, recipientPointMapScreenFactory,
        // mapProvider, recipientPointProvider, string factory, jsonStorageProvider.
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.ui.recipient_point_detail.map.RecipientPointPresenterFactory(module,
                        serviceFactory,
                        screenFactory,
                        mapProvider,
                        recipientPointProvider,
                        serviceProviderFactory,
                        locationProvider));
    }

    /**
     * Builds the id 7 injector for DetailRecipientPointFragment. Six component providers follow
     * the string factory.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            DetailRecipientPointFragment fragment) {
        this.injectorId = 7;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider linksProvider = injectorComponent.linksProvider;
        Provider settingsProvider = injectorComponent.appConfigProvider;
        Provider navigationProvider = injectorComponent.navigationProvider;
        Provider contactsProvider = injectorComponent.contactsProvider;
        Provider mapProvider = injectorComponent.mapProvider;
        Provider recipientPointProvider = injectorComponent.recipientPointProvider;
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.ui.orders.compose_buyout_web.PresenterFactory(
                        module,
                        serviceFactory,
                        serviceProviderFactory,
                        linksProvider,
                        settingsProvider,
                        navigationProvider,
                        contactsProvider,
                        mapProvider,
                        recipientPointProvider));
    }

    /**
     * Builds the id 8 injector for DetailRecipientPointLegendFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            DetailRecipientPointLegendFragment fragment) {
        this.injectorId = 8;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        // Trailing value 4 for id 8. The rest of the call matches ids 2, 5 and 13.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.login_ui.restore.store.email.PresenterFactory(module,
                serviceFactory,
                serviceProviderFactory,
                dependencyFactory,
                4));
    }

    /**
     * Builds the id 11 injector for FullscreenDetailRecipientPointFlowFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            FullscreenDetailRecipientPointFlowFragment fragment) {
        this.injectorId = 11;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.fullscreenRecipientPointScreenFactory;
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.login_ui.restore.person.password.PresenterFactory(module,
                        screenFactory,
                        serviceFactory,
                        serviceProviderFactory,
                        3));
    }

    /**
     * Builds the id 5 injector for DetailRecipientPointErrorFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            ActivityModule module,
            DetailRecipientPointErrorFragment fragment) {
        this.injectorId = 5;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        // Trailing value 3 for id 5.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.login_ui.restore.store.email.PresenterFactory(module,
                serviceFactory,
                serviceProviderFactory,
                dependencyFactory,
                3));
    }

    /**
     * Builds the id 14 injector for LoginFlowFragment. It reads only loginFlowScreenFactory from
     * the component.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, ActivityModule module, LoginFlowFragment fragment) {
        this.injectorId = 14;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider screenFactory = injectorComponent.loginFlowScreenFactory;
        // FragmentPresenterFactory takes the module, the fragment-bound factory, the screen
        // factory and a trailing 1.
        this.provider = DoubleCheck.provider(
                new FragmentPresenterFactory(module, serviceFactory, screenFactory, 1));
    }

    /**
     * Builds the id 15 injector for LoginFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, ActivityModule module, LoginFragment fragment) {
        this.injectorId = 15;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        // A second DependencyFactory wraps the first, together with the string factory and a
        // trailing 7. This outer object is the one DoubleCheck memoizes, so the presenter comes
        // from it, not from the inner wrapper.
        this.provider = DoubleCheck.provider(new DependencyFactory(module,
                dependencyFactory,
                serviceProviderFactory,
                7));
    }

    /**
     * Builds the id 16 injector for LoginPersonFragment. Case 16 also fills phoneFormatUtils.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, ActivityModule module, LoginPersonFragment fragment) {
        this.injectorId = 16;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.loginPersonScreenFactory;
        Provider authServiceProvider = injectorComponent.accountProvider;
        Provider profileStoreProvider = injectorComponent.aboutSettingsProvider;
        Provider sessionProvider = injectorComponent.identificationSourceProvider;
        // The person PresenterFactory receives the DependencyFactory in the slot right after the
        // module, where id 0 passes appConfigProvider. It then takes loginPersonScreenFactory, the
        // string factory, accountProvider, aboutSettingsProvider and identificationSourceProvider.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.login_ui.person.PresenterFactory(module,
                dependencyFactory,
                screenFactory,
                serviceProviderFactory,
                authServiceProvider,
                profileStoreProvider,
                sessionProvider));
    }

    /**
     * Builds the id 17 injector for LoginStoreFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, ActivityModule module, LoginStoreFragment fragment) {
        this.injectorId = 17;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        DependencyFactory dependencyFactory = new DependencyFactory(module, serviceFactory, 4);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.loginStoreScreenFactory;
        Provider authServiceProvider = injectorComponent.accountProvider;
        Provider sessionProvider = injectorComponent.identificationSourceProvider;
        this.provider = DoubleCheck.provider(
                new ProviderFactory(module, dependencyFactory, screenFactory, serviceProviderFactory, authServiceProvider, sessionProvider));
    }

    /**
     * Builds the id 18 injector for MaintenanceFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, DetailRecipientPointMapSession module, MaintenanceFragment fragment) {
        this.injectorId = 18;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider maintenanceProvider = injectorComponent.constantsConfigProvider;
        Provider settingsProvider = injectorComponent.appConfigProvider;
        // MultiPresenterFactory gets constantsConfigProvider and appConfigProvider after the
        // string factory, with trailing 6.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.login_ui.restore.person.phone.MultiPresenterFactory(module,
                serviceFactory,
                serviceProviderFactory,
                maintenanceProvider,
                settingsProvider,
                6));
    }

    /**
     * Builds the id 20 injector for NotificationCenterFragment. DateTimeAdapter is also the module
     * of id 24, and the fragment parameter type picks between the two.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            DateTimeAdapter module,
            NotificationCenterFragment fragment) {
        this.injectorId = 20;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider notificationCenterProvider = injectorComponent.notificationCenterProvider;
        // Reuses the component's stringsFactory, so every injector built this way shares one
        // ServiceProviderFactory rather than creating its own.
        ServiceProviderFactory serviceProviderFactory = injectorComponent.stringsFactory;
        Provider authServiceProvider = injectorComponent.accountProvider;
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointPresenterFactory(
                        module,
                        notificationCenterProvider,
                        serviceProviderFactory,
                        serviceFactory,
                        authServiceProvider));
    }

    /**
     * Builds the id 21 injector for NotificationCenterPageFragment with the AppUtilsHelper module.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            AppUtilsHelper module,
            NotificationCenterPageFragment fragment) {
        this.injectorId = 21;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider notificationCenterProvider = injectorComponent.notificationCenterProvider;
        ServiceProviderFactory serviceProviderFactory = injectorComponent.stringsFactory;
        Provider navigationProvider = injectorComponent.navigationProvider;
        Provider linksProvider = injectorComponent.linksProvider;
        Provider orderServiceProvider = injectorComponent.countrySettingsProvider;
        // Here the module is the third argument, after the fragment-bound factory and the string
        // factory. In the other presenter factory calls in this file the module comes first.
        this.provider = DoubleCheck.provider(new ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenterFactory(serviceFactory,
                serviceProviderFactory,
                module,
                notificationCenterProvider,
                navigationProvider,
                linksProvider,
                orderServiceProvider));
    }

    /**
     * Builds the id 22 injector for NotificationDetailsFragment with the DispatchAdapter module.
     * Its component reads match id 21's.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            DispatchAdapter module,
            NotificationDetailsFragment fragment) {
        this.injectorId = 22;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider notificationCenterProvider = injectorComponent.notificationCenterProvider;
        ServiceProviderFactory serviceProviderFactory = injectorComponent.stringsFactory;
        Provider navigationProvider = injectorComponent.navigationProvider;
        Provider linksProvider = injectorComponent.linksProvider;
        Provider orderServiceProvider = injectorComponent.countrySettingsProvider;
        // The dependencies are the same as id 21's, but the factory class differs and the module
        // moves back to first place, with the string factory before the fragment-bound factory.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFactory(
                module,
                notificationCenterProvider,
                serviceProviderFactory,
                serviceFactory,
                navigationProvider,
                linksProvider,
                orderServiceProvider));
    }

    /**
     * Builds the id 24 injector for NpsSurveyFragment. Its provider ends up in the fragment's
     * settings field.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            DateTimeAdapter module,
            NpsSurveyFragment fragment) {
        this.injectorId = 24;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider settingsProvider = injectorComponent.appConfigProvider;
        Provider npsSurveyProvider = injectorComponent.npsSurveyProvider;
        ServiceProviderFactory serviceProviderFactory = injectorComponent.stringsFactory;
        // The same DetailRecipientPointPresenterFactory class as ids 6 and 20. This call passes
        // appConfigProvider, npsSurveyProvider, the shared string factory and the fragment-bound
        // factory.
        this.provider = DoubleCheck.provider(
                new com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointPresenterFactory(module,
                        settingsProvider,
                        npsSurveyProvider,
                        serviceProviderFactory,
                        serviceFactory));
    }

    /**
     * Builds the id 25 injector for OnBoardingFragment. With no fragment parameter,
     * DetailRecipientPointMapSession alone selects this overload, and no fragment-bound
     * ServiceFactory is made.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent, DetailRecipientPointMapSession module) {
        this.injectorId = 25;
        this.injectorComponent = injectorComponent;
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider onBoardingStateProvider = injectorComponent.onBoardingStateProvider;
        Provider onBoardingProvider = injectorComponent.onBoardingProvider;
        // SplashPresenterFactory takes the string factory, onBoardingStateProvider,
        // onBoardingProvider and a trailing 3.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.ui.splash.SplashPresenterFactory(module,
                serviceProviderFactory,
                onBoardingStateProvider,
                onBoardingProvider,
                3));
    }

    /**
     * Builds the id 27 injector for OrderCancelFragment.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            DetailRecipientPointMapSession module,
            OrderCancelFragment fragment) {
        this.injectorId = 27;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider orderDetailsProvider = injectorComponent.ordersProvider;
        Provider orderServiceProvider = injectorComponent.countrySettingsProvider;
        Provider profileStoreProvider = injectorComponent.aboutSettingsProvider;
        // The type is fully qualified because ProviderFactory already names the imported
        // app.geocode class. The component's bonusCountryFactory is passed as the sixth
        // dependency.
        app.providers.ProviderFactory orderCancelSource = injectorComponent.bonusCountryFactory;
        Provider settingsProvider = injectorComponent.appConfigProvider;
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.ui.registration.presentation.PresenterFactory(module,
                serviceFactory,
                serviceProviderFactory,
                orderDetailsProvider,
                orderServiceProvider,
                profileStoreProvider,
                orderCancelSource,
                settingsProvider,
                2));
    }

    /**
     * Builds the id 29 injector for OrdersListFlowFragment. This is the only id handled by the
     * switch's default branch.
     */
    public FragmentMembersInjector4(
            AppComponent injectorComponent,
            DetailRecipientPointMapSession module,
            OrdersListFlowFragment fragment) {
        this.injectorId = 29;
        this.injectorComponent = injectorComponent;
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        Provider translationsProvider = injectorComponent.translationsProvider;
        ServiceFactory applicationFactory = injectorComponent.appBinding;
        Provider countryProvider = injectorComponent.countryProvider;
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(
                translationsProvider, applicationFactory, countryProvider, 3);
        Provider screenFactory = injectorComponent.ordersListFlowScreenFactory;
        Provider maintenanceProvider = injectorComponent.constantsConfigProvider;
        Provider authServiceProvider = injectorComponent.accountProvider;
        Provider ordersListProvider = injectorComponent.ordersListProvider;
        Provider settingsProvider = injectorComponent.appConfigProvider;
        Provider ordersFilterProvider = injectorComponent.ordersFilterProvider;
        Provider orderDetailsProvider = injectorComponent.ordersProvider;
        Provider contactsProvider = injectorComponent.contactsProvider;
        // The map PresenterFactory class is shared with id 4. This call has ten dependencies after
        // the module, starting with the fragment-bound factory and ordersListFlowScreenFactory.
        this.provider = DoubleCheck.provider(new com.zenberel.delivery.client.ui.orders.details.map.PresenterFactory(module,
                serviceFactory,
                screenFactory,
                serviceProviderFactory,
                maintenanceProvider,
                authServiceProvider,
                ordersListProvider,
                settingsProvider,
                ordersFilterProvider,
                orderDetailsProvider,
                contactsProvider));
    }

    /**
     * Set once by the chosen constructor to a value from 0 to 29, and read only by inject to pick
     * the fragment cast. Every constructor in this class assigns a distinct id.
     */
    public final int injectorId;

    /**
     * Kept so inject can request a fresh view injector map on each call and read the extra
     * providers that cases 12, 13, 16 and 23 use.
     */
    public final AppComponent injectorComponent;

    /**
     * The DoubleCheck built in the constructor. Being final and memoized, it gives the same
     * presenter instance to every fragment injected through this injector.
     */
    public final Provider provider;
}
