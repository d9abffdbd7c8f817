/*
 * Stateless two-argument function that ignores both arguments and returns Boolean.FALSE; use the
 * shared INSTANCE.
 */
package app.filter;

import kotlin.jvm.functions.Function2;

public final class AlwaysFalsePairFunction implements Function2 {
   public static final AlwaysFalsePairFunction INSTANCE = new AlwaysFalsePairFunction();

   @Override
   public final Object invoke(Object first, Object second) {
      return Boolean.FALSE;
   }
}
