/*
 * Builds and applies member injection for three fragment screens: payment methods profile, phone
 * confirmation and SMS code prompt. Each constructor records its screen in variant, keeps the
 * component, wraps the fragment through ServiceFactory and builds a presenter provider. inject
 * later reads variant to cast the target and write the view injector map and that provider, plus
 * localized strings for phone confirmation. The provider is built once per instance, so every
 * inject call on one instance hands out the same provider.
 */
package app.injection;

import dagger.android.AndroidInjector;

import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenterFactory;
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;

import ru.mibetec.base.ui.base.BasePresenterFragment;

import dagger.internal.Provider;
import app.di.ServiceFactory;
import app.di.factory.ServiceProviderFactory;
import app.geocode.ProviderFactory;
import deferred.SwitchingPresenterFactory;
import app.providers.ModuleProviderFactory;
import app.ui.dispatch.ActivityModule;

public final class FragmentInjector2 implements MembersInjector {
    /**
     * Final and set only by the constructors to 0, 1 or 2, so the default branch of inject is
     * reached only by the SMS code prompt variant.
     */
    public final int variant;

    /**
     * Payment methods profile variant; its presenter factory also receives a second memoized
     * provider built from ProviderFactory. fragmentHelper and presenterFactory are assigned first
     * because building presenter reads both fields.
     */
    public FragmentInjector2(AppComponent appComponent, ActivityModule activityModule, PaymentMethodsProfileFragment paymentMethodsProfileFragment) {
        this.variant = 0;
        this.component = appComponent;
        this.fragmentHelper = ServiceFactory.create(paymentMethodsProfileFragment);
        this.presenterFactory = appComponent.stringsFactory;
        // DoubleCheck.provider memoizes the wrapped factory, so the presenter is created on the
        // first get and reused after that by this injector.
        this.presenter = dagger.internal.DoubleCheck.provider(new SwitchingPresenterFactory(activityModule, this.fragmentHelper, this.presenterFactory, appComponent.routeProvider, appComponent.storageProvider, dagger.internal.DoubleCheck.provider(new ProviderFactory(activityModule, this.presenterFactory, appComponent.configProvider, appComponent.storageProvider, appComponent.settingsProvider, appComponent.geocoderInputProvider)), appComponent.appStateProvider, 2));
    }

    public FragmentInjector2(AppComponent appComponent, DetailRecipientPointMapSession detailRecipientPointMapSession, PhoneConfirmationFragment phoneConfirmationFragment) {
        this.variant = 1;
        this.component = appComponent;
        this.fragmentHelper = ServiceFactory.create(phoneConfirmationFragment);
        this.presenterFactory = appComponent.stringsFactory;
        this.presenter = dagger.internal.DoubleCheck.provider(new SwitchingPresenterFactory(detailRecipientPointMapSession, this.fragmentHelper, this.presenterFactory, appComponent.storageProvider, appComponent.aboutSettingsProvider, appComponent.configProvider, appComponent.oneTimePasswords, 3));
    }

    /**
     * SMS code prompt variant; SmsCodePromptPresenterFactory takes presenterFactory before
     * fragmentHelper, the reverse of the SwitchingPresenterFactory calls above.
     */
    public FragmentInjector2(AppComponent appComponent, ActivityModule activityModule, SmsCodePromptFragment smsCodePromptFragment) {
        this.variant = 2;
        this.component = appComponent;
        this.presenterFactory = appComponent.stringsFactory;
        this.fragmentHelper = ServiceFactory.create(smsCodePromptFragment);
        this.presenter = dagger.internal.DoubleCheck.provider(new SmsCodePromptPresenterFactory(activityModule, this.presenterFactory, this.fragmentHelper, appComponent.configProvider, appComponent.storageProvider, appComponent.aboutSettingsProvider, appComponent.oneTimePasswords));
    }

    /**
     * Casts obj to the fragment type fixed by variant, so any other type throws
     * ClassCastException. The component is asked for a view injector map on each call, while the
     * presenter provider is the one held by this instance.
     */
    @Override // AndroidInjector
    public final void inject(Object obj) {
        switch (this.variant) {
            case 0:
                ((BasePresenterFragment) ((PaymentMethodsProfileFragment) obj)).injector = this.component.createViewInjectorMap();
                ((BasePresenterFragment) ((PaymentMethodsProfileFragment) obj)).presenterProvider = this.presenter;
                return;
            case 1:
                PhoneConfirmationFragment phoneConfirmationFragment = (PhoneConfirmationFragment) obj;
                // The field named injector receives the component's view injector map. The
                // presenter itself arrives through presenterProvider.
                phoneConfirmationFragment.injector = this.component.createViewInjectorMap();
                phoneConfirmationFragment.presenterProvider = this.presenter;
                // Only this variant sets strings, resolved at inject time from the component's
                // translation and country providers plus the application object, so current
                // provider values are read on each injection.
                phoneConfirmationFragment.strings = ServiceProviderFactory.createLocalizedStrings(this.component.translationsProvider.get(), this.component.app, this.component.countryProvider.get());
                return;
            default:
                ((BasePresenterFragment) ((SmsCodePromptFragment) obj)).injector = this.component.createViewInjectorMap();
                ((BasePresenterFragment) ((SmsCodePromptFragment) obj)).presenterProvider = this.presenter;
                // resolved but not stored
                this.component.aboutSettingsProvider.get();
                return;
        }
    }

    public final AppComponent component;
    public final ServiceFactory fragmentHelper;
    /**
     * The fragments receive this provider itself, not a presenter; all of them share one memoized
     * instance.
     */
    public final Provider presenter;
    public final ServiceProviderFactory presenterFactory;
}
