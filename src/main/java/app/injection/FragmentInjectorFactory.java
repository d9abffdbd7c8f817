/*
 * Maps a fixed numeric screen id to a newly built members injector. create casts the target to the
 * type picked by caseId and checks it against null. It then returns an injector that carries the
 * shared AppComponent and, in most branches, a newly constructed helper object and the target
 * itself. The factory keeps no state besides caseId and component, both fixed at construction, so
 * one instance serves one screen type and can be called for many targets. Six injector shapes come
 * back: ComponentInjector and SwitchingMembersInjector, each with a small index;
 * FragmentMembersInjector2, with or without the target; FragmentMembersInjector3;
 * SplashActivityMembersInjector; and DispatchingAdapter.
 */
package app.injection;

import dagger.android.AndroidInjector;

import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.about.AboutActivity;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import com.zenberel.delivery.client.ui.app_report.AppReportActivity;
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity;
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsFragment;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.AddAddressModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.CompletedAddressViewAdapter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebFragment;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment;
import com.zenberel.delivery.client.ui.splash.custom.CerebralPalsySplashActivity;
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment;
import com.zenberel.delivery.client.ui.tracking_link_ui.AddressesFragment;

import ru.mibetec.client.ui.app_report.AppReportFlowFragment;
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment;
import ru.mibetec.client.ui.app_report.report.AppReportFragment;
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitFragment;
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment;
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment;
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment;
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment;
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment;

import app.di.DispatchingAdapter;
import app.map.OsmTileProvider;

/**
 * Creates the members injector for one screen type chosen by caseId. Ids follow the simple class
 * names in sorting order, from 0 AboutActivity to 28 ZenreRixCompletedAddressFragment, with
 * ZenreRixConfirmationFragment in the default branch.
 */
public final class FragmentInjectorFactory implements AndroidInjector.Factory {
  // Selects the target type this factory creates injectors for.
  public final int caseId;
  /**
   * The shared graph, handed unchanged to every injector that create returns; nothing here
   * replaces it after construction.
   */
  public final AppComponent component;

  /**
   * No range check is made here, so caseId is stored as given and is only interpreted when create
   * runs.
   */
  public FragmentInjectorFactory(AppComponent component, int caseId) {
    this.caseId = caseId;
    this.component = component;
  }

  /**
   * Every call builds a new injector and new helper objects, so two targets of the same type never
   * share what is built here; only component is common to them. The cast in each branch throws
   * ClassCastException when targetObj is not the type that caseId names.
   */
  @Override
  public final AndroidInjector create(Object targetObj) {
    switch (this.caseId) {
      case 0:
        AboutActivity aboutActivity = (AboutActivity) targetObj;
        // getClass is called only for its side effect: on a null target it throws
        // NullPointerException before any injector is built, and every branch repeats this check.
        aboutActivity.getClass();
        // ComponentInjector gets 0 here, 1 for ApiUrlFragment, 2 for CaptchaDialogFragment and 3
        // for ComposeBuyoutOrderWebActivity; within this factory that index is all that tells
        // these four injectors apart.
        return new ComponentInjector(this.component, 0);
      case 1:
        AboutFragment aboutFragment = (AboutFragment) targetObj;
        aboutFragment.getClass();
        // The two-argument FragmentMembersInjector2 receives only the helper and not the target;
        // cases 18 and 21 use this form too, while the other FragmentMembersInjector2 branches
        // also pass the target.
        DateTimeAdapter dateTimeAdapter = new DateTimeAdapter(0);
        return new FragmentMembersInjector2(this.component, dateTimeAdapter);
      case 2:
        AddressSelectionActivity addressSelectionActivity = (AddressSelectionActivity) targetObj;
        addressSelectionActivity.getClass();
        // SwitchingMembersInjector indices run in step with the activities: 0 here, 1 for
        // AppReportActivity, 2 for ClientNotificationSettingsActivity and 3 for ZenreRixActivity.
        return new SwitchingMembersInjector(this.component, 0);
      case 3:
        AddressSelectionFragment addressSelectionFragment = (AddressSelectionFragment) targetObj;
        addressSelectionFragment.getClass();
        // From this branch on, most injectors take the target as their last argument, next to a
        // helper built just for this call.
        return new FragmentMembersInjector2(this.component, new MiscUtils(3), addressSelectionFragment);
      case 4:
        AddressesFragment addressesFragment = (AddressesFragment) targetObj;
        addressesFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DispatchAdapter(9), addressesFragment);
      case 5:
        ApiUrlFragment apiUrlFragment = (ApiUrlFragment) targetObj;
        apiUrlFragment.getClass();
        return new ComponentInjector(this.component, 1);
      case 6:
        AppReportActivity appReportActivity = (AppReportActivity) targetObj;
        appReportActivity.getClass();
        return new SwitchingMembersInjector(this.component, 1);
      case 7:
        AppReportFailFragment appReportFailFragment = (AppReportFailFragment) targetObj;
        appReportFailFragment.getClass();
        // Cases 7 to 14 follow one pattern: a fresh DetailRecipientPointMapSession plus the
        // target, for the app report and bank card binding fragments alike, so no session object
        // is shared between them.
        return new FragmentMembersInjector2(this.component, new DetailRecipientPointMapSession(), appReportFailFragment);
      case 8:
        AppReportFlowFragment appReportFlowFragment = (AppReportFlowFragment) targetObj;
        appReportFlowFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DetailRecipientPointMapSession(), appReportFlowFragment);
      case 9:
        AppReportFragment appReportFragment = (AppReportFragment) targetObj;
        appReportFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DetailRecipientPointMapSession(), appReportFragment);
      case 10:
        AppReportSubmitFragment appReportSubmitFragment = (AppReportSubmitFragment) targetObj;
        appReportSubmitFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DetailRecipientPointMapSession(), appReportSubmitFragment);
      case 11:
        AppReportSuccessFragment appReportSuccessFragment = (AppReportSuccessFragment) targetObj;
        appReportSuccessFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DetailRecipientPointMapSession(), appReportSuccessFragment);
      case 12:
        BankCardBindingExplanationFragment bankCardBindingExplanationFragment = (BankCardBindingExplanationFragment) targetObj;
        bankCardBindingExplanationFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DetailRecipientPointMapSession(), bankCardBindingExplanationFragment);
      case 13:
        BankCardBindingFlowFragment bankCardBindingFlowFragment = (BankCardBindingFlowFragment) targetObj;
        bankCardBindingFlowFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DetailRecipientPointMapSession(), bankCardBindingFlowFragment);
      case 14:
        BankCardBindingWebFragment bankCardBindingWebFragment = (BankCardBindingWebFragment) targetObj;
        bankCardBindingWebFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DetailRecipientPointMapSession(), bankCardBindingWebFragment);
      case 15:
        CaptchaDialogFragment captchaDialogFragment = (CaptchaDialogFragment) targetObj;
        captchaDialogFragment.getClass();
        return new ComponentInjector(this.component, 2);
      case 16:
        CerebralPalsySplashActivity cerebralPalsySplashActivity = (CerebralPalsySplashActivity) targetObj;
        cerebralPalsySplashActivity.getClass();
        // This is the only branch that returns SplashActivityMembersInjector; it gets a new
        // OsmTileProvider and not the activity.
        return new SplashActivityMembersInjector(this.component, new OsmTileProvider());
      case 17:
        ClientNotificationSettingsActivity clientNotificationSettingsActivity = (ClientNotificationSettingsActivity) targetObj;
        clientNotificationSettingsActivity.getClass();
        return new SwitchingMembersInjector(this.component, 2);
      case 18:
        ClientNotificationSettingsFragment clientNotificationSettingsFragment = (ClientNotificationSettingsFragment) targetObj;
        clientNotificationSettingsFragment.getClass();
        return new FragmentMembersInjector2(this.component, new AppUtilsHelper(1));
      case 19:
        CloudTipsFragment cloudTipsFragment = (CloudTipsFragment) targetObj;
        cloudTipsFragment.getClass();
        // This is the only branch that returns a DispatchingAdapter, taken from app.di rather than
        // from this package.
        return new DispatchingAdapter(this.component, new MiscUtils(25), cloudTipsFragment);
      case 20:
        ComposeBuyoutOrderWebActivity composeBuyoutOrderWebActivity = (ComposeBuyoutOrderWebActivity) targetObj;
        composeBuyoutOrderWebActivity.getClass();
        return new ComponentInjector(this.component, 3);
      case 21:
        ComposeBuyoutOrderWebFragment composeBuyoutOrderWebFragment = (ComposeBuyoutOrderWebFragment) targetObj;
        composeBuyoutOrderWebFragment.getClass();
        return new FragmentMembersInjector2(this.component, new DispatchAdapter(2));
      case 22:
        ZenreRixActivity zenreRixActivity = (ZenreRixActivity) targetObj;
        zenreRixActivity.getClass();
        return new SwitchingMembersInjector(this.component, 3);
      case 23:
        ZenreRixAddAddressFragment zenreRixAddAddressFragment = (ZenreRixAddAddressFragment) targetObj;
        zenreRixAddAddressFragment.getClass();
        // A new AddAddressModule is built for cases 23, 25, 26 and 27, although only case 23 is
        // the add-address fragment.
        return new FragmentMembersInjector2(this.component, new AddAddressModule(), zenreRixAddAddressFragment);
      case 24:
        ZenreRixAddressFragment zenreRixAddressFragment = (ZenreRixAddressFragment) targetObj;
        zenreRixAddressFragment.getClass();
        // FragmentMembersInjector3 is returned only here and in case 28, each time with its own
        // newly built module or adapter plus the target.
        return new FragmentMembersInjector3(this.component, new ZenreRixAddressModule(), zenreRixAddressFragment);
      case 25:
        ZenreRixBuyoutSummaryFragment zenreRixBuyoutSummaryFragment = (ZenreRixBuyoutSummaryFragment) targetObj;
        zenreRixBuyoutSummaryFragment.getClass();
        return new FragmentMembersInjector2(this.component, new AddAddressModule(), zenreRixBuyoutSummaryFragment);
      case 26:
        ZenreRixCargoDimensionsFragment zenreRixCargoDimensionsFragment = (ZenreRixCargoDimensionsFragment) targetObj;
        zenreRixCargoDimensionsFragment.getClass();
        return new FragmentMembersInjector2(this.component, new AddAddressModule(), zenreRixCargoDimensionsFragment);
      case 27:
        ZenreRixClientPhoneFragment zenreRixClientPhoneFragment = (ZenreRixClientPhoneFragment) targetObj;
        zenreRixClientPhoneFragment.getClass();
        return new FragmentMembersInjector2(this.component, new AddAddressModule(), zenreRixClientPhoneFragment);
      case 28:
        ZenreRixCompletedAddressFragment zenreRixCompletedAddressFragment = (ZenreRixCompletedAddressFragment) targetObj;
        zenreRixCompletedAddressFragment.getClass();
        return new FragmentMembersInjector3(this.component, new CompletedAddressViewAdapter(), zenreRixCompletedAddressFragment);
      // Catches every id not listed, so a wrong caseId shows up here as a ClassCastException for
      // any target that is not a ZenreRixConfirmationFragment.
      default:
        ZenreRixConfirmationFragment zenreRixConfirmationFragment = (ZenreRixConfirmationFragment) targetObj;
        zenreRixConfirmationFragment.getClass();
        // Any caseId outside 0 to 28 paired with a ZenreRixConfirmationFragment target yields this
        // injector. For example, caseId 40 behaves exactly like the confirmation case, with a new
        // AboutFragmentHolder.
        return new FragmentMembersInjector2(this.component, new AboutFragmentHolder(2), zenreRixConfirmationFragment);
    }
  }
}
