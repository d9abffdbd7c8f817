/*
 * Companion whose serializer() returns the shared OrderNotificationModel instance on every call.
 */
package app.serial;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class MessageCompanion {

    @NotNull
    public final Serializer serializer() {
        return OrderNotificationModel.INSTANCE;
    }
}
