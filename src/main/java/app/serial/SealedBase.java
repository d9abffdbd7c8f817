/*
 * Abstract root whose only member is a static MessageCompanion named Companion.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

public abstract class SealedBase {

    @NotNull
    public static final MessageCompanion Companion = new MessageCompanion();

}
