/*
 * Builds the member injector for one screen class at a time. Each factory is fixed to a kind
 * number at construction, and create uses that number to pick the injector class, the object
 * handed to it and the type the incoming instance is cast to. Every injector receives the same
 * AppComponent, so what they draw on comes from that one parent. Kinds 0 to 28 have explicit
 * branches and every other value falls into the default, which expects a DetailOrderFragment. A
 * few kinds ignore the instance and build an injector from the parent plus a second number.
 */
package app.injection;

import dagger.android.AndroidInjector;

import app.ui.dispatch.ActivityModule;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment;
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.AddAddressModule;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.ZenreRixRootFinder;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.FormTypeUnavailableViewBase;
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.ZenreRixPaymentIncreaseFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.InsuranceViewBase;
import com.zenberel.delivery.client.ui.orders.compose.blocks.loaders.ZenreRixLoadersFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodeViewComponent;
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationBase;
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceViewStub;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleViewStub;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.SwitchOptionAdapter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.TitleAdapter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment;
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragment;
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorFragment;
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment;

import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.ui.debtorders.DebtOrdersFragment;

/**
 * Implements the raw AndroidInjector.Factory, so create takes a plain Object and the only type
 * check is the cast in each branch.
 */
public final class FragmentComponentFactory implements AndroidInjector.Factory {
   /**
    * Set once in the constructor and never changed, so a factory always yields the same injector
    * shape; a kind of 9, for example, always produces a FragmentMembersInjector3 around a fresh
    * PromoCodeViewComponent.
    */
   public final int kind;
   /**
    * Passed unchanged into every injector built here; the factory itself reads nothing from it.
    */
   public final AppComponent parent;

   /**
    * No range check is done on kind, so an out-of-range value is accepted here and only later
    * steers create into its default branch.
    */
   public FragmentComponentFactory(AppComponent parent, int kind) {
      this.kind = kind;
      this.parent = parent;
   }

   // The kind selects which injector is built for the given instance type.
   @Override
   public final AndroidInjector create(Object instance) {
      // The cast to the branch's fragment type throws ClassCastException when a caller pairs a
      // kind with an object of another class, so kind and instance type must agree. The branches
      // that use new build a fresh object on each call, so two injectors from the same factory do
      // not share it.
      switch(this.kind) {
      case 0:
         // Kinds 0, 1, 4 to 8, 10, 13, 18 and 19 all have this shape, FragmentMembersInjector2
         // with a fresh AddAddressModule, and differ only in the fragment type cast.
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixFixedInsuranceFragment)instance);
      case 1:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixFormTypeFragment)instance);
      case 2:
         // Kinds 2, 3, 9, 12 and 14 to 17 use FragmentMembersInjector3, each with its own
         // block-specific object as the second argument.
         return new FragmentMembersInjector3(this.parent, new FormTypeUnavailableViewBase(), (ZenreRixFormTypeUnavailableFragment)instance);
      case 3:
         return new FragmentMembersInjector3(this.parent, new InsuranceViewBase(), (ZenreRixInsuranceFragment)instance);
      case 4:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixLoadersFragment)instance);
      case 5:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixMatterFragment)instance);
      case 6:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixPaymentAddressFragment)instance);
      case 7:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixPaymentFragment)instance);
      case 8:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixPaymentIncreaseFragment)instance);
      case 9:
         return new FragmentMembersInjector3(this.parent, new PromoCodeViewComponent(), (ZenreRixPromoCodeFragment)instance);
      case 10:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixRearrangeAddressFragment)instance);
      case 11:
         // The root fragment alone gets FragmentMembersInjector6, and its DispatchAdapter is
         // constructed with the argument 1.
         return new FragmentMembersInjector6(this.parent, new DispatchAdapter(1), (ZenreRixRootFragment)instance);
      case 12:
         return new FragmentMembersInjector3(this.parent, new RouteOptimizationBase(), (ZenreRixRouteOptimizationFragment)instance);
      case 13:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixSameDayWeightFragment)instance);
      case 14:
         return new FragmentMembersInjector3(this.parent, new ZenreRixSpaceViewStub(), (ZenreRixSpaceFragment)instance);
      case 15:
         return new FragmentMembersInjector3(this.parent, new ZenreRixSubtitleViewStub(), (ZenreRixSubtitleFragment)instance);
      case 16:
         return new FragmentMembersInjector3(this.parent, new SwitchOptionAdapter(), (ZenreRixSwitchFragment)instance);
      case 17:
         return new FragmentMembersInjector3(this.parent, new TitleAdapter(), (ZenreRixTitleFragment)instance);
      case 18:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixTransportAndWeightFragment)instance);
      case 19:
         return new FragmentMembersInjector2(this.parent, new AddAddressModule(), (ZenreRixWeightFragment)instance);
      // Kind 20 is the only FragmentMembersInjector2 case given a ZenreRixRootFinder instead
      // of an AddAddressModule.
      case 20:
         // ZenreRixRootFinder.INSTANCE is reused on every call, unlike the objects created with
         // new in the other branches.
         return new FragmentMembersInjector2(this.parent, ZenreRixRootFinder.INSTANCE, (CourierInstructionsFragment)instance);
      // Kinds 21, 22, 24 and 26 never read instance, so any object, null included, passes through
      // them; they hand the parent and a fixed number, 4 or 5, to ComponentInjector or
      // SwitchingMembersInjector.
      case 21:
         // CustomInputLayoutTestFragment
         return new ComponentInjector(this.parent, 4);
      case 22:
         // DebtOrdersActivity
         return new SwitchingMembersInjector(this.parent, 4);
      // Kinds 23, 25 and 27 use FragmentMembersInjector4; kind 23 alone pairs it with a
      // TopUpAmountSession instead of an ActivityModule.
      case 23:
         return new FragmentMembersInjector4(this.parent, new TopUpAmountSession(), (DebtOrdersFragment)instance);
      case 24:
         // DeleteAccountActivity
         return new ComponentInjector(this.parent, 5);
      case 25:
         return new FragmentMembersInjector4(this.parent, new ActivityModule(), (DeleteAccountFlowFragment)instance);
      case 26:
         // DetailOrderActivity
         return new SwitchingMembersInjector(this.parent, 5);
      case 27:
         return new FragmentMembersInjector4(this.parent, new ActivityModule(), (DetailOrderErrorFragment)instance);
      case 28:
         // Kind 28 and the default both build FragmentMembersInjector5 with a fresh
         // ActivityModule; the fragment's static type chooses which of its two constructors runs,
         // and with it the selector that inject later switches on.
         return new FragmentMembersInjector5(this.parent, new ActivityModule(), (DetailOrderFlowFragment)instance);
      // Covers kind 29 and also any other unmatched value, negative ones included, so a mistaken
      // kind surfaces as a ClassCastException unless the instance happens to be a
      // DetailOrderFragment.
      default:
         return new FragmentMembersInjector5(this.parent, new ActivityModule(), (DetailOrderFragment)instance);
      }
   }
}
