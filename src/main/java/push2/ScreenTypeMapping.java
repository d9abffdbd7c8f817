/*
 * Lookup table from PushNotification.ScreenType ordinal to switch case number: ORDER is 1,
 * RECIPIENT_POINT is 2, NOTIFICATION is 3 and any other constant is 0.
 */
package push2;

import ru.mibetec.model.notifications.PushNotification;

public abstract class ScreenTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PushNotification.ScreenType.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            mapping[PushNotification.ScreenType.ORDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PushNotification.ScreenType.RECIPIENT_POINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PushNotification.ScreenType.NOTIFICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
