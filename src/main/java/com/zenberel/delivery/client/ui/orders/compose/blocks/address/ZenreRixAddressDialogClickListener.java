/*
 * Dialog button handler that sends a click to one of two presenter calls or to
 * openPdfViewerInStore, depending on the id given at construction.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import android.content.Context;
import android.content.DialogInterface;

import ru.mibetec.base.utils.BaseExtensionsKt;

public final class ZenreRixAddressDialogClickListener implements DialogInterface.OnClickListener {
   public final int buttonId;
   /**
    * Held as Object and cast at click time, so a target of the wrong type for the id throws
    * ClassCastException then.
    */
   public final Object target;

   public ZenreRixAddressDialogClickListener(Object target, int buttonId) {
      this.buttonId = buttonId;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Ids 0 and 1 need a ZenreRixAddressFragment as target, and any other id needs a
      // Context. The which argument is not read.
      switch (this.buttonId) {
         case 0:
            ((ZenreRixAddressFragment)this.target).getPresenter().contactPermissionExplanationCancel();
            break;
         case 1:
            ((ZenreRixAddressFragment)this.target).getPresenter().contactPermissionExplanationOk();
            break;
         default:
            BaseExtensionsKt.openPdfViewerInStore((Context)this.target);
      }

   }
}
