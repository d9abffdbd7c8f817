// PresenterLookup's kinds that no caller in this app builds (only kind 2 is built, by AboutFragment); the
// presenters log their own messages. Moved here unchanged from PresenterLookup.java; out of the build (README)
package com.zenberel.delivery.client.payment_method_ui.shared;

import com.zenberel.delivery.client.payment_system_ui.MultiUseHelper;
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenter;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.about.AboutFragment;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapPresenter;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressCompanion;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypePresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentPresenter;
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.RearrangeAddressUtils;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment;
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPresenter;
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter;
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.navigation.Screens;

/**
 * Holds one switch selector, caseId, and one method that turns it into a value; the class keeps no
 * other state.
 */
abstract class PresenterLookupUncalled {
  /**
   * Read afresh on each uncalledKinds call. Ids with no case, namely 2, any negative id and any id
   * above 28, reach the Unit return after the switch.
   */
  public int caseId;

  /**
   * The return type is Object because the branches differ: most return a presenter's static
   * message, ids 10 and 28 return a Screens.create result, id 22 returns a literal and the rest
   * return Unit. Example: caseId 4 gives OrderInfoMapPresenter.orderUpdateErrorMessage().
   */
  public final Object uncalledKinds() {
    // Every case ends in a return, so no branch falls through into the next one.
    switch (caseId) {
      case 0:
        return PaymentMethodsPresenter.failedMessage();
      case 1:
        return DeleteAccountFlowPresenter.failedMessage();
      case 3:
        // Ids 3, 4 and 5 all read OrderInfoMapPresenter, one message each for order loading, order
        // update and courier points.
        return OrderInfoMapPresenter.orderLoadingErrorMessage();
      case 4:
        return OrderInfoMapPresenter.orderUpdateErrorMessage();
      case 5:
        return OrderInfoMapPresenter.courierPointsErrorMessage();
      case 6:
        // Ids 6 to 9 all take their message from ZenreRixRootPresenter.
        return ZenreRixRootPresenter.advertisingFetchErrorMessage();
      case 7:
        return ZenreRixRootPresenter.orderFetchErrorMessage();
      case 8:
        return ZenreRixRootPresenter.formOpenErrorMessage();
      case 9:
        return ZenreRixRootPresenter.calculationLoggingDisabledMessage();
      // Ids 10 and 28 build a screen through Screens.create. They differ only in the argument
      // passed to d_2.
      case 10:
        {
          ZenreRixAddressCompanion companion = ZenreRixAddressFragment.Companion;
          // Each call constructs a new d_2 instance with 22 before Screens.create receives it.
          return Screens.create(new cloud.galvenor.mobile_sdk.inapp.presentation.view.d_2(22));
        }
      // Ids 11 and 21 return Unit, exactly like the default branch.
      case 11:
        {
          ZenreRixAddressCompanion companion = ZenreRixAddressFragment.Companion;
          return Unit.INSTANCE;
        }
      case 12:
        // Ids 12 to 14 come from ZenreRixAddressPresenter, and 15 and 16 come from
        // SameDayTimePickerPresenter.
        return ZenreRixAddressPresenter.firstIntervalErrorMessage();
      case 13:
        return ZenreRixAddressPresenter.formOpenErrorMessage();
      case 14:
        return ZenreRixAddressPresenter.calculationErrorMessage();
      case 15:
        return SameDayTimePickerPresenter.availableHoursErrorMessage();
      case 16:
        return SameDayTimePickerPresenter.intervalsErrorMessage();
      case 17:
        // Ids 17 and 18 use ZenreRixFormTypePresenter, and 19 and 20 use ZenreRixPaymentPresenter.
        return ZenreRixFormTypePresenter.somethingWentWrongMessage();
      case 18:
        return ZenreRixFormTypePresenter.syveViaErrorMessage();
      case 19:
        return ZenreRixPaymentPresenter.userUpdateFailedMessage();
      case 20:
        return ZenreRixPaymentPresenter.bankCardUpdateFailedMessage();
      case 21:
        {
          RearrangeAddressUtils companion = ZenreRixRearrangeAddressFragment.Companion;
          return Unit.INSTANCE;
        }
      case 22:
        {
          AppUtilsHelper companion = ZenreRixConfirmationFragment.Companion;
          // Id 22 is the only case that returns a fixed string instead of calling a method.
          return "Cannot open document";
        }
      case 23:
        // Ids 23 to 25 come from ZenreRixConfirmationPresenter, and 26 and 27 come from
        // ComposeBuyoutOrderWebPresenter.
        return ZenreRixConfirmationPresenter.userUpdateFailedMessage();
      case 24:
        return ZenreRixConfirmationPresenter.orderLoadFailedMessage();
      case 25:
        return ZenreRixConfirmationPresenter.orderUpdateFailedMessage();
      case 26:
        return ComposeBuyoutOrderWebPresenter.ordersFetchFailedMessage();
      case 27:
        return ComposeBuyoutOrderWebPresenter.userUpdateFailedMessage();
      case 28:
        {
          MultiUseHelper companion = AddressSelectionFragment.Companion;
          // Built the same way as id 10, with 24 in place of 22 as d_2's argument.
          return Screens.create(new cloud.galvenor.mobile_sdk.inapp.presentation.view.d_2(24));
        }
    }
    // This default result is reached after the switch for ids without a case, such as 2 or 29.
    return Unit.INSTANCE;
  }
}
