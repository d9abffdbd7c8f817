/*
 * Fills the injectable fields of one compose order block fragment or of the phone number
 * validation fragment, using an AppComponent and a presenter provider prepared at construction.
 * inject branches on caseIndex and casts the object to the matching fragment type. It then assigns
 * a view injector map from the component, plus either the presenter provider itself (blocks) or an
 * already resolved presenter (phone validation). Some branches also pull a formatter or
 * translation strings from the component at that moment. Each constructor takes the component, a
 * per-screen object and the fragment, and must assign fragmentHolder before building the provider,
 * which reads it.
 */
package app.injection;

import dagger.android.AndroidInjector;

import app.di.factory.ServiceProviderFactory;
import app.localization.TranslationStrings;
import app.network.DependencyFactory;
import app.providers.ProviderFactory;
import app.providers2.ServiceFactory;
import money.format.MoneyFormatter;
import phone.PhoneFormat;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.PresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressViewAdapter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.FormTypeUnavailableViewBase;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.InsuranceViewBase;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodeViewComponent;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationBase;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceViewStub;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleViewStub;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.SwitchOptionAdapter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.TitleAdapter;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFactory;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationHost;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationPresenter;

/**
 * Injects eleven fragment types: ten compose order blocks and phone number validation. Each
 * constructor ties the instance to one fragment. It sets caseIndex, wraps that fragment in a
 * app.di.ServiceFactory and builds the presenter provider once. An injector should therefore only
 * inject the fragment it was created for.
 */
public final class FragmentMembersInjector3 implements AndroidInjector {

    /**
     * Chooses the branch in inject: 0 to 9 are the compose blocks in switch order, and any other
     * value, including the 10 set by the phone validation constructor, falls to the default
     * branch.
     */
    public final int caseIndex;
    /**
     * Read again on every inject, so the values it hands out (view injector map, strings,
     * formatters) are fetched per injection, not at construction.
     */
    public final AppComponent component;
    /**
     * Built from the fragment given to the constructor and passed into that constructor's
     * factories, so the presenter graph is bound to that one fragment instance.
     */
    public final app.di.ServiceFactory fragmentHolder;
    /**
     * Wrapped in DoubleCheck, so the first get builds the presenter and later calls return that
     * same instance for the life of this injector.
     */
    public final dagger.internal.Provider provider;

    @Override // AndroidInjector
    public final void inject(Object obj) {
        // The cast in each branch throws ClassCastException if obj is not the type that caseIndex
        // names.
        switch (this.caseIndex) {
            case 0:
                ZenreRixAddressFragment zenreRixAddressFragment = (ZenreRixAddressFragment) obj;
                // createViewInjectorMap is called on every injection rather than stored in a
                // field.
                zenreRixAddressFragment.injector = this.component.createViewInjectorMap();
                // The fragment receives the provider, not a presenter, so the presenter is only
                // built when the fragment first calls get.
                zenreRixAddressFragment.presenterProvider = this.provider;
                // Resolved at injection time and cast to PhoneFormat; any other type from
                // aboutSettingsProvider would throw ClassCastException here.
                zenreRixAddressFragment.phoneFormatUtils = (PhoneFormat) this.component.aboutSettingsProvider.get();
                break;
            case 1:
                ((ZenreRixCompletedAddressFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixCompletedAddressFragment) obj).presenterProvider = this.provider;
                break;
            case 2:
                ((ZenreRixFormTypeUnavailableFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixFormTypeUnavailableFragment) obj).presenterProvider = this.provider;
                break;
            // Besides the common pair, the insurance block gets a MoneyFormatter from
            // countrySettingsProvider, the same provider its presenter factory receives in the
            // constructor.
            case 3:
                ((ZenreRixInsuranceFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixInsuranceFragment) obj).presenterProvider = this.provider;
                ((ZenreRixInsuranceFragment) obj).currencyFormatter = (MoneyFormatter) this.component.countrySettingsProvider.get();
                break;
            // The promo code block also gets translation strings from a createStrings call made
            // during this injection.
            case 4:
                ((ZenreRixPromoCodeFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixPromoCodeFragment) obj).presenterProvider = this.provider;
                ((ZenreRixPromoCodeFragment) obj).strings = (TranslationStrings) this.component.createStrings();
                break;
            case 5:
                ((ZenreRixRouteOptimizationFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixRouteOptimizationFragment) obj).presenterProvider = this.provider;
                break;
            case 6:
                ((ZenreRixSpaceFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixSpaceFragment) obj).presenterProvider = this.provider;
                break;
            case 7:
                ((ZenreRixSubtitleFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixSubtitleFragment) obj).presenterProvider = this.provider;
                break;
            case 8:
                ((ZenreRixSwitchFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixSwitchFragment) obj).presenterProvider = this.provider;
                break;
            case 9:
                ((ZenreRixTitleFragment) obj).injector = this.component.createViewInjectorMap();
                ((ZenreRixTitleFragment) obj).presenterProvider = this.provider;
                break;
            // Unlike the block branches, this calls provider.get() during inject, so the phone
            // validation presenter is created here on first use, and the fragment holds the
            // instance rather than the provider.
            default:
                ((PhoneNumberValidationFragment) obj).injector = this.component.createViewInjectorMap();
                ((PhoneNumberValidationFragment) obj).strings = (TranslationStrings) this.component.createStrings();
                ((PhoneNumberValidationFragment) obj).presenter = (PhoneNumberValidationPresenter) this.provider.get();
                break;
        }
    }

    /**
     * Same recipe as the other block constructors: assign caseIndex and component, wrap the
     * fragment, then build the provider.
     */
    public FragmentMembersInjector3(AppComponent appComponent, FormTypeUnavailableViewBase formTypeUnavailableViewBase, ZenreRixFormTypeUnavailableFragment zenreRixFormTypeUnavailableFragment) {
        this.caseIndex = 2;
        this.component = appComponent;
        // Must run before the next line, which reads this.fragmentHolder; swapping them would pass
        // null into both factories.
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixFormTypeUnavailableFragment);
        // The inner DoubleCheck gives the outer factory one shared DependencyFactory result per
        // injector; the trailing ints are passed to the factories as they stand.
        this.provider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(formTypeUnavailableViewBase, this.fragmentHolder, dagger.internal.DoubleCheck.provider(new DependencyFactory(formTypeUnavailableViewBase, this.fragmentHolder, 6)), appComponent.stringsFactory, 7));
    }

    /**
     * Only constructor that feeds a run of component providers into PhoneNumberValidationFactory
     * instead of the module plus DependencyFactory pattern.
     */
    public FragmentMembersInjector3(AppComponent appComponent, AppUtilsHelper appUtilsHelper, PhoneNumberValidationFragment phoneNumberValidationFragment) {
        this.caseIndex = 10;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(phoneNumberValidationFragment);
        // Unlike the compose block constructors, the one-time passwords come from the component,
        // not from this fragment's holder.
        dagger.internal.Provider serviceProvider = appComponent.oneTimePasswords;
        ServiceProviderFactory serviceProviderFactory = appComponent.stringsFactory;
        dagger.internal.Provider phoneFormatProvider = appComponent.aboutSettingsProvider;
        dagger.internal.Provider fourthProvider = appComponent.appConfigProvider;
        dagger.internal.Provider fifthProvider = appComponent.fifthProvider;
        dagger.internal.Provider sixthProvider = appComponent.sixthProvider;
        dagger.internal.Provider seventhProvider = appComponent.accountProvider;
        // The local copy is read after the field was set above, so it is never null here.
        app.di.ServiceFactory fragmentHolder = this.fragmentHolder;
        // Arguments are passed by position; the holder sits between sixthProvider and
        // seventhProvider, and the one-time password provider comes last before the trailing 0.
        this.provider = dagger.internal.DoubleCheck.provider(new PhoneNumberValidationFactory(appUtilsHelper, serviceProviderFactory, phoneFormatProvider, fourthProvider, fifthProvider, sixthProvider, fragmentHolder, seventhProvider, serviceProvider, 0));
    }

    public FragmentMembersInjector3(AppComponent appComponent, SwitchOptionAdapter switchOptionAdapter, ZenreRixSwitchFragment zenreRixSwitchFragment) {
        this.caseIndex = 8;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixSwitchFragment);
        // Uses the same app.providers3.ProviderFactory as the insurance constructor, with strings
        // and country settings added, and a different trailing int.
        this.provider = dagger.internal.DoubleCheck.provider(new app.providers3.ProviderFactory(switchOptionAdapter, this.fragmentHolder, dagger.internal.DoubleCheck.provider(new DependencyFactory(switchOptionAdapter, this.fragmentHolder, 6)), appComponent.stringsFactory, appComponent.countrySettingsProvider, 3));
    }

    public FragmentMembersInjector3(AppComponent appComponent, ZenreRixSubtitleViewStub zenreRixSubtitleViewStub, ZenreRixSubtitleFragment zenreRixSubtitleFragment) {
        this.caseIndex = 7;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixSubtitleFragment);
        // app.providers.ProviderFactory takes no strings factory; the subtitle, space and title
        // constructors all use it and differ only in per-screen object, holder and trailing int.
        this.provider = dagger.internal.DoubleCheck.provider(new ProviderFactory(zenreRixSubtitleViewStub, this.fragmentHolder, dagger.internal.DoubleCheck.provider(new DependencyFactory(zenreRixSubtitleViewStub, this.fragmentHolder, 6)), 22));
    }

    public FragmentMembersInjector3(AppComponent appComponent, RouteOptimizationBase routeOptimizationBase, ZenreRixRouteOptimizationFragment zenreRixRouteOptimizationFragment) {
        this.caseIndex = 5;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixRouteOptimizationFragment);
        // This factory takes the holder last and no trailing int, so its argument order differs
        // from the other block factories.
        this.provider = dagger.internal.DoubleCheck.provider(new com.zenberel.delivery.client.ui.orders.details.legend.PresenterFactory(routeOptimizationBase, dagger.internal.DoubleCheck.provider(new DependencyFactory(routeOptimizationBase, this.fragmentHolder, 6)), appComponent.stringsFactory, this.fragmentHolder));
    }

    public FragmentMembersInjector3(AppComponent appComponent, ZenreRixSpaceViewStub zenreRixSpaceViewStub, ZenreRixSpaceFragment zenreRixSpaceFragment) {
        this.caseIndex = 6;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixSpaceFragment);
        // Same factory class as the subtitle and title constructors.
        this.provider = dagger.internal.DoubleCheck.provider(new ProviderFactory(zenreRixSpaceViewStub, this.fragmentHolder, dagger.internal.DoubleCheck.provider(new DependencyFactory(zenreRixSpaceViewStub, this.fragmentHolder, 6)), 21));
    }

    public FragmentMembersInjector3(AppComponent appComponent, CompletedAddressViewAdapter completedAddressViewAdapter, ZenreRixCompletedAddressFragment zenreRixCompletedAddressFragment) {
        this.caseIndex = 1;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixCompletedAddressFragment);
        // Built like the form-type-unavailable constructor with ServiceProviderFactory, differing
        // in per-screen object, holder and trailing int.
        this.provider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(completedAddressViewAdapter, this.fragmentHolder, dagger.internal.DoubleCheck.provider(new DependencyFactory(completedAddressViewAdapter, this.fragmentHolder, 6)), appComponent.stringsFactory, 5));
    }

    public FragmentMembersInjector3(AppComponent appComponent, PromoCodeViewComponent promoCodeViewComponent, ZenreRixPromoCodeFragment zenreRixPromoCodeFragment) {
        this.caseIndex = 4;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixPromoCodeFragment);
        // The promo code factory additionally receives the country settings, account and
        // firebaseConfigProvider providers from the component.
        this.provider = dagger.internal.DoubleCheck.provider(new app.auth.session.DependencyFactory(promoCodeViewComponent, dagger.internal.DoubleCheck.provider(new DependencyFactory(promoCodeViewComponent, this.fragmentHolder, 6)), appComponent.stringsFactory, this.fragmentHolder, appComponent.countrySettingsProvider, appComponent.accountProvider, appComponent.firebaseConfigProvider));
    }

    public FragmentMembersInjector3(AppComponent appComponent, TitleAdapter titleAdapter, ZenreRixTitleFragment zenreRixTitleFragment) {
        this.caseIndex = 9;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixTitleFragment);
        // Same factory class as the subtitle and space constructors.
        this.provider = dagger.internal.DoubleCheck.provider(new ProviderFactory(titleAdapter, this.fragmentHolder, dagger.internal.DoubleCheck.provider(new DependencyFactory(titleAdapter, this.fragmentHolder, 6)), 23));
    }

    public FragmentMembersInjector3(AppComponent appComponent, InsuranceViewBase insuranceViewBase, ZenreRixInsuranceFragment zenreRixInsuranceFragment) {
        this.caseIndex = 3;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixInsuranceFragment);
        // Pairs with case 3, whose fragment also takes a formatter from countrySettingsProvider.
        this.provider = dagger.internal.DoubleCheck.provider(new app.providers3.ProviderFactory(insuranceViewBase, this.fragmentHolder, dagger.internal.DoubleCheck.provider(new DependencyFactory(insuranceViewBase, this.fragmentHolder, 6)), appComponent.stringsFactory, appComponent.countrySettingsProvider, 2));
    }

    public FragmentMembersInjector3(AppComponent appComponent, ZenreRixAddressModule zenreRixAddressModule, ZenreRixAddressFragment zenreRixAddressFragment) {
        this.caseIndex = 0;
        this.component = appComponent;
        this.fragmentHolder = app.di.ServiceFactory.create(zenreRixAddressFragment);
        // The address presenter factory gets the largest set of component providers plus a
        // ServiceFactory built from the module and holder; that ServiceFactory is passed without a
        // DoubleCheck wrapper, while the DependencyFactory is wrapped.
        this.provider = dagger.internal.DoubleCheck.provider(new PresenterFactory(zenreRixAddressModule, this.fragmentHolder, dagger.internal.DoubleCheck.provider(new DependencyFactory(zenreRixAddressModule, this.fragmentHolder, 6)), appComponent.screenPreferencesProvider, appComponent.locationProvider, appComponent.configurationProvider, appComponent.intervalRepositoryProvider, appComponent.bonusProvider, appComponent.syncStateProvider, appComponent.stringsFactory, appComponent.firebaseConfigProvider, new ServiceFactory(zenreRixAddressModule, this.fragmentHolder, 13), appComponent.bonusCountryFactory, appComponent.countrySettingsProvider, appComponent.syncManagerProvider, appComponent.ordersProvider, appComponent.appModuleProvider));
    }
}
