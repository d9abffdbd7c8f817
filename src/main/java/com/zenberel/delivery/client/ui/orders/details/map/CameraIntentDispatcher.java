/*
 * Wraps one camera intent with a type code as a no-argument Kotlin function; invoking it passes
 * the intent to one of three static presenter helpers and returns that helper's result unchanged.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import kotlin.jvm.functions.Function0;

public final class CameraIntentDispatcher implements Function0 {
   // Selects which presenter callback this function stands for.
   public final int type;
   public final DetailOrderMapFlowPresenter.CameraIntent intent;

   public CameraIntentDispatcher(DetailOrderMapFlowPresenter.CameraIntent intent, int type) {
      this.type = type;
      this.intent = intent;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      DetailOrderMapFlowPresenter.CameraIntent intent = this.intent;
      switch (type) {
         case 0:
            return DetailOrderMapFlowPresenter.describeDebouncedIntent(intent);
         case 1:
            return DetailOrderMapFlowPresenter.describeReceivedIntent(intent);
         // Any type other than 0 or 1, including negative values, falls through to the
         // handled-intent helper.
         default:
            return DetailOrderMapFlowPresenter.describeHandledIntent(intent);
      }
   }
}
