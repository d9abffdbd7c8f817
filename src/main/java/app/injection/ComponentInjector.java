/*
 * Fills the fields of one object from an AppComponent, and the object's class is fixed by an
 * index. Each ComponentInjector is built with an AppComponent and a caseIndex. inject casts the
 * object it is given to the class that index stands for, then writes that object's fields. Values
 * come from two kinds of source on the component: its create methods, such as
 * createViewInjectorMap, createChatWrapper, createStrings, createCaptchaRepository and
 * createPushHandler, and its provider fields, which are read through get(). Most screens share one
 * block of fields. MainActivity adds many more, and the two notification services take a push
 * handler instead of the view injector map. The caller has to pair the index with the right object
 * type, because a mismatched pair fails at the cast.
 */
package app.injection;

import dagger.android.AndroidInjector;

import android.os.Handler;

import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity;
import com.zenberel.delivery.client.model.initialization.InitializationProvider;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity;
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity;
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity;
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.test_utils.api_url.TestUtilsProvider;
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment;
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment;

import app.order.sync.Navigator;
import app.startup.CountryProvider;
import app.calls.SubjectHolder;
import app.localization.TranslationStrings;
import app.ui.mapping.PermissionProvider;
import app.deferred.AutoUpdateProvider;
import app.tracking.RegionRepository;
import app.zenrerix.ZenreRixProvider;
import auth.AuthProvider;
import app.survey.SurveyRepository;
import app.helpdesk.HelpDeskEddyChatRepository;
import app.reference.ReferenceInfoFragment;
import app.webview.WebViewFragment;
import app.session.SessionProvider;
import promo.popup.PromoPopupStorage;
import app.chat.UnavailableChatPresenter;
import maintenance.MaintenanceProvider;
import money.format.MoneyFormatter;
import preferences.Preferences;
import storage.delegate.FieldStorageAccess;
import appupdate.AppUpdateManagerHelper;
import appconfig.AppConfigProvider;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.client.ui.onboarding.OnboardingPreferences;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.carrot.CarrotQuestInstance;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.remoteconfig.RemoteConfigHolder;
import ru.mibetec.ui.chat.unavailable.UnavailableChatActivity;

/**
 * Fills the dependencies of the target object chosen by {@code caseIndex}.
 */
public final class ComponentInjector implements MembersInjector {
    /**
     * Stores the two values that inject reads. caseIndex is fixed here, so one instance serves a
     * single target class, and inject works only with objects of that class. For example, new
     * ComponentInjector(component, 9) only accepts MainActivity instances, and passing anything
     * else throws at the cast.
     */
    public ComponentInjector(AppComponent appComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = appComponent;
    }

    /**
     * Selects the switch branch in inject. The values 0 through 21 each map to one class. Every
     * other value, including negative ones, falls to the default branch, which treats the object
     * as an UnavailableChatPresenter.
     */
    public final int caseIndex;
    /**
     * Source of every injected value. Each branch copies it into a local and then calls its create
     * methods or the get() of its provider fields.
     */
    public final AppComponent component;

    /**
     * Writes the target's fields directly and returns at the end of its branch, so only one branch
     * runs per call. Each branch casts obj before writing anything. An object of the wrong class
     * therefore throws ClassCastException with no field set, while a null obj passes the cast and
     * then fails with NullPointerException at the first field write. A second call on the same
     * object writes the same fields again.
     */
    @Override
    public final void inject(Object obj) {
        // The branches fall into three groups. The first is the shared screen block. The second is
        // small fragment and dialog blocks that get the view injector map plus up to three values.
        // The third is the two notification services, which take createPushHandler instead of the
        // view injector map.
        switch (caseIndex) {
            // Cases 0, 3, 5, 6, 9, 10, 13, 15, 16, 18 and 19 fill the same eight ToolbarActivity
            // fields in the same order: injector, supportChat, navigator, userSettings,
            // locationProvider, preferences, strings and analyticsTracker. A dependency added for these screens has to
            // be added to each of those cases.
            case 0: {
                // Besides the eight fields listed above, this block also sets repository from
                // createCaptchaRepository, between locationProvider and preferences. It also reads
                // regionProvider into a local just before locationProvider. Every branch of the
                // shared set does both of these.
                AboutActivity aboutActivity = (AboutActivity) obj;
                AppComponent appComponent = this.component;
                aboutActivity.injector = appComponent.createViewInjectorMap();
                aboutActivity.supportChat = appComponent.createChatWrapper();
                // navigator, userSettings, locationProvider, preferences and analyticsTracker come
                // from provider fields read with get(), each cast to the field's type. injector,
                // supportChat, repository and strings come from the component's create methods.
                aboutActivity.navigator = (Navigator) appComponent.navigator.get();
                aboutActivity.userSettings = (InitializationProvider) appComponent.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent.regionProvider.get();
                aboutActivity.locationProvider = (SubjectHolder) appComponent.screenSettingsProvider.get();
                aboutActivity.repository = appComponent.createCaptchaRepository();
                aboutActivity.preferences = (Preferences) appComponent.regionApiProvider.get();
                aboutActivity.strings = (TranslationStrings) appComponent.createStrings();
                aboutActivity.analyticsTracker = (MibetecAnalytics) appComponent.analyticsProvider.get();
                return;
            }
            // ApiUrlFragment gets three fields: the view injector map, the Country from
            // countryProvider, and the TestUtilsProvider from apiDebtProvider. It takes no
            // strings, and debtOrdersProvider is read into a local before testUtilsProvider is
            // written.
            case 1: {
                ApiUrlFragment apiUrlFragment = (ApiUrlFragment) obj;
                AppComponent appComponent2 = this.component;
                apiUrlFragment.injector = appComponent2.createViewInjectorMap();
                apiUrlFragment.country = (Country) appComponent2.countryProvider.get();
                SessionProvider sessionProvider = (SessionProvider) appComponent2.debtOrdersProvider.get();
                apiUrlFragment.testUtilsProvider = (TestUtilsProvider) appComponent2.apiDebtProvider.get();
                return;
            }
            // CaptchaDialogFragment gets injector, strings and captchaManager. captchaManager is
            // read from screenSettingsProvider, the same provider that fills locationProvider in
            // the shared screen branches, and it is cast to SubjectHolder in both places.
            case 2: {
                CaptchaDialogFragment captchaDialogFragment = (CaptchaDialogFragment) obj;
                AppComponent appComponent3 = this.component;
                captchaDialogFragment.injector = appComponent3.createViewInjectorMap();
                captchaDialogFragment.strings = (TranslationStrings) appComponent3.createStrings();
                appComponent3.createChatWrapper();
                captchaDialogFragment.captchaManager = (SubjectHolder) appComponent3.screenSettingsProvider.get();
                return;
            }
            // ComposeBuyoutOrderWebActivity takes the same fields as case 0, in the same order.
            // After analyticsTracker it also calls get() on appConfigProvider into a local before
            // returning.
            case 3: {
                ComposeBuyoutOrderWebActivity composeBuyoutOrderWebActivity = (ComposeBuyoutOrderWebActivity) obj;
                AppComponent appComponent4 = this.component;
                composeBuyoutOrderWebActivity.injector = appComponent4.createViewInjectorMap();
                composeBuyoutOrderWebActivity.supportChat = appComponent4.createChatWrapper();
                composeBuyoutOrderWebActivity.navigator = (Navigator) appComponent4.navigator.get();
                composeBuyoutOrderWebActivity.userSettings = (InitializationProvider) appComponent4.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent4.regionProvider.get();
                composeBuyoutOrderWebActivity.locationProvider = (SubjectHolder) appComponent4.screenSettingsProvider.get();
                composeBuyoutOrderWebActivity.repository = appComponent4.createCaptchaRepository();
                composeBuyoutOrderWebActivity.preferences = (Preferences) appComponent4.regionApiProvider.get();
                composeBuyoutOrderWebActivity.strings = (TranslationStrings) appComponent4.createStrings();
                composeBuyoutOrderWebActivity.analyticsTracker = (MibetecAnalytics) appComponent4.analyticsProvider.get();
                AppConfigProvider appConfigProvider = (AppConfigProvider) appComponent4.appConfigProvider.get();
                return;
            }
            // CustomInputLayoutTestFragment only needs the view injector map. The cast and the
            // write share one statement, so a wrong type still throws before anything is written.
            case 4: {
                ((CustomInputLayoutTestFragment) obj).injector = this.component.createViewInjectorMap();
                return;
            }
            case 5: {
                // DeleteAccountActivity takes exactly the shared screen set, in the same order as
                // case 0, with no fields of its own.
                DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) obj;
                AppComponent appComponent5 = this.component;
                deleteAccountActivity.injector = appComponent5.createViewInjectorMap();
                deleteAccountActivity.supportChat = appComponent5.createChatWrapper();
                deleteAccountActivity.navigator = (Navigator) appComponent5.navigator.get();
                deleteAccountActivity.userSettings = (InitializationProvider) appComponent5.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent5.regionProvider.get();
                deleteAccountActivity.locationProvider = (SubjectHolder) appComponent5.screenSettingsProvider.get();
                deleteAccountActivity.repository = appComponent5.createCaptchaRepository();
                deleteAccountActivity.preferences = (Preferences) appComponent5.regionApiProvider.get();
                deleteAccountActivity.strings = (TranslationStrings) appComponent5.createStrings();
                deleteAccountActivity.analyticsTracker = (MibetecAnalytics) appComponent5.analyticsProvider.get();
                return;
            }
            // DetailRecipientPointActivity also takes only the shared screen set, read from the
            // same component methods and providers as case 0.
            case 6: {
                DetailRecipientPointActivity detailRecipientPointActivity = (DetailRecipientPointActivity) obj;
                AppComponent appComponent6 = this.component;
                detailRecipientPointActivity.injector = appComponent6.createViewInjectorMap();
                detailRecipientPointActivity.supportChat = appComponent6.createChatWrapper();
                detailRecipientPointActivity.navigator = (Navigator) appComponent6.navigator.get();
                detailRecipientPointActivity.userSettings = (InitializationProvider) appComponent6.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent6.regionProvider.get();
                detailRecipientPointActivity.locationProvider = (SubjectHolder) appComponent6.screenSettingsProvider.get();
                detailRecipientPointActivity.repository = appComponent6.createCaptchaRepository();
                detailRecipientPointActivity.preferences = (Preferences) appComponent6.regionApiProvider.get();
                detailRecipientPointActivity.strings = (TranslationStrings) appComponent6.createStrings();
                detailRecipientPointActivity.analyticsTracker = (MibetecAnalytics) appComponent6.analyticsProvider.get();
                return;
            }
            case 7: {
                // This push service branch sets no view injector map. presenter comes from
                // createPushHandler, carrotQuestInstance from carrotProvider,
                // countryProviderContract from regionProvider and strings from createStrings. Case
                // 8 writes the same four fields in a different order, so a field added here
                // belongs there as well.
                FirebaseNotificationService firebaseNotificationService = (FirebaseNotificationService) obj;
                AppComponent appComponent7 = this.component;
                firebaseNotificationService.presenter = appComponent7.createPushHandler();
                firebaseNotificationService.carrotQuestInstance = (CarrotQuestInstance) appComponent7.carrotProvider.get();
                firebaseNotificationService.countryProviderContract = (CountryProvider) appComponent7.regionProvider.get();
                firebaseNotificationService.strings = (TranslationStrings) appComponent7.createStrings();
                return;
            }
            case 8: {
                // HuaweiNotificationService gets the same four fields as case 7. Here
                // carrotQuestInstance is written last instead of second, and
                // countryProviderContract comes from the same regionProvider that the shared
                // screen branches read into a local.
                HuaweiNotificationService huaweiNotificationService = (HuaweiNotificationService) obj;
                AppComponent appComponent8 = this.component;
                huaweiNotificationService.presenter = appComponent8.createPushHandler();
                huaweiNotificationService.countryProviderContract = (CountryProvider) appComponent8.regionProvider.get();
                huaweiNotificationService.strings = (TranslationStrings) appComponent8.createStrings();
                huaweiNotificationService.carrotQuestInstance = (CarrotQuestInstance) appComponent8.carrotProvider.get();
                return;
            }
            case 9: {
                // MainActivity starts with the shared screen set and then adds its own fields. The
                // shared lines are written out in this branch rather than reused, so a change to
                // the shared set has to be repeated here too.
                MainActivity mainActivity = (MainActivity) obj;
                AppComponent appComponent9 = this.component;
                mainActivity.injector = appComponent9.createViewInjectorMap();
                mainActivity.supportChat = appComponent9.createChatWrapper();
                mainActivity.navigator = (Navigator) appComponent9.navigator.get();
                mainActivity.userSettings = (InitializationProvider) appComponent9.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent9.regionProvider.get();
                mainActivity.locationProvider = (SubjectHolder) appComponent9.screenSettingsProvider.get();
                mainActivity.repository = appComponent9.createCaptchaRepository();
                mainActivity.preferences = (Preferences) appComponent9.regionApiProvider.get();
                mainActivity.strings = (TranslationStrings) appComponent9.createStrings();
                mainActivity.analyticsTracker = (MibetecAnalytics) appComponent9.analyticsProvider.get();
                // From here on, each MainActivity-only field comes from its own provider, and the
                // cast names the field's type. For example, promoPopupResolver is the
                // PromoPopupStorage from appSessionProvider, and notificationPermissionChecker is
                // the PermissionProvider from chatSettingsProvider.
                mainActivity.promoPopupResolver = (PromoPopupStorage) appComponent9.appSessionProvider.get();
                appComponent9.createStrings();
                mainActivity.notificationPermissionChecker = (PermissionProvider) appComponent9.chatSettingsProvider.get();
                mainActivity.maintenanceModeProvider = (MaintenanceProvider) appComponent9.constantsConfigProvider.get();
                // This firebaseConfigProvider field and configProvider in case 12 read the same
                // firebaseConfigProvider provider of the component.
                mainActivity.firebaseConfigProvider = (FirebaseConfigProviderContract) appComponent9.firebaseConfigProvider.get();
                mainActivity.remoteConfigProvider = (AppConfigProvider) appComponent9.appConfigProvider.get();
                mainActivity.regionSettings = (RegionRepository) appComponent9.syncManagerProvider.get();
                mainActivity.appUpdateProvider = (AutoUpdateProvider) appComponent9.constantsProvider.get();
                Country country = (Country) appComponent9.countryProvider.get();
                // appUpdateManagerHelper uses the same appUpdateHelper provider as
                // RequiredUpdateActivity in case 16, so both screens cast its value to
                // AppUpdateManagerHelper.
                mainActivity.appUpdateManagerHelper = (AppUpdateManagerHelper) appComponent9.appUpdateHelper.get();
                ZenreRixProvider zenreRixProvider = (ZenreRixProvider) appComponent9.discountProvider.get();
                // authProvider reads accountProvider, which also supplies the loader field of
                // WebViewFragment in case 21.
                mainActivity.authProvider = (AuthProvider) appComponent9.accountProvider.get();
                SurveyRepository surveyRepository = (SurveyRepository) appComponent9.aboutAccountProvider.get();
                mainActivity.onboardingSettings = (OnboardingPreferences) appComponent9.paymentSystemStorageProvider.get();
                // orderDetailsNavigator is the one MainActivity field not taken from the
                // component. A RemoteConfigHolder is constructed here, so every inject call on a
                // MainActivity assigns a new instance.
                mainActivity.orderDetailsNavigator = new RemoteConfigHolder();
                mainActivity.sessionTracker = (HelpDeskEddyChatRepository) appComponent9.helpDeskEddyProvider.get();
                // uiHandler is the Android Handler taken from the component's handler provider. It
                // is written last, after sessionTracker, which comes from helpDeskEddyProvider.
                mainActivity.uiHandler = (Handler) appComponent9.handler.get();
                return;
            }
            case 10: {
                // NotificationCenterActivity takes the shared screen set only, in the same order
                // as case 0.
                NotificationCenterActivity notificationCenterActivity = (NotificationCenterActivity) obj;
                AppComponent appComponent10 = this.component;
                notificationCenterActivity.injector = appComponent10.createViewInjectorMap();
                notificationCenterActivity.supportChat = appComponent10.createChatWrapper();
                notificationCenterActivity.navigator = (Navigator) appComponent10.navigator.get();
                notificationCenterActivity.userSettings = (InitializationProvider) appComponent10.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent10.regionProvider.get();
                notificationCenterActivity.locationProvider = (SubjectHolder) appComponent10.screenSettingsProvider.get();
                notificationCenterActivity.repository = appComponent10.createCaptchaRepository();
                notificationCenterActivity.preferences = (Preferences) appComponent10.regionApiProvider.get();
                notificationCenterActivity.strings = (TranslationStrings) appComponent10.createStrings();
                notificationCenterActivity.analyticsTracker = (MibetecAnalytics) appComponent10.analyticsProvider.get();
                return;
            }
            case 11: {
                // OptimizeRouteProgressDialogFragment gets injector, strings and
                // currencyFormatUtils. currencyFormatUtils is a MoneyFormatter read from
                // countrySettingsProvider, a provider no other branch uses.
                OptimizeRouteProgressDialogFragment optimizeRouteProgressDialogFragment = (OptimizeRouteProgressDialogFragment) obj;
                AppComponent appComponent11 = this.component;
                optimizeRouteProgressDialogFragment.injector = appComponent11.createViewInjectorMap();
                optimizeRouteProgressDialogFragment.strings = (TranslationStrings) appComponent11.createStrings();
                optimizeRouteProgressDialogFragment.currencyFormatUtils = (MoneyFormatter) appComponent11.countrySettingsProvider.get();
                return;
            }
            case 12: {
                // OverrideConfigFragment gets configProvider, the FirebaseConfigProviderContract
                // shared with MainActivity, and helper, the FieldStorageAccess from the
                // fieldStorageAccess provider.
                OverrideConfigFragment overrideConfigFragment = (OverrideConfigFragment) obj;
                AppComponent appComponent12 = this.component;
                overrideConfigFragment.injector = appComponent12.createViewInjectorMap();
                overrideConfigFragment.configProvider = (FirebaseConfigProviderContract) appComponent12.firebaseConfigProvider.get();
                overrideConfigFragment.helper = (FieldStorageAccess) appComponent12.fieldStorageAccess.get();
                return;
            }
            case 13: {
                // PhoneNumberValidationActivity takes the shared screen set only, in the same
                // order as case 0.
                PhoneNumberValidationActivity phoneNumberValidationActivity = (PhoneNumberValidationActivity) obj;
                AppComponent appComponent13 = this.component;
                phoneNumberValidationActivity.injector = appComponent13.createViewInjectorMap();
                phoneNumberValidationActivity.supportChat = appComponent13.createChatWrapper();
                phoneNumberValidationActivity.navigator = (Navigator) appComponent13.navigator.get();
                phoneNumberValidationActivity.userSettings = (InitializationProvider) appComponent13.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent13.regionProvider.get();
                phoneNumberValidationActivity.locationProvider = (SubjectHolder) appComponent13.screenSettingsProvider.get();
                phoneNumberValidationActivity.repository = appComponent13.createCaptchaRepository();
                phoneNumberValidationActivity.preferences = (Preferences) appComponent13.regionApiProvider.get();
                phoneNumberValidationActivity.strings = (TranslationStrings) appComponent13.createStrings();
                phoneNumberValidationActivity.analyticsTracker = (MibetecAnalytics) appComponent13.analyticsProvider.get();
                return;
            }
            // PhotoViewFragment, like case 4, only needs the view injector map, and a wrong type
            // throws before the write.
            case 14: {
                ((PhotoViewFragment) obj).injector = this.component.createViewInjectorMap();
                return;
            }
            case 15: {
                // RateOrderActivity takes the shared screen set only, in the same order as case 0.
                RateOrderActivity rateOrderActivity = (RateOrderActivity) obj;
                AppComponent appComponent14 = this.component;
                rateOrderActivity.injector = appComponent14.createViewInjectorMap();
                rateOrderActivity.supportChat = appComponent14.createChatWrapper();
                rateOrderActivity.navigator = (Navigator) appComponent14.navigator.get();
                rateOrderActivity.userSettings = (InitializationProvider) appComponent14.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent14.regionProvider.get();
                rateOrderActivity.locationProvider = (SubjectHolder) appComponent14.screenSettingsProvider.get();
                rateOrderActivity.repository = appComponent14.createCaptchaRepository();
                rateOrderActivity.preferences = (Preferences) appComponent14.regionApiProvider.get();
                rateOrderActivity.strings = (TranslationStrings) appComponent14.createStrings();
                rateOrderActivity.analyticsTracker = (MibetecAnalytics) appComponent14.analyticsProvider.get();
                return;
            }
            case 16: {
                // Common screen set plus the AppUpdateManagerHelper from the appUpdateHelper provider.
                RequiredUpdateActivity requiredUpdateActivity = (RequiredUpdateActivity) obj;
                AppComponent appComponent15 = this.component;
                requiredUpdateActivity.injector = appComponent15.createViewInjectorMap();
                requiredUpdateActivity.supportChat = appComponent15.createChatWrapper();
                requiredUpdateActivity.navigator = (Navigator) appComponent15.navigator.get();
                requiredUpdateActivity.userSettings = (InitializationProvider) appComponent15.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent15.regionProvider.get();
                requiredUpdateActivity.locationProvider = (SubjectHolder) appComponent15.screenSettingsProvider.get();
                requiredUpdateActivity.repository = appComponent15.createCaptchaRepository();
                requiredUpdateActivity.preferences = (Preferences) appComponent15.regionApiProvider.get();
                requiredUpdateActivity.strings = (TranslationStrings) appComponent15.createStrings();
                requiredUpdateActivity.analyticsTracker = (MibetecAnalytics) appComponent15.analyticsProvider.get();
                requiredUpdateActivity.appUpdateManagerHelper = (AppUpdateManagerHelper) appComponent15.appUpdateHelper.get();
                return;
            }
            case 17: {
                // ReferenceInfoFragment stores the result of createStrings under stringProvider
                // rather than strings, alongside the view injector map.
                ReferenceInfoFragment referenceInfoFragment = (ReferenceInfoFragment) obj;
                AppComponent appComponent16 = this.component;
                referenceInfoFragment.injector = appComponent16.createViewInjectorMap();
                referenceInfoFragment.stringProvider = (TranslationStrings) appComponent16.createStrings();
                return;
            }
            case 18: {
                // StatisticsActivity takes the shared screen set only, in the same order as case
                // 0.
                StatisticsActivity statisticsActivity = (StatisticsActivity) obj;
                AppComponent appComponent17 = this.component;
                statisticsActivity.injector = appComponent17.createViewInjectorMap();
                statisticsActivity.supportChat = appComponent17.createChatWrapper();
                statisticsActivity.navigator = (Navigator) appComponent17.navigator.get();
                statisticsActivity.userSettings = (InitializationProvider) appComponent17.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent17.regionProvider.get();
                statisticsActivity.locationProvider = (SubjectHolder) appComponent17.screenSettingsProvider.get();
                statisticsActivity.repository = appComponent17.createCaptchaRepository();
                statisticsActivity.preferences = (Preferences) appComponent17.regionApiProvider.get();
                statisticsActivity.strings = (TranslationStrings) appComponent17.createStrings();
                statisticsActivity.analyticsTracker = (MibetecAnalytics) appComponent17.analyticsProvider.get();
                return;
            }
            case 19: {
                // TestUtilsActivity takes the shared screen set only, read from the same providers
                // as the other screens.
                TestUtilsActivity testUtilsActivity = (TestUtilsActivity) obj;
                AppComponent appComponent18 = this.component;
                testUtilsActivity.injector = appComponent18.createViewInjectorMap();
                testUtilsActivity.supportChat = appComponent18.createChatWrapper();
                testUtilsActivity.navigator = (Navigator) appComponent18.navigator.get();
                testUtilsActivity.userSettings = (InitializationProvider) appComponent18.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) appComponent18.regionProvider.get();
                testUtilsActivity.locationProvider = (SubjectHolder) appComponent18.screenSettingsProvider.get();
                testUtilsActivity.repository = appComponent18.createCaptchaRepository();
                testUtilsActivity.preferences = (Preferences) appComponent18.regionApiProvider.get();
                testUtilsActivity.strings = (TranslationStrings) appComponent18.createStrings();
                testUtilsActivity.analyticsTracker = (MibetecAnalytics) appComponent18.analyticsProvider.get();
                return;
            }
            // UnavailableChatActivity receives the view injector map in its field named component.
            // This is the only branch that writes the map under that name.
            case 20: {
                ((UnavailableChatActivity) obj).component = this.component.createViewInjectorMap();
                return;
            }
            case 21: {
                // WebViewFragment gets three fields: injector, the AuthProvider from
                // accountProvider in loader, and the result of createStrings in disposables. Each
                // cast names the type its field receives.
                WebViewFragment webViewFragment = (WebViewFragment) obj;
                AppComponent appComponent19 = this.component;
                webViewFragment.injector = appComponent19.createViewInjectorMap();
                webViewFragment.loader = (AuthProvider) appComponent19.accountProvider.get();
                webViewFragment.disposables = (TranslationStrings) appComponent19.createStrings();
                return;
            }
            // This is the catch-all branch. Any caseIndex outside 0 to 21 casts obj to
            // UnavailableChatPresenter, so an out-of-range index paired with another object fails
            // with ClassCastException instead of being ignored.
            default: {
                ((UnavailableChatPresenter) obj).injector = this.component.createViewInjectorMap();
                return;
            }
        }
    }
}
