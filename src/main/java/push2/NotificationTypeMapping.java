/*
 * Lookup table from PushNotificationType ordinal to switch case number: EDDY_NEW_MESSAGE maps to 1
 * and every other constant to 0, and EDDY_NEW_MESSAGE also stays 0 if that constant is absent at
 * run time.
 */
package push2;

import ru.mibetec.model.notifications.PushNotificationType;

public abstract class NotificationTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PushNotificationType.values().length];
        try {
            mapping[PushNotificationType.EDDY_NEW_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
