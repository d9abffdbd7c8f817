/*
 * Builds, at class load, an array indexed by DotType ordinal that holds 1, 2 and 3 for NONE,
 * OUTLINED and FILLED.
 */
package app.orders.ui;

import ru.mibetec.client.ui.orders_list.page.list.order.OrderItem;

/**
 * Maps {@code OrderItem.DotType} ordinals to the branch numbers of a {@code when} over them.
 */
public abstract class OrderDotTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so any other constant maps to 0. A missing constant
        // raises NoSuchFieldError, which is swallowed and leaves that slot at 0.
        int[] mapping = new int[OrderItem.DotType.values().length];
        try {
            mapping[OrderItem.DotType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[OrderItem.DotType.OUTLINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[OrderItem.DotType.FILLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
