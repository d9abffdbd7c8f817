/*
 * Produces, only when invoked, a message saying the minimum day count has not yet passed, quoting
 * the passed and required counts.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class MinDaysMessage implements Function0 {
   public final int passedDays;
   public final int requiredDays;

   public MinDaysMessage(int passedDays, int requiredDays) {
      this.passedDays = passedDays;
      this.requiredDays = requiredDays;
   }

   @Override
   public final Object invoke() {
      return "Min days haven't expired yet (passed " + this.passedDays + ", required " + this.requiredDays + ")";
   }
}
