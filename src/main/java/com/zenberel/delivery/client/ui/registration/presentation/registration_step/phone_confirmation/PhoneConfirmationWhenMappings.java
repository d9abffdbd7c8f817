/*
 * Builds, once when the class loads, a lookup table from each FabButtonState ordinal to a small
 * switch index: ACTIVE to 1, INACTIVE to 2 and LOADING to 3.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

/* Maps FabButtonState ordinals to the branch indices used by the presenter's switch. */
public abstract class PhoneConfirmationWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's runtime values, so any constant not assigned below
        // keeps the default 0.
        int[] mapping = new int[FabButtonState.values().length];
        // Each assignment has its own try, so a constant missing from the runtime enum
        // (NoSuchFieldError) leaves only its own slot at 0 instead of failing class loading.
        try {
            mapping[FabButtonState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FabButtonState.INACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FabButtonState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
