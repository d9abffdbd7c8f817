/*
 * Builds the application's dependency graph from module instances and the App. The init block
 * creates every shared provider in dependency order, and each provider takes the providers already
 * assigned as its inputs. Most providers are wrapped in DoubleCheck, so every reader of this
 * component gets the same instance. The screen injector providers are created first, each from the
 * component and an integer, and createViewInjectorMap puts them into the class-keyed map behind a
 * DispatchingAndroidInjector. inject fills the App's fields from the shared providers, installs
 * that injector and builds the WorkManager configuration. Properties declared after init mostly
 * expose the same providers under other names, and createPushHandler, createStrings and
 * createCaptchaRepository build objects on demand from them.
 */
package app.injection

import app.auth.session.DependencyFactory as AccountProviderFactory
import app.webview.WebViewFragment
import app.reference.ReferenceInfoFragment
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory
import app.attribution.AttributionProvider
import app.buildinfo.DeviceEnvironment
import app.chat2.ChatEngineRouter
import app.startup.CountryProvider
import app.tracking.RegionRepository
import applaunch.AppLaunchDates
import auth.AuthProvider
import ru.mibetec.model.carrot.CarrotQuestInstance
import ru.mibetec.model.holiday.HolidayProvider
import ru.mibetec.model.order.OrderCallback
import ru.mibetec.model.order.OrderListener
import network.ApiServiceFactory
import ru.mibetec.model.address_suggestion.AddressSuggestionsProvider
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import app.tracking.Tracker
import appconfig.AppConfigProvider
import binding.BindingModule
import app.presenter.factory.FragmentPresenterFactory as CarrotProviderFactory
import app.chat2.ChatSession
import app.session.SessionStore
import app.providers3.ExperimentsSyncer
import app.format.LocalizedDateFormatter
import app.tips.TipsRepository
import app.bankcard.BankCardRepository
import app.payment.PaymentPreferences
import vehicletypes.VehicleTypesSource
import phone.CountryPhoneFormatter
import dagger.internal.Preconditions
import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.jsonstorage.KeyValueStorage
import daltatra.DaltaTraFormDisplayControl
import surgepricing.SurgePricingProvider
import app.editparams.CredentialsStorage
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.login_ui.LoginFlowFragment
import com.zenberel.delivery.client.login_ui.LoginFragment
import com.zenberel.delivery.client.login_ui.person.LoginPersonFactory
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemModule
import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteModule
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressModule
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.about.AboutFragment
import com.zenberel.delivery.client.ui.about.AboutModule
import com.zenberel.delivery.client.ui.about.AboutSettingsModule
import com.zenberel.delivery.client.ui.app_report.AppReportActivity
import com.zenberel.delivery.client.ui.auto_update.AutoUpdateModule
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.ZenreRixPaymentIncreaseFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.loaders.ZenreRixLoadersFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import com.zenberel.delivery.client.ui.orders.details.PhotoActivity
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragment
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorFragment
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.legend.DetailOrderLegendFragment
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesFlowFragment
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderMarker
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailMarker
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointScreens
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapScreen
import permissions.PermissionsHelper
import clipboard.ClipBoard
import ru.mibetec.model.compose_order.OrderSmsNotificationManager
import ru.mibetec.model.compose_order.ZenreRixFormProvider
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFactory
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaRepository
import com.zenberel.delivery.client.ui.registration.captcha.remote.CaptchaApi
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment
import com.zenberel.delivery.client.ui.service.WebViewActivity
import com.zenberel.delivery.client.ui.splash.SplashActivity
import com.zenberel.delivery.client.ui.splash.custom.CerebralPalsySplashActivity
import com.zenberel.delivery.client.ui.splash.custom.NewYearSplashActivity
import com.zenberel.delivery.client.ui.splash.custom.WomenDaySplashActivity
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment
import app.geocode.ProviderFactory as ConfigurationFactory
import constants.ConstantTag
import core.CoreModule
import build.BuildFlags
import app.buildinfo.DeviceId
import logging.LoggingContext
import ru.mibetec.model.compose_order.ZenreRixProvider
import app.zenrerix.ZenreRixInteractorFactory as DiscountProviderFactory
import discounts.DiscountSettingsFactory
import app.helpdesk.HelpDeskEddyChatRepository
import holidaywatchdog.HolidayWatchdogWorkerFactory
import lifecycle.LifecycleOwnerHolder
import linkage.HolidayWatchdogWorkerCreator
import app.translations.TranslationsProvider as TranslationStore
import antilog.Antilog
import app.logging.FileAntilog
import app.logging.LogcatAntilog
import module.AppModule
import push2.PushNotifier
import push2.PushNotificationHandler
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandler
import app.messaging.PushTokenProvider
import region.RegionModule
import app.alvovik.ServiceProviderFactory as PairFactory
import app.deferred.ServiceFactory as FeatureFactory
import app.di.ServiceFactory as InstanceBinding
import app.di.factory.ServiceProviderFactory
import app.factories.ProviderFactory as AssemblyFactory
import app.di.GeocoderModule
import app.session.StartTrackerModule
import ru.mibetec.client.ui.top_up.TopUpScreenFactory
import ru.mibetec.client.ui.auth.SmsBroadcastReceiver
import ru.mibetec.client.ui.auth.SmsCodeRetriever
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationProvider
import screens.ScreenFactory
import app.defaults.Defaults
import app.nav.ScreenRouter
import app.tips.TipsPopupsControl
import module.ScreenFactoryProvider
import com.zenberel.delivery.client.login_ui.restore.person.PersonRestoreCallbacks
import app.network.DependencyFactory as LinkedFactory
import app.providers.ModuleProviderFactory
import app.providers.ProviderFactory
import app.providers2.ServiceFactory
import app.providers3.ProviderFactory as BalanceFactory
import app.storage.ProviderFactory as StorageFileFactory
import app.ui.dispatch.ServiceFactory as ModuleValueFactory
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.ui.trivial.TrivialFlowFragment
import ru.mibetec.base.utils.AppLifecycleObserver
import ru.mibetec.client.ui.app_report.AppReportFlowFragment
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment
import ru.mibetec.client.ui.app_report.report.AppReportFragment
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.onboarding.OnBoardingFragment
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.survey.single.QuestionFragment
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment
import ru.mibetec.model.analytics.identification.AnalyticIdentificationLifecycleObserver
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.debtorders.DebtOrdersModule
import ru.mibetec.model.order.OrderModelModule
import ru.mibetec.model.order.OrderProviderFactory
import ru.mibetec.model.order_notification.OrderNotificationFragment
import ru.mibetec.model.order_notification.OrderNotificationType as OrderNotificationModule
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.remoteconfig.RemoteConfigModule
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyProviderFactory as ChatFactory
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyActivity
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyFragment
import ru.mibetec.ui.chat.unavailable.UnavailableChatActivity
import ru.mibetec.ui.debtorders.DebtOrdersActivity
import ru.mibetec.ui.debtorders.DebtOrdersFragment
import ru.mibetec.ui.rate_order.RateOrderFragment
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.details.SyveViaCompanion as SyveViaModule
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPageModule
import ru.mibetec.ui.volume_discount.DaltaTraFragment
import ru.mibetec.ui.volume_discount.DaltaTraModule
import screenmodules.ScreenModule
import app.ui.dispatch.StringsFactory as ModulePairFactory
import app.ui.dispatch.unavailableChatLauncherFactory
import app.ui.dispatch.UnavailableChatFragment
import app.order.sync.StartupFactory
import app.order.sync.Navigator
import appupdate.AppUpdateManagerHelperImpl
import ru.mibetec.model.location.LocationProvider
import app.dispatch.CarrotQuestDependencies
import app.localization.TranslationStrings
import app.localization.Strings
import app.chat.UnavailableChatPresenter

/**
 * Application dependency graph: injects [App] and builds the class-keyed injector registry.
 */
class AppComponent(
    bindingApiModule: BindingModule,
    screenSyncModule: ScreenModule,
    identificationModule: ScreenModule,
    appConfigModule: AboutModule,
    screenApiModule: ScreenModule,
    screenSettingsModule: ScreenModule,
    profileModule: AccountDeleteModule,
    accountModule: CoreModule,
    tariffStringsModule: SyveViaModule,
    constantsModule: ConstantTag,
    tariffModule: SyveViaModule,
    coreStorageModule: CoreModule,
    paymentSystemModule: PaymentSystemModule,
    regionApiModule: RegionModule,
    chatModule: RemoteConfigModule,
    constantsAppModule: ConstantTag,
    debtOrdersBindingModule: DebtOrdersModule,
    screenSessionModule: ScreenModule,
    syveViaModule: SyveViaModule,
    discountModule: DaltaTraModule,
    priceModule: OrderModelModule,
    appModule: AppModule,
    countryModule: AboutSettingsModule,
    countrySettingsModule: BindingModule,
    coreModule: CoreModule,
    bonusModule: CoreModule,
    debtOrdersApiModule: DebtOrdersModule,
    bindingSyncModule: BindingModule,
    screenApiServiceModule: ScreenModule,
    analyticsModule: AutoUpdateModule,
    balanceModule: RegionModule,
    remoteConfigModule: RemoteConfigModule,
    configurationModule: BindingModule,
    remoteSettingsModule: RemoteConfigModule,
    pushHandlerModule: RegionModule,
    helpDeskModule: SyveViaPageModule,
    holidaysModule: SyveViaPageModule,
    appContextModule: AppModule,
    screenPreferencesModule: ScreenModule,
    constantsConfigModule: ConstantTag,
    apiModule: AboutModule,
    appApiModule: AppModule,
    notificationServiceModule: ConstantTag,
    aboutApiServiceModule: AboutModule,
    paymentSystemStorageModule: PaymentSystemModule,
    analyticsConfig: AppModule,
    ordersModule: OrderModelModule,
    orderNotificationModule: OrderNotificationModule,
    aboutConfigModule: AboutSettingsModule,
    coreConfigModule: CoreModule,
    chatSettingsModule: ConstantTag,
    databaseModule: AboutSettingsModule,
    coreApiModule: CoreModule,
    appSessionModule: AppModule,
    pushTokenModule: OrderModelModule,
    chatConfig: ConstantTag,
    bindingServiceModule: BindingModule,
    syncModule: ConstantTag,
    identityModule: CoreModule,
    regionFactoriesModule: RegionModule,
    debtOrdersModule: DebtOrdersModule,
    startupModule: CoreModule,
    accountDeleteApiModule: AccountDeleteModule,
    jsonStorageModule: RegionModule,
    screenStorageModule: ScreenModule,
    aboutAccountModule: AboutModule,
    regionSettingsModule: RegionModule,
    aboutInfoModule: AboutModule,
    accountDeletionModule: AccountDeleteModule,
    paymentSystemApiModule: PaymentSystemModule,
    translationsModule: BindingModule,
    rearrangeAddressModule: RearrangeAddressModule,
    daltaTraStorageModule: DaltaTraModule,
    tariffPageModule: SyveViaPageModule,
    paymentSystemStateModule: PaymentSystemModule,
    additionalCoreModule: CoreModule,
    application: App,
    carrotSettings: CarrotQuestDependencies,
    app: App,
) : AndroidInjector<Any> {

    // Points at the component itself. A reader that holds this field reaches the same object as
    // this, so no graph state is copied.
    @JvmField
    val self: AppComponent = this
    // ComponentInjector fills each screen's navigator and MainActivity's main-thread Handler from
    // these two.
    @JvmField
    val navigator: InstanceBinding = InstanceBinding.create(Navigator())
    // Initialized before the init block runs, because Kotlin runs property initializers and init
    // blocks in the order they are declared. It takes no module argument, so no provider assigned
    // in init feeds it. DoubleCheck keeps the first value ModuleValueFactory returns and hands
    // that same value to every later get(), so every screen that reads this field shares one
    // instance.
    @JvmField
    val handler: dagger.internal.Provider<*> = dagger.internal.DoubleCheck.provider(ModuleValueFactory(2))
    // MainActivity and RequiredUpdateActivity share one in-app update helper on the component's App.
    @JvmField
    val appUpdateHelper: dagger.internal.Provider<*> =
        dagger.internal.DoubleCheck.provider(dagger.internal.Provider { AppUpdateManagerHelperImpl(app) })
    // The order form's address block reads the device's last known location through this.
    @JvmField
    val locationProvider: dagger.internal.Provider<*> =
        dagger.internal.DoubleCheck.provider(dagger.internal.Provider { LocationProvider(app) })
    // Assigned in init from the constructor's app parameter. inject, createStrings and the methods
    // that call createStrings read this property. The property initializers below capture the
    // parameter of the same name, which holds the same object. The separate application parameter
    // reaches only identityProvider, through applicationBinding. Code that needs the App passed to
    // the constructor as app must read this field, not application.
    @JvmField
    val app: App
    // Holds the constructor's analyticsConfig module as passed. It is an AppModule instance
    // distinct from the appModule, appApiModule, appContextModule and appSessionModule arguments
    // of the same type. None of the providers built in init takes it.
    @JvmField
    val analyticsConfig: AppModule
    // Without @JvmField, Kotlin exposes this value to Java through a generated getter instead of a
    // public field, unlike most of its neighbours. It holds the constructor's chatConfig as
    // passed.
    val chatConfig: ConstantTag

    // Every field of this list is put into the map in createViewInjectorMap exactly once. A new
    // injected class needs a field here, an assignment in init and a map entry.
    val helpDeskEddyActivityProvider: SplashAndTopUpInjectorProviders
    // A field's declared type must be the injector provider class that init constructs for it.
    // Each class numbers its own fields, so an integer appears once per class but may repeat
    // across classes. For example, 5 is used here for ProfileAndRegistration and again for
    // webViewHolderProvider under SplashAndTopUp.
    val helpDeskEddyFragmentProvider: ProfileAndRegistrationInjectorProviders
    val debtOrdersActivityProvider: ProfileAndRegistrationInjectorProviders
    val debtOrdersFragmentProvider: ProfileAndRegistrationInjectorProviders
    val mapWrapperFragmentProvider: ZenreRixInjectorProviders
    val unavailableChatActivityProvider: ZenreRixInjectorProviders
    val unavailableChatFragmentProvider: SurveyAndPermissionInjectorProviders
    val mainActivityProvider: SurveyAndPermissionInjectorProviders
    val detailOrderActivityProvider: SurveyAndPermissionInjectorProviders
    val rateOrderActivityProvider: OrderDetailsInjectorProviders
    val profileActivityProvider: OrderDetailsInjectorProviders
    val phoneNumberValidationActivityProvider: LoginAndOrdersInjectorProviders
    val statisticsActivityProvider: LoginAndOrdersInjectorProviders
    val webViewActivityProvider: LoginAndOrdersInjectorProviders
    // Registered in createViewInjectorMap under UnavailableChatPresenter, not under a web view
    // class. The field name does not tell which class this provider serves, so look up its map
    // entry before renaming or moving it.
    val webViewHolderProvider: SplashAndTopUpInjectorProviders
    val onBoardingActivityProvider: SplashAndTopUpInjectorProviders
    val webProfileActivityProvider: SplashAndTopUpInjectorProviders
    val registrationActivityProvider: SplashAndTopUpInjectorProviders
    val topUpBalanceActivityProvider: SplashAndTopUpInjectorProviders
    val selectRegionActivityProvider: SplashAndTopUpInjectorProviders
    val testUtilsActivityProvider: SplashAndTopUpInjectorProviders
    val photoActivityProvider: SplashAndTopUpInjectorProviders
    val paymentMethodsProfileActivityProvider: SplashAndTopUpInjectorProviders
    // Mapped to ProfileFlowFragment. The name drops "Fragment", but the map entry, not the name,
    // decides which class it injects.
    val profileFlowProvider: SplashAndTopUpInjectorProviders
    val profileFragmentProvider: ProfileAndRegistrationInjectorProviders
    val unauthorizedProfileFragmentProvider: ProfileAndRegistrationInjectorProviders
    val timePickerFragmentProvider: ProfileAndRegistrationInjectorProviders
    val sameDayTimePickerFragmentProvider: ProfileAndRegistrationInjectorProviders
    val registrationFlowFragmentProvider: ProfileAndRegistrationInjectorProviders
    val phoneFragmentProvider: ProfileAndRegistrationInjectorProviders
    val phoneNumberValidationFragmentProvider: ProfileAndRegistrationInjectorProviders
    val phoneConfirmationFragmentProvider: ProfileAndRegistrationInjectorProviders
    val nameFragmentProvider: ProfileAndRegistrationInjectorProviders
    val passwordFragmentProvider: ProfileAndRegistrationInjectorProviders
    val requiredUpdateActivityProvider: ProfileAndRegistrationInjectorProviders
    val captchaDialogFragmentProvider: ProfileAndRegistrationInjectorProviders
    // Mapped to ReferenceInfoFragment. Neither this key nor the next one matches its field's name,
    // so a rename has to follow the map entries, not the names.
    val addressSelectionHolderProvider: ProfileAndRegistrationInjectorProviders
    // Mapped to WebViewFragment, not to an address screen.
    val addressProvider: ProfileAndRegistrationInjectorProviders
    // Mapped to LifecycleOwnerHolder, which is injected through the same dispatching injector as
    // the screens.
    val lifecycleHolderProvider: ProfileAndRegistrationInjectorProviders
    val rateOrderFragmentProvider: ProfileAndRegistrationInjectorProviders
    val orderInfoMapFragmentProvider: ProfileAndRegistrationInjectorProviders
    val photoViewFragmentProvider: ProfileAndRegistrationInjectorProviders
    val aboutActivityProvider: ProfileAndRegistrationInjectorProviders
    val aboutFragmentProvider: ProfileAndRegistrationInjectorProviders
    val notificationCenterActivityProvider: ProfileAndRegistrationInjectorProviders
    val clientNotificationSettingsActivityProvider: ProfileAndRegistrationInjectorProviders
    val appReportActivityProvider: ProfileAndRegistrationInjectorProviders
    val clientNotificationSettingsFragmentProvider: ProfileAndRegistrationInjectorProviders
    val firebaseNotificationServiceProvider: ProfileAndRegistrationInjectorProviders
    val huaweiNotificationServiceProvider: ProfileAndRegistrationInjectorProviders
    val selectRegionFragmentProvider: ProfileAndRegistrationInjectorProviders
    val requiredUpdateFragmentProvider: ZenreRixInjectorProviders
    val testUtilsListFragmentProvider: ZenreRixInjectorProviders
    val overrideConfigFragmentProvider: ZenreRixInjectorProviders
    val overrideValueFragmentProvider: ZenreRixInjectorProviders
    val apiUrlFragmentProvider: ZenreRixInjectorProviders
    val testMintsifryFragmentProvider: ZenreRixInjectorProviders
    val customInputLayoutTestFragmentProvider: ZenreRixInjectorProviders
    val zenreRixActivityProvider: ZenreRixInjectorProviders
    val addressSelectionActivityProvider: ZenreRixInjectorProviders
    val zenreRixRootFragmentProvider: ZenreRixInjectorProviders
    val zenreRixTransportAndWeightFragmentProvider: ZenreRixInjectorProviders
    val zenreRixWeightFragmentProvider: ZenreRixInjectorProviders
    val zenreRixSameDayWeightFragmentProvider: ZenreRixInjectorProviders
    val zenreRixPaymentAddressFragmentProvider: ZenreRixInjectorProviders
    val zenreRixAddressFragmentProvider: ZenreRixInjectorProviders
    val zenreRixAddAddressFragmentProvider: ZenreRixInjectorProviders
    val zenreRixRouteOptimizationFragmentProvider: ZenreRixInjectorProviders
    val zenreRixSpaceFragmentProvider: ZenreRixInjectorProviders
    val zenreRixMatterFragmentProvider: ZenreRixInjectorProviders
    val zenreRixInsuranceFragmentProvider: ZenreRixInjectorProviders
    val zenreRixFixedInsuranceFragmentProvider: ZenreRixInjectorProviders
    val zenreRixFormTypeFragmentProvider: ZenreRixInjectorProviders
    val zenreRixConfirmationFragmentProvider: ZenreRixInjectorProviders
    val zenreRixCargoDimensionsFragmentProvider: ZenreRixInjectorProviders
    val zenreRixPromoCodeFragmentProvider: ZenreRixInjectorProviders
    val zenreRixClientPhoneFragmentProvider: ZenreRixInjectorProviders
    val zenreRixSwitchFragmentProvider: ZenreRixInjectorProviders
    val zenreRixBuyoutSummaryFragmentProvider: ZenreRixInjectorProviders
    val zenreRixFormTypeUnavailableFragmentProvider: SurveyAndPermissionInjectorProviders
    // Built as EmptyObjectProvider from the component alone, with no integer. It therefore stands
    // outside the numbering that the other injector provider classes keep. It is mapped to
    // LoggingContext.
    val loggingContextProvider: EmptyObjectProvider
    val zenreRixSubtitleFragmentProvider: SurveyAndPermissionInjectorProviders
    val zenreRixTitleFragmentProvider: SurveyAndPermissionInjectorProviders
    val oneDeliveryAddressMessageFragmentProvider: SurveyAndPermissionInjectorProviders
    val zenreRixCompletedAddressFragmentProvider: SurveyAndPermissionInjectorProviders
    val questionFragmentProvider: SurveyAndPermissionInjectorProviders
    val registrationSurveyFragmentProvider: SurveyAndPermissionInjectorProviders
    val standaloneSurveyFragmentProvider: SurveyAndPermissionInjectorProviders
    val standaloneSurveyActivityProvider: SurveyAndPermissionInjectorProviders
    val composeBuyoutOrderWebActivityProvider: SurveyAndPermissionInjectorProviders
    val composeBuyoutOrderWebFragmentProvider: SurveyAndPermissionInjectorProviders
    val optimizeRouteProgressDialogFragmentProvider: SurveyAndPermissionInjectorProviders
    val paymentMethodsProfileFlowFragmentProvider: SurveyAndPermissionInjectorProviders
    val paymentMethodsProfileFragmentProvider: SurveyAndPermissionInjectorProviders
    val locationPermissionFragmentProvider: SurveyAndPermissionInjectorProviders
    val notificationPermissionFragmentProvider: SurveyAndPermissionInjectorProviders
    val statisticsFragmentProvider: SurveyAndPermissionInjectorProviders
    val orderNotificationFragmentProvider: SurveyAndPermissionInjectorProviders
    val trivialFlowFragmentProvider: SurveyAndPermissionInjectorProviders
    val zenreRixPaymentIncreaseFragmentProvider: OrderDetailsInjectorProviders
    val zenreRixLoadersFragmentProvider: OrderDetailsInjectorProviders
    val addressSelectionFragmentProvider: OrderDetailsInjectorProviders
    val appReportFlowFragmentProvider: OrderDetailsInjectorProviders
    val appReportFragmentProvider: OrderDetailsInjectorProviders
    val appReportSubmitFragmentProvider: OrderDetailsInjectorProviders
    val appReportSuccessFragmentProvider: OrderDetailsInjectorProviders
    val appReportFailFragmentProvider: OrderDetailsInjectorProviders
    val bankCardBindingFlowFragmentProvider: OrderDetailsInjectorProviders
    val bankCardBindingExplanationFragmentProvider: OrderDetailsInjectorProviders
    val bankCardBindingWebFragmentProvider: OrderDetailsInjectorProviders
    val cloudTipsFragmentProvider: OrderDetailsInjectorProviders
    val zenreRixPaymentFragmentProvider: OrderDetailsInjectorProviders
    val zenreRixRearrangeAddressFragmentProvider: OrderDetailsInjectorProviders
    val courierInstructionsFragmentProvider: OrderDetailsInjectorProviders
    val deleteAccountFlowFragmentProvider: OrderDetailsInjectorProviders
    val deleteAccountActivityProvider: OrderDetailsInjectorProviders
    val detailOrderFlowFragmentProvider: OrderDetailsInjectorProviders
    val detailOrderMapFlowFragmentProvider: OrderDetailsInjectorProviders
    val detailOrderFragmentProvider: OrderDetailsInjectorProviders
    val orderMessagesFlowFragmentProvider: OrderDetailsInjectorProviders
    val detailOrderLegendFragmentProvider: OrderDetailsInjectorProviders
    val fullscreenDetailOrderFlowFragmentProvider: OrderDetailsInjectorProviders
    val detailOrderErrorFragmentProvider: OrderDetailsInjectorProviders
    val detailRecipientPointFlowFragmentProvider: OrderDetailsInjectorProviders
    val detailRecipientPointMapFlowFragmentProvider: OrderDetailsInjectorProviders
    val detailRecipientPointFragmentProvider: OrderDetailsInjectorProviders
    val detailRecipientPointLegendFragmentProvider: OrderDetailsInjectorProviders
    val fullscreenDetailRecipientPointFlowFragmentProvider: LoginAndOrdersInjectorProviders
    val detailRecipientPointErrorFragmentProvider: LoginAndOrdersInjectorProviders
    val detailRecipientPointActivityProvider: LoginAndOrdersInjectorProviders
    val loginFlowFragmentProvider: LoginAndOrdersInjectorProviders
    val loginFragmentProvider: LoginAndOrdersInjectorProviders
    val loginPersonFragmentProvider: LoginAndOrdersInjectorProviders
    val loginStoreFragmentProvider: LoginAndOrdersInjectorProviders
    val restorePersonPasswordFlowFragmentProvider: LoginAndOrdersInjectorProviders
    val phonePromptFragmentProvider: LoginAndOrdersInjectorProviders
    val smsCodePromptFragmentProvider: LoginAndOrdersInjectorProviders
    val newPasswordPromptFragmentProvider: LoginAndOrdersInjectorProviders
    val emailPromptFragmentProvider: LoginAndOrdersInjectorProviders
    val loginActivityProvider: LoginAndOrdersInjectorProviders
    val maintenanceFragmentProvider: LoginAndOrdersInjectorProviders
    val notificationCenterFragmentProvider: LoginAndOrdersInjectorProviders
    val notificationCenterPageFragmentProvider: LoginAndOrdersInjectorProviders
    val notificationDetailsFragmentProvider: LoginAndOrdersInjectorProviders
    val npsSurveyFragmentProvider: LoginAndOrdersInjectorProviders
    val onBoardingFragmentProvider: LoginAndOrdersInjectorProviders
    val orderCancelFragmentProvider: LoginAndOrdersInjectorProviders
    val ordersListFlowFragmentProvider: LoginAndOrdersInjectorProviders
    val ordersListFragmentProvider: LoginAndOrdersInjectorProviders
    val ordersPageFragmentProvider: LoginAndOrdersInjectorProviders
    val orderMenuFragmentProvider: LoginAndOrdersInjectorProviders
    val recipientPointsPageFragmentProvider: LoginAndOrdersInjectorProviders
    val unauthorizedOrdersFragmentProvider: LoginAndOrdersInjectorProviders
    val paymentMethodSelectFragmentProvider: LoginAndOrdersInjectorProviders
    val paymentMethodsFragmentProvider: SplashAndTopUpInjectorProviders
    val paymentSystemFragmentProvider: SplashAndTopUpInjectorProviders
    // Mapped to ProfileEditFragment, not to a class named after personal data.
    val personalDataFragmentProvider: SplashAndTopUpInjectorProviders
    val rearrangeAddressFragmentProvider: SplashAndTopUpInjectorProviders
    val splashActivityProvider: SplashAndTopUpInjectorProviders
    val cerebralPalsySplashActivityProvider: SplashAndTopUpInjectorProviders
    val newYearSplashActivityProvider: SplashAndTopUpInjectorProviders
    val womenDaySplashActivityProvider: SplashAndTopUpInjectorProviders
    val syveViaFragmentProvider: SplashAndTopUpInjectorProviders
    val syveViaPageFragmentProvider: SplashAndTopUpInjectorProviders
    // Mapped to TopUpBalanceFlowFragment.
    val topUpFlowFragmentProvider: SplashAndTopUpInjectorProviders
    val topUpAmountFragmentProvider: SplashAndTopUpInjectorProviders
    val topUpEmailFragmentProvider: SplashAndTopUpInjectorProviders
    val topUpWebPaymentFragmentProvider: SplashAndTopUpInjectorProviders
    val addressesFragmentProvider: SplashAndTopUpInjectorProviders
    val trivialBottomPanelFlowFragmentProvider: SplashAndTopUpInjectorProviders
    val daltaTraFragmentProvider: SplashAndTopUpInjectorProviders
    val whiteLabelSignatureFragmentProvider: SplashAndTopUpInjectorProviders
    val alvoVikFragmentProvider: SplashAndTopUpInjectorProviders

    // Wraps the constructor's app once. Every provider in init that needs the App takes this
    // binding, from the storage chain at the top to the notification chain near the end, so it is
    // assigned before any of them.
    @JvmField
    val appBinding: InstanceBinding
    // Many providers in init take this storage as an input: the remote config source, region, debt
    // orders, the sessions, sync and the UI sections that the property providers open. inject
    // casts its value to JsonStorage, while the property providers below cast it to
    // KeyValueStorage. The one memoized object therefore has to implement both types, or the first
    // mismatched cast throws ClassCastException.
    @JvmField
    val jsonStorageProvider: dagger.internal.Provider<*>
    val remoteConfigSourceProvider: dagger.internal.Provider<*>
    @JvmField
    val remoteConfigProvider: dagger.internal.Provider<*>
    @JvmField
    val firebaseConfigProvider: dagger.internal.Provider<*>
    @JvmField
    val regionProvider: dagger.internal.Provider<*>
    @JvmField
    val countryProvider: dagger.internal.Provider<*>
    @JvmField
    val databaseProvider: dagger.internal.Provider<*>
    @JvmField
    val debtOrdersProvider: dagger.internal.Provider<*>
    val paymentSystemProvider: dagger.internal.Provider<*>
    @JvmField
    val remoteSettingsProvider: dagger.internal.Provider<*>
    val appStorageFactory: ProviderFactory
    val apiServiceProvider: dagger.internal.Provider<*>
    @JvmField
    val coreLocalProvider: dagger.internal.Provider<*>
    val coreServiceProvider: dagger.internal.Provider<*>
    val bindingServiceProvider: dagger.internal.Provider<*>
    val coreRemoteProvider: dagger.internal.Provider<*>
    val coreRemoteServiceFactory: ModuleProviderFactory
    @JvmField
    val debtOrdersBinding: InstanceBinding
    @JvmField
    val translationsProvider: dagger.internal.Provider<*>
    @JvmField
    val stringsFactory: ServiceProviderFactory
    val tariffStringsProvider: dagger.internal.Provider<*>
    @JvmField
    val accountProvider: dagger.internal.Provider<*>
    val coreCacheProvider: dagger.internal.Provider<*>
    @JvmField
    val appConfigProvider: dagger.internal.Provider<*>
    @JvmField
    val profileProvider: dagger.internal.Provider<*>
    @JvmField
    val addressRearrangerProvider: dagger.internal.Provider<*>
    @JvmField
    val tariffProvider: dagger.internal.Provider<*>
    val priceCalculatorProvider: dagger.internal.Provider<*>
    @JvmField
    val ordersProvider: dagger.internal.Provider<*>
    val aboutApiProvider: dagger.internal.Provider<*>
    @JvmField
    val aboutInfoProvider: dagger.internal.Provider<*>
    @JvmField
    val syncManagerProvider: dagger.internal.Provider<*>
    @JvmField
    val syncStateProvider: dagger.internal.Provider<*>
    @JvmField
    val configurationProvider: dagger.internal.Provider<*>
    @JvmField
    val analyticsProvider: dagger.internal.Provider<*>
    @JvmField
    val maintenanceProvider: dagger.internal.Provider<*>
    val onboardingPreferencesProvider: dagger.internal.Provider<*>
    @JvmField
    val surveyRepositoryProvider: dagger.internal.Provider<*>
    @JvmField
    val currencyFormatProvider: dagger.internal.Provider<*>
    val phoneFormatProvider: dagger.internal.Provider<*>
    val statisticsProvider: dagger.internal.Provider<*>
    val topUpScreenFactory: InstanceBinding
    val paymentMethodsScreenFactory: dagger.internal.Provider<*>
    val registrationScreenFactory: dagger.internal.Provider<*>
    val profileScreenFactory: ScreenFactoryProvider
    @JvmField
    val tipsPopupsControlProvider: dagger.internal.Provider<*>
    val fieldStorageProvider: dagger.internal.Provider<*>
    val screenRouterProvider: dagger.internal.Provider<*>
    @JvmField
    val intervalRepositoryProvider: dagger.internal.Provider<*>
    val restorePasswordScreenFactory: InstanceBinding
    val credentialsStorageProvider: dagger.internal.Provider<*>
    val discountSettingsFactory: DiscountSettingsFactory
    @JvmField
    val aboutSettingsProvider: dagger.internal.Provider<*>
    @JvmField
    val syveViaProvider: dagger.internal.Provider<*>
    val coreConfigProvider: dagger.internal.Provider<*>
    @JvmField
    val discountProvider: dagger.internal.Provider<*>
    val accountDeletionProvider: dagger.internal.Provider<*>
    @JvmField
    val bonusProvider: dagger.internal.Provider<*>
    val identityProvider: dagger.internal.Provider<*>
    @JvmField
    val carrotProvider: dagger.internal.Provider<*>
    val carrotWiringFactory: ServiceFactory
    @JvmField
    val helpDeskEddyProvider: dagger.internal.Provider<*>
    val helpDeskChatProvider: dagger.internal.Provider<*>
    val chatWrapperProvider: dagger.internal.Provider<*>
    val defaultLogSinkProvider: dagger.internal.Provider<*>
    val holidayRepositoryProvider: dagger.internal.Provider<*>
    @JvmField
    val recipientPointProvider: dagger.internal.Provider<*>
    val balanceProvider: dagger.internal.Provider<*>
    val holidayWatchdogWorkerFactoryBinding: InstanceBinding
    @JvmField
    val identificationSourceProvider: dagger.internal.Provider<*>
    val identificationObserverProvider: dagger.internal.Provider<*>
    @JvmField
    val globalPushHandlerProvider: dagger.internal.Provider<*>
    @JvmField
    val countrySettingsProvider: dagger.internal.Provider<*>
    @JvmField
    val debtOrdersApiProvider: dagger.internal.Provider<*>
    @JvmField
    val chatSettingsProvider: dagger.internal.Provider<*>
    val remoteChatFactory: ChatFactory
    @JvmField
    val constantsProvider: dagger.internal.Provider<*>
    val appStorageLinkFactory: ProviderFactory
    val pushTokenProvider: dagger.internal.Provider<*>
    @JvmField
    val appModuleProvider: dagger.internal.Provider<*>
    @JvmField
    val startupProvider: dagger.internal.Provider<*>
    @JvmField
    val regionApiProvider: dagger.internal.Provider<*>
    @JvmField
    val appSessionProvider: dagger.internal.Provider<*>
    @JvmField
    val constantsConfigProvider: dagger.internal.Provider<*>
    @JvmField
    val screenSettingsProvider: dagger.internal.Provider<*>
    @JvmField
    val aboutAccountProvider: dagger.internal.Provider<*>
    @JvmField
    val paymentSystemStorageProvider: dagger.internal.Provider<*>
    val defaultProvider: dagger.internal.Provider<*>
    val regionFactory19: ModuleValueFactory
    @JvmField
    val paymentSystemStateProvider: dagger.internal.Provider<*>
    val bindingSyncProvider: dagger.internal.Provider<*>
    val regionFactory20: ModuleValueFactory
    val tariffStorageProvider: dagger.internal.Provider<*>
    @JvmField
    val coreApiProvider: dagger.internal.Provider<*>
    val notificationChannelProvider: dagger.internal.Provider<*>
    val abstractNotificationServiceProvider: dagger.internal.Provider<*>
    val constantsAppProvider: dagger.internal.Provider<*>
    @JvmField
    val apiDebtProvider: dagger.internal.Provider<*>
    val screenStorageProvider: dagger.internal.Provider<*>
    val daltaTraStorageProvider: dagger.internal.Provider<*>
    val regionSettingsProvider: dagger.internal.Provider<*>
    @JvmField
    val screenPreferencesProvider: dagger.internal.Provider<*>
    val appModuleContextProvider: dagger.internal.Provider<*>
    @JvmField
    val bonusCountryFactory: ProviderFactory
    val screenSessionProvider: dagger.internal.Provider<*>
    val regionFactory18: ModuleValueFactory
    val accountDeleteApiProvider: dagger.internal.Provider<*>
    val orderNotificationProvider: dagger.internal.Provider<*>
    // Link handler of the notifications screen
    val linkHandlerProvider: dagger.internal.Provider<*> = dagger.internal.Provider { browser.BrowserIntentProvider }
    val regionFactory16: ModuleValueFactory
    val bindingApiProvider: dagger.internal.Provider<*>
    val screenSyncProvider: dagger.internal.Provider<*>
    val regionFactory3: ModuleValueFactory
    val screenApiProvider: dagger.internal.Provider<*>
    val logSinkFactory: ModuleProviderFactory
    val regionFactory4: ModuleValueFactory
    val regionFactory5: ModuleValueFactory
    val regionFactory7: ModuleValueFactory
    val regionFactory6: ModuleValueFactory
    @JvmField
    val screenApiServiceProvider: dagger.internal.Provider<*>
    val aboutConfigProvider: dagger.internal.Provider<*>
    val regionFactory15: ModuleValueFactory
    val regionFactory11: ModuleValueFactory
    val regionFactory9: ModuleValueFactory
    val regionFactory8: ModuleValueFactory
    val regionFactory10: ModuleValueFactory
    val regionFactory12: ModuleValueFactory
    val regionFactory13: ModuleValueFactory
    val regionFactory14: ModuleValueFactory
    val regionFactory21: ModuleValueFactory
    val appModuleApiProvider: dagger.internal.Provider<*>
    val aboutApiServiceProvider: dagger.internal.Provider<*>
    val coreStorageProvider: dagger.internal.Provider<*>
    val regionFactory17: ModuleValueFactory
    val regionFactory22: ModuleValueFactory
    val paymentSystemApiProvider: dagger.internal.Provider<*>
    val tariffPageProvider: dagger.internal.Provider<*>
    @JvmField
    val daltaTraProvider: dagger.internal.Provider<*>

    // The order of assignment follows the order of dependencies. The compiler rejects a direct
    // read of a val that this block has not yet assigned, so a provider can only be passed after
    // the line that assigns it. Reads inside lambdas, as in surveyRepositoryProvider and
    // tipsPopupsControlProvider, escape that check. They run only when get() is called, which has
    // to happen after init has finished.
    init {
        // The this prefix is needed because, inside init, the bare name app means the constructor
        // parameter, which shadows the property. The same holds for analyticsConfig and chatConfig
        // on the next two lines.
        this.app = app
        this.analyticsConfig = analyticsConfig
        this.chatConfig = chatConfig
        // Each screen injector provider is constructed with the component itself while none of the
        // graph providers below has been assigned, so the component passed in is only partly built
        // at this point.
        helpDeskEddyActivityProvider = SplashAndTopUpInjectorProviders(this, 24)
        helpDeskEddyFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 5)
        debtOrdersActivityProvider = ProfileAndRegistrationInjectorProviders(this, 16)
        debtOrdersFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 27)
        mapWrapperFragmentProvider = ZenreRixInjectorProviders(this, 8)
        unavailableChatActivityProvider = ZenreRixInjectorProviders(this, 19)
        // No two fields of the same provider class share an integer. SplashAndTopUp,
        // ProfileAndRegistration, ZenreRix, OrderDetails and LoginAndOrders each use 0 to 29
        // exactly once, and SurveyAndPermission uses 0 to 21 exactly once.
        unavailableChatFragmentProvider = SurveyAndPermissionInjectorProviders(this, 0)
        mainActivityProvider = SurveyAndPermissionInjectorProviders(this, 10)
        detailOrderActivityProvider = SurveyAndPermissionInjectorProviders(this, 21)
        rateOrderActivityProvider = OrderDetailsInjectorProviders(this, 10)
        profileActivityProvider = OrderDetailsInjectorProviders(this, 21)
        phoneNumberValidationActivityProvider = LoginAndOrdersInjectorProviders(this, 2)
        statisticsActivityProvider = LoginAndOrdersInjectorProviders(this, 13)
        webViewActivityProvider = LoginAndOrdersInjectorProviders(this, 24)
        webViewHolderProvider = SplashAndTopUpInjectorProviders(this, 5)
        onBoardingActivityProvider = SplashAndTopUpInjectorProviders(this, 16)
        webProfileActivityProvider = SplashAndTopUpInjectorProviders(this, 21)
        registrationActivityProvider = SplashAndTopUpInjectorProviders(this, 22)
        topUpBalanceActivityProvider = SplashAndTopUpInjectorProviders(this, 23)
        selectRegionActivityProvider = SplashAndTopUpInjectorProviders(this, 25)
        testUtilsActivityProvider = SplashAndTopUpInjectorProviders(this, 26)
        photoActivityProvider = SplashAndTopUpInjectorProviders(this, 27)
        paymentMethodsProfileActivityProvider = SplashAndTopUpInjectorProviders(this, 28)
        profileFlowProvider = SplashAndTopUpInjectorProviders(this, 29)
        profileFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 0)
        unauthorizedProfileFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 1)
        timePickerFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 2)
        sameDayTimePickerFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 3)
        registrationFlowFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 4)
        phoneFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 6)
        phoneNumberValidationFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 7)
        phoneConfirmationFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 8)
        nameFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 9)
        passwordFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 10)
        requiredUpdateActivityProvider = ProfileAndRegistrationInjectorProviders(this, 11)
        captchaDialogFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 12)
        addressSelectionHolderProvider = ProfileAndRegistrationInjectorProviders(this, 13)
        addressProvider = ProfileAndRegistrationInjectorProviders(this, 14)
        lifecycleHolderProvider = ProfileAndRegistrationInjectorProviders(this, 15)
        rateOrderFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 17)
        orderInfoMapFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 18)
        photoViewFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 19)
        aboutActivityProvider = ProfileAndRegistrationInjectorProviders(this, 20)
        aboutFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 21)
        notificationCenterActivityProvider = ProfileAndRegistrationInjectorProviders(this, 22)
        clientNotificationSettingsActivityProvider = ProfileAndRegistrationInjectorProviders(this, 23)
        appReportActivityProvider = ProfileAndRegistrationInjectorProviders(this, 24)
        clientNotificationSettingsFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 25)
        firebaseNotificationServiceProvider = ProfileAndRegistrationInjectorProviders(this, 26)
        huaweiNotificationServiceProvider = ProfileAndRegistrationInjectorProviders(this, 28)
        selectRegionFragmentProvider = ProfileAndRegistrationInjectorProviders(this, 29)
        requiredUpdateFragmentProvider = ZenreRixInjectorProviders(this, 0)
        testUtilsListFragmentProvider = ZenreRixInjectorProviders(this, 1)
        overrideConfigFragmentProvider = ZenreRixInjectorProviders(this, 2)
        overrideValueFragmentProvider = ZenreRixInjectorProviders(this, 3)
        apiUrlFragmentProvider = ZenreRixInjectorProviders(this, 4)
        testMintsifryFragmentProvider = ZenreRixInjectorProviders(this, 5)
        customInputLayoutTestFragmentProvider = ZenreRixInjectorProviders(this, 6)
        zenreRixActivityProvider = ZenreRixInjectorProviders(this, 7)
        addressSelectionActivityProvider = ZenreRixInjectorProviders(this, 9)
        zenreRixRootFragmentProvider = ZenreRixInjectorProviders(this, 10)
        zenreRixTransportAndWeightFragmentProvider = ZenreRixInjectorProviders(this, 11)
        zenreRixWeightFragmentProvider = ZenreRixInjectorProviders(this, 12)
        zenreRixSameDayWeightFragmentProvider = ZenreRixInjectorProviders(this, 13)
        zenreRixPaymentAddressFragmentProvider = ZenreRixInjectorProviders(this, 14)
        zenreRixAddressFragmentProvider = ZenreRixInjectorProviders(this, 15)
        zenreRixAddAddressFragmentProvider = ZenreRixInjectorProviders(this, 16)
        zenreRixRouteOptimizationFragmentProvider = ZenreRixInjectorProviders(this, 17)
        zenreRixSpaceFragmentProvider = ZenreRixInjectorProviders(this, 18)
        zenreRixMatterFragmentProvider = ZenreRixInjectorProviders(this, 20)
        zenreRixInsuranceFragmentProvider = ZenreRixInjectorProviders(this, 21)
        zenreRixFixedInsuranceFragmentProvider = ZenreRixInjectorProviders(this, 22)
        zenreRixFormTypeFragmentProvider = ZenreRixInjectorProviders(this, 23)
        zenreRixConfirmationFragmentProvider = ZenreRixInjectorProviders(this, 24)
        zenreRixCargoDimensionsFragmentProvider = ZenreRixInjectorProviders(this, 25)
        zenreRixPromoCodeFragmentProvider = ZenreRixInjectorProviders(this, 26)
        zenreRixClientPhoneFragmentProvider = ZenreRixInjectorProviders(this, 27)
        zenreRixSwitchFragmentProvider = ZenreRixInjectorProviders(this, 28)
        zenreRixBuyoutSummaryFragmentProvider = ZenreRixInjectorProviders(this, 29)
        zenreRixFormTypeUnavailableFragmentProvider = SurveyAndPermissionInjectorProviders(this, 1)
        // Takes no integer and no graph provider, so its position among the SurveyAndPermission
        // assignments has no effect on the numbering or on the graph.
        loggingContextProvider = EmptyObjectProvider(this)
        zenreRixSubtitleFragmentProvider = SurveyAndPermissionInjectorProviders(this, 2)
        zenreRixTitleFragmentProvider = SurveyAndPermissionInjectorProviders(this, 3)
        oneDeliveryAddressMessageFragmentProvider = SurveyAndPermissionInjectorProviders(this, 4)
        zenreRixCompletedAddressFragmentProvider = SurveyAndPermissionInjectorProviders(this, 5)
        questionFragmentProvider = SurveyAndPermissionInjectorProviders(this, 6)
        registrationSurveyFragmentProvider = SurveyAndPermissionInjectorProviders(this, 7)
        standaloneSurveyFragmentProvider = SurveyAndPermissionInjectorProviders(this, 8)
        standaloneSurveyActivityProvider = SurveyAndPermissionInjectorProviders(this, 9)
        composeBuyoutOrderWebActivityProvider = SurveyAndPermissionInjectorProviders(this, 11)
        composeBuyoutOrderWebFragmentProvider = SurveyAndPermissionInjectorProviders(this, 12)
        optimizeRouteProgressDialogFragmentProvider = SurveyAndPermissionInjectorProviders(this, 13)
        paymentMethodsProfileFlowFragmentProvider = SurveyAndPermissionInjectorProviders(this, 14)
        paymentMethodsProfileFragmentProvider = SurveyAndPermissionInjectorProviders(this, 15)
        locationPermissionFragmentProvider = SurveyAndPermissionInjectorProviders(this, 16)
        notificationPermissionFragmentProvider = SurveyAndPermissionInjectorProviders(this, 17)
        statisticsFragmentProvider = SurveyAndPermissionInjectorProviders(this, 18)
        orderNotificationFragmentProvider = SurveyAndPermissionInjectorProviders(this, 19)
        trivialFlowFragmentProvider = SurveyAndPermissionInjectorProviders(this, 20)
        zenreRixPaymentIncreaseFragmentProvider = OrderDetailsInjectorProviders(this, 0)
        zenreRixLoadersFragmentProvider = OrderDetailsInjectorProviders(this, 1)
        addressSelectionFragmentProvider = OrderDetailsInjectorProviders(this, 2)
        appReportFlowFragmentProvider = OrderDetailsInjectorProviders(this, 3)
        appReportFragmentProvider = OrderDetailsInjectorProviders(this, 4)
        appReportSubmitFragmentProvider = OrderDetailsInjectorProviders(this, 5)
        appReportSuccessFragmentProvider = OrderDetailsInjectorProviders(this, 6)
        appReportFailFragmentProvider = OrderDetailsInjectorProviders(this, 7)
        bankCardBindingFlowFragmentProvider = OrderDetailsInjectorProviders(this, 8)
        bankCardBindingExplanationFragmentProvider = OrderDetailsInjectorProviders(this, 9)
        bankCardBindingWebFragmentProvider = OrderDetailsInjectorProviders(this, 11)
        cloudTipsFragmentProvider = OrderDetailsInjectorProviders(this, 12)
        zenreRixPaymentFragmentProvider = OrderDetailsInjectorProviders(this, 13)
        zenreRixRearrangeAddressFragmentProvider = OrderDetailsInjectorProviders(this, 14)
        courierInstructionsFragmentProvider = OrderDetailsInjectorProviders(this, 15)
        deleteAccountFlowFragmentProvider = OrderDetailsInjectorProviders(this, 16)
        deleteAccountActivityProvider = OrderDetailsInjectorProviders(this, 17)
        detailOrderFlowFragmentProvider = OrderDetailsInjectorProviders(this, 18)
        detailOrderMapFlowFragmentProvider = OrderDetailsInjectorProviders(this, 19)
        detailOrderFragmentProvider = OrderDetailsInjectorProviders(this, 20)
        orderMessagesFlowFragmentProvider = OrderDetailsInjectorProviders(this, 22)
        detailOrderLegendFragmentProvider = OrderDetailsInjectorProviders(this, 23)
        fullscreenDetailOrderFlowFragmentProvider = OrderDetailsInjectorProviders(this, 24)
        detailOrderErrorFragmentProvider = OrderDetailsInjectorProviders(this, 25)
        detailRecipientPointFlowFragmentProvider = OrderDetailsInjectorProviders(this, 26)
        detailRecipientPointMapFlowFragmentProvider = OrderDetailsInjectorProviders(this, 27)
        detailRecipientPointFragmentProvider = OrderDetailsInjectorProviders(this, 28)
        detailRecipientPointLegendFragmentProvider = OrderDetailsInjectorProviders(this, 29)
        fullscreenDetailRecipientPointFlowFragmentProvider = LoginAndOrdersInjectorProviders(this, 0)
        detailRecipientPointErrorFragmentProvider = LoginAndOrdersInjectorProviders(this, 1)
        detailRecipientPointActivityProvider = LoginAndOrdersInjectorProviders(this, 3)
        loginFlowFragmentProvider = LoginAndOrdersInjectorProviders(this, 4)
        loginFragmentProvider = LoginAndOrdersInjectorProviders(this, 5)
        loginPersonFragmentProvider = LoginAndOrdersInjectorProviders(this, 6)
        loginStoreFragmentProvider = LoginAndOrdersInjectorProviders(this, 7)
        restorePersonPasswordFlowFragmentProvider = LoginAndOrdersInjectorProviders(this, 8)
        phonePromptFragmentProvider = LoginAndOrdersInjectorProviders(this, 9)
        smsCodePromptFragmentProvider = LoginAndOrdersInjectorProviders(this, 10)
        newPasswordPromptFragmentProvider = LoginAndOrdersInjectorProviders(this, 11)
        emailPromptFragmentProvider = LoginAndOrdersInjectorProviders(this, 12)
        loginActivityProvider = LoginAndOrdersInjectorProviders(this, 14)
        maintenanceFragmentProvider = LoginAndOrdersInjectorProviders(this, 15)
        notificationCenterFragmentProvider = LoginAndOrdersInjectorProviders(this, 16)
        notificationCenterPageFragmentProvider = LoginAndOrdersInjectorProviders(this, 17)
        notificationDetailsFragmentProvider = LoginAndOrdersInjectorProviders(this, 18)
        npsSurveyFragmentProvider = LoginAndOrdersInjectorProviders(this, 19)
        onBoardingFragmentProvider = LoginAndOrdersInjectorProviders(this, 20)
        orderCancelFragmentProvider = LoginAndOrdersInjectorProviders(this, 21)
        ordersListFlowFragmentProvider = LoginAndOrdersInjectorProviders(this, 22)
        ordersListFragmentProvider = LoginAndOrdersInjectorProviders(this, 23)
        ordersPageFragmentProvider = LoginAndOrdersInjectorProviders(this, 25)
        orderMenuFragmentProvider = LoginAndOrdersInjectorProviders(this, 26)
        recipientPointsPageFragmentProvider = LoginAndOrdersInjectorProviders(this, 27)
        unauthorizedOrdersFragmentProvider = LoginAndOrdersInjectorProviders(this, 28)
        paymentMethodSelectFragmentProvider = LoginAndOrdersInjectorProviders(this, 29)
        paymentMethodsFragmentProvider = SplashAndTopUpInjectorProviders(this, 0)
        paymentSystemFragmentProvider = SplashAndTopUpInjectorProviders(this, 1)
        personalDataFragmentProvider = SplashAndTopUpInjectorProviders(this, 2)
        rearrangeAddressFragmentProvider = SplashAndTopUpInjectorProviders(this, 3)
        splashActivityProvider = SplashAndTopUpInjectorProviders(this, 4)
        cerebralPalsySplashActivityProvider = SplashAndTopUpInjectorProviders(this, 6)
        newYearSplashActivityProvider = SplashAndTopUpInjectorProviders(this, 7)
        womenDaySplashActivityProvider = SplashAndTopUpInjectorProviders(this, 8)
        syveViaFragmentProvider = SplashAndTopUpInjectorProviders(this, 9)
        syveViaPageFragmentProvider = SplashAndTopUpInjectorProviders(this, 10)
        topUpFlowFragmentProvider = SplashAndTopUpInjectorProviders(this, 11)
        topUpAmountFragmentProvider = SplashAndTopUpInjectorProviders(this, 12)
        topUpEmailFragmentProvider = SplashAndTopUpInjectorProviders(this, 13)
        topUpWebPaymentFragmentProvider = SplashAndTopUpInjectorProviders(this, 14)
        addressesFragmentProvider = SplashAndTopUpInjectorProviders(this, 15)
        trivialBottomPanelFlowFragmentProvider = SplashAndTopUpInjectorProviders(this, 17)
        daltaTraFragmentProvider = SplashAndTopUpInjectorProviders(this, 18)
        whiteLabelSignatureFragmentProvider = SplashAndTopUpInjectorProviders(this, 19)
        alvoVikFragmentProvider = SplashAndTopUpInjectorProviders(this, 20)

        // The first graph assignment. The storage chain right below takes this binding, so nothing
        // that reads the App can be assigned before it.
        appBinding = InstanceBinding.create(app)
        // Storage is built in three memoized steps: a file source from the App, an intermediate
        // storage from that, then jsonStorageProvider from the intermediate one. The first two are
        // locals, so nothing outside this chain reads them. All three use jsonStorageModule with
        // different integers, which makes them three separate providers rather than one.
        val storageFileProvider = dagger.internal.DoubleCheck.provider(StorageFileFactory(jsonStorageModule, appBinding, 0))
        val storageProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(jsonStorageModule, storageFileProvider, 23))
        jsonStorageProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(jsonStorageModule, storageProvider, 24))
        // The remote config source reads JSON storage, and remoteConfigProvider on the next line
        // is built from that source. fieldStorageProvider and fieldStorageAccess, assigned later,
        // expose these two objects, so the override screen and the remote config reach the same
        // memoized instances.
        remoteConfigSourceProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(remoteConfigModule, jsonStorageProvider, 29))
        remoteConfigProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(remoteConfigModule, remoteConfigSourceProvider, 28))
        // Takes both JSON storage and the remote config provider, so it can only be assigned after
        // both. inject stores its value on the App as a FirebaseConfigProviderContract. The
        // address rearranger, the configuration, the discount provider and the payment system
        // source take it as an input.
        firebaseConfigProvider = dagger.internal.DoubleCheck.provider(
            PairFactory(remoteConfigModule, jsonStorageProvider, remoteConfigProvider, 4)
        )
        // Region comes from JSON storage, and country is built from region, so a country is
        // resolved through the stored region. The database, debt orders, the API service, the core
        // roots, strings and the money and phone formats all derive from countryProvider. inject
        // stores the region value on the App as its CountryProvider.
        regionProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(countryModule, jsonStorageProvider, 21))
        countryProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(countryModule, regionProvider, 22))
        // Built from country. inject fetches its value as a CountryPhoneFormatter without storing
        // it, and aboutSettingsProvider builds on it. permissionActionsProvider and
        // contactsProvider are other names for this same object.
        databaseProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(databaseModule, countryProvider, 17))
        // Combines country and JSON storage. The API service and apiDebtProvider take it, inject
        // fetches it as a SessionStore, and startupProvider takes it as well.
        debtOrdersProvider = dagger.internal.DoubleCheck.provider(
            PairFactory(debtOrdersModule, countryProvider, jsonStorageProvider, 6)
        )
        // Depends on its module alone, so its place in init does not matter.
        paymentSystemProvider = dagger.internal.DoubleCheck.provider(ModuleValueFactory(paymentSystemModule, 28))
        // The same DiscountSettingsFactory class, with discountModule and another integer, builds
        // discountSettingsFactory further down. This one is memoized and that one is not. The API
        // service, accountProvider and constantsProvider take this one.
        remoteSettingsProvider = dagger.internal.DoubleCheck.provider(DiscountSettingsFactory(remoteSettingsModule, 1))
        screenSettingsProvider = dagger.internal.DoubleCheck.provider(ModuleValueFactory(screenSettingsModule, 24))
        // Left unwrapped, so DoubleCheck does not memoize it. appStorageLinkFactory wraps it again
        // together with the App. The API service takes this factory directly, while
        // pushTokenProvider and screenApiProvider reach it through the link factory.
        appStorageFactory = ProviderFactory(appBinding, jsonStorageProvider, 2)
        // The API service needs debt orders, the captcha holder the screens share, remote settings, country and app
        // storage, so all five are assigned above it. Nearly every remote provider below takes
        // apiServiceProvider.
        apiServiceProvider = dagger.internal.DoubleCheck.provider(
            ConfigurationFactory(
                apiModule, debtOrdersProvider, screenSettingsProvider, remoteSettingsProvider, countryProvider,
                appStorageFactory
            )
        )
        // coreLocalProvider and coreRemoteProvider, three lines below, are built by the same
        // factory from the same module, App and country, differing only in the integer. Each is
        // the root of its own chain of SingleCheck caches. translationsCacheProvider, for example,
        // hangs off the local root, and accountCacheProvider off the remote one.
        coreLocalProvider = dagger.internal.DoubleCheck.provider(ProviderFactory(coreModule, appBinding, countryProvider, 0))
        // The local core service comes from the local root, and coreRemoteServiceFactory comes
        // from the remote root. Every provider in init that takes both a core service and a cache
        // takes them from the same chain. For example, appConfigProvider pairs this service with
        // coreCacheProvider, and tariffProvider pairs coreRemoteServiceFactory with
        // tariffCacheProvider.
        coreServiceProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 6))
        // Built with bindingServiceModule from the same App and country inputs as the core roots.
        // The app config, address rearranger, about info and sync providers take it next to
        // coreServiceProvider.
        bindingServiceProvider = dagger.internal.DoubleCheck.provider(
            ProviderFactory(bindingServiceModule, appBinding, countryProvider, 4)
        )
        // The remote root. The account, tariff, analytics, discount and tariff page caches are
        // built on it, as is coreRemoteServiceFactory.
        coreRemoteProvider = dagger.internal.DoubleCheck.provider(ProviderFactory(coreModule, appBinding, countryProvider, 1))
        // Not memoized, so every get() goes through ModuleProviderFactory to the memoized remote
        // root. accountProvider, tariffProvider, startupProvider and tariffPageProvider take it.
        coreRemoteServiceFactory = ModuleProviderFactory(coreModule, coreRemoteProvider, 7)
        // Built directly from its module and an integer rather than through create, and not
        // wrapped in DoubleCheck. It is passed into many of the feature providers below, and
        // boundInstanceFactory exposes the same object.
        debtOrdersBinding = InstanceBinding(debtOrdersBindingModule, 8)
        // SingleCheck memoizes like DoubleCheck but without locking. Two threads calling get() for
        // the first time at once may therefore each build a value. Every cache in this init uses
        // SingleCheck, while every provider that takes one of those caches uses DoubleCheck.
        val translationsCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 11))
        // Translations combine the App, the API service, the local core service, debtOrdersBinding
        // and their own local-root cache. createStrings and contextProvider read this provider,
        // stringsFactory builds on it, and startupProvider takes it.
        translationsProvider = dagger.internal.DoubleCheck.provider(
            AssemblyFactory(
                translationsModule, appBinding, apiServiceProvider, coreServiceProvider, debtOrdersBinding,
                translationsCacheProvider, 1
            )
        )
        // Takes the same three inputs as createStrings(): translations, app and country.
        // tariffStringsProvider is built from it.
        stringsFactory = ServiceProviderFactory(translationsProvider, appBinding, countryProvider, 3)
        // Memoizes what the unwrapped stringsFactory produces, so the tariff strings are built
        // once even though stringsFactory itself is not memoized. accountProvider takes this one,
        // which is why translations come before account.
        tariffStringsProvider = dagger.internal.DoubleCheck.provider(ModulePairFactory(tariffStringsModule, stringsFactory, 1))
        // A cache on the remote root, unlike the translations cache on the local root. Its integer
        // is unique within that chain.
        val accountCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreRemoteProvider, 13))
        // Assigned after translations because it needs tariffStringsProvider. inject stores its
        // value on the App as an AuthProvider. storageProvider and fatalErrorReporterProvider
        // below are other names for this same memoized object. Many later providers take it, from
        // appConfigProvider down to screenSessionProvider.
        accountProvider = dagger.internal.DoubleCheck.provider(
            AccountProviderFactory(
                accountModule, apiServiceProvider, coreRemoteServiceFactory, tariffStringsProvider,
                debtOrdersProvider, remoteSettingsProvider, debtOrdersBinding, accountCacheProvider
            )
        )
        // The only cache kept as a field instead of a local. It comes from the local root, and
        // appConfigProvider takes it together with appConfigCacheProvider.
        coreCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 0))
        // A second local-root cache that only appConfigProvider takes.
        val appConfigCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 1))
        // Needs accountProvider, so it comes after it, and many providers below take it in turn.
        // inject stores its value as the App's AppConfigProvider. tipsPopupsControlProvider,
        // smsCodeRetriever and createPushHandler cast it to that same type, so whatever
        // PhoneNumberValidationFactory returns must implement AppConfigProvider.
        appConfigProvider = dagger.internal.DoubleCheck.provider(
            PhoneNumberValidationFactory(
                appConfigModule, apiServiceProvider, coreServiceProvider, bindingServiceProvider, countryProvider,
                accountProvider, debtOrdersBinding, coreCacheProvider, appConfigCacheProvider, 1
            )
        )
        // Built from the API service, account and JSON storage. inject stores its value on the App
        // as an AttributionProvider, and analyticsProvider, discountProvider and startupProvider
        // take it.
        profileProvider = dagger.internal.DoubleCheck.provider(
            ServiceProviderFactory(profileModule, apiServiceProvider, accountProvider, jsonStorageProvider, 11)
        )
        // A local-root cache that only the address rearranger takes.
        val rearrangerCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 14))
        // Also reads firebaseConfigProvider, which is why the remote config chain is assigned
        // before it. inject fetches its value as a VehicleTypesSource, legendProvider exposes the
        // same object, and both discountProvider and startupProvider take it.
        addressRearrangerProvider = dagger.internal.DoubleCheck.provider(
            FeatureFactory(
                rearrangeAddressModule, firebaseConfigProvider, apiServiceProvider, coreServiceProvider,
                bindingServiceProvider, debtOrdersBinding, rearrangerCacheProvider, 4
            )
        )
        // A remote-root cache, matching the remote core service that tariffProvider takes.
        val tariffCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreRemoteProvider, 2))
        // Takes appConfigProvider and accountProvider, both assigned above. inject fetches its
        // value as a BankCardRepository. bankCardProvider, routeProvider and fifthProvider all
        // resolve to this one memoized object, so the screens that read any of those three names
        // share one instance.
        tariffProvider = dagger.internal.DoubleCheck.provider(
            FeatureFactory(
                tariffModule, apiServiceProvider, appConfigProvider, coreRemoteServiceFactory, accountProvider,
                debtOrdersBinding, tariffCacheProvider, 5
            )
        )
        // Built on tariffProvider, so it has to follow it. inject fetches its value as
        // PaymentPreferences, and discountProvider takes it.
        priceCalculatorProvider = dagger.internal.DoubleCheck.provider(PairFactory(priceModule, tariffProvider, jsonStorageProvider, 7))
        // ordersProvider and recipientPointProvider are built by the same factory class from the
        // same four inputs and differ only in the integer, so they are two separate memoized
        // objects. inject stores them on the App as its OrderListener and its OrderCallback, and
        // createPushHandler casts them the same way.
        ordersProvider = dagger.internal.DoubleCheck.provider(
            OrderProviderFactory(ordersModule, apiServiceProvider, appConfigProvider, debtOrdersBinding, 0)
        )
        // About info is built in three memoized steps. First an API client from the API service,
        // then a source combining it with the local core service, the binding service,
        // debtOrdersBinding and a local cache, then aboutInfoProvider adding account.
        // formTypeProvider exposes the last of these, and discountProvider takes it.
        aboutApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(aboutInfoModule, apiServiceProvider, 23))
        // A local-root cache that only the about info source takes.
        val aboutInfoCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 10))
        // Memoized but kept as a local, so aboutInfoProvider is its only reader.
        val aboutInfoSourceProvider = dagger.internal.DoubleCheck.provider(
            AssemblyFactory(
                aboutInfoModule, aboutApiProvider, coreServiceProvider, bindingServiceProvider, debtOrdersBinding,
                aboutInfoCacheProvider, 4
            )
        )
        // Needs account as well as the source, so it comes after both.
        aboutInfoProvider = dagger.internal.DoubleCheck.provider(
            ProviderFactory(aboutInfoModule, aboutInfoSourceProvider, accountProvider, 29)
        )
        // A local-root cache that only the sync manager takes.
        val syncCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 9))
        // The sync manager combines the API service, the local core service, the binding service,
        // JSON storage and its cache. inject stores it on the App as a RegionRepository, and the
        // address suggestions cast it to Tracker, so the one memoized object has to implement both
        // types. localeProvider, locationProviderProvider and mapProvider expose it as well.
        syncManagerProvider = dagger.internal.DoubleCheck.provider(
            FeatureFactory(
                syncModule, apiServiceProvider, coreServiceProvider, bindingServiceProvider, jsonStorageProvider,
                debtOrdersBinding, syncCacheProvider, 1
            )
        )
        // The sync state is derived from the sync manager. discountProvider, bonusProvider,
        // bindingSyncProvider and intervalRepositoryProvider take it, and paymentMethodsProvider
        // exposes the same object.
        syncStateProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(syncModule, syncManagerProvider, 11))
        // A local name for appConfigProvider, not a new provider. The configuration source and the
        // configuration provider below get the same memoized object through it.
        val appConfig = appConfigProvider
        // Left unwrapped and passed only into configurationProvider, whose DoubleCheck memoizes
        // the combined result.
        val configurationSourceFactory = ProviderFactory(configurationModule, apiServiceProvider, appConfig, 6)
        // GeocoderModule is created fresh for this one provider. It also takes the sync manager
        // and the App, and geocoderProvider exposes its result.
        configurationProvider = dagger.internal.DoubleCheck.provider(
            ConfigurationFactory(
                GeocoderModule(), appConfig, firebaseConfigProvider, configurationSourceFactory, appBinding,
                syncManagerProvider
            )
        )
        // A remote-root cache, although analyticsProvider takes no core service.
        val analyticsCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreRemoteProvider, 8))
        // Analytics take profileProvider, so they follow it. inject stores the value on the App as
        // MibetecAnalytics, createPushHandler casts it the same way, and discountProvider takes
        // it.
        analyticsProvider = dagger.internal.DoubleCheck.provider(
            AssemblyFactory(
                analyticsModule, apiServiceProvider, profileProvider, debtOrdersBinding, jsonStorageProvider,
                analyticsCacheProvider, 5
            )
        )
        // Maintenance mode follows the app config; onboarding flags and survey answers live in
        // the JSON storage.
        maintenanceProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(appModule, appConfigProvider, 1))
        onboardingPreferencesProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(appModule, jsonStorageProvider, 25))
        // The one survey repository (aboutAccountProvider, built below): the screens that load a survey and the
        // survey screen that asks it share its current survey.
        surveyRepositoryProvider = dagger.internal.Provider { aboutAccountProvider.get() }
        // Money and phone formats follow the country: a per-country formatter, then its format.
        currencyFormatProvider = dagger.internal.DoubleCheck.provider(
            ServiceFactory(appModule, dagger.internal.DoubleCheck.provider(ServiceFactory(appModule, countryProvider, 6)), 7)
        )
        // Like the money format assigned just above, each format is two memoized steps on
        // appModule: an inner, unnamed provider built from country, then the format built from
        // that inner provider. The inner providers are reachable only through the outer ones. The
        // money format is also exposed as geocoderInputProvider and orderStateProvider.
        phoneFormatProvider = dagger.internal.DoubleCheck.provider(
            ServiceFactory(appModule, dagger.internal.DoubleCheck.provider(ServiceFactory(appModule, countryProvider, 17)), 18)
        )
        // Built from the API service alone.
        statisticsProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(appModule, apiServiceProvider, 20))
        // Wraps one TopUpScreenFactory created here, so every reader of the binding gets that same
        // instance.
        topUpScreenFactory = InstanceBinding.create(TopUpScreenFactory())
        // Wraps one ScreenFactory created here. registrationScreenFactory, loginFlowScreenFactory,
        // detailOrderMapScreenFactory and ordersListFlowScreenFactory are this same binding.
        paymentMethodsScreenFactory = InstanceBinding.create(ScreenFactory())
        // screens.ScreenFactory also opens the registration steps and is the profile flow's factory.
        registrationScreenFactory = paymentMethodsScreenFactory
        // Given the existing binding rather than a new ScreenFactory, so the profile flow and
        // every name that points at paymentMethodsScreenFactory reach one ScreenFactory.
        profileScreenFactory = ScreenFactoryProvider(paymentMethodsScreenFactory)
        // The lambda reads appConfigProvider only at the first get(), and DoubleCheck keeps the
        // resulting TipsPopupsControl for later calls. A value that is not an AppConfigProvider
        // throws ClassCastException at that first get(), not during init.
        // whitelabelPreferencesProvider exposes the same object.
        tipsPopupsControlProvider = dagger.internal.DoubleCheck.provider(dagger.internal.Provider {
            TipsPopupsControl(appConfigProvider.get() as AppConfigProvider)
        })
        // The config override screen edits the same field storage the remote config reads.
        fieldStorageProvider = remoteConfigSourceProvider
        // Creates one ScreenRouter on the first get() and returns it on every later one. It takes
        // no other provider.
        screenRouterProvider = dagger.internal.DoubleCheck.provider(dagger.internal.Provider { ScreenRouter() })
        // syncStateProvider is the time-zone source, as for the discount provider.
        intervalRepositoryProvider = dagger.internal.DoubleCheck.provider(
            ProviderFactory(apiServiceProvider, syncStateProvider, 7)
        )
        // The password restore flow takes its screen factory only as a marker; it calls no member.
        restorePasswordScreenFactory = InstanceBinding.create(object : PersonRestoreCallbacks {})
        // Registration keeps the typed phone and name in the auth screens' storage section, where
        // the saved user info lives too.
        credentialsStorageProvider = dagger.internal.DoubleCheck.provider(dagger.internal.Provider {
            // getSection runs on the first get() only, and DoubleCheck keeps the one
            // CredentialsStorage built on it. A JSON storage of another type fails the cast with
            // ClassCastException at that point, not during init.
            CredentialsStorage((jsonStorageProvider.get() as JsonStorage).getSection("auth_ui"))
        })
        // Not memoized, unlike remoteSettingsProvider, which the same class builds.
        // discountProvider takes it as a plain factory.
        discountSettingsFactory = DiscountSettingsFactory(discountModule, 0)
        // Built from databaseProvider, which itself comes from country, so about settings follow
        // the country chain.
        aboutSettingsProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(databaseModule, databaseProvider, 18))
        // Built from the App alone, so its only requirement is appBinding. discountProvider takes
        // it.
        syveViaProvider = dagger.internal.DoubleCheck.provider(ChatFactory(syveViaModule, appBinding, 5))
        // Built from the app config. paymentSettingsProvider and appStateProvider expose the same
        // object, and discountProvider takes it.
        coreConfigProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(coreConfigModule, appConfigProvider, 4))
        // A remote-root cache that only discountProvider takes.
        val discountCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreRemoteProvider, 3))
        // Takes nineteen inputs, from apiServiceProvider to discountCacheProvider, and all of them
        // are assigned above. That is why discountProvider comes this late.
        discountProvider = dagger.internal.DoubleCheck.provider(
            DiscountProviderFactory(
                discountModule, apiServiceProvider, appConfigProvider, addressRearrangerProvider,
                firebaseConfigProvider, ordersProvider, priceCalculatorProvider, accountProvider, aboutInfoProvider,
                syncStateProvider, configurationProvider, analyticsProvider, discountSettingsFactory,
                profileProvider, syncManagerProvider, aboutSettingsProvider, syveViaProvider,
                coreConfigProvider, discountCacheProvider
            )
        )
        // Takes ordersProvider, so it follows it. inject fetches its value as a TipsRepository.
        accountDeletionProvider = dagger.internal.DoubleCheck.provider(
            ProviderFactory(accountDeletionModule, apiServiceProvider, ordersProvider, 28)
        )
        // Bonus combines debtOrdersBinding, the App, country and the sync state. inject fetches it
        // as a LocalizedDateFormatter. paymentProvider, settingsProvider, androidLoggerProvider
        // and linksProvider are other names for it, and bonusCountryFactory pairs it with the
        // country settings.
        bonusProvider = dagger.internal.DoubleCheck.provider(
            BalanceFactory(bonusModule, debtOrdersBinding, appBinding, countryProvider, syncStateProvider, 1)
        )
        // The only use of the constructor's application parameter. identityProvider is built from
        // it, while every other App input in init comes from appBinding.
        val applicationBinding = InstanceBinding.create(application)
        // Built from appBinding alone, without a module, and left unwrapped. Only identityProvider
        // takes it.
        val identityContextFactory = ModuleProviderFactory(appBinding, 21)
        // StartTrackerModule is created fresh for this provider only. inject stores the result on
        // the App as its AppLaunchDates.
        identityProvider = dagger.internal.DoubleCheck.provider(
            ConfigurationFactory(
                StartTrackerModule(), appConfigProvider, applicationBinding, debtOrdersBinding, identityContextFactory,
                jsonStorageProvider
            )
        )
        // The carrot settings passed to the constructor are wrapped once here. They reach the
        // graph only through carrotProvider on the next line.
        val carrotSettingsBinding = InstanceBinding.create(carrotSettings)
        // Memoized from the API service and the carrot settings. inject stores its value on the
        // App as a CarrotQuestInstance.
        carrotProvider = dagger.internal.DoubleCheck.provider(CarrotProviderFactory(apiServiceProvider, carrotSettingsBinding))
        // Wraps carrotProvider without memoizing it again. The chat router takes it.
        carrotWiringFactory = ServiceFactory(carrotProvider)
        // Combines the app config and the API service. createPushHandler reads it directly as a
        // HelpDeskEddyChatRepository, and helpDeskChatProvider builds on it.
        helpDeskEddyProvider = dagger.internal.DoubleCheck.provider(
            PairFactory(helpDeskModule, appConfigProvider, apiServiceProvider, 5)
        )
        // The help desk chat is built from helpDeskEddyProvider, so it has to follow it.
        helpDeskChatProvider = dagger.internal.DoubleCheck.provider(ChatFactory(helpDeskEddyProvider))
        // Memoizes unavailableChatLauncherFactory, so the chat router gets one launcher.
        val statelessProvider = dagger.internal.DoubleCheck.provider(unavailableChatLauncherFactory)
        // The chat router combines the app config, the carrot wiring, the help desk chat and the
        // unavailable-chat launcher. inject stores its value on the App as a ChatEngineRouter.
        // createChatWrapper returns the same object, and remoteChatFactory wraps it for
        // startupProvider.
        chatWrapperProvider = dagger.internal.DoubleCheck.provider(
            BalanceFactory(chatModule, appConfigProvider, carrotWiringFactory, helpDeskChatProvider, statelessProvider, 6)
        )
        // Read by inject for the application log sink, and by logSinkFactory.
        defaultLogSinkProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(appBinding, 18))
        // Holidays combine region, app config, debtOrdersBinding and the App. inject stores the
        // value on the App as pushManager, typed HolidayProvider, and permissionServiceProvider
        // exposes it. The holiday watchdog creator below takes this provider itself rather than
        // its value.
        holidayRepositoryProvider = dagger.internal.DoubleCheck.provider(
            BalanceFactory(holidaysModule, regionProvider, appConfigProvider, debtOrdersBinding, appBinding, 5)
        )
        // Same factory and inputs as ordersProvider, with another integer, so it is a separate
        // memoized object. permissionProvider exposes it, and startupProvider takes both.
        recipientPointProvider = dagger.internal.DoubleCheck.provider(
            OrderProviderFactory(ordersModule, apiServiceProvider, appConfigProvider, debtOrdersBinding, 1)
        )
        // Balance is built in two memoized steps: a source from the API service, the local core
        // service, debtOrdersBinding and this local-root cache, then balanceProvider joining that
        // source with account.
        val balanceCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 5))
        val balanceSourceProvider = dagger.internal.DoubleCheck.provider(
            BalanceFactory(
                balanceModule, apiServiceProvider, coreServiceProvider, debtOrdersBinding, balanceCacheProvider, 0
            )
        )
        // inject fetches its value as an ExperimentsSyncer, and startupProvider takes it.
        balanceProvider = dagger.internal.DoubleCheck.provider(ProviderFactory(balanceModule, accountProvider, balanceSourceProvider, 11))
        // The creator receives appConfigProvider and holidayRepositoryProvider as providers, not
        // their values. The factory built from it is wrapped as an instance binding, which
        // inject reads back through instance.
        val holidayWatchdogWorkerCreator = HolidayWatchdogWorkerCreator(appConfigProvider, holidayRepositoryProvider)
        holidayWatchdogWorkerFactoryBinding =
            InstanceBinding.create(HolidayWatchdogWorkerFactory(holidayWatchdogWorkerCreator))
        // Built from the API service and not memoized. Only identificationSourceProvider takes it.
        val identificationApiFactory = ServiceFactory(identificationModule, apiServiceProvider, 9)
        // The identification source combines its API factory with app. The observer built from it
        // is the one inject puts into identificationObservers.
        identificationSourceProvider = dagger.internal.DoubleCheck.provider(
            LinkedFactory(identificationModule, identificationApiFactory, appBinding, 5)
        )
        // inject casts this value to AnalyticIdentificationLifecycleObserver and stores it in a
        // one-element set. Because it is memoized, every inject call puts the same observer in
        // that set.
        identificationObserverProvider = dagger.internal.DoubleCheck.provider(
            ServiceFactory(identificationModule, identificationSourceProvider, 10)
        )
        // Depends only on its module. createPushHandler casts its value to GlobalPushHandler.
        globalPushHandlerProvider = dagger.internal.DoubleCheck.provider(ModuleValueFactory(pushHandlerModule, 26))
        // Country settings are two memoized steps on countrySettingsModule, the first built from
        // country. The first step is a local, so the second step is its only reader.
        val countrySettingsSourceProvider = dagger.internal.DoubleCheck.provider(
            ServiceFactory(countrySettingsModule, countryProvider, 6)
        )
        // bonusCountryFactory pairs this result with bonus.
        countrySettingsProvider = dagger.internal.DoubleCheck.provider(
            ServiceFactory(countrySettingsModule, countrySettingsSourceProvider, 7)
        )
        // Built from the API service alone.
        debtOrdersApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(debtOrdersApiModule, apiServiceProvider, 27))
        // An unwrapped context factory built from the App, taken only by the chat settings on the
        // next line.
        val chatSettingsContextFactory = ModuleProviderFactory(chatSettingsModule, appBinding, 26)
        // Chat settings combine that context factory with JSON storage. startupProvider takes the
        // result, and notificationsProvider exposes it.
        chatSettingsProvider = dagger.internal.DoubleCheck.provider(
            LinkedFactory(chatSettingsModule, chatSettingsContextFactory, jsonStorageProvider, 2)
        )
        // Not memoized. It wraps chatWrapperProvider for startupProvider, so startup reaches the
        // same memoized chat router that inject stores on the App.
        remoteChatFactory = ChatFactory(chatModule, chatWrapperProvider, 7)
        // A local-root cache that only the constants provider takes.
        val constantsCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 12))
        // Constants combine the local core service, app config, remote settings,
        // debtOrdersBinding, JSON storage and that cache. startupProvider takes them.
        constantsProvider = dagger.internal.DoubleCheck.provider(
            FeatureFactory(
                constantsModule, coreServiceProvider, appConfigProvider, remoteSettingsProvider, debtOrdersBinding,
                jsonStorageProvider, constantsCacheProvider, 0
            )
        )
        // A local name for appBinding. The push token factories and appStorageLinkFactory below
        // get the same binding through it.
        val appInstance = appBinding
        // The two push token factories share pushTokenModule and differ in input and integer: one
        // is built from the App, the other from the API service. Neither is memoized, and
        // pushTokenProvider combines them.
        val pushTokenContextFactory = ChatFactory(pushTokenModule, appInstance, 4)
        val pushTokenApiFactory = ChatFactory(pushTokenModule, apiServiceProvider, 3)
        // Wraps appStorageFactory together with the App and stays unwrapped. pushTokenProvider and
        // screenApiProvider take it.
        appStorageLinkFactory = ProviderFactory(appInstance, appStorageFactory, 3)
        // Needs accountProvider, appConfigProvider and JSON storage. the push handler and
        // startupProvider read pushTokenProvider.
        pushTokenProvider = dagger.internal.DoubleCheck.provider(
            LoginPersonFactory(
                pushTokenModule, pushTokenContextFactory, pushTokenApiFactory, appStorageLinkFactory,
                accountProvider, appConfigProvider, jsonStorageProvider
            )
        )
        // A local-root cache that only appModuleProvider takes.
        val appModuleCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreLocalProvider, 4))
        // Built on account, the API service, the local core service and that cache. It is the last
        // of startupProvider's inputs to be assigned, which is why startup comes right after it.
        appModuleProvider = dagger.internal.DoubleCheck.provider(
            AssemblyFactory(
                appModule, accountProvider, apiServiceProvider, coreServiceProvider, debtOrdersBinding,
                appModuleCacheProvider, 0
            )
        )
        // Takes nineteen providers and startupModule, all assigned above. Moving this assignment
        // above any of them would be rejected by the compiler as a read of an unassigned val.
        startupProvider = dagger.internal.DoubleCheck.provider(
            StartupFactory(
                startupModule, chatSettingsProvider, accountProvider, appConfigProvider, translationsProvider,
                syncManagerProvider, remoteChatFactory, firebaseConfigProvider, profileProvider, constantsProvider,
                addressRearrangerProvider, tariffProvider, pushTokenProvider, balanceProvider, countryProvider,
                debtOrdersProvider, coreRemoteServiceFactory, ordersProvider, recipientPointProvider,
                appModuleProvider
            )
        )
        // Built from the API service alone.
        regionApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(regionApiModule, apiServiceProvider, 3))
        // The session combines JSON storage, app config and account.
        appSessionProvider = dagger.internal.DoubleCheck.provider(
            ServiceProviderFactory(appSessionModule, jsonStorageProvider, appConfigProvider, accountProvider, 1)
        )
        // Built from the app config alone.
        constantsConfigProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(constantsConfigModule, appConfigProvider, 1))
        // Assigned long after surveyRepositoryProvider, whose lambda reads this field only inside
        // get(). The survey repository and orderComposerProvider therefore return this memoized
        // object. Their get() must not run before init has finished, and they need no DoubleCheck
        // of their own, because this one already memoizes.
        aboutAccountProvider = dagger.internal.DoubleCheck.provider(
            AssemblyFactory(
                aboutAccountModule, apiServiceProvider, accountProvider, jsonStorageProvider, appConfigProvider,
                debtOrdersBinding, 3
            )
        )
        // Built from JSON storage alone.
        paymentSystemStorageProvider = dagger.internal.DoubleCheck.provider(
            ServiceFactory(paymentSystemStorageModule, jsonStorageProvider, 25)
        )
        // Defaults.defaultValue goes into DoubleCheck.provider, so it must itself be a Provider.
        // Whatever it returns on the first get() is kept.
        defaultProvider = dagger.internal.DoubleCheck.provider(Defaults.defaultValue)
        // Each regionFactoryN is a plain ModuleValueFactory on regionFactoriesModule whose integer
        // equals N. None is wrapped in DoubleCheck, and none takes another provider, so their
        // scattered positions in init have no effect.
        regionFactory19 = ModuleValueFactory(regionFactoriesModule, 19)
        // Payment system state is two memoized steps. This first step is a source built from JSON
        // storage, remote config and debtOrdersBinding.
        val paymentSystemSourceProvider = dagger.internal.DoubleCheck.provider(
            ServiceProviderFactory(paymentSystemStateModule, jsonStorageProvider, firebaseConfigProvider, debtOrdersBinding, 10)
        )
        // Joins that source with account. notificationSettingsProvider and navigatorProvider both
        // expose this state.
        paymentSystemStateProvider = dagger.internal.DoubleCheck.provider(
            PairFactory(paymentSystemStateModule, accountProvider, paymentSystemSourceProvider, 0)
        )
        // Built from the API service and the sync state, like intervalRepositoryProvider, but with
        // bindingSyncModule as its module.
        bindingSyncProvider = dagger.internal.DoubleCheck.provider(
            ProviderFactory(bindingSyncModule, apiServiceProvider, syncStateProvider, 7)
        )
        regionFactory20 = ModuleValueFactory(regionFactoriesModule, 20)
        // Uses tariffStringsModule, the module that also builds tariffStringsProvider, with JSON
        // storage as its input.
        tariffStorageProvider = dagger.internal.DoubleCheck.provider(ChatFactory(tariffStringsModule, jsonStorageProvider, 2))
        // Built from the API service alone.
        coreApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(coreApiModule, apiServiceProvider, 0))
        // Notification chain: channel source, channel, context, then abstractNotificationService,
        // all built from app. the push handler reads the last one.
        val notificationChannelSourceProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(appBinding, 19))
        // The channel takes both the App and the channel source. The context is built next from
        // the App, and the notification service needs both the channel and the context, so these
        // three must be assigned in this order.
        notificationChannelProvider = dagger.internal.DoubleCheck.provider(
            ProviderFactory(notificationServiceModule, appBinding, notificationChannelSourceProvider, 9)
        )
        // Built from the App alone.
        val notificationContextProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(appBinding, 20))
        // createPushHandler casts this value to PushNotifier.
        abstractNotificationServiceProvider = dagger.internal.DoubleCheck.provider(
            ServiceProviderFactory(
                notificationServiceModule, appBinding, notificationChannelProvider, notificationContextProvider, 2
            )
        )
        // Built from the App alone.
        constantsAppProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(constantsAppModule, appBinding, 16))
        // Uses apiModule, the same module the API service was built with, here taking country and
        // JSON storage.
        val apiDebtSourceProvider = dagger.internal.DoubleCheck.provider(
            PairFactory(apiModule, countryProvider, jsonStorageProvider, 1)
        )
        // Joins that source with the App and debt orders.
        apiDebtProvider = dagger.internal.DoubleCheck.provider(
            ServiceProviderFactory(apiDebtSourceProvider, appBinding, debtOrdersProvider, 9)
        )
        // Built from JSON storage alone.
        screenStorageProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(screenStorageModule, jsonStorageProvider, 28))
        // Uses daltaTraStorageModule with JSON storage.
        daltaTraStorageProvider = dagger.internal.DoubleCheck.provider(
            ChatFactory(daltaTraStorageModule, jsonStorageProvider, 1)
        )
        // Depends only on its module.
        regionSettingsProvider = dagger.internal.DoubleCheck.provider(ModuleValueFactory(regionSettingsModule, 25))
        // An unwrapped context factory built from the App, taken only by the screen preferences.
        val screenPreferencesContextFactory = ModuleProviderFactory(screenPreferencesModule, appBinding, 25)
        // Combines JSON storage with that context factory. This LinkedFactory call takes no
        // integer.
        screenPreferencesProvider = dagger.internal.DoubleCheck.provider(
            LinkedFactory(screenPreferencesModule, jsonStorageProvider, screenPreferencesContextFactory)
        )
        // Built from the App alone.
        appModuleContextProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(appContextModule, appBinding, 29))
        // Not memoized. It combines the country settings with bonus, so both must already be
        // assigned.
        bonusCountryFactory = ProviderFactory(countrySettingsProvider, bonusProvider, 27)
        // Session screens combine account, app config and country. buyoutProvider exposes the same
        // object.
        screenSessionProvider = dagger.internal.DoubleCheck.provider(
            ServiceProviderFactory(screenSessionModule, accountProvider, appConfigProvider, countryProvider, 0)
        )
        regionFactory18 = ModuleValueFactory(regionFactoriesModule, 18)
        // Built from the API service alone.
        accountDeleteApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(accountDeleteApiModule, apiServiceProvider, 20))
        // Built from the API service and debtOrdersBinding.
        orderNotificationProvider = dagger.internal.DoubleCheck.provider(
            PairFactory(orderNotificationModule, apiServiceProvider, debtOrdersBinding, 3)
        )
        regionFactory16 = ModuleValueFactory(regionFactoriesModule, 16)
        // Built from the API service. addressSearchProvider exposes the same object.
        bindingApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(bindingApiModule, apiServiceProvider, 2))
        // An unwrapped source built from the API service and app config, taken only by
        // screenSyncProvider.
        val screenSyncSourceFactory = ProviderFactory(screenSyncModule, apiServiceProvider, appConfigProvider, 10)
        // Pairs that source with the sync manager.
        screenSyncProvider = dagger.internal.DoubleCheck.provider(
            LinkedFactory(screenSyncModule, screenSyncSourceFactory, syncManagerProvider, 3)
        )
        regionFactory3 = ModuleValueFactory(regionFactoriesModule, 3)
        // Reaches app storage through appStorageLinkFactory rather than appStorageFactory
        // directly. appReportProvider exposes the same object.
        screenApiProvider = dagger.internal.DoubleCheck.provider(
            ProviderFactory(screenApiModule, apiServiceProvider, appStorageLinkFactory, 8)
        )
        // Wraps defaultLogSinkProvider, the same provider inject uses for the log sink.
        logSinkFactory = ModuleProviderFactory(defaultLogSinkProvider, 17)
        regionFactory4 = ModuleValueFactory(regionFactoriesModule, 4)
        regionFactory5 = ModuleValueFactory(regionFactoriesModule, 5)
        regionFactory7 = ModuleValueFactory(regionFactoriesModule, 7)
        regionFactory6 = ModuleValueFactory(regionFactoriesModule, 6)
        // Built from the API service alone.
        screenApiServiceProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory(screenApiServiceModule, apiServiceProvider, 27))
        // Built from the app config and JSON storage.
        aboutConfigProvider = dagger.internal.DoubleCheck.provider(
            PairFactory(aboutConfigModule, appConfigProvider, jsonStorageProvider, 2)
        )
        regionFactory15 = ModuleValueFactory(regionFactoriesModule, 15)
        regionFactory11 = ModuleValueFactory(regionFactoriesModule, 11)
        regionFactory9 = ModuleValueFactory(regionFactoriesModule, 9)
        regionFactory8 = ModuleValueFactory(regionFactoriesModule, 8)
        regionFactory10 = ModuleValueFactory(regionFactoriesModule, 10)
        regionFactory12 = ModuleValueFactory(regionFactoriesModule, 12)
        regionFactory13 = ModuleValueFactory(regionFactoriesModule, 13)
        regionFactory14 = ModuleValueFactory(regionFactoriesModule, 14)
        regionFactory21 = ModuleValueFactory(regionFactoriesModule, 21)
        // Built from the API service. notificationCenterProvider exposes the same object.
        appModuleApiProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(appApiModule, apiServiceProvider, 8))
        // Built from the API service. npsSurveyProvider exposes the same object.
        aboutApiServiceProvider = dagger.internal.DoubleCheck.provider(ServiceFactory(aboutApiServiceModule, apiServiceProvider, 19))
        // Built from the App and JSON storage. onBoardingProvider exposes the same object.
        coreStorageProvider = dagger.internal.DoubleCheck.provider(
            ProviderFactory(coreStorageModule, appBinding, jsonStorageProvider, 5)
        )
        regionFactory17 = ModuleValueFactory(regionFactoriesModule, 17)
        regionFactory22 = ModuleValueFactory(regionFactoriesModule, 22)
        // Built from the API service alone.
        paymentSystemApiProvider = dagger.internal.DoubleCheck.provider(
            ServiceFactory(paymentSystemApiModule, apiServiceProvider, 24)
        )
        // A remote-root cache that only the tariff page takes.
        val tariffPageCacheProvider = dagger.internal.SingleCheck.provider(ModuleProviderFactory(coreModule, coreRemoteProvider, 15))
        // The tariff page combines the API service, the unwrapped remote core service,
        // debtOrdersBinding and that cache.
        tariffPageProvider = dagger.internal.DoubleCheck.provider(
            BalanceFactory(
                tariffPageModule, apiServiceProvider, coreRemoteServiceFactory, debtOrdersBinding,
                tariffPageCacheProvider, 4
            )
        )
        // Not a second provider: daltaTraProvider is the same memoized object as
        // tariffPageProvider.
        daltaTraProvider = tariffPageProvider
    }

    // Names the Java fragment injectors read for providers assigned in init (initialized after it):
    // bank cards, the date formatter, the selected region's time zone, the payment method rules
    // and the white-label service.
    @JvmField val bankCardProvider: dagger.internal.Provider<*> = tariffProvider
    // These properties are declared below init, and Kotlin runs initializers in declaration order,
    // so they can read the providers that init has already assigned. Each name holds the same
    // object as its source, not a copy, so two names that point at one provider share its single
    // instance.
    @JvmField val paymentProvider: dagger.internal.Provider<*> = bonusProvider
    @JvmField val paymentMethodsProvider: dagger.internal.Provider<*> = syncStateProvider
    // paymentSettingsProvider and appStateProvider below both point at the core config.
    @JvmField val paymentSettingsProvider: dagger.internal.Provider<*> = coreConfigProvider
    // notificationSettingsProvider and navigatorProvider below both point at the payment system
    // state. Changing which provider one of them names leaves the other unchanged.
    @JvmField val notificationSettingsProvider: dagger.internal.Provider<*> = paymentSystemStateProvider
    // The about screen's translations and the selected region (RegionRepository).
    @JvmField val contextProvider: dagger.internal.Provider<*> = translationsProvider
    // localeProvider names the sync manager. The App's own localeProvider field is set by inject
    // from the region provider, so the two are different objects despite sharing the name.
    @JvmField val localeProvider: dagger.internal.Provider<*> = syncManagerProvider
    // The buyout web form's settings (AuthConfigHolder), surveys and orders.
    @JvmField val buyoutProvider: dagger.internal.Provider<*> = screenSessionProvider
    // Points at the deferring lambda, so its get() returns aboutAccountProvider's memoized value.
    @JvmField val orderComposerProvider: dagger.internal.Provider<*> = surveyRepositoryProvider
    // orderProvider and fragmentActivityProvider below both point at ordersProvider.
    @JvmField val orderProvider: dagger.internal.Provider<*> = ordersProvider
    // The order form's form types (SyncRepository, the SyveVia provider).
    @JvmField val formTypeProvider: dagger.internal.Provider<*> = aboutInfoProvider
    // The screens of the login, account deletion and order and recipient-point detail flows; the
    // fullscreen details and the recipient-point map take theirs only as markers.
    @JvmField val loginFlowScreenFactory: dagger.internal.Provider<*> = paymentMethodsScreenFactory
    // The detail map and orders list flows open their screens through screens.ScreenFactory too.
    @JvmField val detailOrderMapScreenFactory: dagger.internal.Provider<*> = paymentMethodsScreenFactory
    // The same binding as loginFlowScreenFactory and detailOrderMapScreenFactory, so all three
    // flows get one ScreenFactory instance.
    @JvmField val ordersListFlowScreenFactory: dagger.internal.Provider<*> = paymentMethodsScreenFactory
    // The orders list flow reads the remote config and the order form's discounts under these names.
    @JvmField val ordersListProvider: dagger.internal.Provider<*> = firebaseConfigProvider
    // The discount provider, which orderSmsNotificationProvider also reads as a
    // ZenreRixFormProvider.
    @JvmField val ordersFilterProvider: dagger.internal.Provider<*> = discountProvider
    // The payment methods profile, phone confirmation and SMS code screens read auth, bank cards,
    // payment methods (the core config's PaymentMethodProvider), the app config, the date formatter
    // and the money formatter under their injector's names.
    @JvmField val storageProvider: dagger.internal.Provider<*> = accountProvider
    // Reads bankCardProvider, itself an alias declared above, so within this section a name must
    // also be declared before any alias of it. routeProvider and fifthProvider both end at
    // tariffProvider.
    @JvmField val routeProvider: dagger.internal.Provider<*> = bankCardProvider
    @JvmField val appStateProvider: dagger.internal.Provider<*> = coreConfigProvider
    // configProvider and mapsGatewayProvider below both point at appConfigProvider.
    @JvmField val configProvider: dagger.internal.Provider<*> = appConfigProvider
    @JvmField val settingsProvider: dagger.internal.Provider<*> = bonusProvider
    // geocoderInputProvider and orderStateProvider both point at the money format, not at a
    // geocoder.
    @JvmField val geocoderInputProvider: dagger.internal.Provider<*> = currencyFormatProvider
    // The orders page and recipient points page: the app config, orders, the date and money
    // formatters, the selected region, tips popups, holidays, the remote config, recipient points
    // and the country's phone format, under their injectors' names.
    @JvmField val mapsGatewayProvider: dagger.internal.Provider<*> = appConfigProvider
    @JvmField val fragmentActivityProvider: dagger.internal.Provider<*> = ordersProvider
    @JvmField val androidLoggerProvider: dagger.internal.Provider<*> = bonusProvider
    // The same money format object as geocoderInputProvider.
    @JvmField val orderStateProvider: dagger.internal.Provider<*> = currencyFormatProvider
    @JvmField val locationProviderProvider: dagger.internal.Provider<*> = syncManagerProvider
    // The one TipsPopupsControl built by tipsPopupsControlProvider.
    @JvmField val whitelabelPreferencesProvider: dagger.internal.Provider<*> = tipsPopupsControlProvider
    @JvmField val permissionServiceProvider: dagger.internal.Provider<*> = holidayRepositoryProvider
    // The same remote config object as ordersListProvider.
    @JvmField val hostActivityProvider: dagger.internal.Provider<*> = firebaseConfigProvider
    @JvmField val permissionProvider: dagger.internal.Provider<*> = recipientPointProvider
    // The database provider, also exposed as contactsProvider.
    @JvmField val permissionActionsProvider: dagger.internal.Provider<*> = databaseProvider
    // The white-label promotion (AlvoVikService) and the override-configs screen's stored fields.
    @JvmField val navigatorProvider: dagger.internal.Provider<*> = paymentSystemStateProvider
    // Points at remoteConfigProvider, while fieldStorageProvider in init points at the remote
    // config source it is built from. These are two different objects.
    @JvmField val fieldStorageAccess: dagger.internal.Provider<*> = remoteConfigProvider
    // The password restore screens (new password, phone prompt) take the signed-in user's auth.
    @JvmField val fatalErrorReporterProvider: dagger.internal.Provider<*> = accountProvider
    // The order details flow opens its screens through the order flow's screen factory.
    @JvmField val orderFlowScreenFactory: orderflow.ScreenFactoryProvider = orderflow.ScreenFactoryProvider()
    // The address selection screen: the address book, the geocoder and the address suggestions,
    // which ask the suggestions API within the selected region.
    @JvmField val addressSearchProvider: dagger.internal.Provider<*> = bindingApiProvider
    // Points at the configuration provider built with GeocoderModule in init.
    @JvmField val geocoderProvider: dagger.internal.Provider<*> = configurationProvider
    // Built on the first get() and kept. It creates the AddressSuggestionsApi service from the API
    // service factory once, and casts the sync manager to Tracker, so a sync manager of another
    // type fails with ClassCastException only then.
    @JvmField val savedAddressesProvider: dagger.internal.Provider<*> = dagger.internal.DoubleCheck.provider(dagger.internal.Provider {
        AddressSuggestionsProvider(
            (apiServiceProvider.get() as ApiServiceFactory).createService(AddressSuggestionsApi::class.java),
            syncManagerProvider.get() as Tracker
        )
    })
    // One LoginScreens instance. loginStoreScreenFactory and deleteAccountScreenFactory are this
    // same binding.
    @JvmField val loginPersonScreenFactory: dagger.internal.Provider<*> = InstanceBinding.create(screen.LoginScreens())
    @JvmField val loginStoreScreenFactory: dagger.internal.Provider<*> = loginPersonScreenFactory
    @JvmField val deleteAccountScreenFactory: dagger.internal.Provider<*> = loginPersonScreenFactory
    // A fresh ScreenFactoryProvider. orderFlowScreenFactory above creates another one, so the
    // order messages flow and the order details flow hold separate instances.
    @JvmField val orderMessagesScreenFactory: dagger.internal.Provider<*> = orderflow.ScreenFactoryProvider()
    // Wraps one DetailRecipientPointScreens created here.
    @JvmField val detailRecipientPointFlowScreenFactory: InstanceBinding = InstanceBinding.create(DetailRecipientPointScreens())
    // This binding and the two below each wrap an anonymous object of a marker interface with an
    // empty body.
    @JvmField val fullscreenDetailOrderScreenFactory: dagger.internal.Provider<*> = InstanceBinding.create(object : DetailOrderMarker {})
    @JvmField val fullscreenRecipientPointScreenFactory: dagger.internal.Provider<*> = InstanceBinding.create(object : DetailMarker {})
    @JvmField val recipientPointMapScreenFactory: dagger.internal.Provider<*> = InstanceBinding.create(object : DetailRecipientPointMapScreen {})
    // The app report flow: its screens, the report API (AppReportRepository) and the log sink as
    // LogFileResolver; the card binding flow's screens.
    @JvmField val appReportServiceFactory: ModuleValueFactory = ModuleValueFactory(29)
    // The screen API provider, which reaches app storage through appStorageLinkFactory.
    @JvmField val appReportProvider: dagger.internal.Provider<*> = screenApiProvider
    // The same unwrapped factory as logSinkFactory, which wraps defaultLogSinkProvider.
    @JvmField val appReportModuleFactory: ModuleProviderFactory = logSinkFactory
    // Like appReportServiceFactory above, a ModuleValueFactory built from an integer alone,
    // without a module, and not memoized.
    @JvmField val bankCardBindingServiceFactory: ModuleValueFactory = ModuleValueFactory(30)
    // The detail screens' vehicle types (legend), notification permission and selected region; phone
    // validation's bank cards; the helper that opens the app's permission settings.
    @JvmField val legendProvider: dagger.internal.Provider<*> = addressRearrangerProvider
    // The chat settings provider built from JSON storage and an App context.
    @JvmField val notificationsProvider: dagger.internal.Provider<*> = chatSettingsProvider
    // The sync manager again, shared with localeProvider and locationProviderProvider.
    @JvmField val mapProvider: dagger.internal.Provider<*> = syncManagerProvider
    @JvmField val fifthProvider: dagger.internal.Provider<*> = bankCardProvider
    // The SMS code retriever: phone validation's code requests start it, SmsBroadcastReceiver hands it each SMS.
    val smsCodeRetriever by lazy { SmsCodeRetriever(app, appConfigProvider.get() as AppConfigProvider) }
    // The code screens' one-time passwords: the test build's code broadcast and the codes the SMS retriever reads.
    @JvmField val oneTimePasswords: dagger.internal.Provider<*> = dagger.internal.Provider { OneTimePasswordObservable(app, smsCodeRetriever.otpStream) }
    // oneTimePasswords, just above, creates a new OneTimePasswordObservable on every get(), but
    // this property keeps one PhoneNumberValidationProvider. Both reach smsCodeRetriever, whose
    // lazy delegate builds it on first access. Lazy is synchronized by default, so the retriever
    // is built once even across threads.
    @JvmField val sixthProvider: dagger.internal.Provider<*> = dagger.internal.DoubleCheck.provider(dagger.internal.Provider {
        PhoneNumberValidationProvider(apiServiceProvider.get() as ApiServiceFactory, smsCodeRetriever)
    })
    // The notification center and order details' notifications, the date formatter, the clipboard,
    // the phone format and the NPS survey.
    @JvmField val notificationCenterProvider: dagger.internal.Provider<*> = appModuleApiProvider
    // The bonus provider, also exposed as paymentProvider, settingsProvider and
    // androidLoggerProvider.
    @JvmField val linksProvider: dagger.internal.Provider<*> = bonusProvider
    // One ClipBoard for the component, built from the App on the first get().
    @JvmField val navigationProvider: dagger.internal.Provider<*> =
        dagger.internal.DoubleCheck.provider(dagger.internal.Provider { ClipBoard(app) })
    // The database provider, the same object as permissionActionsProvider.
    @JvmField val contactsProvider: dagger.internal.Provider<*> = databaseProvider
    // The about API service provider built in init from the API service.
    @JvmField val npsSurveyProvider: dagger.internal.Provider<*> = aboutApiServiceProvider
    // The clock handed to the feature providers (SystemClock2).
    @JvmField val boundInstanceFactory: InstanceBinding = debtOrdersBinding
    // The onboarding's country and the cache it clears when the country changes.
    @JvmField val onBoardingStateProvider: dagger.internal.Provider<*> = regionProvider
    // Points at coreStorageProvider, built from the App and JSON storage.
    @JvmField val onBoardingProvider: dagger.internal.Provider<*> = coreStorageProvider
    // One PermissionsHelper, built on the first get().
    @JvmField val permissionsHelperProvider: dagger.internal.Provider<*> =
        dagger.internal.DoubleCheck.provider(dagger.internal.Provider { PermissionsHelper() })
    // The white-label signature screen turns on an order's SMS notifications through its edit form.
    @JvmField val orderSmsNotificationProvider: dagger.internal.Provider<*> = dagger.internal.DoubleCheck.provider(
        dagger.internal.Provider { OrderSmsNotificationManager(discountProvider.get() as ZenreRixFormProvider) }
    )
    // The order form's shown-once flags (surge price and volume discount explanations) in the JSON
    // storage, and the order rating API's repository.
    @JvmField val surgePricingProvider: dagger.internal.Provider<*> = dagger.internal.DoubleCheck.provider(
        dagger.internal.Provider { SurgePricingProvider((jsonStorageProvider.get() as KeyValueStorage).getSection("surge_pricing_ui")) }
    )
    // Built like surgePricingProvider but on its own storage section. The two section keys differ,
    // so the two flags live apart in the JSON storage. Both cast the storage to KeyValueStorage on
    // their first get().
    @JvmField val daltaTraFormDisplayProvider: dagger.internal.Provider<*> = dagger.internal.DoubleCheck.provider(
        dagger.internal.Provider { DaltaTraFormDisplayControl((jsonStorageProvider.get() as KeyValueStorage).getSection("volume_discount_ui")) }
    )
    // Passes null as the module, unlike the other ServiceFactory uses in this class, and takes the
    // API service. The result is memoized.
    @JvmField val rateOrderProvider: dagger.internal.Provider<*> =
        dagger.internal.DoubleCheck.provider(ServiceFactory(null, apiServiceProvider, 5))

    // Must run after construction, since it reads providers assigned in init. Each call rebuilds
    // the injector map and the WorkManager configuration and creates new DeviceId,
    // DeviceEnvironment and AppLifecycleObserver objects. Every value taken from a DoubleCheck
    // provider is the one already built, so calling inject twice on the same App replaces those
    // objects but not the shared services.
    override fun inject(instance: Any) {
        // A non-App argument fails here with ClassCastException, before anything is assigned.
        val application = instance as App
        // The registry is built fresh from the provider fields on each inject call.
        application.androidInjector = createViewInjectorMap()
        // Each get() below builds its provider's instance on first use, so much of the graph is
        // created during the first inject. Each cast throws ClassCastException if a provider
        // returns another type.
        application.firebaseConfigProvider = firebaseConfigProvider.get() as FirebaseConfigProviderContract
        // The App's localeProvider is the region provider, not the component's localeProvider
        // property.
        application.localeProvider = regionProvider.get() as CountryProvider
        // Fetched into a local and not stored on the App, like several values below. The get()
        // still forces the memoized instance to be built during inject, and the cast checks its
        // type.
        val database = databaseProvider.get() as CountryPhoneFormatter
        // The App's remoteConfig is the app config provider, not remoteConfigProvider.
        application.remoteConfig = appConfigProvider.get() as AppConfigProvider
        val debtOrders = debtOrdersProvider.get() as SessionStore
        // trackingService is the profile provider, which analytics and discounts are also built
        // from.
        application.trackingService = profileProvider.get() as AttributionProvider
        val addressRearranger = addressRearrangerProvider.get() as VehicleTypesSource
        val priceCalculator = priceCalculatorProvider.get() as PaymentPreferences
        val discounts = discountProvider.get() as ZenreRixProvider
        val tariffs = tariffProvider.get() as BankCardRepository
        val accountDeletion = accountDeletionProvider.get() as TipsRepository
        val bonus = bonusProvider.get() as LocalizedDateFormatter
        // lifecycleTracker is the identity provider, the one provider built from the constructor's
        // application parameter rather than app.
        application.lifecycleTracker = identityProvider.get() as AppLaunchDates
        application.analyticsSystem = analyticsProvider.get() as MibetecAnalytics
        application.sessionRepository = accountProvider.get() as AuthProvider
        application.chatEngineRouter = chatWrapperProvider.get() as ChatEngineRouter
        val defaultLogSink = defaultLogSinkProvider.get() as FileAntilog
        // Both paths share the one FileAntilog fetched above: either it is used directly, or it
        // is wrapped when BuildFlags says so.
        var logSink: Antilog = defaultLogSink
        // Some builds route logs through a wrapping sink
        if (BuildFlags.isWrappedLogging()) {
            // The wrapper is created anew on each inject call, around the same shared FileAntilog.
            logSink = LogcatAntilog(defaultLogSink)
        }
        Preconditions.checkNotNullFromProvides(logSink)
        application.antilog = logSink
        // pushManager takes the holiday repository, typed as HolidayProvider.
        application.pushManager = holidayRepositoryProvider.get() as HolidayProvider
        // DeviceId and DeviceEnvironment are built from the component's own app, not from the instance
        // being injected. The two differ if inject receives an App other than the one
        // passed to the constructor.
        val context = app
        val storage = jsonStorageProvider.get() as JsonStorage
        // A new DeviceId on each call, over the shared JSON storage.
        val deviceId = DeviceId(context, storage)
        // appSettings is created new on each call from the component's app and a DeviceId backed by
        // JSON storage.
        application.appSettings = DeviceEnvironment(context, deviceId)
        // orderRepository and orderNotifications on the next line are two separate objects from
        // the same order factory class.
        application.orderRepository = ordersProvider.get() as OrderListener
        application.orderNotifications = recipientPointProvider.get() as OrderCallback
        val balance = balanceProvider.get() as ExperimentsSyncer
        // The same memoized object as storage above, so App.jsonStorage and the DeviceId share one
        // storage.
        application.jsonStorage = jsonStorageProvider.get() as JsonStorage
        // Fetched only to build the API service during inject. Building it first builds debt
        // orders, remote settings, country and app storage.
        val apiService = apiServiceProvider.get() as ApiServiceFactory
        // WorkManager configuration: holiday watchdog workers first, then the Galvenor SDK workers
        val holidayWatchdogWorkerFactory = holidayWatchdogWorkerFactoryBinding.instance as HolidayWatchdogWorkerFactory
        // The holiday watchdog factory is wrapped in its own DelegatingWorkerFactory. That wrapper,
        // not the raw factory, is what goes into the outer list.
        val holidayWorkerFactory = DelegatingWorkerFactory().apply { addFactory(holidayWatchdogWorkerFactory) }
        // DelegatingWorkerFactory asks its factories in the order they were added and uses the
        // first Worker returned. The holiday watchdog wrapper is therefore asked before
        // galvenorWorkerFactory. If every factory returns null, WorkManager falls back to creating
        // the worker by reflection.
        val workerFactory = DelegatingWorkerFactory()
        // Adds the wrapper, not the raw holiday factory, so more factories can be added to the
        // wrapper without changing this outer list.
        workerFactory.addFactory(holidayWorkerFactory)
        // The Galvenor SDK's worker factory.
        val galvenorWorkerFactory: WorkerFactory = cloud.galvenor.mobile_sdk.GalvenorWorkerFactory
        // Added after the holiday wrapper, so it only sees the worker classes that the holiday
        // factories returned null for.
        workerFactory.addFactory(galvenorWorkerFactory)
        // The configuration is rebuilt on each inject call around a new outer
        // DelegatingWorkerFactory.
        application.workerFactory = androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build()
        // A one-element set, so the identification observer is the only lifecycle observer inject
        // puts on the App.
        application.lifecycleObservers =
            ImmutableSet.of(identificationObserverProvider.get() as AnalyticIdentificationLifecycleObserver)
        // A new AppLifecycleObserver on each inject call, with no inputs from the graph.
        application.startupCallbacks = ImmutableSet.of(AppLifecycleObserver())
        // The same memoized sync manager that localeProvider and the address suggestions read,
        // here typed as RegionRepository.
        application.countryStore = syncManagerProvider.get() as RegionRepository
        // The memoized carrot instance, built from the API service and the constructor's carrot
        // settings.
        application.carrotQuestManager = carrotProvider.get() as CarrotQuestInstance
    }

    // Returns the ChatEngineRouter from chatWrapperProvider as a ChatSession, after the null check has
    // checked it. the push handler gets the same check by going through here.
    fun createChatWrapper(): ChatSession {
        // Returns the memoized chat router; only the check runs anew on each call. A value that is
        // not a ChatEngineRouter throws ClassCastException before the check is reached.
        val wrapper = chatWrapperProvider.get() as ChatEngineRouter
        Preconditions.checkNotNullFromProvides(wrapper)
        return wrapper
    }

    // Each call builds a new map and a new DispatchingAndroidInjector from the provider fields.
    // inject calls it once per injected App.
    fun createViewInjectorMap(): DispatchingAndroidInjector<Any> {
        // Keys are injected classes and values are their injector providers.
        // ImmutableMap.Builder.build throws IllegalArgumentException if the same class is put
        // twice, so each class may appear only once. The expected size only presizes the builder
        // and does not limit the entries. A class absent from the map makes
        // DispatchingAndroidInjector throw IllegalArgumentException when an instance of it is
        // injected.
        val mapOfClassOfAndProviderOfAny =
            ImmutableMap.builderWithExpectedSize<Class<*>, Any>(173)
                .put(
                    HelpDeskEddyActivity::class.java,
                    helpDeskEddyActivityProvider
                )
                .put(
                    HelpDeskEddyFragment::class.java,
                    helpDeskEddyFragmentProvider
                )
                .put(
                    DebtOrdersActivity::class.java,
                    debtOrdersActivityProvider
                )
                .put(
                    DebtOrdersFragment::class.java,
                    debtOrdersFragmentProvider
                )
                .put(
                    MapWrapperFragment::class.java,
                    mapWrapperFragmentProvider
                )
                .put(
                    UnavailableChatActivity::class.java,
                    unavailableChatActivityProvider
                )
                .put(
                    UnavailableChatFragment::class.java,
                    unavailableChatFragmentProvider
                )
                .put(
                    MainActivity::class.java,
                    mainActivityProvider
                )
                .put(
                    DetailOrderActivity::class.java,
                    detailOrderActivityProvider
                )
                .put(
                    RateOrderActivity::class.java,
                    rateOrderActivityProvider
                )
                .put(
                    ProfileActivity::class.java,
                    profileActivityProvider
                )
                .put(
                    PhoneNumberValidationActivity::class.java,
                    phoneNumberValidationActivityProvider
                )
                .put(
                    StatisticsActivity::class.java,
                    statisticsActivityProvider
                )
                .put(
                    WebViewActivity::class.java,
                    webViewActivityProvider
                )
                .put(
                    UnavailableChatPresenter::class.java,
                    webViewHolderProvider
                )
                .put(
                    OnBoardingActivity::class.java,
                    onBoardingActivityProvider
                )
                .put(
                    WebProfileActivity::class.java,
                    webProfileActivityProvider
                )
                .put(
                    RegistrationActivity::class.java,
                    registrationActivityProvider
                )
                .put(
                    TopUpBalanceActivity::class.java,
                    topUpBalanceActivityProvider
                )
                .put(
                    SelectRegionActivity::class.java,
                    selectRegionActivityProvider
                )
                .put(
                    TestUtilsActivity::class.java,
                    testUtilsActivityProvider
                )
                .put(
                    PhotoActivity::class.java,
                    photoActivityProvider
                )
                .put(
                    PaymentMethodsProfileActivity::class.java,
                    paymentMethodsProfileActivityProvider
                )
                .put(
                    ProfileFlowFragment::class.java,
                    profileFlowProvider
                )
                .put(
                    ProfileFragment::class.java,
                    profileFragmentProvider
                )
                .put(
                    UnauthorizedProfileFragment::class.java,
                    unauthorizedProfileFragmentProvider
                )
                .put(
                    TimePickerFragment::class.java,
                    timePickerFragmentProvider
                )
                .put(
                    SameDayTimePickerFragment::class.java,
                    sameDayTimePickerFragmentProvider
                )
                .put(
                    RegistrationFlowFragment::class.java,
                    registrationFlowFragmentProvider
                )
                .put(
                    PhoneFragment::class.java,
                    phoneFragmentProvider
                )
                .put(
                    PhoneNumberValidationFragment::class.java,
                    phoneNumberValidationFragmentProvider
                )
                .put(
                    PhoneConfirmationFragment::class.java,
                    phoneConfirmationFragmentProvider
                )
                .put(
                    NameFragment::class.java,
                    nameFragmentProvider
                )
                .put(
                    PasswordFragment::class.java,
                    passwordFragmentProvider
                )
                .put(
                    RequiredUpdateActivity::class.java,
                    requiredUpdateActivityProvider
                )
                .put(
                    CaptchaDialogFragment::class.java,
                    captchaDialogFragmentProvider
                )
                .put(
                    ReferenceInfoFragment::class.java,
                    addressSelectionHolderProvider
                )
                .put(
                    WebViewFragment::class.java,
                    addressProvider
                )
                .put(
                    LifecycleOwnerHolder::class.java,
                    lifecycleHolderProvider
                )
                .put(
                    RateOrderFragment::class.java,
                    rateOrderFragmentProvider
                )
                .put(
                    OrderInfoMapFragment::class.java,
                    orderInfoMapFragmentProvider
                )
                .put(
                    PhotoViewFragment::class.java,
                    photoViewFragmentProvider
                )
                .put(
                    AboutActivity::class.java,
                    aboutActivityProvider
                )
                .put(
                    AboutFragment::class.java,
                    aboutFragmentProvider
                )
                .put(
                    NotificationCenterActivity::class.java,
                    notificationCenterActivityProvider
                )
                .put(
                    ClientNotificationSettingsActivity::class.java,
                    clientNotificationSettingsActivityProvider
                )
                .put(
                    AppReportActivity::class.java,
                    appReportActivityProvider
                )
                .put(
                    ClientNotificationSettingsFragment::class.java,
                    clientNotificationSettingsFragmentProvider
                )
                .put(
                    FirebaseNotificationService::class.java,
                    firebaseNotificationServiceProvider
                )
                .put(
                    HuaweiNotificationService::class.java,
                    huaweiNotificationServiceProvider
                )
                .put(
                    SelectRegionFragment::class.java,
                    selectRegionFragmentProvider
                )
                .put(
                    RequiredUpdateFragment::class.java,
                    requiredUpdateFragmentProvider
                )
                .put(
                    TestUtilsListFragment::class.java,
                    testUtilsListFragmentProvider
                )
                .put(
                    OverrideConfigFragment::class.java,
                    overrideConfigFragmentProvider
                )
                .put(
                    OverrideValueFragment::class.java,
                    overrideValueFragmentProvider
                )
                .put(
                    ApiUrlFragment::class.java,
                    apiUrlFragmentProvider
                )
                .put(
                    TestMintsifryFragment::class.java,
                    testMintsifryFragmentProvider
                )
                .put(
                    CustomInputLayoutTestFragment::class.java,
                    customInputLayoutTestFragmentProvider
                )
                .put(
                    ZenreRixActivity::class.java,
                    zenreRixActivityProvider
                )
                .put(
                    AddressSelectionActivity::class.java,
                    addressSelectionActivityProvider
                )
                .put(
                    ZenreRixRootFragment::class.java,
                    zenreRixRootFragmentProvider
                )
                .put(
                    ZenreRixTransportAndWeightFragment::class.java,
                    zenreRixTransportAndWeightFragmentProvider
                )
                .put(
                    ZenreRixWeightFragment::class.java,
                    zenreRixWeightFragmentProvider
                )
                .put(
                    ZenreRixSameDayWeightFragment::class.java,
                    zenreRixSameDayWeightFragmentProvider
                )
                .put(
                    ZenreRixPaymentAddressFragment::class.java,
                    zenreRixPaymentAddressFragmentProvider
                )
                .put(
                    ZenreRixAddressFragment::class.java,
                    zenreRixAddressFragmentProvider
                )
                .put(
                    ZenreRixAddAddressFragment::class.java,
                    zenreRixAddAddressFragmentProvider
                )
                .put(
                    ZenreRixRouteOptimizationFragment::class.java,
                    zenreRixRouteOptimizationFragmentProvider
                )
                .put(
                    ZenreRixSpaceFragment::class.java,
                    zenreRixSpaceFragmentProvider
                )
                .put(
                    ZenreRixMatterFragment::class.java,
                    zenreRixMatterFragmentProvider
                )
                .put(
                    ZenreRixInsuranceFragment::class.java,
                    zenreRixInsuranceFragmentProvider
                )
                .put(
                    ZenreRixFixedInsuranceFragment::class.java,
                    zenreRixFixedInsuranceFragmentProvider
                )
                .put(
                    ZenreRixFormTypeFragment::class.java,
                    zenreRixFormTypeFragmentProvider
                )
                .put(
                    ZenreRixConfirmationFragment::class.java,
                    zenreRixConfirmationFragmentProvider
                )
                .put(
                    ZenreRixCargoDimensionsFragment::class.java,
                    zenreRixCargoDimensionsFragmentProvider
                )
                .put(
                    ZenreRixPromoCodeFragment::class.java,
                    zenreRixPromoCodeFragmentProvider
                )
                .put(
                    ZenreRixClientPhoneFragment::class.java,
                    zenreRixClientPhoneFragmentProvider
                )
                .put(
                    ZenreRixSwitchFragment::class.java,
                    zenreRixSwitchFragmentProvider
                )
                .put(
                    ZenreRixBuyoutSummaryFragment::class.java,
                    zenreRixBuyoutSummaryFragmentProvider
                )
                .put(
                    ZenreRixFormTypeUnavailableFragment::class.java,
                    zenreRixFormTypeUnavailableFragmentProvider
                )
                .put(
                    LoggingContext::class.java,
                    loggingContextProvider
                )
                .put(
                    ZenreRixSubtitleFragment::class.java,
                    zenreRixSubtitleFragmentProvider
                )
                .put(
                    ZenreRixTitleFragment::class.java,
                    zenreRixTitleFragmentProvider
                )
                .put(
                    OneDeliveryAddressMessageFragment::class.java,
                    oneDeliveryAddressMessageFragmentProvider
                )
                .put(
                    ZenreRixCompletedAddressFragment::class.java,
                    zenreRixCompletedAddressFragmentProvider
                )
                .put(
                    QuestionFragment::class.java,
                    questionFragmentProvider
                )
                .put(
                    RegistrationSurveyFragment::class.java,
                    registrationSurveyFragmentProvider
                )
                .put(
                    StandaloneSurveyFragment::class.java,
                    standaloneSurveyFragmentProvider
                )
                .put(
                    StandaloneSurveyActivity::class.java,
                    standaloneSurveyActivityProvider
                )
                .put(
                    ComposeBuyoutOrderWebActivity::class.java,
                    composeBuyoutOrderWebActivityProvider
                )
                .put(
                    ComposeBuyoutOrderWebFragment::class.java,
                    composeBuyoutOrderWebFragmentProvider
                )
                .put(
                    OptimizeRouteProgressDialogFragment::class.java,
                    optimizeRouteProgressDialogFragmentProvider
                )
                .put(
                    PaymentMethodsProfileFlowFragment::class.java,
                    paymentMethodsProfileFlowFragmentProvider
                )
                .put(
                    PaymentMethodsProfileFragment::class.java,
                    paymentMethodsProfileFragmentProvider
                )
                .put(
                    LocationPermissionFragment::class.java,
                    locationPermissionFragmentProvider
                )
                .put(
                    NotificationPermissionFragment::class.java,
                    notificationPermissionFragmentProvider
                )
                .put(
                    StatisticsFragment::class.java,
                    statisticsFragmentProvider
                )
                .put(
                    OrderNotificationFragment::class.java,
                    orderNotificationFragmentProvider
                )
                .put(
                    TrivialFlowFragment::class.java,
                    trivialFlowFragmentProvider
                )
                .put(
                    ZenreRixPaymentIncreaseFragment::class.java,
                    zenreRixPaymentIncreaseFragmentProvider
                )
                .put(
                    ZenreRixLoadersFragment::class.java,
                    zenreRixLoadersFragmentProvider
                )
                .put(
                    AddressSelectionFragment::class.java,
                    addressSelectionFragmentProvider
                )
                .put(
                    AppReportFlowFragment::class.java,
                    appReportFlowFragmentProvider
                )
                .put(
                    AppReportFragment::class.java,
                    appReportFragmentProvider
                )
                .put(
                    AppReportSubmitFragment::class.java,
                    appReportSubmitFragmentProvider
                )
                .put(
                    AppReportSuccessFragment::class.java,
                    appReportSuccessFragmentProvider
                )
                .put(
                    AppReportFailFragment::class.java,
                    appReportFailFragmentProvider
                )
                .put(
                    BankCardBindingFlowFragment::class.java,
                    bankCardBindingFlowFragmentProvider
                )
                .put(
                    BankCardBindingExplanationFragment::class.java,
                    bankCardBindingExplanationFragmentProvider
                )
                .put(
                    BankCardBindingWebFragment::class.java,
                    bankCardBindingWebFragmentProvider
                )
                .put(
                    CloudTipsFragment::class.java,
                    cloudTipsFragmentProvider
                )
                .put(
                    ZenreRixPaymentFragment::class.java,
                    zenreRixPaymentFragmentProvider
                )
                .put(
                    ZenreRixRearrangeAddressFragment::class.java,
                    zenreRixRearrangeAddressFragmentProvider
                )
                .put(
                    CourierInstructionsFragment::class.java,
                    courierInstructionsFragmentProvider
                )
                .put(
                    DeleteAccountFlowFragment::class.java,
                    deleteAccountFlowFragmentProvider
                )
                .put(
                    DeleteAccountActivity::class.java,
                    deleteAccountActivityProvider
                )
                .put(
                    DetailOrderFlowFragment::class.java,
                    detailOrderFlowFragmentProvider
                )
                .put(
                    DetailOrderMapFlowFragment::class.java,
                    detailOrderMapFlowFragmentProvider
                )
                .put(
                    DetailOrderFragment::class.java,
                    detailOrderFragmentProvider
                )
                .put(
                    OrderMessagesFlowFragment::class.java,
                    orderMessagesFlowFragmentProvider
                )
                .put(
                    DetailOrderLegendFragment::class.java,
                    detailOrderLegendFragmentProvider
                )
                .put(
                    FullscreenDetailOrderFlowFragment::class.java,
                    fullscreenDetailOrderFlowFragmentProvider
                )
                .put(
                    DetailOrderErrorFragment::class.java,
                    detailOrderErrorFragmentProvider
                )
                .put(
                    DetailRecipientPointFlowFragment::class.java,
                    detailRecipientPointFlowFragmentProvider
                )
                .put(
                    DetailRecipientPointMapFlowFragment::class.java,
                    detailRecipientPointMapFlowFragmentProvider
                )
                .put(
                    DetailRecipientPointFragment::class.java,
                    detailRecipientPointFragmentProvider
                )
                .put(
                    DetailRecipientPointLegendFragment::class.java,
                    detailRecipientPointLegendFragmentProvider
                )
                .put(
                    FullscreenDetailRecipientPointFlowFragment::class.java,
                    fullscreenDetailRecipientPointFlowFragmentProvider
                )
                .put(
                    DetailRecipientPointErrorFragment::class.java,
                    detailRecipientPointErrorFragmentProvider
                )
                .put(
                    DetailRecipientPointActivity::class.java,
                    detailRecipientPointActivityProvider
                )
                .put(
                    LoginFlowFragment::class.java,
                    loginFlowFragmentProvider
                )
                .put(
                    LoginFragment::class.java,
                    loginFragmentProvider
                )
                .put(
                    LoginPersonFragment::class.java,
                    loginPersonFragmentProvider
                )
                .put(
                    LoginStoreFragment::class.java,
                    loginStoreFragmentProvider
                )
                .put(
                    RestorePersonPasswordFlowFragment::class.java,
                    restorePersonPasswordFlowFragmentProvider
                )
                .put(
                    PhonePromptFragment::class.java,
                    phonePromptFragmentProvider
                )
                .put(
                    SmsCodePromptFragment::class.java,
                    smsCodePromptFragmentProvider
                )
                .put(
                    NewPasswordPromptFragment::class.java,
                    newPasswordPromptFragmentProvider
                )
                .put(
                    EmailPromptFragment::class.java,
                    emailPromptFragmentProvider
                )
                .put(
                    LoginActivity::class.java,
                    loginActivityProvider
                )
                .put(
                    MaintenanceFragment::class.java,
                    maintenanceFragmentProvider
                )
                .put(
                    NotificationCenterFragment::class.java,
                    notificationCenterFragmentProvider
                )
                .put(
                    NotificationCenterPageFragment::class.java,
                    notificationCenterPageFragmentProvider
                )
                .put(
                    NotificationDetailsFragment::class.java,
                    notificationDetailsFragmentProvider
                )
                .put(
                    NpsSurveyFragment::class.java,
                    npsSurveyFragmentProvider
                )
                .put(
                    OnBoardingFragment::class.java,
                    onBoardingFragmentProvider
                )
                .put(
                    OrderCancelFragment::class.java,
                    orderCancelFragmentProvider
                )
                .put(
                    OrdersListFlowFragment::class.java,
                    ordersListFlowFragmentProvider
                )
                .put(
                    OrdersListFragment::class.java,
                    ordersListFragmentProvider
                )
                .put(
                    OrdersPageFragment::class.java,
                    ordersPageFragmentProvider
                )
                .put(
                    OrderMenuFragment::class.java,
                    orderMenuFragmentProvider
                )
                .put(
                    RecipientPointsPageFragment::class.java,
                    recipientPointsPageFragmentProvider
                )
                .put(
                    UnauthorizedOrdersFragment::class.java,
                    unauthorizedOrdersFragmentProvider
                )
                .put(
                    PaymentMethodSelectFragment::class.java,
                    paymentMethodSelectFragmentProvider
                )
                .put(
                    PaymentMethodsFragment::class.java,
                    paymentMethodsFragmentProvider
                )
                .put(
                    PaymentSystemFragment::class.java,
                    paymentSystemFragmentProvider
                )
                .put(
                    ProfileEditFragment::class.java,
                    personalDataFragmentProvider
                )
                .put(
                    RearrangeAddressFragment::class.java,
                    rearrangeAddressFragmentProvider
                )
                .put(
                    SplashActivity::class.java,
                    splashActivityProvider
                )
                .put(
                    CerebralPalsySplashActivity::class.java,
                    cerebralPalsySplashActivityProvider
                )
                .put(
                    NewYearSplashActivity::class.java,
                    newYearSplashActivityProvider
                )
                .put(
                    WomenDaySplashActivity::class.java,
                    womenDaySplashActivityProvider
                )
                .put(
                    SyveViaFragment::class.java,
                    syveViaFragmentProvider
                )
                .put(
                    SyveViaPageFragment::class.java,
                    syveViaPageFragmentProvider
                )
                .put(
                    TopUpBalanceFlowFragment::class.java,
                    topUpFlowFragmentProvider
                )
                .put(
                    TopUpAmountFragment::class.java,
                    topUpAmountFragmentProvider
                )
                .put(
                    TopUpEmailFragment::class.java,
                    topUpEmailFragmentProvider
                )
                .put(
                    TopUpWebPaymentFragment::class.java,
                    topUpWebPaymentFragmentProvider
                )
                .put(
                    AddressesFragment::class.java,
                    addressesFragmentProvider
                )
                .put(
                    TrivialBottomPanelFlowFragment::class.java,
                    trivialBottomPanelFlowFragmentProvider
                )
                .put(
                    DaltaTraFragment::class.java,
                    daltaTraFragmentProvider
                )
                .put(
                    WhiteLabelSignatureFragment::class.java,
                    whiteLabelSignatureFragmentProvider
                )
                .put(
                    AlvoVikFragment::class.java,
                    alvoVikFragmentProvider
                )
                .put(SmsBroadcastReceiver::class.java, javax.inject.Provider {
                    // Each get() of this entry creates a new factory, and its injector sets the
                    // receiver's otpRetriever to the component's smsCodeRetriever. The lazy
                    // property builds the retriever on first access, so every receiver and the
                    // phone validation provider share one instance.
                    AndroidInjector.Factory<SmsBroadcastReceiver> { AndroidInjector { it.otpRetriever = smsCodeRetriever } }
                })
                .build()

        // The unchecked cast is not verified at run time. A map value that is not a Provider of an
        // injector factory fails only when a class keyed to it is injected. The empty second map
        // registers no injectors by class name.
        @Suppress("UNCHECKED_CAST")
        return DispatchingAndroidInjector_Factory.newInstance(
            mapOfClassOfAndProviderOfAny as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>,
            ImmutableMap.of(),
        )
    }

    // Builds a new PushNotificationHandler on every call and fetches each dependency from its
    // provider at that moment. The Strings from createStrings() is cast to TranslationStrings, and a Strings of
    // another type throws ClassCastException.
    fun createPushHandler(): PushNotificationHandler {
        // Each dependency is read at call time. The memoized ones are the same objects inject
        // stored on the App, while the Strings from createStrings is new on each call.
        val pushTokens = pushTokenProvider.get() as PushTokenProvider
        val globalPushHandler = globalPushHandlerProvider.get() as GlobalPushHandler
        // Goes through createChatWrapper, so the chat router gets the same null check here as for
        // any other caller.
        val currentChat = createChatWrapper()
        val analytics = analyticsProvider.get() as MibetecAnalytics
        val appStrings = createStrings()
        val appConfig = appConfigProvider.get() as AppConfigProvider
        val orders = ordersProvider.get() as OrderListener
        val recipientPoints = recipientPointProvider.get() as OrderCallback
        // The last step of the notification chain, built from the App, the channel and the
        // context.
        val abstractNotificationService = abstractNotificationServiceProvider.get() as PushNotifier
        val helpDeskEddy = helpDeskEddyProvider.get() as HelpDeskEddyChatRepository
        // A new handler on each call, so callers that need one handler must keep the returned
        // object.
        return PushNotificationHandler(
            pushTokens,
            globalPushHandler,
            currentChat,
            analytics,
            appStrings as TranslationStrings,
            appConfig,
            orders,
            recipientPoints,
            abstractNotificationService,
            helpDeskEddy
        )
    }

    // Both inputs are memoized, so every call passes the same translations store and the same
    // Country object, together with the component's app rather than an App given to inject. Only
    // the Strings object is new on each call. A translations value that is not a TranslationStore
    // throws ClassCastException here.
    fun createStrings(): Strings {
        val translations = translationsProvider.get() as TranslationStore
        val country = countryProvider.get() as Country
        return ServiceProviderFactory.createStrings(translations, app, country)
    }

    // The captcha repository each toolbar activity gets, on the component's API service.
    fun createCaptchaRepository(): CaptchaRepository =
        CaptchaRepository((apiServiceProvider.get() as ApiServiceFactory).createService(CaptchaApi::class.java))
}
