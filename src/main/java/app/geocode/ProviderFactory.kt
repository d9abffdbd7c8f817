/*
 * Builds several unrelated objects for Dagger bindings from one class. Each secondary constructor
 * fixes variant and spreads its providers over five generic slots, and get() reads those slots
 * back in the same layout for that variant. Nothing is cached, so every get() call pulls fresh
 * values from the providers and constructs a new object. A constructor and its get() branch must
 * agree on which slot holds which provider, because each value is cast on retrieval and a mismatch
 * throws ClassCastException.
 */
package app.geocode

import analytics.AnalyticIdentificationProvider
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import auth.AuthProvider
import app.buildinfo.DeviceId
import app.core.time.Clock2
import app.di.GeocoderModule
import app.di.ServiceFactory as InstanceProvider
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import app.nav.ScreenRouter
import app.providers.ModuleProviderFactory as ActivityManagerProvider
import app.providers.ProviderFactory as ModuleProviderFactory
import app.session.SessionProvider
import app.session.StartTrackerModule
import app.tracking.Tracker
import app.alvovik.WhiteLabelProvider
import appconfig.AppConfigProvider
import auth.BaseUrlInterceptor
import app.calls.SubjectHolder as CaptchaManager
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.login_ui.store.LoginStoreContract
import com.zenberel.delivery.client.login_ui.store.LoginStorePresenter
import com.zenberel.delivery.client.ui.about.AboutModule
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenter
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodViewItemMapper
import dagger.internal.Provider
import app.errors.GlobalErrorHandler
import applaunch.AppLaunchDates
import money.format.MoneyFormatter
import network.ApiServiceFactory
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.ui.dispatch.ActivityModule as PresentationModule
import app.di.factory.ServiceProviderFactory as ScreenFactoryContractProvider
import app.di.factory.ServiceProviderFactory as StringsProvider
import app.di.factory.ServiceProviderFactory as RouterProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.geocoder.remote.GeocoderApi
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider

/**
 * Shared factory for several bindings; [variant] selects which instance [get] builds.
 */
class ProviderFactory : dagger.internal.Factory<Any> {

  /**
   * Values 0 to 5 select a branch in get(); 6 and any other value fall to the else branch, which
   * builds an ApiServiceFactory.
   */
  @JvmField val variant: Int

  @JvmField val firstProvider: Provider<*>

  @JvmField val secondProvider: Provider<*>

  /**
   * Typed as Any. get() casts it to ModuleProviderFactory, ActivityManagerProvider or
   * StringsProvider depending on variant, and variants 3 and 4 never read it.
   */
  @JvmField val dependency: Any

  @JvmField val thirdProvider: Provider<*>

  @JvmField val fourthProvider: Provider<*>

  /**
   * Takes variant directly. No secondary constructor sets 3 or 4, so those two variants are built
   * only through this one, and the caller must place providers in the slots their get() branch
   * reads.
   */
  constructor(
    dependency: Any,
    firstProvider: Provider<*>,
    secondProvider: Provider<*>,
    thirdProvider: Provider<*>,
    fourthProvider: Provider<*>,
    variant: Int
  ) {
    this.variant = variant
    this.dependency = dependency
    this.firstProvider = firstProvider
    this.secondProvider = secondProvider
    this.thirdProvider = thirdProvider
    this.fourthProvider = fourthProvider
  }

  /**
   * Each branch calls get() on the slot providers it needs, casts the results and passes them to a
   * constructor in that constructor's parameter order.
   */
  override fun get(): Any {
    when (variant) {
      0 -> {
        val appConfigProvider = firstProvider.get() as AppConfigProvider
        val firebaseConfigProvider = secondProvider.get() as FirebaseConfigProviderContract
        val geocoderApi = (dependency as ModuleProviderFactory).get() as GeocoderApi
        val context = thirdProvider.get() as Context
        val regionProvider = fourthProvider.get() as Tracker
        return AddressGeocoder(appConfigProvider, firebaseConfigProvider, geocoderApi, context, regionProvider)
      }
      1 -> {
        val appConfigProvider = firstProvider.get() as AppConfigProvider
        // Unlike the other slots, the application is read from the instance field of an
        // InstanceProvider rather than through get(), so variant 1 requires fourthProvider to be
        // that type.
        val application = (fourthProvider as InstanceProvider).instance as Application
        val clock = secondProvider.get() as Clock2
        val manager = (dependency as ActivityManagerProvider).get() as ActivityManager
        val storage = thirdProvider.get() as KeyValueStorage
        // Only the start_tracker_platform section of the storage is handed on, not the whole
        // storage.
        return AppLaunchDates(appConfigProvider, application, clock, manager, storage.getSection("start_tracker_platform"))
      }
      2 -> {
        // The router sits in the fourth slot and the login store contract in the first, matching
        // the variant-2 secondary constructor.
        val router = fourthProvider.get() as ScreenRouter
        val screenFactoryContract = firstProvider.get() as LoginStoreContract
        val strings = (dependency as StringsProvider).get() as Strings
        val authProvider = secondProvider.get() as AuthProvider
        val analyticIdentificationProvider = thirdProvider.get() as AnalyticIdentificationProvider
        return LoginStorePresenter(router, screenFactoryContract, strings, authProvider, analyticIdentificationProvider)
      }
      3 -> {
        // Variants 3 and 4 read all four provider slots and ignore dependency.
        val whitelabelProvider = firstProvider.get() as WhiteLabelProvider
        val appConfigProvider = secondProvider.get() as AppConfigProvider
        val strings = thirdProvider.get() as Strings
        val currencyFormatUtils = fourthProvider.get() as MoneyFormatter
        return ClientNotificationSettingsPresenter(whitelabelProvider, appConfigProvider, strings, currencyFormatUtils)
      }
      4 -> {
        val form = firstProvider.get() as ZenreRixForm
        val syveViaProvider = secondProvider.get() as SyveViaProvider
        val appConfigProvider = thirdProvider.get() as AppConfigProvider
        val currencyFormatUtils = fourthProvider.get() as MoneyFormatter
        return ZenreRixFormTypePresenter(form, syveViaProvider, appConfigProvider, currencyFormatUtils)
      }
      5 -> {
        val strings = (dependency as StringsProvider).get() as Strings
        val appConfigProvider = firstProvider.get() as AppConfigProvider
        val authProvider = secondProvider.get() as AuthProvider
        val dateFormatter = thirdProvider.get() as DateFormatter
        val currencyFormatUtils = fourthProvider.get() as MoneyFormatter
        return PaymentMethodViewItemMapper(strings, appConfigProvider, authProvider, dateFormatter, currencyFormatUtils)
      }
      else -> {
        val sessionProvider = firstProvider.get() as SessionProvider
        val captchaManager = secondProvider.get() as CaptchaManager
        val globalErrorHandler = thirdProvider.get() as GlobalErrorHandler
        val country = fourthProvider.get() as Country
        val deviceId = (dependency as ModuleProviderFactory).get() as DeviceId
        // The interceptor is constructed here rather than injected, so each ApiServiceFactory gets
        // its own instance.
        val baseUrlInterceptor = BaseUrlInterceptor(3)
        return ApiServiceFactory(sessionProvider, captchaManager, globalErrorHandler, country, deviceId, baseUrlInterceptor)
      }
    }
  }

  /**
   * Variant 2 layout: the router goes in the fourth slot, the screen factory contract in the
   * first, the strings provider in dependency, auth in the second and analytics identification in
   * the third.
   */
  constructor(
    presentationModule: PresentationModule,
    routerProvider: Provider<*>,
    screenFactoryContractProvider: Provider<*>,
    stringsProvider: StringsProvider,
    authProvider: Provider<*>,
    analyticIdentificationProvider: Provider<*>
  ) {
    variant = 2
    fourthProvider = routerProvider
    firstProvider = screenFactoryContractProvider
    dependency = stringsProvider
    secondProvider = authProvider
    thirdProvider = analyticIdentificationProvider
  }

  /**
   * Variant 1 layout. clockProvider is an InstanceProvider, yet get() reads it through the generic
   * get() call on secondProvider, while applicationProvider is read through its instance field.
   */
  constructor(
    startTrackerModule: StartTrackerModule,
    appConfigProvider: Provider<*>,
    applicationProvider: InstanceProvider,
    clockProvider: InstanceProvider,
    activityManagerProvider: ActivityManagerProvider,
    storageProvider: Provider<*>
  ) {
    variant = 1
    firstProvider = appConfigProvider
    fourthProvider = applicationProvider
    secondProvider = clockProvider
    dependency = activityManagerProvider
    thirdProvider = storageProvider
  }

  /**
   * Variant 0 layout, which feeds AddressGeocoder: the geocoder API provider goes in dependency
   * and the context provider in the third slot.
   */
  constructor(
    geocoderModule: GeocoderModule,
    appConfigProvider: Provider<*>,
    firebaseConfigProvider: Provider<*>,
    geocoderApiProvider: ModuleProviderFactory,
    contextProvider: InstanceProvider,
    regionProvider: Provider<*>
  ) {
    variant = 0
    firstProvider = appConfigProvider
    secondProvider = firebaseConfigProvider
    dependency = geocoderApiProvider
    thirdProvider = contextProvider
    fourthProvider = regionProvider
  }

  /**
   * Variant 5 layout. Unlike the variant 2 constructor, this one takes the strings provider second
   * in its parameter list, yet both store it in dependency.
   */
  constructor(
    presentationModule: PresentationModule,
    stringsProvider: StringsProvider,
    appConfigProvider: Provider<*>,
    authProvider: Provider<*>,
    dateFormatterProvider: Provider<*>,
    currencyFormatUtilsProvider: Provider<*>
  ) {
    variant = 5
    dependency = stringsProvider
    firstProvider = appConfigProvider
    secondProvider = authProvider
    thirdProvider = dateFormatterProvider
    fourthProvider = currencyFormatUtilsProvider
  }

  /**
   * Variant 6 layout for ApiServiceFactory: the device id provider goes in dependency, and the
   * other four providers fill the slots in parameter order.
   */
  constructor(
    apiModule: AboutModule,
    sessionProvider: Provider<*>,
    captchaManagerProvider: Provider<*>,
    globalErrorHandlerProvider: Provider<*>,
    countryProvider: Provider<*>,
    deviceIdProvider: ModuleProviderFactory
  ) {
    variant = 6
    firstProvider = sessionProvider
    secondProvider = captchaManagerProvider
    thirdProvider = globalErrorHandlerProvider
    fourthProvider = countryProvider
    dependency = deviceIdProvider
  }
}
