/*
 * Fills the injectable fields of an activity or fragment from the shared AppComponent, with the
 * target type chosen by a switch number fixed at construction. inject() casts its argument to the
 * type of the matching branch, so the caller must pass an instance of that type or the cast throws
 * ClassCastException. Sixteen of the twenty-two branches set the same nine-field group, and the
 * rest set between one and three fields. Values come either from AppComponent create methods,
 * called again on each inject, or from get() on its provider fields. Switch numbers above 20 or
 * below zero fall to the WebViewActivity branch.
 */
package app.injection;

import app.startup.CountryProvider;
import com.zenberel.delivery.client.model.initialization.InitializationProvider;

import dagger.android.AndroidInjector;

import auth.AuthProvider;
import app.calls.SubjectHolder;
import app.localization.TranslationStrings;
import app.order.sync.Navigator;
import app.tracking.Tracker;
import appconfig.AppConfigProvider;
import com.zenberel.delivery.client.login_ui.LoginActivity;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity;
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity;
import com.zenberel.delivery.client.ui.orders.details.PhotoActivity;
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity;
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity;
import com.zenberel.delivery.client.ui.profile.ProfileActivity;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity;
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity;
import com.zenberel.delivery.client.ui.service.WebViewActivity;
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity;
import com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment;
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity;

import lifecycle.LifecycleOwnerHolder;
import preferences.Preferences;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.order.OrderListener;
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyActivity;

public final class SwitchingMembersInjector implements MembersInjector
{
    /**
     * Selects the branch in inject(). Values 0 to 20 each name one target type, and anything else
     * means WebViewActivity.
     */
    public final int switchId;
    /**
     * Source of every injected value. Each inject() reads its providers and create methods at call
     * time and caches nothing.
     */
    public final AppComponent component;

    public SwitchingMembersInjector(AppComponent component, int switchId)
    {
        this.switchId = switchId;
        this.component = component;
    }

    /**
     * A null v passes every cast. The first field assignment then evaluates its right-hand side
     * and throws NullPointerException, so createViewInjectorMap still runs once.
     */
    @Override
    public final void inject(Object v)
    {
        // The branches come in three shapes. Most activities get the same eight ToolbarActivity
        // fields: injector, supportChat, navigator, userSettings, locationProvider, preferences,
        // strings and analyticsTracker. Cases 4, 6, 7 and 18 get androidInjector alone. The fragments in 9 and 11
        // each get their own small set.
        switch (switchId) {
            case 0:
            {
                // AddressSelectionActivity gets the full group of nine fields, set in this order:
                // injector, supportChat, navigator, userSettings, locationProvider, repository,
                // preferences, strings and analyticsTracker.
                AddressSelectionActivity activity = (AddressSelectionActivity) v;
                // Holds the same reference as component; every value in this branch comes from it.
                AppComponent a = component;
                // createViewInjectorMap runs on every injection. The other branches use this same
                // call for their injector, androidInjector or component field.
                activity.injector = a.createViewInjectorMap();
                // createChatWrapper is also called once per injection, and its result goes
                // straight into supportChat.
                activity.supportChat = a.createChatWrapper();
                // navigator is read through a provider's get(). Whether that returns a shared or a
                // new instance is decided by the provider, not by this class.
                activity.navigator = (Navigator) a.navigator.get();
                // Field names and provider names do not match: userSettings comes from
                // startupProvider, locationProvider from screenSettingsProvider and preferences
                // from regionApiProvider, in every branch that sets the full group.
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                // locationProvider is typed SubjectHolder, so screenSettingsProvider must yield a
                // SubjectHolder or this cast throws.
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                // injector, supportChat, repository and strings come from create methods. The
                // other five fields in the group come from provider get() calls.
                activity.repository = a.createCaptchaRepository();
                // preferences is cast from regionApiProvider's value. A value of another type
                // fails here, after the earlier fields are already set.
                activity.preferences = (Preferences) a.regionApiProvider.get();
                // The value must be a TranslationStrings at run time; otherwise ClassCastException
                // is thrown before analyticsTracker is set.
                activity.strings = (TranslationStrings) a.createStrings();
                // analyticsTracker is the last field set, so it is the first one left unset when
                // any earlier step throws.
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                // Each branch returns at its end, so no case falls through into the next one.
                return;
            }
            case 1:
            {
                // Same nine fields as case 0, in the same order and from the same sources.
                AppReportActivity activity = (AppReportActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                AppConfigProvider appConfig = (AppConfigProvider) a.appConfigProvider.get();
                return;
            }
            case 2:
            {
                // ClientNotificationSettingsActivity gets the nine-field group, identical to case
                // 0.
                ClientNotificationSettingsActivity activity = (ClientNotificationSettingsActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            case 3:
            {
                // ZenreRixActivity gets the nine-field group from the same sources as case 0.
                ZenreRixActivity activity = (ZenreRixActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                AppConfigProvider appConfig = (AppConfigProvider) a.appConfigProvider.get();
                return;
            }
            // DebtOrdersActivity receives androidInjector and the auth provider that appends a
            // token to its payment page. It gets none of the chat, navigation, preference, string
            // or analytics fields that the other activities here are given.
            case 4:
                ((ru.mibetec.ui.debtorders.DebtOrdersActivity) v).component = component.createViewInjectorMap();
                ((ru.mibetec.ui.debtorders.DebtOrdersActivity) v).authProvider = (auth.AuthProvider) component.accountProvider.get();
                // Case 4 sets exactly two fields: component from createViewInjectorMap and
                // authProvider from accountProvider. It is the only branch that stores
                // accountProvider's value in a field.
                return;
            case 5:
            {
                // DetailOrderActivity gets the nine-field group. As in every branch, a failing
                // provider or create call leaves the earlier fields set and the later ones
                // untouched.
                DetailOrderActivity activity = (DetailOrderActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            case 6:
                ((LifecycleOwnerHolder) v).androidInjector = component.createViewInjectorMap();
                // Any object whose class is LifecycleOwnerHolder or a subclass passes this cast,
                // so the branch can serve several types. Only androidInjector is set.
                return;
            case 7:
                ((HelpDeskEddyActivity) v).component = component.createViewInjectorMap();
                // HelpDeskEddyActivity receives only its component field, from the same
                // createViewInjectorMap call that the other branches use.
                return;
            case 8:
            {
                // LoginActivity gets the nine-field group, as in case 0.
                LoginActivity activity = (LoginActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                AppConfigProvider appConfig = (AppConfigProvider) a.appConfigProvider.get();
                return;
            }
            case 9:
            {
                // MapWrapperFragment gets two fields, androidInjector and appConfigProvider. It is
                // the only branch that stores appConfigProvider's value in a field.
                com.zenberel.delivery.client.ui.maps.MapWrapperFragment fragment = (com.zenberel.delivery.client.ui.maps.MapWrapperFragment) v;
                AppComponent a = component;
                // The field is named androidInjector here and in case 6, while other branches name
                // the same kind of value injector or component.
                fragment.androidInjector = a.createViewInjectorMap();
                fragment.appConfigProvider = (AppConfigProvider) a.appConfigProvider.get();
                return;
            }
            case 10:
            {
                // OnBoardingActivity gets the same nine fields, from the same sources, as case 0.
                OnBoardingActivity activity = (OnBoardingActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            case 11:
            {
                // OrderInfoMapFragment takes three fields. tracker comes from syncManagerProvider
                // and orderListener from ordersProvider, and no other branch reads either
                // provider.
                com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment fragment = (com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment) v;
                AppComponent a = component;
                // Only this injector field shares a source with the activity branches.
                fragment.injector = a.createViewInjectorMap();
                fragment.tracker = (Tracker) a.syncManagerProvider.get();
                fragment.orderListener = (OrderListener) a.ordersProvider.get();
                return;
            }
            case 12:
            {
                // PaymentMethodsProfileActivity gets the nine-field group.
                PaymentMethodsProfileActivity activity = (PaymentMethodsProfileActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            case 13:
            {
                // PhotoActivity gets the nine-field group. The cast throws ClassCastException if
                // switchId 13 is paired with any other type.
                PhotoActivity activity = (PhotoActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            case 14:
            {
                // ProfileActivity gets the nine-field group.
                ProfileActivity activity = (ProfileActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            case 15:
            {
                // RegistrationActivity gets the nine-field group, as in case 0.
                RegistrationActivity activity = (RegistrationActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                AppConfigProvider appConfig = (AppConfigProvider) a.appConfigProvider.get();
                return;
            }
            case 16:
            {
                // SelectRegionActivity gets the nine-field group.
                SelectRegionActivity activity = (SelectRegionActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            case 17:
            {
                // StandaloneSurveyActivity gets the nine-field group.
                StandaloneSurveyActivity activity = (StandaloneSurveyActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            case 18:
                ((TestMintsifryFragment) v).injector = component.createViewInjectorMap();
                // TestMintsifryFragment has only injector set. It is one of three fragment
                // branches, with 9 and 11, and each of them sets a different field set.
                return;
            case 19:
            {
                // TopUpBalanceActivity gets the nine-field group, as in case 0.
                TopUpBalanceActivity activity = (TopUpBalanceActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                AppConfigProvider appConfig = (AppConfigProvider) a.appConfigProvider.get();
                AuthProvider authProvider = (AuthProvider) a.accountProvider.get();
                return;
            }
            case 20:
            {
                // WebProfileActivity gets the nine-field group.
                WebProfileActivity activity = (WebProfileActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
            default:
            {
                // The default also catches wrong numbers. Any switchId outside 0 to 20, such as 21
                // or -1, casts to WebViewActivity, so passing any other target type with such a
                // number fails with ClassCastException.
                WebViewActivity activity = (WebViewActivity) v;
                AppComponent a = component;
                activity.injector = a.createViewInjectorMap();
                activity.supportChat = a.createChatWrapper();
                activity.navigator = (Navigator) a.navigator.get();
                activity.userSettings = (InitializationProvider) a.startupProvider.get();
                CountryProvider countryProvider = (CountryProvider) a.regionProvider.get();
                activity.locationProvider = (SubjectHolder) a.screenSettingsProvider.get();
                activity.repository = a.createCaptchaRepository();
                activity.preferences = (Preferences) a.regionApiProvider.get();
                activity.strings = (TranslationStrings) a.createStrings();
                activity.analyticsTracker = (MibetecAnalytics) a.analyticsProvider.get();
                return;
            }
        }
    }
}
