/*
 * Reads the Android SDK level once, by reflection, so the class still loads where android.os.Build
 * is absent; SDK_VERSION then holds the level or null.
 */
package app.platform2;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("MagicNumber")
public final class BuildVersion {

    @NotNull
    public static final BuildVersion INSTANCE = new BuildVersion();

    @Nullable
    public static final Integer SDK_VERSION;

    static {
        Integer sdk;
        try {
            final Class<?> buildClass = Class.forName("android.os.Build$VERSION");
            final Field sdkIntField = buildClass.getField("SDK_INT");
            Object rawValue = sdkIntField.get(null);
            // A value that is not an Integer gives null.
            sdk = rawValue instanceof Integer ? (Integer) rawValue : null;
        } catch (Throwable ignored) {
            // Not on Android or some method is not available
            sdk = null;
        }
        // Zero or negative counts as unknown: SDK_INT 33 gives 33, and 0 gives null.
        if (sdk != null && sdk > 0) {
            SDK_VERSION = sdk;
        } else {
            SDK_VERSION = null;
        }
    }

}
