/*
 * Maps each ZenreRixOrigin ordinal to a case number: EDIT to 1, CLONE to 2, NEW to 3, and any
 * other constant to 0.
 */
package ad;

import ru.mibetec.model.compose_order.local.ZenreRixOrigin;

// Ordinal lookup table for switches over ZenreRixOrigin.
public abstract class ZenreRixOriginMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by values().length, so every ordinal is in range. A constant missing
        // at run time raises NoSuchFieldError, which is caught and leaves that slot 0.
        int[] origins = new int[ZenreRixOrigin.values().length];
        try {
            origins[ZenreRixOrigin.EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            origins[ZenreRixOrigin.CLONE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            origins[ZenreRixOrigin.NEW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = origins;
    }
}
