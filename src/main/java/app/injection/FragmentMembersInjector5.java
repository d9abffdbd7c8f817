/*
 * Injects either the order-detail flow fragment or the order-detail fragment, whichever the
 * constructor was given. Each constructor records a selector, builds a ServiceProviderFactory from
 * three of the parent's providers, and wraps two factories in DoubleCheck providers, one for the
 * presenter and one for the mapper value. inject later hands these to the fragment, branching on
 * the selector. It must therefore be called with the same fragment type the constructor received.
 */
package app.injection;

import dagger.android.AndroidInjector;

import app.di.ServiceFactory;
import app.di.factory.ServiceProviderFactory;
import app.ui.dispatch.ActivityModule;
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragment;
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenterFactory;
import com.zenberel.delivery.client.ui.orders.details.flow.AdditionalActionsMapper;
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment;
import com.zenberel.delivery.client.ui.orders.details.flow.OrderFlowProviderFactory;
import com.zenberel.delivery.client.ui.orders.details.flow.OrderFlowStrings;

public final class FragmentMembersInjector5 implements AndroidInjector {
   /**
    * 0 for DetailOrderFlowFragment and 1 for DetailOrderFragment; inject treats any non-zero value
    * as the second case.
    */
   public final int selector;
   /**
    * Yields the object that inject casts to AdditionalActionsMapper or OrderFlowStrings; being
    * wrapped in DoubleCheck, it returns the same object on every inject call.
    */
   public final dagger.internal.Provider interactorProvider;
   public final AppComponent parent;
   /**
    * The provider itself is stored on the fragment, not its value, and DoubleCheck makes every get
    * on it return one presenter for this injector's lifetime.
    */
   public final dagger.internal.Provider presenterProvider;
   /**
    * Passed to both the presenter factory and the mapper factory, so both are built on the same
    * translations, app binding and country providers.
    */
   public final ServiceProviderFactory factory;

   @Override
   public final void inject(Object target) {
      switch(this.selector) {
      // A fresh view-injector map is taken from the parent on every inject call, while the
      // presenter provider and mapper come from the memoized providers built in the constructor.
      case 0:
         ((DetailOrderFlowFragment)target).injector = this.parent.createViewInjectorMap();
         ((DetailOrderFlowFragment)target).presenterProvider = this.presenterProvider;
         ((DetailOrderFlowFragment)target).additionalActionsMapper = (AdditionalActionsMapper)this.interactorProvider.get();
         break;
      // Selector 1 and any other value land here, so the target must be a DetailOrderFragment; its
      // downloadDocumentsMapper field receives the value cast to OrderFlowStrings.
      default:
         ((DetailOrderFragment)target).injector = this.parent.createViewInjectorMap();
         ((DetailOrderFragment)target).presenterProvider = this.presenterProvider;
         ((DetailOrderFragment)target).downloadDocumentsMapper = (OrderFlowStrings)this.interactorProvider.get();
      }

   }

   /**
    * Used for the flow fragment; selector 0 sends inject into its first branch.
    */
   public FragmentMembersInjector5(AppComponent parent, ActivityModule module, DetailOrderFlowFragment fragment) {
      this.selector = 0;
      this.parent = parent;
      ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
      dagger.internal.Provider firstProvider = parent.translationsProvider;
      ServiceFactory secondFactory = parent.appBinding;
      dagger.internal.Provider thirdProvider = parent.countryProvider;
      // Both constructors build this factory identically; they differ only in the presenter
      // factory and in the number given to the mapper factory, 16 here and 15 for
      // DetailOrderFragment.
      this.factory = new ServiceProviderFactory(firstProvider, secondFactory, thirdProvider, 3);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(new OrderFlowProviderFactory(module, fragmentInstance, parent.orderFlowScreenFactory, parent.maintenanceProvider, parent.discountProvider, parent.ordersProvider, this.factory, parent.appConfigProvider, parent.paymentSystemStateProvider, parent.chatSettingsProvider));
      this.interactorProvider = dagger.internal.DoubleCheck.provider(new app.providers2.ServiceFactory(module, this.factory, 16));
   }

   /**
    * Mirrors the flow constructor with selector 1 and a DetailOrderPresenterFactory, which draws
    * on a wider set of the parent's providers.
    */
   public FragmentMembersInjector5(AppComponent parent, ActivityModule module, DetailOrderFragment fragment) {
      this.selector = 1;
      this.parent = parent;
      ServiceFactory fragmentInstance = ServiceFactory.create(fragment);
      dagger.internal.Provider firstProvider = parent.translationsProvider;
      ServiceFactory secondFactory = parent.appBinding;
      dagger.internal.Provider thirdProvider = parent.countryProvider;
      this.factory = new ServiceProviderFactory(firstProvider, secondFactory, thirdProvider, 3);
      this.presenterProvider = dagger.internal.DoubleCheck.provider(new DetailOrderPresenterFactory(module, fragmentInstance, this.factory, parent.bonusProvider, parent.appConfigProvider, parent.navigationProvider, parent.databaseProvider, parent.addressRearrangerProvider, parent.currencyFormatProvider, parent.screenApiServiceProvider, parent.boundInstanceFactory, parent.tipsPopupsControlProvider, parent.syncManagerProvider, parent.ordersProvider, parent.bonusCountryFactory));
      // This provider is also memoized, so each inject call on this injector casts the same object
      // to OrderFlowStrings.
      this.interactorProvider = dagger.internal.DoubleCheck.provider(new app.providers2.ServiceFactory(module, this.factory, 15));
   }
}
