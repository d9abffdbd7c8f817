/*
 * Turns an integer fixed at construction into the AndroidInjector for one instance of the matching
 * Android component. create switches on switchId, casts the object to the expected type and
 * null-checks it. It then passes the stored AppComponent, plus in most branches a new per-call
 * object such as an ActivityModule, DetailRecipientPointMapSession, TopUpAmountSession,
 * OsmTileProvider or DateTimeAdapter, to one of five injector classes. Activities, services and a
 * few other targets get a ComponentInjector or SwitchingMembersInjector, chosen by a second
 * integer and built from the component alone. Most fragments get a FragmentMembersInjector4 or
 * PresenterFragmentInjector that also receives the fragment instance.
 */
package injection;

import app.injection.AppComponent;
import app.injection.ComponentInjector;
import app.injection.FragmentMembersInjector4;
import app.injection.SplashActivityMembersInjector;
import app.injection.SwitchingMembersInjector;
import dagger.android.AndroidInjector;

import com.zenberel.delivery.client.login_ui.LoginActivity;
import com.zenberel.delivery.client.login_ui.LoginFlowFragment;
import com.zenberel.delivery.client.login_ui.LoginFragment;
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment;
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment;
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment;
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.maps.MapWrapperFragment;
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity;
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowFragment;
import com.zenberel.delivery.client.ui.orders.details.legend.DetailOrderLegendFragment;
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment;
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment;
import com.zenberel.delivery.client.ui.splash.custom.NewYearSplashActivity;
import lifecycle.LifecycleOwnerHolder;
import app.map.OsmTileProvider;
import app.ui.dispatch.ActivityModule;

import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment;
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyActivity;
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyFragment;

public final class SwitchingInjectorFactory implements AndroidInjector.Factory {
    // Selects which target type this factory creates injectors for
    public final int switchId;
    /**
     * Shared by every injector this factory creates; create passes it on and never builds a new
     * component.
     */
    public final AppComponent component;

    /**
     * The id is not checked. Any value other than 0 to 28 reaches the default branch, which
     * expects a NotificationCenterFragment.
     */
    public SwitchingInjectorFactory(AppComponent appComponent, int id) {
        this.switchId = id;
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // Each call returns a new injector, so two targets created through the same factory never
        // share the objects built inside a branch.
        switch (this.switchId) {
            case 0: {
                // Cast then getClass(), a pattern every branch repeats. A wrong type throws
                // ClassCastException at the cast. A null passes the cast, but getClass() then
                // throws NullPointerException, so bad input fails before any injector is built.
                DetailOrderLegendFragment detailOrderLegendFragment = (DetailOrderLegendFragment)object;
                detailOrderLegendFragment.getClass();
                // A new ActivityModule on each call gives each fragment instance its own module.
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                // FragmentMembersInjector4 receives the fragment instance as well as the module
                // and the component.
                return new FragmentMembersInjector4(appComponent, activityModule, detailOrderLegendFragment);
            }
            case 1: {
                DetailOrderMapFlowFragment detailOrderMapFlowFragment = (DetailOrderMapFlowFragment)object;
                detailOrderMapFlowFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, detailOrderMapFlowFragment);
            }
            case 2: {
                ((DetailRecipientPointActivity)object).getClass();
                // The parameter variable is reused to hold the component. The activity itself is
                // not passed on, so this injector is built from the component and a selector
                // alone.
                object = this.component;
                // The second argument selects the target inside ComponentInjector. Cases 2, 10,
                // 15, 22 and 28 pass 6, 7, 8, 9 and 10 respectively.
                return new ComponentInjector((AppComponent)object, 6);
            }
            case 3: {
                DetailRecipientPointErrorFragment detailRecipientPointErrorFragment = (DetailRecipientPointErrorFragment)object;
                detailRecipientPointErrorFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, detailRecipientPointErrorFragment);
            }
            case 4: {
                DetailRecipientPointFlowFragment detailRecipientPointFlowFragment = (DetailRecipientPointFlowFragment)object;
                detailRecipientPointFlowFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, detailRecipientPointFlowFragment);
            }
            case 5: {
                DetailRecipientPointFragment detailRecipientPointFragment = (DetailRecipientPointFragment)object;
                detailRecipientPointFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, detailRecipientPointFragment);
            }
            case 6: {
                DetailRecipientPointLegendFragment detailRecipientPointLegendFragment = (DetailRecipientPointLegendFragment)object;
                detailRecipientPointLegendFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, detailRecipientPointLegendFragment);
            }
            case 7: {
                DetailRecipientPointMapFlowFragment detailRecipientPointMapFlowFragment = (DetailRecipientPointMapFlowFragment)object;
                detailRecipientPointMapFlowFragment.getClass();
                // This branch, and branches 23 and 25, give FragmentMembersInjector4 a new
                // DetailRecipientPointMapSession in place of an ActivityModule, which selects a
                // different constructor.
                DetailRecipientPointMapSession detailRecipientPointMapSession = new DetailRecipientPointMapSession();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, detailRecipientPointMapSession, detailRecipientPointMapFlowFragment);
            }
            case 8: {
                // PresenterFragmentInjector calls ServiceFactory.create on this same instance, so
                // the returned injector is built around this fragment and should inject only it.
                EmailPromptFragment emailPromptFragment = (EmailPromptFragment)object;
                emailPromptFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                // The restore prompts (cases 8 and 26) go to PresenterFragmentInjector instead of
                // FragmentMembersInjector4, with the same ActivityModule argument shape.
                return new PresenterFragmentInjector(appComponent, activityModule, emailPromptFragment);
            }
            case 9: {
                ((LifecycleOwnerHolder)object).getClass();
                object = this.component;
                // SwitchingMembersInjector also takes a selector. Cases 9, 13, 17 and 24 pass 6,
                // 7, 8 and 9 respectively.
                return new SwitchingMembersInjector((AppComponent)object, 6);
            }
            case 10: {
                ((FirebaseNotificationService)object).getClass();
                object = this.component;
                return new ComponentInjector((AppComponent)object, 7);
            }
            case 11: {
                FullscreenDetailOrderFlowFragment fullscreenDetailOrderFlowFragment = (FullscreenDetailOrderFlowFragment)object;
                fullscreenDetailOrderFlowFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, fullscreenDetailOrderFlowFragment);
            }
            case 12: {
                FullscreenDetailRecipientPointFlowFragment fullscreenDetailRecipientPointFlowFragment = (FullscreenDetailRecipientPointFlowFragment)object;
                fullscreenDetailRecipientPointFlowFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, fullscreenDetailRecipientPointFlowFragment);
            }
            case 13: {
                ((HelpDeskEddyActivity)object).getClass();
                object = this.component;
                return new SwitchingMembersInjector((AppComponent)object, 7);
            }
            case 14: {
                ((HelpDeskEddyFragment)object).getClass();
                // The only FragmentMembersInjector4 built without the fragment instance. It gets
                // just the component and a new TopUpAmountSession.
                TopUpAmountSession topUpAmountSession = new TopUpAmountSession();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, topUpAmountSession);
            }
            case 15: {
                ((HuaweiNotificationService)object).getClass();
                object = this.component;
                return new ComponentInjector((AppComponent)object, 8);
            }
            case 16: {
                // The location permission dialog uses the same ActivityModule shape as the detail
                // and login fragments.
                LocationPermissionFragment locationPermissionFragment = (LocationPermissionFragment)object;
                locationPermissionFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, locationPermissionFragment);
            }
            case 17: {
                ((LoginActivity)object).getClass();
                object = this.component;
                return new SwitchingMembersInjector((AppComponent)object, 8);
            }
            case 18: {
                LoginFlowFragment loginFlowFragment = (LoginFlowFragment)object;
                loginFlowFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, loginFlowFragment);
            }
            case 19: {
                LoginFragment loginFragment = (LoginFragment)object;
                loginFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, loginFragment);
            }
            case 20: {
                LoginPersonFragment loginPersonFragment = (LoginPersonFragment)object;
                loginPersonFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, loginPersonFragment);
            }
            case 21: {
                LoginStoreFragment loginStoreFragment = (LoginStoreFragment)object;
                loginStoreFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, activityModule, loginStoreFragment);
            }
            case 22: {
                ((MainActivity)object).getClass();
                object = this.component;
                return new ComponentInjector((AppComponent)object, 9);
            }
            case 23: {
                MaintenanceFragment maintenanceFragment = (MaintenanceFragment)object;
                maintenanceFragment.getClass();
                // MaintenanceFragment gets a fresh session per call, so it does not share one with
                // the map flow fragment built in case 7.
                DetailRecipientPointMapSession detailRecipientPointMapSession = new DetailRecipientPointMapSession();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, detailRecipientPointMapSession, maintenanceFragment);
            }
            case 24: {
                ((MapWrapperFragment)object).getClass();
                AppComponent appComponent = this.component;
                // MapWrapperFragment is not passed on. Unlike the other fragments, it gets a
                // SwitchingMembersInjector built from the component and a selector.
                return new SwitchingMembersInjector(appComponent, 9);
            }
            case 25: {
                NameFragment nameFragment = (NameFragment)object;
                nameFragment.getClass();
                DetailRecipientPointMapSession detailRecipientPointMapSession = new DetailRecipientPointMapSession();
                AppComponent appComponent = this.component;
                return new FragmentMembersInjector4(appComponent, detailRecipientPointMapSession, nameFragment);
            }
            case 26: {
                NewPasswordPromptFragment newPasswordPromptFragment = (NewPasswordPromptFragment)object;
                newPasswordPromptFragment.getClass();
                ActivityModule activityModule = new ActivityModule();
                AppComponent appComponent = this.component;
                // The static type of newPasswordPromptFragment selects the
                // PresenterFragmentInjector constructor that sets injectorId 1. That id is what
                // makes its inject cast to NewPasswordPromptFragment.
                return new PresenterFragmentInjector(appComponent, activityModule, newPasswordPromptFragment);
            }
            case 27: {
                ((NewYearSplashActivity)object).getClass();
                // The splash activity is not passed on; its injector gets a new OsmTileProvider
                // per call together with the component.
                OsmTileProvider osmTileProvider = new OsmTileProvider();
                AppComponent appComponent = this.component;
                return new SplashActivityMembersInjector(appComponent, osmTileProvider, (byte) 0);
            }
            case 28: {
                ((NotificationCenterActivity)object).getClass();
                AppComponent appComponent = this.component;
                // Unlike cases 2, 10, 15 and 22, the component is read into a local rather than
                // stored back into object; the injector built is the same.
                return new ComponentInjector(appComponent, 10);
            }
            default: {
                // Reached for switchId 29 and for any other unmatched value.
                NotificationCenterFragment notificationCenterFragment = (NotificationCenterFragment)object;
                notificationCenterFragment.getClass();
                DateTimeAdapter dateTimeAdapter = new DateTimeAdapter(25);
                AppComponent appComponent = this.component;
                // This fragment's injector receives a DateTimeAdapter in the position where other
                // fragments receive an ActivityModule or a session.
                return new FragmentMembersInjector4(appComponent, dateTimeAdapter, notificationCenterFragment);
            }
        }
    }
}
