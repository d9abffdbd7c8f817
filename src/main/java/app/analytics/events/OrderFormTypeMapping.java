/*
 * Maps OrderFormType ordinals to 1 for ASAP, 2 for STANDARD and 3 for SAME_DAY, with 0 for any
 * other constant. Each try lets a constant missing at run time leave only its slot at 0.
 */
package app.analytics.events;

import ru.mibetec.base.model.order.OrderFormType;

public abstract class OrderFormTypeMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] iArr = new int[OrderFormType.values().length];
    try {
      iArr[OrderFormType.ASAP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[OrderFormType.STANDARD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[OrderFormType.SAME_DAY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $EnumSwitchMapping$0 = iArr;
  }
}
