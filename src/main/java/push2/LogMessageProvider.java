/*
 * Supplies a fixed log message, chosen by type, each time it is invoked through Kotlin's
 * Function0.
 */
package push2;

import kotlin.jvm.functions.Function0;

public final class LogMessageProvider implements Function0 {
    public final int type;

    public LogMessageProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return "Failed to get inbox order";
            case 1:
                return "Failed to synchronize push status";
            case 2:
                return "Failed to get order";
            case 5:
                return "Failed to update experiments for user";
            case 9:
                return "Failed to update user";
            case 10:
                return "unable to set-analytics-id";
            case 11:
                return "attempting to gather advertising ids...";
            // Type codes outside 0, 1, 2, 5, 9, 10 and 11, such as 3 or 4, yield null, so callers
            // get no text for them.
            default:
                return null;
        }
    }
}
