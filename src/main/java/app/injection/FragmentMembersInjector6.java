/*
 * Builds the providers one fragment needs in a constructor, then sets them on that fragment in
 * inject. Each constructor fixes injectorId, and inject branches on it. So the instance passed to
 * inject must be the fragment type that constructor took, or the cast throws ClassCastException.
 * Every stored provider is wrapped by DoubleCheck, so it builds its value at most once and later
 * get() calls return the same object. The rating screen gets only a view model provider. The root
 * screen gets a presenter provider and a form session that inject reads at once.
 */
package app.injection;

import app.di.ServiceFactory;
import app.localization.Strings;
import app.presenter.factory.FragmentPresenterFactory;
import app.review.AppReviewService;
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenterFactory;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixSession;
import com.zenberel.delivery.client.ui.splash.SplashPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import money.format.MoneyFormatter;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.model.order.OrderListener;
import ru.mibetec.model.order_notification.DeferredFactory;
import ru.mibetec.model.rate_order.RateOrderProvider;
import ru.mibetec.ui.rate_order.RateOrderFragment;

/**
 * Injects the order rating screen (injectorId 0) or the order form's root screen (injectorId 1);
 * the constructor used picks the screen and builds its presenter or view model provider.
 */
public final class FragmentMembersInjector6 implements MembersInjector {
    /**
     * Set only by the constructors, to 0 or 1. inject treats any value other than 0 as the root
     * screen.
     */
    public final int injectorId;
    public final AppComponent component;
    /**
     * Holds the view model provider for injectorId 0 and the presenter provider for injectorId 1.
     */
    public final Provider provider;
    // The root screen's form session, shared by its presenter and its blocks.
    public final Provider sessionProvider;

    /**
     * The rating screen's view model is built from the fragment's rating and order id arguments on
     * the first get(), with a review prompt bound to this fragment.
     */
    public FragmentMembersInjector6(AppComponent component, TopUpAmountSession module, RateOrderFragment fragment) {
        this.injectorId = 0;
        this.component = component;
        // The rating screen has no form session, and inject never reads this field when injectorId
        // is 0.
        this.sessionProvider = null;
        app.storage.ProviderFactory fragmentProvider = new app.storage.ProviderFactory(module, ServiceFactory.create(fragment), 4);
        // Cached by DoubleCheck, so the view model built later gets one shared review service.
        Provider appReviewProvider = DoubleCheck.provider(
                new SplashPresenterFactory(fragmentProvider, component.appConfigProvider, component.jsonStorageProvider, 2));
        // On the first get(), the six dependencies are fetched and DeferredFactory.invoke()
        // produces the view model. DoubleCheck keeps that result for every later get().
        this.provider = DoubleCheck.provider((Provider<Object>) () -> new DeferredFactory(
                (RateOrderFragment) fragmentProvider.get(),
                (AppReviewService) appReviewProvider.get(),
                (MoneyFormatter) component.currencyFormatProvider.get(),
                (OrderListener) component.ordersProvider.get(),
                (RateOrderProvider) component.rateOrderProvider.get(),
                (Strings) component.stringsFactory.get()).invoke());
    }

    /**
     * The root screen's presenter reads the form session that this fragment's origin and reference
     * order select.
     */
    public FragmentMembersInjector6(AppComponent component, DispatchAdapter module, ZenreRixRootFragment fragment) {
        this.injectorId = 1;
        this.component = component;
        ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
        Provider zenreRixProvider = component.discountProvider;
        Provider surgePricingProvider = component.surgePricingProvider;
        Provider authProvider = component.accountProvider;
        Provider currencyFormatProvider = component.currencyFormatProvider;
        Provider ordersProvider = component.ordersProvider;
        Provider daltaTraFormDisplayProvider = component.daltaTraFormDisplayProvider;
        Provider appConfigProvider = component.appConfigProvider;
        Provider regionsProvider = component.syncManagerProvider;
        Provider advertisingInfoProvider = component.syveViaProvider;
        // Made before the presenter factory, which takes this same provider. Presenter and
        // fragment therefore share one session object.
        this.sessionProvider = DoubleCheck.provider(
                new FragmentPresenterFactory(module, fragmentInstance, zenreRixProvider, 4));
        this.provider = DoubleCheck.provider(new ZenreRixRootPresenterFactory(
                module,
                fragmentInstance,
                zenreRixProvider,
                surgePricingProvider,
                authProvider,
                this.sessionProvider,
                component.stringsFactory,
                currencyFormatProvider,
                ordersProvider,
                daltaTraFormDisplayProvider,
                appConfigProvider,
                regionsProvider,
                advertisingInfoProvider));
    }

    @Override
    public final void inject(Object instance) {
        // Any other value falls through to the root screen branch below.
        if (this.injectorId == 0) {
            RateOrderFragment fragment = (RateOrderFragment) instance;
            fragment.injector = this.component.createViewInjectorMap();
            fragment.setViewModelProvider(this.provider);
            return;
        }
        ZenreRixRootFragment fragment = (ZenreRixRootFragment) instance;
        fragment.injector = this.component.createViewInjectorMap();
        fragment.presenterProvider = this.provider;
        // get() here creates the session if the presenter has not done so yet. In either order,
        // the fragment and the presenter end up holding the same instance.
        fragment.formSharedReferenceHolder = (ZenreRixSession) this.sessionProvider.get();
    }
}
