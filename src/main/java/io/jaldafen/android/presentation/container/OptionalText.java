/*
 * Converts an optional string into a ContainerDestination.
 */
package io.jaldafen.android.presentation.container;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OptionalText {
    @NotNull
    public static final ContainerDestination parseOptional(@Nullable String value) {
        if (value != null && !StringsKt.isBlank(value)) {
            return new ContainerDestination.Named(value);
        }
        return ContainerDestination.AppLauncher.INSTANCE;
    }
}
