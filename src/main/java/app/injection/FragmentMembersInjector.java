/*
 * Assigns the view injector map and a presenter, or a provider of one, to one of five fragment
 * types. A constructor picks the type by fixing switchId. It builds a presenter factory from the
 * given helper, from the fragment where one is passed, and from providers held on AppComponent. It
 * then wraps that factory with Dagger's DoubleCheck, so the first get creates the presenter and
 * later gets return that same object. inject casts its argument by switchId and writes the fields;
 * only the value set by the constructor decides which cast is tried.
 */
package app.injection;

import dagger.android.AndroidInjector;

import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsPresenterFactory;
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment;
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenter;
import app.di.ServiceFactory;
import app.di.factory.ServiceProviderFactory;
import app.presenter.factory.PairPresenterFactory;
import app.providers.ProviderFactory;
import app.ui.dispatch.ActivityModule;
import app.ui.dispatch.StringsFactory;
import app.ui.dispatch.UnavailableChatFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment;
import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment;
import ru.mibetec.ui.chat.helpdesk.PresenterFactory;
import ru.mibetec.ui.volume_discount.DaltaTraFragment;

/**
 * Fills the fields of one fragment type. Each constructor fixes switchId and builds a provider for
 * that type: 0 UnauthorizedProfileFragment, 1 UnavailableChatFragment, 2 DaltaTraFragment, 3
 * AlvoVikFragment, 4 WhiteLabelSignatureFragment.
 */
public final class FragmentMembersInjector implements MembersInjector {
  // Selects the target type; each constructor sets its own value.
  public final int switchId;
  /**
   * Used by every inject call to build a view injector map, and by the constructors to fetch the
   * providers handed to each presenter factory.
   */
  public final AppComponent component;
  /**
   * Built once per injector in the constructor and shared by every inject call on that
   * injector.
   */
  public final dagger.internal.Provider provider;

  public FragmentMembersInjector(AppComponent component, ActivityModule activityModule) {
    this.switchId = 1;
    this.component = component;
    ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
    // Because of the DoubleCheck wrapper, the chat fragment's view model provider yields one
    // object per injector, however often it is asked.
    this.provider = dagger.internal.DoubleCheck.provider(new StringsFactory(activityModule, serviceProviderFactory, 0));
  }

  /**
   * The cast is chosen by switchId, not by the runtime type of instance, so passing a fragment of
   * another type throws ClassCastException. createViewInjectorMap is called again on each inject.
   */
  @Override
  public final void inject(Object instance) {
    switch (this.switchId) {
      case 0:
        UnauthorizedProfileFragment unauthorizedProfileFragment = (UnauthorizedProfileFragment) instance;
        unauthorizedProfileFragment.injector = this.component.createViewInjectorMap();
        // Only this branch calls get at inject time and casts the result; the other branches store
        // the provider, so each of those fragments decides when its presenter is made. A second
        // fragment injected by the same injector receives the same presenter object.
        unauthorizedProfileFragment.presenter = (UnauthorizedProfilePresenter) this.provider.get();
        break;
      case 1:
        UnavailableChatFragment unavailableChatFragment = (UnavailableChatFragment) instance;
        unavailableChatFragment.injector = this.component.createViewInjectorMap();
        unavailableChatFragment.setViewModelProvider(this.provider);
        break;
      case 2:
        DaltaTraFragment daltaTraFragment = (DaltaTraFragment) instance;
        daltaTraFragment.injector = this.component.createViewInjectorMap();
        daltaTraFragment.presenterProvider = this.provider;
        break;
      case 3:
        AlvoVikFragment alvoVikFragment = (AlvoVikFragment) instance;
        alvoVikFragment.injector = this.component.createViewInjectorMap();
        alvoVikFragment.presenterProvider = this.provider;
        break;
      default:
        // Reached only with switchId 4, since the five constructors set exactly the values 0 to 4.
        WhiteLabelSignatureFragment whiteLabelSignatureFragment = (WhiteLabelSignatureFragment) instance;
        whiteLabelSignatureFragment.injector = this.component.createViewInjectorMap();
        whiteLabelSignatureFragment.presenterProvider = this.provider;
        break;
    }
  }

  public FragmentMembersInjector(AppComponent component, MultiUseHelper helper) {
    this.switchId = 0;
    this.component = component;
    // Unlike the other constructors, this one also passes component.syncManagerProvider into its
    // factory.
    ProviderFactory providerFactory = new ProviderFactory(helper, component.syncManagerProvider, component.stringsFactory, 26);
    this.provider = dagger.internal.DoubleCheck.provider(providerFactory);
  }

  /**
   * For DaltaTraFragment, the session object goes to the presenter factory together with a
   * new ServiceProviderFactory.
   */
  public FragmentMembersInjector(AppComponent component, TopUpAmountSession object) {
    this.switchId = 2;
    this.component = component;
    // This ServiceProviderFactory is the object already held in component.stringsFactory, the same
    // one the other constructors pass on; none is constructed here.
    ServiceProviderFactory serviceProviderFactory = component.stringsFactory;
    PresenterFactory presenterFactory = new PresenterFactory(object, component.daltaTraProvider, component.bonusCountryFactory, component.globalPushHandlerProvider, serviceProviderFactory, 1);
    this.provider = dagger.internal.DoubleCheck.provider(presenterFactory);
  }

  public FragmentMembersInjector(AppComponent component, AppUtilsHelper obj, WhiteLabelSignatureFragment whiteLabelSignatureFragment) {
    this.switchId = 4;
    this.component = component;
    // The provider is bound to the fragment given here. The target passed to inject is
    // taken separately.
    ServiceFactory create = ServiceFactory.create(whiteLabelSignatureFragment);
    CourierInstructionsPresenterFactory courierInstructionsPresenterFactory = new CourierInstructionsPresenterFactory(create, component.stringsFactory, obj, component.notificationSettingsProvider, component.countrySettingsProvider, component.appConfigProvider, component.orderSmsNotificationProvider);
    this.provider = dagger.internal.DoubleCheck.provider(courierInstructionsPresenterFactory);
  }

  public FragmentMembersInjector(AppComponent component, DateTimeAdapter helper, AlvoVikFragment alvoVikFragment) {
    this.switchId = 3;
    this.component = component;
    // As in the switchId 4 constructor, the presenter factory is built around the fragment passed
    // to the constructor, not the instance later given to inject.
    ServiceFactory create = ServiceFactory.create(alvoVikFragment);
    PairPresenterFactory pairPresenterFactory = new PairPresenterFactory(helper, create, component.navigatorProvider, component.stringsFactory, 2);
    this.provider = dagger.internal.DoubleCheck.provider(pairPresenterFactory);
  }
}
