/*
 * Picks one members injector for one Android screen class, chosen by an index fixed at
 * construction. Dagger's AndroidInjector.Factory contract calls create with the screen instance.
 * The switch on the index casts that object to the class the case expects, builds any helper the
 * case needs, and returns a new injector that pairs the helper with the shared AppComponent. The
 * component and the index are set once in the constructor and only read after that. The caller
 * must pair each index with an object of the matching runtime class, or the cast fails.
 */
package app.injection;

import dagger.android.AndroidInjector;
import injection.PresenterFragmentInjector;

import app.ui.dispatch.ActivityModule;
import app.di.DispatchingAdapter;
import app.di.MultiTypeHelper;
import app.map.OsmTileProvider;
import module.AppModule;
import app.reference.ReferenceInfoFragment;
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment;
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment;
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity;
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerConstants;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.details.PhotoActivity;
import com.zenberel.delivery.client.ui.profile.ProfileActivity;
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment;
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment;
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity;
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment;
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity;
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment;
import com.zenberel.delivery.client.ui.splash.SplashActivity;
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity;
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment;
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity;
import com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment;
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment;

import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment;
import ru.mibetec.client.ui.survey.single.QuestionFragment;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.ui.rate_order.RateOrderFragment;
import ru.mibetec.ui.tariff_details.details.SyveViaFragment;
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment;


/**
 * Holds no mutable state, so one instance can serve repeated create calls. Nothing is cached:
 * every call builds a new injector, and a new helper where the case has one.
 */
public final class InjectorFactory2 implements AndroidInjector.Factory {
    /**
     * The same reference is passed as the first constructor argument in every branch, so every
     * injector this factory returns shares one component.
     */
    public final AppComponent component;
    /**
     * Values 0 to 28 select the named cases. Any other value, negative or 29 and above, falls into
     * default and expects a TestMintsifryFragment.
     */
    public final int index;

    /**
     * Calling create twice with the same object gives two distinct injector instances. If obj is
     * null, the getClass() call in the running case throws NullPointerException before any helper
     * or injector is built.
     */
    @Override // AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // These locals only carry the return value, and their names don't follow the class
        // constructed: componentInjector6 holds a DispatchingAdapter, for example. Read the
        // constructor call, not the variable name, when changing a case.
        AppComponent appComponent;
        MembersInjector switchingMembersInjector;
        MembersInjector componentInjector;
        MembersInjector fragmentInjector;
        MembersInjector switchingMembersInjector2;
        MembersInjector splashActivityMembersInjector;
        MembersInjector switchingMembersInjector6;
        MembersInjector fragmentInjector13;
        MembersInjector componentInjector5;
        MembersInjector componentInjector6;
        MembersInjector componentInjector7;
        MembersInjector fragmentInjector14;
        // All branches but case 22 take one of three shapes. Some pass the component and an int to
        // ComponentInjector or SwitchingMembersInjector. Most pass the component, a new helper and
        // the fragment. Cases 5, 15 and 24 pass only the component and a helper.
        switch (this.index) {
            // The cast throws ClassCastException if obj is not a PhotoActivity. The getClass()
            // result is discarded, so the statement only validates the argument.
            case 0:
                ((PhotoActivity) obj).getClass();
                appComponent = this.component;
                // The activity itself is not handed over, so this int is the only thing that tells
                // these injectors apart. Across this file the values run 13 to 18, rising with
                // case order.
                switchingMembersInjector = new SwitchingMembersInjector(appComponent, 13);
                return switchingMembersInjector;
            case 1:
                ((PhotoViewFragment) obj).getClass();
                appComponent = this.component;
                // ComponentInjector also gets no reference to its target, only the component and
                // an int. In this file the ints run 14 to 18 in case order.
                componentInjector = new ComponentInjector(appComponent, 14);
                return componentInjector;
            case 2:
                ((ProfileActivity) obj).getClass();
                appComponent = this.component;
                switchingMembersInjector = new SwitchingMembersInjector(appComponent, 14);
                return switchingMembersInjector;
            case 3:
                // The typed reference is kept because, unlike in the ComponentInjector cases, the
                // fragment itself is passed to the injector.
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) obj;
                profileEditFragment.getClass();
                // A new ActivityModule is made on each call, so no two injectors share this
                // helper. Cases 4, 16 and 21 build their helper the same way.
                ActivityModule activityModule = new ActivityModule();
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, activityModule, profileEditFragment);
                return fragmentInjector;
            case 4:
                // Same construction as case 3, with only the target type changed.
                ProfileFlowFragment profileFlowFragment = (ProfileFlowFragment) obj;
                profileFlowFragment.getClass();
                ActivityModule activityModule2 = new ActivityModule();
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, activityModule2, profileFlowFragment);
                return fragmentInjector;
            case 5:
                ((ProfileFragment) obj).getClass();
                // The fragment is checked but not passed on. The injector gets only the component
                // and a DateTimeAdapter built with 5, the same two-argument shape as cases 15 and
                // 24.
                DateTimeAdapter dateTimeAdapter = new DateTimeAdapter(5);
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, dateTimeAdapter);
                return fragmentInjector;
            case 6:
                QuestionFragment questionFragment = (QuestionFragment) obj;
                questionFragment.getClass();
                // DetailRecipientPointMapSession is the helper here. Cases 10, 12, 13 and 26 use
                // the same helper type, each with its own new instance.
                DetailRecipientPointMapSession detailRecipientPointMapSession = new DetailRecipientPointMapSession();
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, detailRecipientPointMapSession, questionFragment);
                return fragmentInjector;
            case 7:
                ((RateOrderActivity) obj).getClass();
                appComponent = this.component;
                // ComponentInjector with 15, the next value after case 1's 14.
                componentInjector = new ComponentInjector(appComponent, 15);
                return componentInjector;
            case 8:
                RateOrderFragment rateOrderFragment = (RateOrderFragment) obj;
                rateOrderFragment.getClass();
                // TopUpAmountSession is built new per call. OtherInjectorFactory's top-up cases
                // use the same type in the same position.
                TopUpAmountSession topUpAmountSession = new TopUpAmountSession();
                appComponent = this.component;
                // This is the only branch in this file that builds a FragmentMembersInjector6 instead of a
                // FragmentInjector. It still receives the component, a freshly made helper and the
                // fragment, in that order.
                fragmentInjector = new FragmentMembersInjector6(appComponent, topUpAmountSession, rateOrderFragment);
                return fragmentInjector;
            case 9:
                RearrangeAddressFragment rearrangeAddressFragment = (RearrangeAddressFragment) obj;
                rearrangeAddressFragment.getClass();
                // AppUtilsHelper is built with 0 here, while OtherInjectorFactory builds it with
                // 29. Copy the exact argument when moving or adding a case.
                AppUtilsHelper appUtilsHelper = new AppUtilsHelper(0);
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, appUtilsHelper, rearrangeAddressFragment);
                return fragmentInjector;
            case 10:
                RecipientPointsPageFragment recipientPointsPageFragment = (RecipientPointsPageFragment) obj;
                recipientPointsPageFragment.getClass();
                DetailRecipientPointMapSession detailRecipientPointMapSession2 = new DetailRecipientPointMapSession();
                appComponent = this.component;
                // This is the only branch here that uses PresenterFragmentInjector. The argument
                // order matches the FragmentInjector branches: component, helper, target.
                fragmentInjector = new PresenterFragmentInjector(appComponent, detailRecipientPointMapSession2, recipientPointsPageFragment);
                return fragmentInjector;
            case 11:
                ((RegistrationActivity) obj).getClass();
                appComponent = this.component;
                // SwitchingMembersInjector with 15, following 14 in case 2.
                switchingMembersInjector = new SwitchingMembersInjector(appComponent, 15);
                return switchingMembersInjector;
            case 12:
                RegistrationFlowFragment registrationFlowFragment = (RegistrationFlowFragment) obj;
                registrationFlowFragment.getClass();
                // The registration flow and survey fragments in cases 12 and 13 are built
                // identically; only the target type differs.
                DetailRecipientPointMapSession detailRecipientPointMapSession3 = new DetailRecipientPointMapSession();
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, detailRecipientPointMapSession3, registrationFlowFragment);
                return fragmentInjector;
            case 13:
                RegistrationSurveyFragment registrationSurveyFragment = (RegistrationSurveyFragment) obj;
                registrationSurveyFragment.getClass();
                DetailRecipientPointMapSession detailRecipientPointMapSession4 = new DetailRecipientPointMapSession();
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, detailRecipientPointMapSession4, registrationSurveyFragment);
                return fragmentInjector;
            case 14:
                ((RequiredUpdateActivity) obj).getClass();
                appComponent = this.component;
                // ComponentInjector with 16 for the update activity. The update fragment in the
                // next case gets a separate injector.
                componentInjector = new ComponentInjector(appComponent, 16);
                return componentInjector;
            case 15:
                ((RequiredUpdateFragment) obj).getClass();
                // Two-argument FragmentInjector with MultiUseHelper(1). The fragment is not
                // passed.
                MultiUseHelper multiUseHelper = new MultiUseHelper(1);
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, multiUseHelper);
                return fragmentInjector;
            case 16:
                RestorePersonPasswordFlowFragment restorePersonPasswordFlowFragment = (RestorePersonPasswordFlowFragment) obj;
                restorePersonPasswordFlowFragment.getClass();
                // Same ActivityModule-plus-fragment construction as cases 3 and 4.
                ActivityModule activityModule3 = new ActivityModule();
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, activityModule3, restorePersonPasswordFlowFragment);
                return fragmentInjector;
            case 17:
                SameDayTimePickerFragment sameDayTimePickerFragment = (SameDayTimePickerFragment) obj;
                sameDayTimePickerFragment.getClass();
                // The same-day picker gets SameDayTimePickerConstants. The standard picker in
                // OtherInjectorFactory uses TimePickerConstants in the same argument position.
                SameDayTimePickerConstants sameDayTimePickerConstants = new SameDayTimePickerConstants();
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, sameDayTimePickerConstants, sameDayTimePickerFragment);
                return fragmentInjector;
            case 18:
                ((SelectRegionActivity) obj).getClass();
                appComponent = this.component;
                // SwitchingMembersInjector with 16.
                switchingMembersInjector = new SwitchingMembersInjector(appComponent, 16);
                return switchingMembersInjector;
            case 19:
                SelectRegionFragment selectRegionFragment = (SelectRegionFragment) obj;
                selectRegionFragment.getClass();
                // AboutFragmentHolder is built with 8 here and with 28 in case 24. Each value
                // belongs to its own case.
                AboutFragmentHolder aboutFragmentHolder = new AboutFragmentHolder(8);
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, aboutFragmentHolder, selectRegionFragment);
                return fragmentInjector;
            case 20:
                ((ReferenceInfoFragment) obj).getClass();
                appComponent = this.component;
                componentInjector = new ComponentInjector(appComponent, 17);
                return componentInjector;
            case 21:
                SmsCodePromptFragment smsCodePromptFragment = (SmsCodePromptFragment) obj;
                smsCodePromptFragment.getClass();
                ActivityModule activityModule4 = new ActivityModule();
                appComponent = this.component;
                // The only branch using FragmentInjector2. It takes component, helper and target
                // in the same order as FragmentInjector.
                fragmentInjector = new FragmentInjector2(appComponent, activityModule4, smsCodePromptFragment);
                return fragmentInjector;
            case 22:
                ((SplashActivity) obj).getClass();
                OsmTileProvider osmTileProvider = new OsmTileProvider();
                appComponent = this.component;
                splashActivityMembersInjector = new SplashActivityMembersInjector(appComponent, osmTileProvider, '\0');
                return splashActivityMembersInjector;
            case 23:
                ((StandaloneSurveyActivity) obj).getClass();
                appComponent = this.component;
                // SwitchingMembersInjector with 17 for the standalone survey activity.
                switchingMembersInjector6 = new SwitchingMembersInjector(appComponent, 17);
                return switchingMembersInjector6;
            case 24:
                ((StandaloneSurveyFragment) obj).getClass();
                // The survey fragment is checked but not passed on. Only the component and
                // AboutFragmentHolder(28) reach the injector.
                AboutFragmentHolder aboutFragmentHolder2 = new AboutFragmentHolder(28);
                appComponent = this.component;
                fragmentInjector13 = new FragmentInjector(appComponent, aboutFragmentHolder2);
                return fragmentInjector13;
            case 25:
                ((StatisticsActivity) obj).getClass();
                appComponent = this.component;
                // ComponentInjector with 18, the last value this file uses for that class.
                componentInjector5 = new ComponentInjector(appComponent, 18);
                return componentInjector5;
            case 26:
                StatisticsFragment statisticsFragment = (StatisticsFragment) obj;
                statisticsFragment.getClass();
                DetailRecipientPointMapSession detailRecipientPointMapSession5 = new DetailRecipientPointMapSession();
                appComponent = this.component;
                // DispatchingAdapter takes component, helper and fragment in FragmentInjector's
                // order, and its instance is returned as the injector.
                componentInjector6 = new DispatchingAdapter(appComponent, detailRecipientPointMapSession5, statisticsFragment);
                return componentInjector6;
            case 27:
                SyveViaFragment syveViaFragment = (SyveViaFragment) obj;
                syveViaFragment.getClass();
                // The only case here that uses AppModule as the helper.
                AppModule appModule = new AppModule();
                appComponent = this.component;
                componentInjector7 = new FragmentInjector(appComponent, appModule, syveViaFragment);
                return componentInjector7;
            case 28:
                SyveViaPageFragment syveViaPageFragment = (SyveViaPageFragment) obj;
                syveViaPageFragment.getClass();
                // MultiTypeHelper is built with 3 on every call.
                MultiTypeHelper multiTypeHelper = new MultiTypeHelper(3);
                appComponent = this.component;
                fragmentInjector14 = new FragmentInjector(appComponent, multiTypeHelper, syveViaPageFragment);
                return fragmentInjector14;
            // Reached for index 29 and for any value outside 0 to 28, so create never returns
            // null. It throws ClassCastException unless obj is a TestMintsifryFragment.
            default:
                ((TestMintsifryFragment) obj).getClass();
                appComponent = this.component;
                // SwitchingMembersInjector with 18, closing this file's run from 13.
                switchingMembersInjector2 = new SwitchingMembersInjector(appComponent, 18);
                return switchingMembersInjector2;
        }
    }

    /**
     * Only stores both arguments. The index is not range-checked here, so a value that does not
     * match the object's class surfaces only when create runs.
     */
    public InjectorFactory2(AppComponent appComponent, int index) {
        this.index = index;
        this.component = appComponent;
    }
}
