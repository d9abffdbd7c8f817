/*
 * Maps ZenreRixOrigin ordinals to the case numbers NEW 1, EDIT 2 and CLONE 3; unlisted constants
 * read 0.
 */
package app.zenrerix;

import ru.mibetec.model.compose_order.local.ZenreRixOrigin;

public abstract class ZenreRixOriginMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] iArr = new int[ZenreRixOrigin.values().length];
    iArr[ZenreRixOrigin.NEW.ordinal()] = 1;
    iArr[ZenreRixOrigin.EDIT.ordinal()] = 2;
    iArr[ZenreRixOrigin.CLONE.ordinal()] = 3;
    $EnumSwitchMapping$0 = iArr;
  }
}
