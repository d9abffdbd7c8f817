/*
 * Provides a single eagerly created SharedInstance, reachable through the static shared field.
 */
package app.reflection;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance {
    @NotNull
    public static final SharedInstance shared = new SharedInstance();
}
