/*
 * Produces a description of an UpdateInfo and two flags, built only when invoke is called. The
 * only constructor fixes kind at 0, so invoke returns that text.
 */
package app.deferred;

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo;

import kotlin.jvm.functions.Function0;

public final class LazyDispatchFunction implements Function0 {
   // selects what invoke() produces: 0 update info text, 2 recipient points action
   public final int kind;
   public final Object target;
   public final boolean firstFlag;
   public final boolean secondFlag;

   public LazyDispatchFunction(UpdateInfo updateInfo, boolean bool, boolean bool1) {
      this.kind = 0;
      this.target = updateInfo;
      this.firstFlag = bool;
      this.secondFlag = bool1;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            String availabilityLabel = ", update available on google play: ";
            // The UpdateInfo is appended through string concatenation, so its toString supplies
            // the text and a null target prints as "null".
            return "Update info: " + (UpdateInfo)this.target + availabilityLabel + this.firstFlag + ", should offer new version to user: " + this.secondFlag;
         // Any kind other than 0 yields null.
         default:
            return null;
      }
   }
}
