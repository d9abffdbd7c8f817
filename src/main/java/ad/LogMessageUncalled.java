// LogMessage's kinds that no caller in this app builds (2, 3); callers build only 0, 1, 4, 5, 6, 7, 8, 9, 10, 11, default. Kinds 2 and 3 read service constants that no class holds.
// Moved here unchanged from LogMessage.java; out of the build (README)
package ad;

import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService;
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment;
import kotlin.jvm.functions.Function0;

abstract class LogMessageUncalled {
    public int kind;

    public final Object uncalledKinds() {
        switch (kind) {
            case 2: {
                // The DEFAULT_CODE value is discarded; cases 2 and 3 produce the same text.
                int unused = FirebaseNotificationService.DEFAULT_CODE;
                return "service received token: " + message;
            }
            case 3: {
                int unused = HuaweiNotificationService.DEFAULT_CODE;
                return "service received token: " + message;
            }
        }
        return null;
    }
}
