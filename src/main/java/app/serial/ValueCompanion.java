/*
 * Companion whose serializer() returns the shared CourierSearchInfo instance on every call.
 */
package app.serial;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class ValueCompanion {

    @NotNull
    public final Serializer serializer() {
        return CourierSearchInfo.INSTANCE;
    }
}
