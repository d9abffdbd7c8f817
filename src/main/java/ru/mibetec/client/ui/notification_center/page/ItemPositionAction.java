/*
 * Zero-argument Kotlin function object that, each time it is invoked, reads the holder's position
 * at that moment and hands it to a stored one-argument callback.
 */
package ru.mibetec.client.ui.notification_center.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemPositionAction implements Function0 {
   /**
    * Chooses a switch branch in invoke, but every branch behaves the same, so any int gives the
    * same result.
    */
   public final int actionType;
   /**
    * May be null, in which case invoke only returns Unit.
    */
   public final Function1 callback;
   public final NotificationItemViewHolder holder;

   public ItemPositionAction(Function1 callback, NotificationItemViewHolder holder, int actionType) {
      this.actionType = actionType;
      this.callback = callback;
      this.holder = holder;
   }

   // Passes the holder's adapter position to the callback, if one is set
   @Override
   public final Object invoke() {
      // The position is read here at invoke time, not in the constructor, so it reflects where the
      // holder sits when the action fires.
      switch (actionType) {
         case 0: {
            Function1 callback = this.callback;
            if (callback != null) {
               callback.invoke(holder.getPosition());
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Function1 callback = this.callback;
            if (callback != null) {
               callback.invoke(holder.getPosition());
            }
            return Unit.INSTANCE;
         }
         default: {
            Function1 callback = this.callback;
            if (callback != null) {
               callback.invoke(holder.getPosition());
            }
            return Unit.INSTANCE;
         }
      }
   }
}
