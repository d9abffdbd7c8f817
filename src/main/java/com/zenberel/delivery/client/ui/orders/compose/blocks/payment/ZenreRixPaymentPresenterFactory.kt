/*
 * Builds one of two presenters from Dagger providers, and the constructor used to create the
 * factory decides which. Both constructors fill the same eleven fields, so a field's name
 * describes its content only in the payment case. Each call to get() asks the active branch's
 * providers for their values, casts each value to the type that branch expects, and passes them to
 * the presenter's constructor. In the select-region case, the module's instance supplies the
 * fragment whose two flags also go to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import appconfig.AppConfigProvider
import auth.AuthProvider
import app.bankcard.BankCardProvider
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.AddAddressModule
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter
import ru.mibetec.model.compose_order.local.ZenreRixForm
import money.format.MoneyFormatter
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import maintenance.MaintenanceProvider
import app.di.ServiceFactory as ServiceFactoryModule
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import app.di.factory.ServiceProviderFactory as StringsProvider
import app.tracking.RegionRepository as RegionsProviderContract
import ru.mibetec.client.ui.onboarding.OnboardingPreferences
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import sync.service.SyncRepository as SyveViaProvider
import app.timezone.TimeZoneProvider
import vehicletypes.VehicleTypesSource as VehicleTypesProvider

/**
 * Factory shared by two presenters: [caseIndex] 0 builds the compose-order payment presenter,
 * any other value builds the select-region presenter. In the select-region case the provider
 * fields hold that presenter's dependencies in constructor order.
 */
public class ZenreRixPaymentPresenterFactory : Factory<Any> {
  /**
   * The constructor sets this and nothing changes it afterwards; get() branches on it, and any
   * value other than 0 takes the select-region path.
   */
  public val caseIndex: Int
  /**
   * Holds an AddAddressModule in the payment case and a ServiceFactory module in the select-region
   * case; only the select-region branch of get() reads it.
   */
  public val module: Any
  /**
   * In the select-region case, this field and the eight after it hold the other presenter's
   * providers: for example, formProvider holds the regions provider and authProvider holds the
   * app-config provider.
   */
  public val formProvider: Provider<*>
  public val authProvider: Provider<*>
  public val bankCardProvider: Provider<*>
  public val stringsProvider: Provider<*>
  public val timeZoneProvider: Provider<*>
  public val dateFormatterProvider: Provider<*>
  public val currencyFormatUtilsProvider: Provider<*>
  public val appConfigProvider: Provider<*>
  public val paymentMethodProvider: Provider<*>

  public constructor(
    module: AddAddressModule,
    formProvider: Provider<*>,
    authProvider: Provider<*>,
    bankCardProvider: Provider<*>,
    stringsProvider: StringsProvider,
    timeZoneProvider: Provider<*>,
    dateFormatterProvider: Provider<*>,
    currencyFormatUtilsProvider: Provider<*>,
    appConfigProvider: Provider<*>,
    paymentMethodProvider: Provider<*>,
  ) {
    // Selects the payment branch of get(), which reads the nine providers in the order they are
    // declared.
    caseIndex = 0
    this.module = module
    this.formProvider = formProvider
    this.authProvider = authProvider
    this.bankCardProvider = bankCardProvider
    this.stringsProvider = stringsProvider
    this.timeZoneProvider = timeZoneProvider
    this.dateFormatterProvider = dateFormatterProvider
    this.currencyFormatUtilsProvider = currencyFormatUtilsProvider
    this.appConfigProvider = appConfigProvider
    this.paymentMethodProvider = paymentMethodProvider
  }

  public constructor(
    aboutFragmentHolder: AboutFragmentHolder,
    module: ServiceFactoryModule,
    regionsProvider: Provider<*>,
    appConfigProvider: Provider<*>,
    stringsProvider: StringsProvider,
    syveViaProvider: Provider<*>,
    vehicleTypeProvider: Provider<*>,
    firebaseConfigProvider: Provider<*>,
    authProvider: Provider<*>,
    maintenanceProvider: Provider<*>,
    onboardingControlProvider: Provider<*>,
  ) {
    // Selects the select-region branch. The providers below land one slot off from their field
    // names, so each assignment must stay in step with the matching cast in get().
    caseIndex = 1
    this.module = module
    this.formProvider = regionsProvider
    this.authProvider = appConfigProvider
    this.bankCardProvider = stringsProvider
    this.stringsProvider = syveViaProvider
    this.timeZoneProvider = vehicleTypeProvider
    this.dateFormatterProvider = firebaseConfigProvider
    this.currencyFormatUtilsProvider = authProvider
    this.appConfigProvider = maintenanceProvider
    this.paymentMethodProvider = onboardingControlProvider
  }

  /**
   * Fetches every provider of the active branch before building the presenter. If a provider's
   * value does not match the expected type, the cast throws ClassCastException and no presenter is
   * built.
   */
  public override fun `get`(): Any {
    when (caseIndex) {
      0 -> {
        val form = formProvider.get() as ZenreRixForm
        val auth = authProvider.get() as AuthProvider
        val bankCard = bankCardProvider.get() as BankCardProvider
        val strings = stringsProvider.get() as Strings
        val timeZone = timeZoneProvider.get() as TimeZoneProvider
        val dateFormatter = dateFormatterProvider.get() as DateFormatter
        val currencyFormatUtils = currencyFormatUtilsProvider.get() as MoneyFormatter
        val appConfig = appConfigProvider.get() as AppConfigProvider
        val paymentMethod = paymentMethodProvider.get() as PaymentMethodProvider
        // The argument order here is the same as the order in which the fields are declared.
        return ZenreRixPaymentPresenter(form, auth, bankCard, strings, timeZone, dateFormatter,
            currencyFormatUtils, appConfig, paymentMethod)
      }
      else -> {
        // The module passed to the second constructor must expose a SelectRegionFragment as its
        // instance; any other module type or instance fails the cast.
        val fragment = (module as ServiceFactoryModule).instance as SelectRegionFragment
        val regionsProviderContract = formProvider.get() as RegionsProviderContract
        val appConfig = authProvider.get() as AppConfigProvider
        val strings = bankCardProvider.get() as Strings
        val syveVia = stringsProvider.get() as SyveViaProvider
        val vehicleTypes = timeZoneProvider.get() as VehicleTypesProvider
        val firebaseConfig = dateFormatterProvider.get() as FirebaseConfigProviderContract
        // The auth provider is read from currencyFormatUtilsProvider because the second
        // constructor stores its eighth provider argument there.
        val auth = currencyFormatUtilsProvider.get() as AuthProvider
        val maintenance = appConfigProvider.get() as MaintenanceProvider
        val onboardingControl = paymentMethodProvider.get() as OnboardingPreferences
        // Both flags are read from the fragment's arguments when get() runs. Arguments follow the
        // presenter's parameter order, not field order; onboardingControl comes first.
        return SelectRegionPresenter(fragment.shouldBlockNavigationBack, fragment.shouldSkipOnboarding,
            onboardingControl, strings, firebaseConfig, regionsProviderContract, appConfig, syveVia,
            vehicleTypes, auth, maintenance)
      }
    }
  }
}
