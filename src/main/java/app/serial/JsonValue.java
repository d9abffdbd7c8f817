/*
 * Abstract value type whose toString is its label; subclasses supply the label and a nullability
 * flag.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

public abstract class JsonValue extends SealedBase {

    @NotNull
    public static final RootCompanion Companion = new RootCompanion();

    @Override
    public String toString() {
        return this.getLabel();
    }

    public abstract String getLabel();

    public abstract boolean isNullable();
}
