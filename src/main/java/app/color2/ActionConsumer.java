package app.color2;

import android.graphics.Insets;

/** Makes the platform Insets that EdgeInsets converts to. */
public final class ActionConsumer {
    private ActionConsumer() {}

    static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
