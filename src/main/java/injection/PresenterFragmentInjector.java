/*
 * Builds a memoized presenter provider for one fragment instance, then writes it into that
 * fragment along with a view injector map taken from AppComponent. Each of the six constructors
 * takes the component, then either an ActivityModule or a DetailRecipientPointMapSession, then the
 * fragment. It records an injectorId, builds a ServiceProviderFactory from the component's
 * translations, binding and country providers, wraps a screen-specific presenter factory in
 * DoubleCheck, and stores the result in injector. inject switches on injectorId, casts its
 * argument to the matching fragment type and assigns the fields, so a constructor must have chosen
 * the type that inject later receives.
 */
package injection;

import app.injection.MembersInjector;
import app.injection.AppComponent;
import dagger.android.AndroidInjector;

import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.person.phone.MultiPresenterFactory;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.store.email.PresenterFactory;
import com.zenberel.delivery.client.ui.orders.details.flow.OrderFlowProviderFactory;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;
import com.zenberel.delivery.client.ui.registration.presentation.PagePresenterFactory;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.ScreenPresenterFactory;
import phone.PhoneFormat;
import app.network.DependencyFactory;
import app.di.ServiceFactory;
import app.di.factory.ServiceProviderFactory;
import app.ui.dispatch.ActivityModule;

import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment;
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment;

/**
 * One class serves six fragment types. The constructor overload fixes injectorId, and
 * inject must later receive an instance of that same type.
 */
public final class PresenterFragmentInjector implements MembersInjector {
    /**
     * Kept so inject can call createViewInjectorMap at injection time, and so injectorIds 1 and 4
     * can read aboutSettingsProvider there.
     */
    public final AppComponent component;
    /**
     * Holds a DoubleCheck-wrapped provider: the first get() builds the presenter and every later
     * get() returns that same instance. Every fragment injected through this object is handed this
     * one provider.
     */
    public final dagger.internal.Provider injector;
    /**
     * Built with the same arguments in every constructor and passed only into the presenter
     * factory; inject never reads it.
     */
    public final ServiceProviderFactory presenterFactory;
    // Selects which fragment type this injector serves
    public final int injectorId;

    // Injector for EmailPromptFragment
    public PresenterFragmentInjector(AppComponent component, ActivityModule activityModule, EmailPromptFragment fragment) {
        // Must stay equal to the case number in inject that casts to EmailPromptFragment. If the
        // two differ, the fragment is cast to the wrong type and inject throws ClassCastException.
        injectorId = 0;
        this.component = component;

        presenterFactory = new ServiceProviderFactory(
                component.translationsProvider,
                component.appBinding,
                component.countryProvider,
                3
        );
        // Built from the fragment passed to this constructor. A later inject target does
        // not replace it, so each injector is tied to one fragment instance.
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        // Only the email prompt builds a DependencyFactory, and it is made from this constructor's
        // own activityModule and fragment-bound serviceFactory.
        DependencyFactory dependencyFactory = new DependencyFactory(activityModule, serviceFactory, 4);

        // This wrapped provider is the value inject stores in the fragment's
        // presenterProvider field.
        injector = dagger.internal.DoubleCheck.provider(new PresenterFactory(activityModule, presenterFactory, serviceFactory, dependencyFactory));
    }

    // Injector for NewPasswordPromptFragment
    public PresenterFragmentInjector(AppComponent component, ActivityModule activityModule, NewPasswordPromptFragment fragment) {
        // Case 1 in inject is the branch that casts to NewPasswordPromptFragment.
        injectorId = 1;
        this.component = component;

        presenterFactory = new ServiceProviderFactory(
                component.translationsProvider,
                component.appBinding,
                component.countryProvider,
                3
        );
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        // Passed on as a provider rather than a resolved value, so the password presenter factory
        // decides when to call get().
        dagger.internal.Provider fatalErrorReporterProvider = component.fatalErrorReporterProvider;

        injector = dagger.internal.DoubleCheck.provider(new NewPasswordPresenterFactory(activityModule, presenterFactory, serviceFactory, fatalErrorReporterProvider));
    }

    // Injector for PhonePromptFragment
    public PresenterFragmentInjector(AppComponent component, ActivityModule activityModule, PhonePromptFragment fragment) {
        // Ids do not follow constructor order: this phone prompt is 4, and inject's case 4 casts
        // to PhonePromptFragment.
        injectorId = 4;
        this.component = component;

        presenterFactory = new ServiceProviderFactory(
                component.translationsProvider,
                component.appBinding,
                component.countryProvider,
                3
        );
        ServiceFactory serviceFactory = ServiceFactory.create(fragment);
        dagger.internal.Provider fatalErrorReporterProvider = component.fatalErrorReporterProvider;

        // Unlike the password prompt, this factory also receives aboutSettingsProvider, the same
        // provider inject later reads to set phoneFormatUtils.
        injector = dagger.internal.DoubleCheck.provider(new MultiPresenterFactory(activityModule, presenterFactory, serviceFactory, fatalErrorReporterProvider, component.aboutSettingsProvider));
    }

    // Injector for OrdersPageFragment
    public PresenterFragmentInjector(AppComponent component, DetailRecipientPointMapSession detailRecipientPointMapSession, OrdersPageFragment ordersPageFragment) {
        // The three list-page constructors take a DetailRecipientPointMapSession where the others
        // take an ActivityModule. Java picks the overload from the static types of the second and
        // third arguments.
        injectorId = 3;
        this.component = component;

        presenterFactory = new ServiceProviderFactory(
                component.translationsProvider,
                component.appBinding,
                component.countryProvider,
                3
        );
        ServiceFactory serviceFactory = ServiceFactory.create(ordersPageFragment);
        // These locals only copy component fields for the factory call below; none of them is
        // stored on this object.
        dagger.internal.Provider mapsGatewayProvider = component.mapsGatewayProvider;

        dagger.internal.Provider fragmentActivityProvider = component.fragmentActivityProvider;
        dagger.internal.Provider androidLoggerProvider = component.androidLoggerProvider;
        dagger.internal.Provider orderStateProvider = component.orderStateProvider;
        dagger.internal.Provider locationProviderProvider = component.locationProviderProvider;
        dagger.internal.Provider whitelabelPreferencesProvider = component.whitelabelPreferencesProvider;
        dagger.internal.Provider permissionServiceProvider = component.permissionServiceProvider;

        dagger.internal.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new OrderFlowProviderFactory(
                detailRecipientPointMapSession,
                mapsGatewayProvider,
                fragmentActivityProvider,
                presenterFactory,
                serviceFactory,
                androidLoggerProvider,
                orderStateProvider,
                locationProviderProvider,
                whitelabelPreferencesProvider,
                permissionServiceProvider
        ));

        // The wrapped provider is stored, not the raw factory, so every get() through a fragment's
        // presenterProvider yields the one cached presenter.
        injector = presenterProvider;
    }

    // Injector for OrderMenuFragment
    public PresenterFragmentInjector(AppComponent component, DetailRecipientPointMapSession detailRecipientPointMapSession, OrderMenuFragment orderMenuFragment) {
        // Matches case 2 in inject, which casts to OrderMenuFragment.
        injectorId = 2;
        this.component = component;

        presenterFactory = new ServiceProviderFactory(
                component.translationsProvider,
                component.appBinding,
                component.countryProvider,
                3
        );
        ServiceFactory serviceFactory = ServiceFactory.create(orderMenuFragment);

        // The menu presenter factory gets no component providers, only the session and the two
        // factories built above.
        dagger.internal.Provider screenPresenterFactoryProvider = dagger.internal.DoubleCheck.provider(new ScreenPresenterFactory(
                detailRecipientPointMapSession,
                presenterFactory,
                serviceFactory
        ));

        injector = screenPresenterFactoryProvider;
    }

    // Injector for RecipientPointsPageFragment
    public PresenterFragmentInjector(AppComponent component, DetailRecipientPointMapSession detailRecipientPointMapSession, RecipientPointsPageFragment recipientPointsPageFragment) {
        // Id 5 has no case of its own in inject, so any id outside 0 to 4 is likewise cast to
        // RecipientPointsPageFragment.
        injectorId = 5;
        this.component = component;

        presenterFactory = new ServiceProviderFactory(
                component.translationsProvider,
                component.appBinding,
                component.countryProvider,
                3
        );
        ServiceFactory serviceFactory = ServiceFactory.create(recipientPointsPageFragment);

        dagger.internal.Provider hostActivityProvider = component.hostActivityProvider;
        dagger.internal.Provider permissionProvider = component.permissionProvider;
        dagger.internal.Provider androidLoggerProvider = component.androidLoggerProvider;
        dagger.internal.Provider permissionActionsProvider = component.permissionActionsProvider;
        dagger.internal.Provider locationProviderProvider = component.locationProviderProvider;

        // Combines the host-activity, permission, logger and location providers from the component
        // with the session and the fragment-bound serviceFactory.
        dagger.internal.Provider presenterProvider = dagger.internal.DoubleCheck.provider(new PagePresenterFactory(
                detailRecipientPointMapSession,
                hostActivityProvider,
                permissionProvider,
                presenterFactory,
                serviceFactory,
                androidLoggerProvider,
                permissionActionsProvider,
                locationProviderProvider
        ));

        injector = presenterProvider;
    }

    @Override
    public final void inject(Object o) {
        // Dispatch reads only injectorId, never the runtime type of o. A fragment of another type
        // throws ClassCastException at the cast, before any field is written. A null o passes the
        // cast but throws NullPointerException on the first field write.
        switch (injectorId) {
            case 0: {
                EmailPromptFragment fragment = (EmailPromptFragment) o;
                // createViewInjectorMap is called again on every inject, whereas presenterProvider
                // always receives the single provider this injector holds.
                fragment.injector = component.createViewInjectorMap();
                fragment.presenterProvider = injector;
                break;
            }
            case 1: {
                NewPasswordPromptFragment fragment = (NewPasswordPromptFragment) o;
                fragment.injector = component.createViewInjectorMap();
                fragment.presenterProvider = injector;
                PhoneFormat phoneFormatUtils = (PhoneFormat) component.aboutSettingsProvider.get();
                break;
            }
            case 2: {
                OrderMenuFragment fragment = (OrderMenuFragment) o;
                fragment.injector = component.createViewInjectorMap();
                fragment.presenterProvider = injector;
                break;
            }
            case 3: {
                OrdersPageFragment fragment = (OrdersPageFragment) o;
                fragment.injector = component.createViewInjectorMap();
                fragment.presenterProvider = injector;
                break;
            }
            case 4: {
                PhonePromptFragment fragment = (PhonePromptFragment) o;
                fragment.injector = component.createViewInjectorMap();
                fragment.presenterProvider = injector;
                // The provider's result is cast to PhoneFormat. If the cast fails,
                // ClassCastException is thrown after presenterProvider has already been assigned.
                PhoneFormat phoneFormatUtils = (PhoneFormat) component.aboutSettingsProvider.get();
                fragment.phoneFormatUtils = phoneFormatUtils;
                break;
            }
            // Only injectorId 5 should reach here.
            default: {
                RecipientPointsPageFragment fragment = (RecipientPointsPageFragment) o;
                fragment.injector = component.createViewInjectorMap();
                // Same two assignments as cases 0, 2 and 3, with nothing read from
                // aboutSettingsProvider.
                fragment.presenterProvider = injector;
                break;
            }
        }
    }
}
