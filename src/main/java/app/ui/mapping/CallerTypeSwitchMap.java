package app.ui.mapping;

import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType;

/**
 * Maps {@link CallerType} ordinals to the branch numbers of a {@code when} over them.
 */
public abstract class CallerTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal and sized to the enum's current constants; any constant not listed
        // keeps 0, which no branch number uses.
        int[] mapping = new int[CallerType.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is swallowed so the remaining
        // entries still load.
        try {
            mapping[CallerType.MAIN_ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CallerType.DETAILS_ORDERS_FRAGMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
