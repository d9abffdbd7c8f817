/*
 * Maps a fixed index to the members injector for one of 22 further screen and presenter classes,
 * in the same way as InjectorFactory2. create switches on the index, casts obj to the expected
 * class, and builds a helper where the case needs one. It then returns a new injector that pairs
 * the helper with the shared AppComponent. The int arguments given to ComponentInjector and
 * SwitchingMembersInjector continue InjectorFactory2's sequences from 19 upward, and each value is
 * used once per class.
 */
package app.injection;

import dagger.android.AndroidInjector;

import app.chat.UnavailableChatPresenter;
import app.di.DispatchingAdapter;
import app.map.OsmTileProvider;
import app.ui.dispatch.ActivityModule;
import app.ui.dispatch.UnavailableChatFragment;
import app.webview.WebViewFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerConstants;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity;
import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;
import com.zenberel.delivery.client.ui.service.WebViewActivity;
import com.zenberel.delivery.client.ui.splash.custom.WomenDaySplashActivity;
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity;
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment;
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity;

import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment;
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment;
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment;
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment;
import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment;
import ru.mibetec.ui.chat.unavailable.UnavailableChatActivity;
import ru.mibetec.ui.volume_discount.DaltaTraFragment;


/**
 * Immutable after construction. Each create call yields a new injector, and a new helper where one
 * is built.
 */
public final class OtherInjectorFactory implements AndroidInjector.Factory {
    /**
     * Passed first to every injector this factory constructs.
     */
    public final AppComponent component;
    /**
     * Values 0 to 20 select the named cases. Every other value goes to default, which expects a
     * WomenDaySplashActivity.
     */
    public final int index;

    /**
     * A null obj throws NullPointerException from getClass() in whichever case runs. An object of
     * the wrong class throws ClassCastException at the cast.
     */
    @Override // AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Local names say nothing about the constructed class: switchingMembersInjector holds a
        // FragmentInjector, for example. They only carry the return value.
        AppComponent appComponent;
        MembersInjector componentInjector;
        MembersInjector fragmentInjector;
        MembersInjector fragmentInjector2;
        MembersInjector fragmentInjector3;
        MembersInjector fragmentInjector4;
        MembersInjector fragmentInjector5;
        MembersInjector switchingMembersInjector;
        MembersInjector fragmentInjector6;
        MembersInjector componentInjector2;
        MembersInjector fragmentInjector7;
        MembersInjector componentInjector3;
        MembersInjector fragmentInjector8;
        MembersInjector fragmentInjector9;
        MembersInjector componentInjector4;
        MembersInjector fragmentInjector10;
        MembersInjector componentInjector5;
        MembersInjector componentInjector6;
        MembersInjector componentInjector7;
        MembersInjector fragmentInjector11;
        MembersInjector componentInjector8;
        // Besides FragmentInjector, this switch uses FragmentMembersInjector in two- and
        // three-argument forms, and DispatchingAdapter in a four-argument form.
        switch (this.index) {
            case 0:
                ((TestUtilsActivity) obj).getClass();
                appComponent = this.component;
                // ComponentInjector starts at 19 here, one past the 18 InjectorFactory2 ends on.
                componentInjector = new ComponentInjector(appComponent, 19);
                return componentInjector;
            case 1:
                TestUtilsListFragment testUtilsListFragment = (TestUtilsListFragment) obj;
                testUtilsListFragment.getClass();
                appComponent = this.component;
                // No helper object is made. DispatchingAdapter gets the component, the int 7, the
                // fragment and false, a different argument list from its use in InjectorFactory2.
                fragmentInjector = new DispatchingAdapter(appComponent, 7, testUtilsListFragment, false);
                return fragmentInjector;
            case 2:
                TimePickerFragment timePickerFragment = (TimePickerFragment) obj;
                timePickerFragment.getClass();
                // A new TimePickerConstants is made per call and passed with the fragment.
                TimePickerConstants timePickerConstants = new TimePickerConstants();
                appComponent = this.component;
                fragmentInjector = new FragmentInjector(appComponent, timePickerConstants, timePickerFragment);
                return fragmentInjector;
            case 3:
                TopUpAmountFragment topUpAmountFragment = (TopUpAmountFragment) obj;
                topUpAmountFragment.getClass();
                // Cases 3, 6, 7 and 14 each build their own TopUpAmountSession, so the top-up
                // screens never receive one shared instance from this factory.
                TopUpAmountSession topUpAmountSession = new TopUpAmountSession();
                appComponent = this.component;
                fragmentInjector2 = new FragmentInjector(appComponent, topUpAmountSession, topUpAmountFragment);
                return fragmentInjector2;
            case 4:
                ((TopUpBalanceActivity) obj).getClass();
                appComponent = this.component;
                // SwitchingMembersInjector also resumes at 19 after InjectorFactory2's 18.
                componentInjector2 = new SwitchingMembersInjector(appComponent, 19);
                return componentInjector2;
            case 5:
                TopUpBalanceFlowFragment topUpBalanceFlowFragment = (TopUpBalanceFlowFragment) obj;
                topUpBalanceFlowFragment.getClass();
                // The flow and list fragments in cases 5, 8, 9 and 10 all get a new
                // DetailRecipientPointMapSession together with the fragment.
                DetailRecipientPointMapSession detailRecipientPointMapSession = new DetailRecipientPointMapSession();
                appComponent = this.component;
                fragmentInjector3 = new FragmentInjector(appComponent, detailRecipientPointMapSession, topUpBalanceFlowFragment);
                return fragmentInjector3;
            case 6:
                TopUpEmailFragment topUpEmailFragment = (TopUpEmailFragment) obj;
                topUpEmailFragment.getClass();
                TopUpAmountSession topUpAmountSession2 = new TopUpAmountSession();
                appComponent = this.component;
                fragmentInjector4 = new FragmentInjector(appComponent, topUpAmountSession2, topUpEmailFragment);
                return fragmentInjector4;
            case 7:
                TopUpWebPaymentFragment topUpWebPaymentFragment = (TopUpWebPaymentFragment) obj;
                topUpWebPaymentFragment.getClass();
                TopUpAmountSession topUpAmountSession3 = new TopUpAmountSession();
                appComponent = this.component;
                fragmentInjector5 = new FragmentInjector(appComponent, topUpAmountSession3, topUpWebPaymentFragment);
                return fragmentInjector5;
            case 8:
                TrivialBottomPanelFlowFragment trivialBottomPanelFlowFragment = (TrivialBottomPanelFlowFragment) obj;
                trivialBottomPanelFlowFragment.getClass();
                DetailRecipientPointMapSession detailRecipientPointMapSession2 = new DetailRecipientPointMapSession();
                appComponent = this.component;
                switchingMembersInjector = new FragmentInjector(appComponent, detailRecipientPointMapSession2, trivialBottomPanelFlowFragment);
                return switchingMembersInjector;
            case 9:
                TrivialFlowFragment trivialFlowFragment = (TrivialFlowFragment) obj;
                trivialFlowFragment.getClass();
                DetailRecipientPointMapSession detailRecipientPointMapSession3 = new DetailRecipientPointMapSession();
                appComponent = this.component;
                fragmentInjector6 = new FragmentInjector(appComponent, detailRecipientPointMapSession3, trivialFlowFragment);
                return fragmentInjector6;
            case 10:
                UnauthorizedOrdersFragment unauthorizedOrdersFragment = (UnauthorizedOrdersFragment) obj;
                unauthorizedOrdersFragment.getClass();
                DetailRecipientPointMapSession detailRecipientPointMapSession4 = new DetailRecipientPointMapSession();
                appComponent = this.component;
                componentInjector2 = new FragmentInjector(appComponent, detailRecipientPointMapSession4, unauthorizedOrdersFragment);
                return componentInjector2;
            case 11:
                ((UnauthorizedProfileFragment) obj).getClass();
                // Two-argument FragmentMembersInjector: component and helper, without the
                // fragment. Cases 13 and 14 use the same form.
                MultiUseHelper multiUseHelper = new MultiUseHelper(6);
                appComponent = this.component;
                fragmentInjector7 = new FragmentMembersInjector(appComponent, multiUseHelper);
                return fragmentInjector7;
            case 12:
                ((UnavailableChatActivity) obj).getClass();
                appComponent = this.component;
                // ComponentInjector with 20 for the chat activity.
                componentInjector3 = new ComponentInjector(appComponent, 20);
                return componentInjector3;
            case 13:
                ((UnavailableChatFragment) obj).getClass();
                // ActivityModule goes to FragmentMembersInjector here, while InjectorFactory2
                // passes it to FragmentInjector together with the fragment.
                ActivityModule activityModule = new ActivityModule();
                appComponent = this.component;
                fragmentInjector8 = new FragmentMembersInjector(appComponent, activityModule);
                return fragmentInjector8;
            case 14:
                ((DaltaTraFragment) obj).getClass();
                // Only the component and a new TopUpAmountSession reach the injector; the fragment
                // itself is not passed.
                TopUpAmountSession topUpAmountSession4 = new TopUpAmountSession();
                appComponent = this.component;
                fragmentInjector9 = new FragmentMembersInjector(appComponent, topUpAmountSession4);
                return fragmentInjector9;
            case 15:
                ((WebProfileActivity) obj).getClass();
                appComponent = this.component;
                // SwitchingMembersInjector with 20.
                componentInjector4 = new SwitchingMembersInjector(appComponent, 20);
                return componentInjector4;
            case 16:
                ((WebViewFragment) obj).getClass();
                appComponent = this.component;
                fragmentInjector10 = new ComponentInjector(appComponent, 21);
                return fragmentInjector10;
            case 17:
                ((WebViewActivity) obj).getClass();
                appComponent = this.component;
                // SwitchingMembersInjector with 21, the highest value either file passes to it.
                componentInjector5 = new SwitchingMembersInjector(appComponent, 21);
                return componentInjector5;
            case 18:
                ((UnavailableChatPresenter) obj).getClass();
                appComponent = this.component;
                componentInjector6 = new ComponentInjector(appComponent, 22);
                return componentInjector6;
            case 19:
                AlvoVikFragment alvoVikFragment = (AlvoVikFragment) obj;
                alvoVikFragment.getClass();
                DateTimeAdapter dateTimeAdapter = new DateTimeAdapter(29);
                appComponent = this.component;
                // Three-argument FragmentMembersInjector, taking component, DateTimeAdapter(29)
                // and fragment in that order. Case 20 uses the same order with AppUtilsHelper(29).
                componentInjector7 = new FragmentMembersInjector(appComponent, dateTimeAdapter, alvoVikFragment);
                return componentInjector7;
            case 20:
                WhiteLabelSignatureFragment whiteLabelSignatureFragment = (WhiteLabelSignatureFragment) obj;
                whiteLabelSignatureFragment.getClass();
                AppUtilsHelper appUtilsHelper = new AppUtilsHelper(29);
                appComponent = this.component;
                fragmentInjector11 = new FragmentMembersInjector(appComponent, appUtilsHelper, whiteLabelSignatureFragment);
                return fragmentInjector11;
            // Reached for index 21 and for every value outside 0 to 20. It throws
            // ClassCastException unless obj is a WomenDaySplashActivity.
            default:
                ((WomenDaySplashActivity) obj).getClass();
                OsmTileProvider osmTileProvider = new OsmTileProvider();
                appComponent = this.component;
                // Same injector class as SplashActivity in InjectorFactory2, but the third
                // argument here is the int 0, not a char.
                componentInjector8 = new SplashActivityMembersInjector(appComponent, osmTileProvider, 0);
                return componentInjector8;
        }
    }

    /**
     * Only stores both values. No range check is made, so a mismatched index shows up only at the
     * cast inside create.
     */
    public OtherInjectorFactory(AppComponent appComponent, int index) {
        this.index = index;
        this.component = appComponent;
    }
}
