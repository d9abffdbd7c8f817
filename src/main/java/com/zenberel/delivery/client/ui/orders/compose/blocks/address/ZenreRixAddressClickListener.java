/*
 * Click handler for the address block. Each instance holds a fixed id chosen when it is built. On
 * every click the switch maps that id to one call on the fragment's presenter. Several ids lead to
 * the same presenter call, so the id picks an action rather than naming a unique view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import android.view.View;

public final class ZenreRixAddressClickListener implements View.OnClickListener {
   /**
    * Picks the action; it is fixed at construction, and ids outside 0 to 17 fall to the default
    * branch.
    */
   public final int clickId;
   /**
    * Only getPresenter is read from it, and the presenter is fetched again on each click rather
    * than kept.
    */
   public final ZenreRixAddressFragment fragment;

   public ZenreRixAddressClickListener(ZenreRixAddressFragment fragment, int clickId) {
      this.clickId = clickId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // For example, ids 6 and 8 both call onSelectAddressOnMapClicked, and 10 and 11 both call
      // onDateTimeClicked; the clicked View is not read.
      switch (this.clickId) {
         // Ids 0, 2, 12, 13, 14, 15 and 17 all route to disabledFieldClick.
         case 0:
            this.fragment.getPresenter().disabledFieldClick();
            break;
         case 1:
            this.fragment.getPresenter().courierInstructionsDeleteClick();
            break;
         case 2:
            this.fragment.getPresenter().disabledFieldClick();
            break;
         case 3:
            this.fragment.getPresenter().onSelectAddressClicked();
            break;
         case 4:
            this.fragment.getPresenter().onDeleteAddressClicked();
            break;
         case 5:
            this.fragment.getPresenter().contactlessDeliveryHintClicked();
            break;
         case 6:
            this.fragment.getPresenter().onSelectAddressOnMapClicked();
            break;
         case 7:
            this.fragment.getPresenter().onMyLocationClicked();
            break;
         case 8:
            this.fragment.getPresenter().onSelectAddressOnMapClicked();
            break;
         case 9:
            this.fragment.getPresenter().onSelectPhoneClicked();
            break;
         case 10:
            this.fragment.getPresenter().onDateTimeClicked();
            break;
         case 11:
            this.fragment.getPresenter().onDateTimeClicked();
            break;
         case 12:
            this.fragment.getPresenter().disabledFieldClick();
            break;
         case 13:
            this.fragment.getPresenter().disabledFieldClick();
            break;
         case 14:
            this.fragment.getPresenter().disabledFieldClick();
            break;
         case 15:
            this.fragment.getPresenter().disabledFieldClick();
            break;
         case 16:
            this.fragment.getPresenter().onInvisibleMileNavigationInstructionsClicked();
            break;
         case 17:
            this.fragment.getPresenter().disabledFieldClick();
            break;
         // Any other id, such as -1 or 18, gets the same call as id 1.
         default:
            this.fragment.getPresenter().courierInstructionsDeleteClick();
      }

   }
}
