/*
 * Companion whose serializer() returns the shared ActionConsumer instance on every call.
 */
package app.serial;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class ResponseCompanion {

    @NotNull
    public final Serializer serializer() {
        return ActionConsumer.INSTANCE;
    }
}
